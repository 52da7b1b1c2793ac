/*
 * Collects a new password and its confirmation, checks them as the user types, and submits them
 * through the activity-scoped LoginViewModel, which the fragment shares with other login screens.
 * Each field's text watcher validates its own field, stores the trimmed text with setOtpCode and
 * writes the combined result into getIsVerifying. Two eye buttons toggle getIsResending and
 * getIsSubmitting, and observers of those flags switch each field between masked and plain text.
 * Submitting shows the loading state, and the userStatusLive observer hides it and then either
 * opens the summary or shows an error dialog.
 */
package it.dalvara.dea.view.login.insertpwd

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsEvents
import app.inject.BaseFragment
import app.inject.Destination
import app.databinding.InsertPwdFragmentBinding
import app.helpers.applyEditTextStyle
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.validation.ExactMatchValidator
import app.validation.PasswordValidator
import com.rengwuxian.materialedittext.MaterialEditText
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel

/**
 * Implements PasswordCallback so the PasswordValidator created on each password edit can report
 * its three checks back to the header row.
 */
class InsertPwdFragment : BaseFragment(), PasswordValidator.PasswordCallback {

    private val loginViewModel by activityViewModels<LoginViewModel>()
    private lateinit var txtInsertPwd : MaterialEditText
    private lateinit var txtConfirmPwd : MaterialEditText
    private lateinit var btnInsertPwd : ImageView
    private lateinit var btnConfirmPwd: ImageView
    private lateinit var imgCapChars: ImageView
    private lateinit var imgNumChars: ImageView
    private lateinit var imgNumberChar: ImageView
    private lateinit var txtCapChars: TextView
    private lateinit var txtNumChars: TextView
    private lateinit var txtNumberChar: TextView

    /**
     * Set only by the password watcher, and read by the confirm watcher, so confirmation counts as
     * correct only when the last password edit passed both checks.
     */
    private var isPasswordValid = false
    private lateinit var email: String

    /**
     * The email is read from the arguments and forwarded unchanged to the summary screen. If the
     * argument is missing, email stays unassigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getString("email")?.let {
            email = it
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle("")
        setLoadingVisible(false)
        // Clears the shared ViewModel state left by earlier screens, so the form starts out
        // invalid and with no stored code.
        loginViewModel.getIsVerifying().value = false
        loginViewModel.setOtpCode(null)
        val binding = DataBindingUtil.inflate<InsertPwdFragmentBinding>(inflater, R.layout.insert_pwd_fragment, container, false)
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        initViews(binding)
        observeViewModel()
        return binding.root
    }

    /**
     * Each flag drives one header row: cond1 the subtitle and second icon, cond2 the footer and
     * third icon, and cond3 the title and first icon.
     */
    override fun onConditionsChecked(cond1: Boolean, cond2: Boolean, cond3: Boolean) {
        txtNumChars.setTextColor(textColorFor(cond1))
        imgNumChars.setImageResource(iconFor(cond1))
        txtNumberChar.setTextColor(textColorFor(cond2))
        imgNumberChar.setImageResource(iconFor(cond2))
        txtCapChars.setTextColor(textColorFor(cond3))
        imgCapChars.setImageResource(iconFor(cond3))
    }

    private fun observeViewModel() {
        loginViewModel.getIsResending().observe(viewLifecycleOwner, Observer { visible ->
            if (visible == true)
                txtInsertPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                txtInsertPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        })

        loginViewModel.getIsSubmitting().observe(viewLifecycleOwner, Observer { visible ->
            if (visible == true)
                txtConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                txtConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        })

        // Each watcher validates only its own field. When the pair becomes valid, both errors are
        // cleared here, so a stale error on the other field does not remain.
        loginViewModel.getIsVerifying().observe(viewLifecycleOwner, Observer { isVerified ->
            if (isVerified == true)
            {
                txtConfirmPwd.error = null
                txtInsertPwd.error = null
            }
        })

        loginViewModel.userStatusLive.apply {
            // LiveData sends its current value to a new observer, so clearing it first keeps an
            // earlier result from being delivered again when this view is created.
            value = null
            observe(viewLifecycleOwner, Observer {
                // Runs on every emission, ending the loading state that was started by the submit
                // button.
                setLoadingVisible(false)
                when {
                    it.isResponseService() -> {
                        navigateTo(R.id.to_summary, bundleOf("email" to email))
                    }
                    it.isErrorResponse() -> {
                            activity.showGenericErrorDialog(childFragmentManager)
                    }
                }
            })
        }
    }

