/*
 * Collects the one-time code, verifies it, and lets the user resend it or return to switch
 * channel. OtpView callbacks keep otp and viewModel.otpCompleted in step, and Verify only runs
 * once a full code has been reported. The verify and resend requests return LiveData that is
 * observed with this fragment as owner. Success notifies the AuthCallback host and tracks a hashed
 * line id, and error labels map to dialogs or an inline message. Channel, selectedLine and email
 * come from the activity-scoped MfaViewModel filled by MfaChooseMethodFragment.
 */
package it.dalvara.dea.view.mfa

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.auth.AuthCallback
import app.customer.Session
import app.databinding.MfaOtpBindingImpl
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.setInvisible
import app.helpers.sha256Hex
import app.helpers.show
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.ui.mfa.MfaErrorDialogs
import app.ui.mfa.MfaExpiredOtpDialog
import app.ui.mfa.MfaMethod
import app.ui.mfa.MfaOtpBaseFragment
import app.ui.mfa.MfaWrongOtpDialog
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import it.ixretro.android.view.speedometer.widgets.OtpView
import it.very.mobile.R

class MfaOtpFragment : MfaOtpBaseFragment(), OtpView.OtpViewListener {

    private val viewModel: MfaViewModel by activityViewModels()
    /**
     * Both result fields keep the last LiveData subscribed to, so a new request first removes this
     * fragment's observers and handlers do not stack.
     */
    private var sendResult: LiveData<ResponseResult<Any>>? = null
    private var verifyResult: LiveData<ResponseResult<Session>>? = null

    /**
     * Set in onAttach only when the host implements AuthCallback and cleared in onDetach; while
     * null, a successful verification notifies nobody.
     */
    private var listener: AuthCallback? = null

    /**
     * Last complete code from OtpView; it is sent only while otpCompleted is true, and a null code
     * is stored as "".
     */
    private var otp = ""
    private var otpMinLength = 1
    private var otpMaxLength = 1

    private lateinit var otpView: OtpView
    private lateinit var txtErrorOtp: AppCompatTextView

    // View listeners
    private fun onResendClicked() {
        showDialog(true)
        sendResult?.removeObservers(this)
        // SMS resends to the line chosen earlier, and email passes a null line, matching how
        // MfaChooseMethodFragment first requested the code.
        val result = if (viewModel.channel.value == MfaMethod.SMS) {
            viewModel.requestOtp(viewModel.email, viewModel.selectedLine.value)
        } else {
            viewModel.requestOtp(viewModel.email, null)
        }
        sendResult = result
        result.observe(this, this::handleResendResult)
    }

    private fun onVerifyClicked() {
        try {
            // Nothing happens until OtpView reports a full code; createView and otpNotCompleted
            // set the flag back to false.
            if (viewModel.otpCompleted.value == true) {
                showDialog(true)
                verifyResult?.removeObservers(this)
                val result = viewModel.verifyOtp(viewModel.email, otp)
                verifyResult = result
                result.observe(this, this::handleVerifyResult)
            }
        } catch (ex: Throwable) {
            showDialog(false)
            activity.showGenericErrorDialog(childFragmentManager, true)
        }
    }

    /**
     * Flips the channel in the shared view model and goes back, so the method screen sees the new
     * choice.
     */
    private fun onSwitchChannelClicked() {
        if (viewModel.channel.value == MfaMethod.Email) {
            viewModel.channel.value = MfaMethod.SMS
        } else {
            viewModel.channel.value = MfaMethod.Email
        }
        goBack()
    }

    // Subscribe service responses
    // when result is return we should stop waiting
    private fun handleResendResult(result: ResponseResult<Any>?) {
        // A null emission is ignored and leaves progress showing; any non-null result hides it,
        // and a successful resend shows nothing further.
        if (result != null) {
            showDialog(false)
            if (result.isErrorResponse()) {
                val errorCode = result.error?.label ?: ""
                if (errorCode.equals("ERR-OTP-03", true)) {
                    MfaErrorDialogs.newInstance().apply { isCancelable = false }
                        .show(childFragmentManager, "MfaErrorDialog")
                    return
                }
                activity.showGenericErrorDialog(childFragmentManager, true)
            }
        }
    }

