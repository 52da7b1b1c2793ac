/*
 * Collects an email address for registration and submits it through the LoginViewModel shared
 * across the host activity. The send button is tinted and enabled only while isValidEmail accepts
 * the current text. Tapping it stores the trimmed email, shows loading and calls submitUsername.
 * The user-state LiveData is then observed. A service response navigates through to_ins_pwd with
 * the field text under "email", an error response opens a dialog, and loading is hidden after
 * every emission. The view setup must come before observing, because the observer reads the field
 * captured during setup.
 */
package it.dalvara.dea.view.login.insertemail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvents
import app.databinding.InsertEmailFragmentBinding
import app.error2.ErrorResult
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.isValidEmail
import app.helpers.showExitProcessDialog
import app.helpers.showDialogWithMessageRes
import app.inject.BaseFragment
import app.inject.Destination
import app.request.RegistrationResponse
import com.rengwuxian.materialedittext.MaterialEditText
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel

/**
 * Esegue l'inserimento dell'email
 *
 */
class InsertEmailFragment : BaseFragment() {

    companion object

    /**
     * Assigned in setupViews. The result observer and the click listener read it, so setupViews
     * must run before either can fire.
     */
    private lateinit var txtEditMail: MaterialEditText

    private val viewModel by activityViewModels<LoginViewModel>()

    override val backCallback: (() -> Unit)?
        get() {
            return {}
        }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle("")
        setupBackButton { showExitProcessDialog(childFragmentManager) }

        // Clears any username left in the shared view model each time the view is created, before
        // the layout binds to that view model.
        viewModel.setUsername(null)

        return DataBindingUtil.inflate<InsertEmailFragmentBinding>(
            inflater,
            R.layout.insert_email_fragment,
            container,
            false
        ).apply {
            setViewModel(this@InsertEmailFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            setupViews(this)
        }.run {
            observeResult()
            root
        }.also {
            trackAction(AnalyticsEvents.emailRegistrationEvent)
        }
    }

    /**
     * Uses activity!!, so it must only be called while the fragment is attached.
     */
    private fun disableSendButton(binding: InsertEmailFragmentBinding) = binding.loginButton.run {
        isEnabled = false
        ViewCompat.setBackgroundTintList(
            this,
            ContextCompat.getColorStateList(activity!!, R.color.disabled_button_text_color)
        )
    }

    private fun enableSendButton(binding: InsertEmailFragmentBinding) = binding.loginButton.run {
        isEnabled = true
        ViewCompat.setBackgroundTintList(
            this,
            ContextCompat.getColorStateList(activity!!, R.color.colorPrimary)
        )
    }

    private fun setupViews(
        binding: InsertEmailFragmentBinding
    ) {
        txtEditMail = binding.inputField
        binding.loginButton.setOnClickListener {
            val email = txtEditMail.text.toString().trim()
            setLoadingVisible(true)
            viewModel.setUsername(email)
            viewModel.submitUsername()
        }
        // The send button is enabled only while the input is a valid email
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit, including deletions, so removing a character that makes
                // the address invalid disables the button again.
                if (isValidEmail(editable.toString())) {
                    enableSendButton(binding)
                } else {
                    disableSendButton(binding)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
        // The watcher fires only on edits, so the button starts disabled to match the initially
        // empty field.
        disableSendButton(binding)
    }

    private fun observeResult() {
        viewModel.userStateLiveData().apply {
            // Resetting to null first means a result left from an earlier submission is not
            // redelivered to this new observer. That redelivery would navigate or show an error
            // again without a new submit.
            value = null
        }.observe(viewLifecycleOwner) { responseEmail ->
            if (responseEmail.isResponseService()) {
                navigateTo(
                    R.id.to_ins_pwd,
                    bundleOf(
                        "email" to
                            txtEditMail.text.toString()
                    )
                )
            } else if (responseEmail.isErrorResponse()) {
                showRegistrationError(responseEmail)
            }
            // Runs for every emission, including ones that match neither branch, so the loading
            // started by the click is always dismissed.
            setLoadingVisible(false)
        }
    }

    private fun showRegistrationError(response: ResponseResult<RegistrationResponse>) {
        // Responses that are not ErrorResult produce no dialog.
        if (response is ErrorResult) {
            activity.showDialogWithMessageRes(
                childFragmentManager,
                if ((response.getError()?.getLabel() ?: "").equals("ERR-REG-04", true)) {
                    R.string.email_already_registered
                } else {
                    R.string.generic_server_error
                }
            )
        }
    }
}
