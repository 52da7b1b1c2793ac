/*
 * Lets the user enter a number and request an OTP for it. createView sets the keyboard pan mode,
 * inflates the data-bound layout, binds the views and starts observing the shared LoginViewModel.
 * A text watcher swaps an enabled and a disabled button depending on whether the trimmed input
 * passes isValidMsisdn. Tapping reset shows loading, stores the trimmed text and calls
 * requestOtpForMsisdn. The user-state observer then navigates to the OTP screen or shows a generic
 * error.
 */
package it.dalvara.dea.view.login.recoverycredentials.password

import navigation.navigate
import analytics.AnalyticsEvents
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import base.CreateViewFragment
import com.google.android.material.textfield.TextInputEditText
import app.databinding.RecoveryPasswordBinding
import app.helpers.hide
import app.helpers.isResponseService
import app.helpers.isValidMsisdn
import app.helpers.show
import app.helpers.showGenericErrorDialog
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel

class RecoveryPassword : CreateViewFragment() {

  private lateinit var buttonReset: Button
  private lateinit var buttonResetDisabled: Button
  private lateinit var emailEditText: TextInputEditText
  /**
   * lateinit: assigned only in onResetClicked, so reading it before the first tap throws.
   */
  private lateinit var emailInserted: String

  /**
   * Scoped to the activity, so this instance is shared with other fragments of the same activity
   * and outlives this fragment.
   */
  private val loginViewModel: LoginViewModel by activityViewModels()

  override fun createView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // With ADJUST_PAN the window pans rather than resizing when the keyboard opens, keeping the
    // input visible.
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    setTitle("")
    val binding: RecoveryPasswordBinding =
        DataBindingUtil.inflate(inflater, R.layout.recovery_password, container, false)
    // Binding expressions that use LiveData need a lifecycle owner to update.
    binding.lifecycleOwner = viewLifecycleOwner
    bindViews(binding)
    observeViewModel()
    return binding.root
  }

  private fun bindViews(binding: RecoveryPasswordBinding) {
    trackScreenView(AnalyticsEvents.passwordRecoveryNumberEvent)
    buttonReset = binding.primaryButton
    buttonResetDisabled = binding.secondaryButton
    emailEditText = binding.inputEdit
    emailEditText.addTextChangedListener(
        object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {
            // This runs after every edit. Trimming first means " abc " is validated as "abc",
            // which matches what onResetClicked sends.
            with(this@RecoveryPassword) { updateButtons(isValidMsisdn(s.toString().trim())) }
          }

          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          }
        }
    )
    // Only the enabled button gets a listener, so taps on the disabled one do nothing.
    buttonReset.setOnClickListener { onResetClicked(this@RecoveryPassword, it) }
  }

  private fun observeViewModel() {
    with(loginViewModel.observeUserState()) {
      // Observers tied to this fragment are removed first, so creating the view again does not
      // register a second observer.
      removeObservers(this@RecoveryPassword)
      observe(
          this@RecoveryPassword,
          {
            with(this@RecoveryPassword) {
              if (it.isResponseService()) {
                val bundle = Bundle()
                // Passes this destination's id under "from" to the OTP screen.
                bundle.putInt("from", R.id.recoveryPassword)
                navigate(R.id.to_ins_otp, bundle)
              } else {
                // Loading is hidden only on this error path, and the generic error dialog is
                // shown.
                setLoadingVisible(false)
                activity.showGenericErrorDialog(childFragmentManager)
              }
            }
          }
      )
    }
  }

  /**
   * Exactly one of the two buttons is visible after each call.
   */
  private fun updateButtons(emailOk: Boolean) {
    if (emailOk) {
      buttonResetDisabled.hide()
      buttonReset.show()
    } else {
      buttonReset.hide()
      buttonResetDisabled.show()
    }
  }

  companion object {
    fun onResetClicked(fragment: RecoveryPassword, view: View?) {
      with(fragment) {
        setLoadingVisible(true)
        // The same trimming as the text watcher, so the number sent is the one that was validated.
        emailInserted = emailEditText.text.toString().trim()
        loginViewModel.requestOtpForMsisdn(emailInserted)
      }
    }
  }
}