    private fun handleVerifyResult(result: ResponseResult<Session>?) {
        if (result != null) {
            showDialog(false)
            if (result.isResponseService()) {
                listener?.onAuthCompleted()
                // The line id is hashed to SHA-256 hex before tracking; it is null when data or
                // currentLineId is missing.
                val userId = result.data?.currentLineId?.let { sha256Hex(it) }
                trackEvent(
                    AnalyticsEvents.userIdKey,
                    TrackingKeys.topUpAtCashier,
                    TrackingKeys.smartDeleteOk,
                    userId
                )
            } else if (result.isErrorResponse()) {
                val errorCode = result.error?.label ?: ""
                // Labels are matched case-insensitively. ERR-OTP-04 shows a non-cancelable
                // MfaWrongOtpDialog, ERR-OTP-01 shows an inline message, and ERR-OTP-02 shows a
                // non-cancelable MfaExpiredOtpDialog. Anything else, including a missing label,
                // gets the generic dialog. For example, "err-otp-01" takes the inline branch.
                if (errorCode.equals("ERR-OTP-04", true)) {
                    MfaWrongOtpDialog.createInstance().apply { isCancelable = false }
                        .show(childFragmentManager, "MfaWrongOtpDialog")
                    return
                }

                if (errorCode.equals("ERR-OTP-01", true)) {
                    showError(true, getString(R.string.error_otp_message_wrong))
                    return
                }

                if (errorCode.equals("ERR-OTP-02", true)) {
                    MfaExpiredOtpDialog.newInstance().apply {
                        isCancelable = false
                    }.show(childFragmentManager, "MfaWrongOtpDialog")
                    return
                }
                activity.showGenericErrorDialog(childFragmentManager, true)
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared on every view creation so a completion flag left from an earlier visit cannot
        // enable Verify before OtpView reports again.
        viewModel.otpCompleted.value = false
        nullBackground(true)
        showDialog(false)
        left(Destination.NONE)
        back { goBack() }
        title("")
        val binding = DataBindingUtil.inflate<MfaOtpBindingImpl>(inflater, R.layout.mfa_otp, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        return binding.root
    }

    // Bind Views
    private fun bindViews(binding: MfaOtpBindingImpl) {
        otpView = binding.otpView
        // Inline error messages are written into binding.resendText through showError.
        txtErrorOtp = binding.resendText
        binding.otpView.setOtpViewListener(this)

        // confirmButton offers the other channel, and the header formats selectedLine, which holds
        // the email for the email channel or the chosen phone line for SMS.
        if (viewModel.channel.value == MfaMethod.Email) {
            binding.confirmButton.text = getString(R.string.verify_through_sms)
            binding.codeText.text = String.format(getString(R.string.mfa_otp_header_email), viewModel.selectedLine.value)
        } else {
            binding.confirmButton.text = getString(R.string.verify_through_email)
            binding.codeText.text = String.format(getString(R.string.mfa_otp_header_sms), viewModel.selectedLine.value)
        }

        binding.titleText.setOnClickListener { onResendClicked() }
        binding.loginButton.setOnClickListener { onVerifyClicked() }
        binding.confirmButton.setOnClickListener { onSwitchChannelClicked() }
    }

    // LifeCycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthCallback) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // Otp listener
    override fun otpFinished(otpCode: String?) {
        // Every complete or incomplete change also clears any inline error, so a new attempt
        // starts without the old message.
        viewModel.otpCompleted.value = true
        otp = otpCode ?: ""
        showError(false, "")
    }

    override fun otpNotCompleted() {
        viewModel.otpCompleted.value = false
        showError(false, "")
    }

    /**
     * Also mirrors the state into viewModel.inError for the bound layout; it needs bindViews to
     * have run first, since txtErrorOtp is lateinit.
     */
    fun showError(inError: Boolean, errorMessage: String?) {
        viewModel.inError.value = inError
        if (inError) {
            txtErrorOtp.show()
            txtErrorOtp.text = errorMessage ?: ""
        } else {
            txtErrorOtp.setInvisible()
            txtErrorOtp.text = ""
        }
    }
}
