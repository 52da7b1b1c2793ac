/*
 * Drives the screen where the user enters a one-time code, either during registration or during
 * username or password recovery. The mode comes from the "from" argument and is worked out in
 * createContentView before bindViews and observeViewModel run, because both pick their behaviour
 * from isRecoveryFlow. The OtpView listener stores the finished code and sets the shared sending
 * flag, and the primary button sends that code through the activity-scoped LoginViewModel. Two
 * LiveData observers react to the outcome by navigating onward or by showing dialogs, with the
 * error handlers tried in a fixed order.
 */
package it.dalvara.dea.view.login.insertotp

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.InsertOtpFragmentBinding
import app.error2.ErrorResult
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showExitProcessDialog
import app.helpers.showGenericErrorDialog
import app.helpers.showDialogWithMessageRes
import app.inject.Destination
import navigation.navigate
import app.request.RegistrationResponse
import app.ui.insertotp.InsertOtpFragmentBase
import analytics.AnalyticsEvents
import it.ixretro.android.view.speedometer.widgets.OtpView
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel

class InsertOtpFragment : InsertOtpFragmentBase(), OtpView.OtpViewListener {
    private lateinit var txtOtp: OtpView
    private lateinit var txtClickHere: AppCompatTextView
    private lateinit var txtResend: AppCompatTextView
    /**
     * Holds the last complete code reported by otpFinished; it stays empty until then, and the
     * verify click sends whatever is stored.
     */
    private var otpCode = ""
    /**
     * Scoped to the activity, so it is shared with the other login screens; values written here,
     * such as the username input, are still there after navigating away.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Stays 0 when there is no "from" argument, since getInt falls back to 0; both recovery flags
     * then come out false and the screen runs in registration mode.
     */
    private var fromScreen = 0
    private var isRecoveryFlow = false
    private var isRecoveryPassword = false

    /**
     * Each read builds a new empty lambda, so this callback does nothing itself.
     */
    override val backCallback: (() -> Unit)?
        get() {
            return {}
        }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.apply {
            fromScreen = getInt("from")
        }

        // From R.id.recoveryPassword both flags are true; from R.id.recoveryUsername only
        // isRecoveryFlow is true; from any other id both are false.
        isRecoveryFlow = fromScreen == R.id.recoveryUsername || fromScreen == R.id.recoveryPassword
        isRecoveryPassword = fromScreen == R.id.recoveryPassword

        setBottomBarVisible(true)
        setTitle("")
        setLoadingVisible(false)
        setNavAction(Destination.NONE)
        // In recovery the back button pops to loginFragment and keeps it on the stack; in
        // registration it asks for confirmation through the exit dialog.
        setupBackButton({
            if (isRecovery()) {
                popBackStackTo(R.id.loginFragment, false)
            } else {
                showExitProcessDialog(childFragmentManager)
            }
        })