    /**
     * Wires both fields, the visibility toggles, the submit button and the header views, which
     * onConditionsChecked later recolours.
     */
    private fun initViews(binding: InsertPwdFragmentBinding) {
        txtInsertPwd = binding.editPassword.apply {
            applyEditTextStyle()
            setBottomTextSize(0)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val passwordValidator: PasswordValidator = PasswordValidator("Password non valida")
                    passwordValidator.callbackInsertPwdValidator = this@InsertPwdFragment
                    val isPasswordFormatCorrect = txtInsertPwd.validateWith(passwordValidator)
                    // Both the validator and the trimmed length must pass. For example, "Abcdef1 "
                    // trims to 7 characters and fails even if the format check passes.
                    isPasswordValid = isPasswordFormatCorrect && p0.toString().trim().length >= 8
                    // The match check compares the untrimmed texts, but the stored code is
                    // trimmed. "Abcdefg1 " against "Abcdefg1" therefore does not match.
                    val isValid = (isPasswordValid && p0.toString().contentEquals(txtConfirmPwd.text.toString()))
                    // Both watchers write the code, so the most recently edited field decides what
                    // submitOtpCode later sends.
                    loginViewModel.setOtpCode(p0.toString().trim())
                    loginViewModel.getIsVerifying().value = isValid
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
        }

        // The confirmation field is bound to editEmail in the layout binding.
        txtConfirmPwd = binding.editEmail.apply {
            applyEditTextStyle()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val confirmPasswordValidator = ExactMatchValidator("Password non coincidente", txtInsertPwd.text.toString())
                    // The expected value is read from the password field at the moment of this
                    // edit. Changing the password afterwards re-evaluates the match only through
                    // the password watcher.
                    val isConfirmPasswordCorrect = txtConfirmPwd.validateWith(confirmPasswordValidator) && isPasswordValid
                    val isValid = (isConfirmPasswordCorrect && !txtInsertPwd.text.isNullOrEmpty())
                    loginViewModel.setOtpCode(p0.toString().trim())
                    loginViewModel.getIsVerifying().value = isValid
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
        }

        btnInsertPwd = binding.imagePassword.apply {
            setOnClickListener {
                // A null value counts as false, so the first tap sets the flag to true and shows
                // the password as plain text.
                loginViewModel.getIsResending().value = loginViewModel.getIsResending().value != true
            }
        }

        btnConfirmPwd = binding.imageEmail.apply {
            setOnClickListener {
                loginViewModel.getIsSubmitting().value = loginViewModel.getIsSubmitting().value != true
            }
        }

        binding.buttonLogin.apply {
            setOnClickListener {
                // Loading stays visible until userStatusLive emits, whatever the outcome.
                setLoadingVisible(true)
                loginViewModel.submitOtpCode()
                trackAction(AnalyticsEvents.passwordCreateEvent)
            }
        }

        imgCapChars = binding.header.firstIcon
        imgNumChars = binding.header.secondIcon
        imgNumberChar = binding.header.thirdIcon
        txtCapChars = binding.header.titleText
        txtNumChars = binding.header.subtitleText
        txtNumberChar = binding.header.footerText
    }

    /**
     * Returns the primary colour for a satisfied condition and the generic login text colour
     * otherwise.
     */
    private fun textColorFor(condition: Boolean): Int {
        if (condition) {
            return ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }
        return ContextCompat.getColor(requireContext(), R.color.login_generic_textcolor)
    }

    /**
     * Returns the checked or unchecked checklist icon, chosen in step with textColorFor.
     */
    private fun iconFor(condition: Boolean): Int {
        if (condition) {
            return R.drawable.ic_actions_checklist_on
        }
        return R.drawable.ic_actions_checklist_off
    }
}
