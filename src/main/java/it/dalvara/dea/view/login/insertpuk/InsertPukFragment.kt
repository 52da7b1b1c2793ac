/*
 * Collects a PUK code, sends it through the activity-shared LoginViewModel and routes the user by
 * the response. The "from" navigation argument picks the mode: coming from username or password
 * recovery gives recovery mode, and any other origin gives registration mode. The mode decides
 * both which view model call confirm makes and which status stream is observed. A text watcher
 * enables the confirm button only for a trimmed 8-character input. Each response goes through
 * handleResponse: success navigates, and errors are checked for the wrong-PUK code before the
 * mode-specific error handler runs.
 */
package it.dalvara.dea.view.login.insertpuk

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvents
import com.rengwuxian.materialedittext.MaterialEditText
import app.inject.BaseFragment
import dialog2.WhereIsPukDialog
import app.databinding.InsertPukFragmentBinding
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogWithMessageRes
import app.helpers.showGenericErrorDialog
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel
import app.request.RegistrationResponse
import app.inject.Destination
import navigation.navigate
import app.error2.ErrorResult
import app.error2.ResponseResult

class InsertPukFragment : BaseFragment() {

    /**
     * Assigned in bindViews, so reading it before createContentView has run throws, as it is
     * lateinit.
     */
    private lateinit var pukField: MaterialEditText
    /**
     * Scoped to the activity, so fragments of the same activity share this instance, including the
     * username input written here.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Id of the screen that navigated here, from the "from" argument; with no arguments it stays
     * 0, which selects registration mode.
     */
    private var fromId: Int = 0
    private var isRecovery: Boolean = false
    private var isRecoveryPassword: Boolean = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            fromId = it.getInt("from")
        }
        // Example: from recoveryPassword both flags become true; from recoveryUsername only
        // isRecovery is true; any other id leaves both false.
        isRecovery = (fromId == R.id.recoveryUsername || fromId == R.id.recoveryPassword)
        isRecoveryPassword = fromId == R.id.recoveryPassword

        this.setBottomBarVisible(true)
        setTitle("")
        setNavAction(Destination.BACK)

        val binding: InsertPukFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.insert_puk_fragment, container, false
        )

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        bindViews(binding)
        observeViewModel()

        return binding.root
    }

    /**
     * Trimmed the same way as in the text watcher, so the value sent matches the one that enabled
     * the button.
     */
    private fun onConfirmClick(v:View){
        val puk = pukField.text.toString().trim()
        // The loader is hidden again only on branches that keep the user on this screen, or before
        // the password-reset navigation.
        setLoadingVisible(true)
        if (isRecovery) {
            viewModel.sendOrSubmitPuk(puk)
        } else {
            viewModel.verifyPuk(puk)
        }
    }

    private fun onWhereIsPukClick(v:View){
        WhereIsPukDialog.newInstance().show(childFragmentManager, "where_is_puk")
    }

    /**
     * The when has no else, so a response that matches neither check changes nothing and the
     * loader stays visible.
     */
    private fun handleResponse(response: ResponseResult<RegistrationResponse?>?) {
        when {
            response.isResponseService() -> {
                if (!isRecovery) {
                    // nav to recover email
                    navigate(R.id.to_ins_email)
                } else {
                    val data = response?.data
                    // A null or empty email list gives an empty string, which is still passed on.
                    val email: String = data?.emails?.takeIf { it.isNotEmpty() }?.first() ?: ""
                    setLoadingVisible(false)
                    if (isRecoveryPassword) {
                        // The reset is requested before navigating, and the same email goes to the
                        // next screen under "mailparam".
                        viewModel.requestPasswordReset(email)
                        val bundle = Bundle().apply {
                            putString("mailparam", email)
                        }
                        navigateTo(R.id.to_confirmRecoveryPassword, bundle)
                    } else {
                        // Username recovery: hand on the first email found, or an empty one
                        viewModel.getUsernameInput().value = email
                        navigate(R.id.to_existing_email)
                    }
                }
            }
            response.isErrorResponse() -> {
                // Checked before the mode split, so the wrong-PUK dialog is shown in both recovery
                // and registration mode.
                if(isWrongPukError(response))
                    return
                if (isRecovery) {
                    handleRecoveryError(response)
                } else {
                    handleRegistrationError(response)
                }
            }
        }
    }

    /**
     * activity!! throws if the fragment is not attached when the watcher fires.
     */
    private fun disableButton(binding: InsertPukFragmentBinding){
        binding.loginButton.isEnabled = false
        ViewCompat.setBackgroundTintList(
            binding.loginButton,
            ContextCompat.getColorStateList(
                activity!!,
                R.color.disabled_button_text_color
            )
        )
    }

    private fun enableButton(binding: InsertPukFragmentBinding){
        binding.loginButton.isEnabled = true
        ViewCompat.setBackgroundTintList(
            binding.loginButton,
            ContextCompat.getColorStateList(
                activity!!,
                R.color.colorPrimary
            )
        )
    }

    private fun bindViews(binding:InsertPukFragmentBinding){
        trackScreenView(AnalyticsEvents.passwordRecoveryPukEvent)
        pukField = binding.usernameInput
        // Example: "  12345678 " trims to 8 characters and enables the button; "1234567" disables
        // it. Only the ends are trimmed.
        pukField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val puk = s.toString().trim()
                if (isValidPuk(puk)) {
                    enableButton(binding)
                } else {
                    disableButton(binding)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.loginButton.setOnClickListener(this::onConfirmClick)
        binding.logoImage.setOnClickListener(this::onWhereIsPukClick)
        // The button starts disabled until the field holds a valid-length PUK.
        disableButton(binding)
    }

    private fun observeViewModel(){
        // Only the stream matching the mode is observed, so the other mode's responses never reach
        // handleResponse.
        val flow =
            if (isRecovery) {
                viewModel.observeRetryStatus()
            } else {
                viewModel.observeMfaStatus()
            }
        flow.clear()
        // The cast is unchecked, so the element type of either stream is trusted to be a
        // RegistrationResponse result.
        @Suppress("UNCHECKED_CAST")
        flow.observe(viewLifecycleOwner) { handleResponse(it as ResponseResult<RegistrationResponse?>?) }
    }

    /**
     * Only the length is checked, not the character content.
     */
    private fun isValidPuk(puk: String) = puk.length == PUK_LENGTH

    // Shows the wrong-PUK dialog; returns true when the error has been handled here
    private fun isWrongPukError(response: ResponseResult<RegistrationResponse?>?): Boolean {
        // A response that is not an ErrorResult returns false and falls through to the
        // mode-specific handler.
        if (response is ErrorResult<RegistrationResponse?>) {
            val errorCode = response.error?.label ?: ""
            if (errorCode.equals(ERR_CHECK_CODE, ignoreCase = true)) {
                setLoadingVisible(false)
                activity.showDialogWithMessageRes(
                    childFragmentManager,
                    R.string.insert_puk_verify_puk_code_wrong
                )
                return true
            }
        }
        return false
    }

    private fun handleRecoveryError(response: ResponseResult<RegistrationResponse?>?) {
        // A non-ErrorResult does nothing here, leaving the loader visible.
        if (response is ErrorResult<RegistrationResponse?>) {
            val errorCode = response.error?.label ?: ""
            when {
                // Two different codes lead to the same screen; any other code hides the loader and
                // shows the generic error dialog.
                errorCode.equals(ERR_RECOVERABLE_CODE, ignoreCase = true) -> {
                    navigate(R.id.to_non_existing_email)
                }
                errorCode.equals(ERR_CHECK_08, ignoreCase = true) -> {
                    navigate(R.id.to_non_existing_email)
                }
                else -> {
                    setLoadingVisible(false)
                    activity.showGenericErrorDialog(childFragmentManager)
                }
            }
        }
    }

    private fun handleRegistrationError(response: ResponseResult<RegistrationResponse?>?) {
        if (response is ErrorResult<RegistrationResponse?>) {
            val errorCode = response.error?.label ?: ""
            if (errorCode.equals(ERR_REGISTER_CODE, ignoreCase = true)) {
                // The first username, or an empty string, is stored in the shared input before
                // showing the error screen.
                val emails = response.data?.usernames
                val email = if (emails.isNullOrEmpty()) "" else emails[0]
                viewModel.getUsernameInput().value = email
                navigate(R.id.to_error)
            } else {
                setLoadingVisible(false)
                activity.showGenericErrorDialog(childFragmentManager)
            }
        }
    }

    companion object {
        /**
         * Public, unlike the error codes; each code is compared to the error label ignoring case.
         */
        const val PUK_LENGTH = 8
        private const val ERR_CHECK_CODE = "ERR-CHECK-03"
        private const val ERR_RECOVERABLE_CODE = "ERR-RECOVER-01"
        private const val ERR_CHECK_08 = "ERR-CHECK-08"
        private const val ERR_REGISTER_CODE = "ERR-REG-05"
    }
}
