/*
 * Runs the login screen. It binds the email and password fields, shows the active login button
 * only while the input is valid, and fills the form from a remembered credential. When the view
 * model emits credentials, it starts a login that branches on whether MFA is required. The direct
 * path ends on a session result. The MFA path either requests an OTP at once or navigates to
 * method choice, and each error label selects a dialog or a destination. The loginInProgress flag
 * is shared by the handlers and the back callback, and views must be bound before restoring
 * credentials or observing.
 */
package it.dalvara.dea.view.login.loginscreen

import navigation.navigate
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rengwuxian.materialedittext.MaterialEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.auth.AuthCallback
import app.brand.SessionState
import app.customer.Credential
import app.customer.Session
import app.databinding.LoginFragmentBinding
import app.error2.ErrorResult
import app.error2.ResponseResult
import app.helpers.applyEditTextStyle
import app.helpers.getAppVersion
import app.helpers.hide
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.isValidEmail
import app.helpers.logDebug
import app.helpers.openLink
import app.helpers.sha256Hex
import app.helpers.show
import app.helpers.showGenericErrorDialog
import app.helpers.showDialogWithMessageRes
import app.inject.Destination
import app.mgm.ui.NotAvailableDialog
import app.ui.mfa.MfaErrorDialogs
import app.ui.mfa.MfaLockedAccountDialog
import app.ui.mfa.MfaMethod
import app.util.TextFormatter
import analytics.AnalyticsEvents
import analytics.TrackingKeys
import caltavik.LoginFragmentBase
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.login.LoginViewModel
import it.dalvara.dea.view.mfa.MfaViewModel
import twofactor.TwoFactorAuthResult

class LoginFragment : LoginFragmentBase() {
    private val TUTORIAL_URL = "https://tutorial.example/app-tutorial"

    private lateinit var usernameEditText: MaterialEditText
    private lateinit var passwordEditText: MaterialEditText
    private lateinit var buttonLogin: Button
    private lateinit var buttonLoginDisabled: Button
    private lateinit var rememberMe: MaterialCheckBox
    private lateinit var imgShowPassword: ImageView

    /**
     * Set in startLogin and cleared on the error branches and on direct-login success. It stays
     * true when the flow navigates to an MFA screen. The backCallback reads it.
     */
    private var loginInProgress = false

    /**
     * Each of these holds the LiveData of the latest attempt. The next attempt first removes that
     * LiveData's observers, so an older result cannot call a handler a second time.
     */
    private var loginResult: LiveData<ResponseResult<Session>?>? = null
    private var accountResult: LiveData<ResponseResult<TwoFactorAuthResult>>? = null
    private var otpResult: LiveData<ResponseResult<Any>>? = null

    /**
     * Assigned in onAttach only when the host context implements AuthCallback, and cleared in
     * onDetach. While it is null, cancelLogin only resets the view model.
     */
    private var activityCallback: AuthCallback? = null

    /**
     * Activity-scoped, so the MFA screens reached by navigate see the same email, lines and
     * channel written here.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()
    private val mfaViewModel by activityViewModels<MfaViewModel>()

    private fun clearEditFocus() {
        passwordEditText.clearFocus()
        usernameEditText.clearFocus()
    }

    /**
     * Called only after a successful direct login. It resets the login view model and lets the
     * host close the auth flow.
     */
    private fun cancelLogin() {
        loginViewModel.reset()
        activityCallback?.onAuthCompleted()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tags crash reports with the current session id before any login happens.
        FirebaseCrashlytics.getInstance().setUserId(SessionState.getInstance().getSessionId())

        this.setBottomBarVisible(true)
        this.setNavAction(Destination.BACK)
        this.setTitle("")


        val binding = DataBindingUtil.inflate<LoginFragmentBinding>(
            inflater, R.layout.login_fragment, container, false
        )
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Clears MFA lines left from an earlier visit. It also sets isResending to false before
        // the observer attaches, so the password starts masked.
        mfaViewModel.lines = listOf()
        loginViewModel.getIsResending().value = false
        // Order matters: restoreCredentials and observeViewModels use the lateinit views, which
        // would throw UninitializedPropertyAccessException if bindViews had not run first.
        bindViews(binding)
        restoreCredentials()
        observeViewModels()

        return binding.root
    }