        // Setting lifecycleOwner lets LiveData bound in the layout update the views.
        val binding = DataBindingUtil.inflate<InsertOtpFragmentBinding>(
            inflater, R.layout.insert_otp_fragment, container, false
        ).apply {
            setViewModel(this@InsertOtpFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        bindViews(binding)
        observeViewModel()

        return binding.root
    }

    fun bindViews(binding: InsertOtpFragmentBinding) {
        trackScreenView(AnalyticsEvents.passwordRecoveryWithCodeEvent)

        txtOtp = binding.otpView
        txtOtp.setOtpViewListener(this)
        txtClickHere = binding.secondText
        // OR-ing the flag adds underlining while keeping the paint flags already set.
        txtClickHere.setPaintFlags(txtClickHere.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        txtClickHere.setOnClickListener { navigateToPuk(it) }
        txtResend = binding.thirdText
        txtResend.setPaintFlags(txtClickHere.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        txtResend.setOnClickListener { onResendOtpClick(it) }
        binding.primaryButton.setOnClickListener { onVerifyOtpClick(it) }
    }

    fun observeViewModel() {
        // Recovery watches the refresh status and registration watches the auth status; both carry
        // the result of a resend.
        val resend = if (isRecoveryFlow) viewModel.observeRefreshStatus() else viewModel.observeAuthStatus()

        resend.clear()
        resend.observe(viewLifecycleOwner) { result ->
            result?.also {
                setLoadingVisible(false)

                if (it.isResponseService()) {
                    activity.showDialogWithMessageRes(
                        childFragmentManager,
                        R.string.insert_otp_resend
                    )
                } else if (it.isErrorResponse()) {
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        }

        val verifyOrSubmit = if (isRecoveryFlow) viewModel.observeSendStatus() else viewModel.observeVerifyStatus()

        verifyOrSubmit.clear()
        verifyOrSubmit.observe(viewLifecycleOwner) { result ->
            if (result.isResponseService()) {
                if (!isRecoveryFlow) {
                    setLoadingVisible(false)
                    navigate(R.id.to_ins_email)
                } else {
                    if (isRecoveryFlow) {
                        setLoadingVisible(false)

                        val email = result.data?.emails?.let { if (it.isNotEmpty()) it[0] else "" } ?:""

                        // Password recovery asks for a reset and passes the email on as
                        // "mailparam"; username recovery writes it into the shared username input.
                        if (isRecoveryPassword) {
                            viewModel.requestPasswordReset(email)
                            val mailparam = Bundle().apply { putString("mailparam", email) }

                            navigateTo(R.id.to_confirmRecoveryPassword, mailparam)

                        } else {
                            viewModel.getUsernameInput().value = email
                            navigate(R.id.to_existing_email)
                        }
                    }
                }
            } else if (result.isErrorResponse()) {
                setLoadingVisible(false)

                // The OTP-specific labels are checked first in both flows; only when none matches
                // is the flow's own handler used.
                val isOtpError = handleOtpError(result)
                if (!isOtpError) {
                    if (isRecoveryFlow) {
                        handleCheckEmailError(result)
                    } else {
                        handleRegisterError(result)
                    }
                }
            }
        }
    }

    override fun otpFinished(otpCode: String?) {
        // A null code is stored as the text "null" by toString().
        this.otpCode = otpCode.toString()
        viewModel.getIsSending().value = true
    }

    override fun otpNotCompleted() {
        // Clears the same flag that otpFinished sets, so it tracks whether a complete code is
        // present.
        viewModel.getIsSending().value = false
    }

    /**
     * Forwards fromScreen, so the next screen sees the same origin as this one.
     */
    private fun navigateToPuk(view: View) = navigateTo(R.id.to_ins_puk, Bundle().apply { putInt("from", fromScreen) })

    private fun onResendOtpClick(view: View) {
        // The loader stays up until the resend observer receives a non-null result.
        setLoadingVisible(true)

        if (isRecoveryFlow) {
            viewModel.cancelRequests()
        } else {
            viewModel.refreshSession()
        }
    }

    private fun onVerifyOtpClick(view: View) {
        // The loader is hidden by the verify/submit observer when success or error arrives.
        setLoadingVisible(true)

        if (isRecoveryFlow) {
            viewModel.sendOtp(otpCode)
        } else {
            viewModel.verifyOtp(otpCode)
        }
    }

    // Returns true when the error code was handled with a dedicated dialog
    fun handleOtpError(result: ResponseResult<RegistrationResponse>): Boolean {
        // A non-error result returns false; a missing error gives the label "", which matches
        // nothing. Labels are compared case-insensitively.
        if (result is ErrorResult) {
            val label = result.error?.label ?: ""
            when {
                label.equals("ERR-CHECK-02", ignoreCase = true) || label.equals("ERR-OTP-01", ignoreCase = true) -> {
                    setLoadingVisible(false)
                    activity.showDialogWithMessageRes(
                        childFragmentManager,
                        R.string.insert_otp_verify_otp_code_wrong
                    )
                    return true
                }
                label.equals("ERR-CRM-03", ignoreCase = true) -> {
                    setLoadingVisible(false)
                    activity.showDialogWithMessageRes(
                        childFragmentManager,
                        R.string.insert_otp_verify_otp_msidn_not_exists
                    )
                    return true
                }
                else -> return false
            }
        }

        return false
    }

    fun handleCheckEmailError(result: ResponseResult<RegistrationResponse>) {
        if (result is ErrorResult) {
            // Only the label "ERR-CHECK-08" navigates to the non-existing email screen; any other
            // label shows the generic dialog, and non-error results do nothing.
            val label = result.error?.label ?: ""
            when {
                label.equals("ERR-CHECK-08", ignoreCase = true) -> navigate(R.id.to_non_existing_email)
                else -> {
                    setLoadingVisible(false)
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        }
    }

    fun handleRegisterError(result: ResponseResult<RegistrationResponse>) {
        if (result is ErrorResult) {
            val label = result.error?.label ?: ""
            when {
                label.equals("ERR-REG-05", ignoreCase = true) -> {
                    // Stores the first returned username, or "" if there is none, in the shared
                    // input before going to the error screen, so that screen can read it from the
                    // view model.
                    viewModel.getUsernameInput().value = result.data?.usernames?.let { if (it.isNotEmpty()) it[0] else "" } ?:""

                    navigate(R.id.to_error)
                }
                else -> {
                    setLoadingVisible(false)
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        }
    }

    /**
     * Returns the recovery flag computed in createContentView; the back handler reads it when
     * pressed, so it sees the value set at creation.
     */
    private fun isRecovery() = isRecoveryFlow
}
