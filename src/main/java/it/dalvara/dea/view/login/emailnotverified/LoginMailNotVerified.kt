/*
 * Shows the screen for an account whose email is not yet verified: it displays the username and
 * offers three actions. Back and change number both log out through the shared LoginViewModel,
 * then return to the login fragment or to the msisdn screen. Resend shows the loader, attaches a
 * fresh observer to userStatusLive and only then triggers checkEmailInput. The result handler
 * hides the loader and shows a confirmation dialog on success or a generic error dialog on
 * failure. Click handlers live in the companion and receive the fragment as container.
 */
package it.dalvara.dea.view.login.emailnotverified

import analytics.AnalyticsEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.inject.BaseFragment
import app.inject.Destination
import app.databinding.MailNotVerifiedBinding
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogWithMessageRes
import app.helpers.showGenericErrorDialog
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel
import app.error2.ResponseResult

open class LoginMailNotVerified : BaseFragment() {

    companion object {
        private fun onCancelClicked(
            container: LoginMailNotVerified,
            view: View
        ) {
            container.viewModel.logout()
            container.navigateToLogin()
        }

        private fun onChangeNumberClicked(
            container: LoginMailNotVerified,
            view: View
        ) {
            container.viewModel.logout()
            container.navigateTo(R.id.to_loginInsertMsisdnFragment_clear)
        }

        private fun onResendClicked(
            container: LoginMailNotVerified,
            view: View
        ) {
            // The observer is attached before checkEmailInput runs, so the response cannot arrive
            // while nobody is listening.
            container.setLoadingVisible(true)
            container.observeSendResult()
            container.viewModel.checkEmailInput()
        }

        private fun handleSendResult(
            container: LoginMailNotVerified,
            result: ResponseResult<*>?
        ) {
            if (result.isResponseService()) {
                container.trackScreenView(AnalyticsEvents.passwordRecoveryEmailSent2Event)
                container.setLoadingVisible(false)
                container.context.showDialogWithMessageRes(
                    container.childFragmentManager,
                    R.string.mail_not_verified_send_confirm
                )
            } else if (result.isErrorResponse()) {
                container.setLoadingVisible(false)
                container.activity.showGenericErrorDialog(
                    container.childFragmentManager
                )
            }
        }
    }

    /**
     * Scoped to the activity, so it shares usernameInput and login state with the other login
     * fragments hosted there.
     */
    val viewModel by activityViewModels<LoginViewModel>()
    var username: String = ""

    /**
     * Returns a non-null empty lambda instead of null.
     */
    override val backCallback: (() -> Unit)?
        get() {
            return {}
        }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setLoadingVisible(false)
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle(getString(R.string.mail_not_verified_section_title))
        val binding: MailNotVerifiedBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.mail_not_verified,
            container,
            false
        )
        // Bindings follow the activity's lifecycle rather than this fragment's.
        binding.lifecycleOwner = this.activity
        val args = requireArguments()
        username =
            args.getString("username", viewModel.getUsernameInput().value ?: "") ?: viewModel.getUsernameInput().value?: ""
        bindViews(binding)
        // Sends the email check once when the view is created, before any observer from this
        // fragment is attached.
        loadEmailCheck()
        return binding.root
    }


    fun navigateToLogin() {
        popBackStackTo(R.id.loginFragment, false)
    }

    open fun bindViews(binding: MailNotVerifiedBinding) {
        binding.progressView.visibility = View.GONE
        binding.emailText.text = username
        binding.backButton.setOnClickListener { view: View ->
            onCancelClicked(
                this,
                view
            )
        }
        binding.errorView.setOnClickListener { view: View ->
            onChangeNumberClicked(
                this,
                view
            )
        }
        binding.resendButton.setOnClickListener { view: View ->
            onResendClicked(
                this,
                view
            )
        }
    }

    open fun observeSendResult() {
        // Clears earlier observers and resets the value to null, so a result left over from a
        // previous request or screen does not reopen a dialog.
        val emailStatus = viewModel.userStatusLive
        emailStatus.removeObservers(this)
        emailStatus.setValue(null)
        emailStatus.observe(
            this
        ) { result ->
            handleSendResult(
                this,
                result
            )
        }
    }

    open fun loadEmailCheck() {
        viewModel.checkEmailInput()
    }
}
