/*
 * Lets the user ask for their username by phone number. A text watcher trims and validates each
 * edit and shows either the active or the disabled recover button. Tapping the active button shows
 * loading, sends the number to the activity-scoped LoginViewModel and logs an analytics event. The
 * reply comes back through the view model's user-state observer, which is registered during view
 * creation. A service response opens the OTP screen; anything else hides loading and shows a
 * failure dialog.
 */
package it.dalvara.dea.view.login.recoverycredentials.username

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
import analytics.AnalyticsEvents
import app.inject.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import app.databinding.RecoverUsernameBinding
import app.helpers.hide
import app.helpers.isResponseService
import app.helpers.isValidMsisdn
import app.helpers.show
import app.helpers.showDialogWithMessageRes
import app.inject.Destination
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel
import app.error2.ResponseResult

class RecoveryUsername : BaseFragment() {

    private lateinit var msisdnInserted: String

    private lateinit var msisdnEditText: TextInputEditText
    private lateinit var buttonRecover: Button
    private lateinit var buttonResetDisabled: Button

    private val viewModel: LoginViewModel by activityViewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The trailing also is not a safe call, so the title and back navigation are set even
        // without an activity or window. Pan mode shifts the window so the focused field stays
        // above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).also {
            setTitle("")
            setNavAction(Destination.BACK)
        }
        return DataBindingUtil.inflate<RecoverUsernameBinding>(
            inflater,
            R.layout.recover_username,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            bindViews(this)
            observeRecoveryResult()
        }.root
    }

    override val backCallback: (() -> Unit)?
        get() = { navigateBack() }

    private fun bindViews(view: RecoverUsernameBinding) {
        // Only buttonRecover, which is the binding's cancelButton, gets a click listener.
        // buttonResetDisabled, the confirmButton, is shown only while the number is invalid.
        buttonRecover = view.cancelButton
        buttonResetDisabled = view.confirmButton

        msisdnEditText = view.inputEdit.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimming first means " 3331234567 " is validated as "3331234567", the same
                    // string onRecoverClicked later sends.
                    val msisdn = s.toString().trim()
                    // This runs only after an edit, so until the first keystroke the button
                    // visibility comes from the layout.
                    updateButtons(isValidMsisdn(msisdn))
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }

        buttonRecover.setOnClickListener(::onRecoverClicked)
    }

    // Only one of the two buttons is visible: the active one for a valid number, the disabled one otherwise.
    private fun updateButtons(msisdnIsValid: Boolean) {
        if (msisdnIsValid) {
            buttonResetDisabled.hide()
            buttonRecover.show()
        } else {
            buttonRecover.hide()
            buttonResetDisabled.show()
        }
    }

    private fun observeRecoveryResult() {
        viewModel.observeUserState().observe(viewLifecycleOwner) { onRecoveryResult(it) }
    }

    private fun onRecoveryResult(it: ResponseResult<*>) {
        if (it.isResponseService()) {
            // The from argument passes this destination's id to the OTP screen.
            navigateTo(
                R.id.to_ins_otp,
                Bundle().apply { putInt("from", R.id.recoveryUsername) })
        } else {
            // Loading is cleared before the dialog so the number can be edited and sent again.
            setLoadingVisible(false)
            activity.showDialogWithMessageRes(childFragmentManager, R.string.recovery_username_failed)
        }
    }

    private fun onRecoverClicked(view: View) {
        // Loading turns on before the request, and only the failure branch of onRecoveryResult
        // turns it off.
        setLoadingVisible(true)
        msisdnInserted = msisdnEditText.text.toString().trim()
        viewModel.requestOtpForMsisdn(msisdnInserted)
        trackSimpleEvent(AnalyticsEvents.usernameRecoveryEvent)
    }
}