    private fun startLogin(credential: Credential, isRemember: Boolean) {
        // Drops MFA state from any earlier attempt before the new one starts.
        mfaViewModel.reset()

        // While this is true, the back callback does nothing. It is reset when the attempt ends.
        loginInProgress = true
        dashboardViewModel.noOptions.value = false
        setLoadingVisible(true)

        lifecycleScope.launch(Dispatchers.Main) {
            // The result is a nullable Boolean read as three cases: true uses submitLogin, false
            // uses startLogin, and null shows the configuration dialog.
            val isMfa = loginViewModel.isMfaRequired(viewLifecycleOwner)

            if (isMfa == true) {
                accountResult?.removeObservers(viewLifecycleOwner)
                accountResult = loginViewModel.submitLogin(credential, isRemember)
                accountResult?.observe(viewLifecycleOwner) { onMfaResult(credential, it) }
            } else if (isMfa == false) {
                loginResult?.removeObservers(viewLifecycleOwner)
                loginResult = loginViewModel.startLogin(credential, isRemember)
                loginResult?.observe(viewLifecycleOwner) { onLoginResult(it) }
            } else {
                // The login mode could not be determined: configuration error
                loginInProgress = false
                setLoadingVisible(false)
                NotAvailableDialog.create(
                    R.string.login_config_error_message,
                    true,
                    {}
                ).show(childFragmentManager, "LoginConfigError")
                trackActionEvent(
                    AnalyticsEvents.userLoginFailEvent,
                    TrackingKeys.userData,
                    TrackingKeys.loginFail
                )
            }
        }
    }

    private fun onMfaResult(credential: Credential, response: ResponseResult<TwoFactorAuthResult>?) {
        // A null emission is ignored, and the loading indicator stays visible.
        if (response == null) return

        if (response.isResponseService()) {

            mfaViewModel.email = credential.username
            // A missing lines list becomes empty, which sends the flow straight to an OTP request.
            mfaViewModel.lines = response.data?.lines.orEmpty()

            // For example, an empty lines list means an OTP is requested for the stored email with
            // a null second argument, and success opens mfaOtp. With two lines, Email is
            // preselected and the user picks a method.
            if (mfaViewModel.lines.isEmpty()) {
                otpResult?.removeObservers(viewLifecycleOwner)
                otpResult = mfaViewModel.requestOtp(mfaViewModel.email, null)
                otpResult?.observe(viewLifecycleOwner) { onOtpResult(response, it) }
            } else {
                mfaViewModel.channel.value = MfaMethod.Email
                navigate(R.id.to_mfa_choose_method)
            }
        } else if (response.isErrorResponse()) {
            loginInProgress = false
            setLoadingVisible(false)

            // A missing label becomes an empty string and falls through to the generic dialog. All
            // label checks ignore case.
            val responseCode = response.getError()?.label ?: ""
            when {
                responseCode.equals("ERR-STRONG-AUTH-01", ignoreCase = true) -> MfaLockedAccountDialog.newInstance()
                    .show(childFragmentManager, "MfaLockedAccountDialog")
                responseCode.equals("ERR-OTP-03", ignoreCase = true) -> {
                    MfaErrorDialogs.newInstance().apply {
                        // Not cancelable, so the user has to act on the dialog itself.
                        isCancelable = false
                        show(this@LoginFragment.childFragmentManager, "MfaErrorDialog")
                    }
                }
                else -> activity.showGenericErrorDialog(childFragmentManager, true)
            }
        }
    }

    private fun onOtpResult(mfaResponse: ResponseResult<TwoFactorAuthResult>, response: ResponseResult<*>) {
        // Success navigates to OTP entry with the Email channel and leaves the loading state as it
        // is.
        if (response.isResponseService()) {
            mfaViewModel.channel.value = MfaMethod.Email
            navigate(R.id.mfaOtp)
        } else {
            loginInProgress = false
            setLoadingVisible(false)
            val responseCode = response.getError()?.label ?: ""
            if (responseCode.equals("ERR-OTP-03", ignoreCase = true)) {
                MfaErrorDialogs.newInstance().apply {
                    isCancelable = false
                    show(this@LoginFragment.childFragmentManager, "MfaErrorDialog")
                }
            } else activity.showGenericErrorDialog(childFragmentManager, true)
        }
    }

