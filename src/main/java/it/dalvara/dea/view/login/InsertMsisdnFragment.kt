/*
 * Collects a mobile number and submits it through a LoginViewModel shared across the host
 * activity. Each text edit validates the input and writes the view model's isBusy flag and
 * password, and the next button shows the loader and calls submitPasswordInput. The view model's
 * userStatusLive result is observed: a service response navigates to the OTP step, while an error
 * hides the loader and shows a dialog. Because the view model outlives this view,
 * createContentView resets its busy flag, password and result before observing.
 */
package it.dalvara.dea.view.login

import navigation.navigate
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.InsertMsisdnFragmentBinding
import app.error2.ErrorResult
import app.error2.ResponseResult
import app.helpers.applyEditTextStyle
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showCancelableDialogRes
import app.helpers.showExitProcessDialog
import app.inject.Destination
import app.request.RegistrationResponse
import com.rengwuxian.materialedittext.MaterialEditText
import app.inject.BaseFragment
import dialog.StartsWithThreeValidator
import it.very.mobile.R

class InsertMsisdnFragment : BaseFragment() {

    companion object {
        private fun InsertMsisdnFragment.handleLoginResponse(it: ResponseResult<RegistrationResponse>?) {
            // Null is skipped; observeLoginResult stores null before observing, so the first
            // delivery of the current value does nothing.
            it ?: return
            // A result matching neither check leaves the loader showing.
            when {
                it.isResponseService() -> {
                    val params = Bundle().apply {
                        // The OTP destination receives this fragment's destination id under the
                        // key "from".
                        putInt("from", R.id.loginInsertMsisdnFragment)
                    }
                    navigate(
                        R.id.to_ins_otp,
                        params
                    )
                }
                it.isErrorResponse() -> {
                    setLoadingVisible(false)
                    showResponseError(it)
                }
            }
        }

        private fun InsertMsisdnFragment.onNextClicked(it: View) {
            setLoadingVisible(true)
            viewModel.submitPasswordInput()
        }

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle("")
        setLoadingVisible(false)
        setupBackButton { showExitProcessDialog(childFragmentManager) }
        // Clears state left in the activity-scoped view model by an earlier visit.
        viewModel.getIsBusy().value = false
        viewModel.setPassword(null)
        val binding = DataBindingUtil.inflate<InsertMsisdnFragmentBinding>(
            inflater,
            R.layout.insert_msisdn_fragment,
            container,
            false
        )
        binding.setLoginViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        setupInput(binding)
        observeLoginResult()
        return binding.root
    }

    override val backCallback: (() -> Unit)?
        get() = {}

    /**
     * Assigned in setupInput, before the text watcher that reads it can fire.
     */
    lateinit var txtMsisdn: MaterialEditText

    /**
     * Activity scope shares one LoginViewModel instance with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    private fun observeLoginResult() {
        viewModel.userStatusLive.value = null
        viewModel.userStatusLive.observe(viewLifecycleOwner) {
            handleLoginResponse(it)
        }
    }

    private fun setupInput(binding: InsertMsisdnFragmentBinding) {
        txtMsisdn = binding.passwordInput
        txtMsisdn.applyEditTextStyle()
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val valid = txtMsisdn.validateWith(
                    StartsWithThreeValidator(
                        "Il numero deve iniziare con 3"
                    )
                )
                val code = p0.toString().trim()
                // Accepted numbers start with 3 and have 9 or 10 digits
                val isValid = valid && (code.length == 9 || code.length == 10)
                // Every edit writes isBusy and password; an invalid number clears the password.
                viewModel.getIsBusy().value = isValid
                viewModel.setPassword(if (isValid) code else null)
            }
        })
        binding.loginButton.setOnClickListener { onNextClicked(it) }
    }

    private fun showResponseError(it: ResponseResult<RegistrationResponse>) {
        if (it is ErrorResult) {
            // A missing label becomes an empty string, which falls through to the generic server
            // error.
            var error = it.error?.label.orEmpty()
            val message =
                if (error.equals("ERR-CRM-03", ignoreCase = true))
                    R.string.insert_msisdn_not_valid_msisdn
                else
                    R.string.generic_server_error
            activity.showCancelableDialogRes(
                childFragmentManager,
                message,
                R.string.app_name,
                R.string.close_button_dialog,
                true
            )
        }
    }
}
