/*
 * Confirms that a password-reset mail was sent to the address passed in the "mailparam" argument.
 * bindContent tracks the screen and loads the default preferences. It also hides the error,
 * content and hint views, fills in the texts and wires the resend and back buttons. On resend, an
 * observer is registered, the loading state is shown and a reset is requested for the same
 * address. The observer then hides loading and shows either the success popup or the failure
 * dialog. Back reads the RECOVERY_PASSWORD flag to choose which screen to pop back to.
 */
package it.dalvara.dea.view.login.recoverycredentials.password

import analytics.AnalyticsEvents
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.View
import base.MailSentFragment
import app.databinding.MailNotVerifiedBindingImpl
import app.helpers.isResponseService
import app.helpers.setInvisible
import app.helpers.showDialogWithMessageRes
import it.very.mobile.R
import app.inject.Destination
import app.util.TextFormatter

class ConfirmRecoveryPassword : MailSentFragment<MailNotVerifiedBindingImpl>() {

  var preferences: SharedPreferences? = null

  override fun bindContent(binding: MailNotVerifiedBindingImpl) {
    trackScreenView(AnalyticsEvents.passwordRecoveryEmailSentEvent)
    preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
    setTitle("")
    setNavAction(Destination.NONE)
    binding.run {
      errorView.setInvisible()
      contentView.setInvisible()
      hintView.setInvisible()

      // If the argument is missing, the empty string is both shown and used for every resend
      // request.
      val mail = arguments?.getString("mailparam") ?: ""

      emailText.text = mail
      sectionMessage.text = getString(R.string.recovery_password_confirm_section_message)
      notReceivedText.text = getString(R.string.recovery_password_confirm_not_received)
      resendButton.text =
          TextFormatter.toSpanned(getString(R.string.recovery_password_confirm_not_received_send))
      // The progress view is made visible while the three views above stay invisible.
      progressView.visibility = View.VISIBLE
      resendButton.setOnClickListener { onResendClicked(this@ConfirmRecoveryPassword, mail, it) }
      backButton.setOnClickListener { onBackClicked(this@ConfirmRecoveryPassword, it) }
    }
  }

  override fun clearBindings() {}

  companion object {
    /**
     * The observer is registered before requestPasswordReset is called. Each tap repeats this
     * whole sequence.
     */
    fun onResendClicked(fragment: ConfirmRecoveryPassword, mail: String, view: View?) {
      with(fragment) {
        observeResendResult()
        setLoadingVisible(true)
        viewModel.requestPasswordReset(mail)
      }
    }

    fun onBackClicked(
        fragment: ConfirmRecoveryPassword,
        view: View?
    ) {
      with(fragment) {
        // Return to the screen that started the password recovery
        if (preferences?.getString("RECOVERY_PASSWORD", "") == "userInfo") {
          popBackStackTo(R.id.user_info_fragment, false)
        } else if (preferences?.getString("RECOVERY_PASSWORD", "") == "credentials") {
          popBackStackTo(R.id.loginFragment, false)
        }
      }
    }
  }

  override fun observeResendResult() {
    with(viewModel.observeAuthResult()) {
      // clear() runs on the observed object each time, before the new observer is added.
      clear()
      observe(
          this@ConfirmRecoveryPassword,
          {
            with(this@ConfirmRecoveryPassword) {
              setLoadingVisible(false)
              when {
                // Only a result for which isResponseService() is true gets the popup with title
                // and message. Every other result falls through to the failure dialog.
                it.isResponseService() -> {
                  activity.showDialogWithMessageRes(
                      childFragmentManager,
                      R.string.recovery_password_popup_message,
                      R.string.recovery_password_popup_title
                  )
                }
                else -> {
                  activity.showDialogWithMessageRes(childFragmentManager, R.string.recovery_password_failed)
                }
              }
            }
          }
      )
    }
  }
}