    private fun onLoginResult(response: ResponseResult<Session>?) {
        if (response == null) return

        if (response.isResponseService()) {
            loginInProgress = false
            // The loading indicator is not hidden here. cancelLogin resets the view model and
            // calls onAuthCompleted on the host.
            cancelLogin()

            // The line id is hashed with sha256Hex before it reaches analytics. When the session
            // has no current line, null is passed.
            val hashedLineId = response.data?.currentLineId?.let { sha256Hex(it) }
            trackCategoryEvent(
                AnalyticsEvents.userLoginEvent,
                TrackingKeys.userData,
                TrackingKeys.login,
                hashedLineId
            )
        } else if (response.isErrorResponse()) {
            loginInProgress = false
            setLoadingVisible(false)

            handleLoginError(response)

            trackActionEvent(
                AnalyticsEvents.userLoginFailEvent,
                TrackingKeys.userData,
                TrackingKeys.loginFail
            )
        }
    }

    private fun observeViewModels() {
        loginViewModel.getCredentials().observe(viewLifecycleOwner) {
            this.clearEditFocus()
            if (it != null) {
                // The remember flag is read from the checkbox at the moment of emission and is
                // used both in the Credential and as isRemember. A null emission only clears
                // focus.
                startLogin(Credential(it.username, it.decryptedPassword, rememberMe.isChecked), rememberMe.isChecked)
            }
        }
        loginViewModel.getValidationError().observe(viewLifecycleOwner) {
            // A true value clears focus. Focusing the password field sets it back to false (see
            // bindViews).
            if (it) clearEditFocus()
        }
        loginViewModel.getIsResending().observe(viewLifecycleOwner) { isResending ->
            if (isResending == true) {
                passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

    }

    private fun bindViews(binding: LoginFragmentBinding) {
        buttonLogin = binding.buttonLogin
        buttonLoginDisabled = binding.buttonSecondary
        rememberMe = binding.memoryCheck
        usernameEditText = binding.mail
        usernameEditText.applyEditTextStyle()
        usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit recomputes which login button is visible.
                refreshLoginButtons()
            }
        })
        // The remember-me row is hidden, but restoreCredentials still sets the checkbox and logins
        // still read it.
        binding.layoutMemory.hide()

        passwordEditText = binding.pwd
        passwordEditText.applyEditTextStyle()
        passwordEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) loginViewModel.getValidationError().value = false
        }
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshLoginButtons()
            }
        })

        binding.buttonRegister.setOnClickListener {
            navigate(R.id.to_register_home)
        }
        binding.forgetPassword.setOnClickListener {
            navigate(R.id.to_recoveryCredentials)
        }

        // Fills the app_version format with the app version and the literal PROD.
        binding.loginTitle.text = String.format(
            getString(R.string.app_version),
            requireContext().getAppVersion(),
            "PROD"
        )

        val spannableString = TextFormatter
            .toSpanned(getString(R.string.videotutorial)) as SpannableStringBuilder
        linkVideoTutorial(spannableString)
        binding.loginSubtitle.text = spannableString
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.loginSubtitle.movementMethod = LinkMovementMethod.getInstance()

        imgShowPassword = binding.imageUser
        imgShowPassword.setOnClickListener {
            // Flips the value, treating null as false, so the first tap sets true and shows the
            // password.
            loginViewModel.getIsResending().value = loginViewModel.getIsResending().value != true
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AuthCallback) activityCallback = context

        // Hides the loading indicator on attach, so a fresh fragment does not start in the loading
        // state.
        setLoadingVisible(false)
    }

    override fun onDetach() {
        super.onDetach()
        activityCallback = null
    }

    private fun handleLoginError(response: ResponseResult<Session>){
        if (response is ErrorResult) {
            val error = response.getError()
            val label = error?.label ?: ""
            val key = error?.key ?: ""
            // This code is matched on the error key. The other codes are matched on the label, and
            // all comparisons ignore case.
            if (key.equals("ERR-STATUS-01", ignoreCase = true)) {
                val bundle = Bundle()
                bundle.putBoolean("is_user_fraud", true)
                navigateTo(R.id.navigation_dashboard, bundle)
            }
            else if (label.equals("ERR-AUTH-02", ignoreCase = true)) {
                // Prefers the username held by the view model, then the field text, then an empty
                // string.
                val mailToShow = loginViewModel.getUsernameInput().value ?: (usernameEditText.text?.toString() ?: "")
                val bundle = Bundle()
                bundle.putString("username", mailToShow)
                navigateTo(R.id.to_MailNotVerified, bundle)
            }
            else if (label.equals("ERR-AUTH-01", ignoreCase = true)) {
                activity.showDialogWithMessageRes(
                    childFragmentManager,
                    R.string.login_error_message,
                    R.string.login_error_title,
                    isCancelable = true
                )
            }
            else {
                activity.showGenericErrorDialog(childFragmentManager, true)
            }
        } else {
            // Any error that is not an ErrorResult gets the generic dialog.
            activity.showGenericErrorDialog(childFragmentManager, true)
        }
    }

    private fun linkVideoTutorial(spannableString: SpannableStringBuilder) {
        // Removes every span already on the text, including any formatting that toSpanned added,
        // before the link is attached.
        spannableString.clearSpans()

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@LoginFragment.trackContentEvent("select_content", "login", "video tutorial")
                this@LoginFragment.openLink(TUTORIAL_URL)
            }
        }

        // The 14 is the length of "video tutorial". For "Watch the video tutorial", start is 10
        // and the span covers 10 to 24. When the phrase is absent, indexOf returns -1 and no span
        // is set.
        val start = spannableString.indexOf("video tutorial")
        if (start > 0) {
            spannableString.setSpan(clickableSpan, start, start + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun restoreCredentials() {
        val emailToShow = loginViewModel.getUsernameInput().value
        logDebug("emailToShow $emailToShow", "EEEE")
        val isSessionActive = loginViewModel.isSessionActive()
        val currentCredential = loginViewModel.getCurrentCredential()
        // Remember-me is restored only when a session is active and a stored credential exists.
        val restoredRememberMe = isSessionActive && currentCredential != null
        val emailOrNull = if (emailToShow.isNullOrEmpty()) {
            if (restoredRememberMe) currentCredential?.username ?: "" else ""
        } else emailToShow
        val passwordOrNull = if (emailToShow.isNullOrEmpty() && restoredRememberMe) {
            currentCredential?.decryptedPassword ?: ""
        } else ""
        logDebug("username $emailOrNull", "EEEE")
        loginViewModel.getUsernameInput().value = emailOrNull
        loginViewModel.getPasswordInput().value = passwordOrNull

        rememberMe.isChecked = restoredRememberMe
        // Needed because setting the view model inputs may not reach the fields' text watchers
        // before this runs.
        refreshLoginButtons()
    }

    @Synchronized
    private fun refreshLoginButtons() {
        val username = usernameEditText.text?.toString() ?: ""
        val password = passwordEditText.text?.toString() ?: ""

        // The email is trimmed before validation, and the password counts only if it is non-blank,
        // so "   " keeps the disabled button shown.
        val isEmailValid = isValidEmail(username.trim())
        val isPasswordValid = password.trim().isNotEmpty()
        if (isEmailValid && isPasswordValid) {
            buttonLoginDisabled.hide()
            buttonLogin.show()
        } else {
            buttonLogin.hide()
            buttonLoginDisabled.show()
        }
    }

    /**
     * While a login is running, back does nothing. Otherwise it resets the view model and pops the
     * back stack. Each read of the property returns a new lambda.
     */
    override val backCallback: (() -> Unit)?
        get() = {
        if (!loginInProgress) {
            loginViewModel.reset()
            findNavController().popBackStack()
        }
    }

}
