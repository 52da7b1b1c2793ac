/*
 * Shows the end-of-registration summary with the email passed in the fragment arguments, and
 * offers links to restart at msisdn entry, resend, or go back to login. onAttach reads "email"
 * before createContentView, where bindViews writes it to the first text view. observeLoginState
 * listens to the activity-scoped LoginViewModel's userStatusLive. A resend click shows loading and
 * calls checkUsername. The result that comes back hides loading and opens either a message dialog
 * naming the user or a generic error dialog.
 */
package it.dalvara.dea.view.login.summaryscreen

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.SummaryFragmentBinding
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogWithNullableTitle
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import it.very.mobile.R
import it.dalvara.dea.view.login.LoginViewModel
import summaryscreen.injection.SummaryFragmentHiltBase

class SummaryFragment : SummaryFragmentHiltBase() {

    /**
     * activityViewModels gives every fragment in the same activity this one instance, so the
     * username set on earlier screens is readable here.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    lateinit var txtEmail: AppCompatTextView
    lateinit var txtResend: AppCompatTextView
    lateinit var txtRestart: AppCompatTextView
    /**
     * Assigned only in onAttach when the arguments hold "email". If that key is missing, bindViews
     * throws when it reads this field.
     */
    private lateinit var email: String

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.NONE)
        setTitle(getString(R.string.summary_title))

        val binding: SummaryFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.summary_fragment, container, false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        bindViews(binding)
        observeLoginState()
        return binding.root
    }

    private fun observeLoginState() {
        // Setting value to null drops any result left from an earlier request, so observing does
        // not redeliver it and open a dialog on arrival. The observer skips null through the safe
        // call.
        with(viewModel.userStatusLive) {
            // Clear any previous result before observing
            value = null
            observe(this@SummaryFragment) { it?.handleLoginState() }
        }
    }

    private fun bindViews(binding: SummaryFragmentBinding) {
        with(binding) {
            txtRestart = fourthText
            // OR-ing the underline flag keeps the existing paint flags and adds underlining, so
            // the text looks like a link.
            txtRestart.paintFlags = txtRestart.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txtRestart.setOnClickListener { onRestartClick(it) }

            txtResend = thirdText
            txtResend.paintFlags = txtResend.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            txtResend.setOnClickListener { onResendClick(it) }

            loginButton.setOnClickListener { onBackToLoginClick(it) }

            txtEmail = firstText
            txtEmail.text = email
        }
    }

    /**
     * Loading is hidden first for every non-null result, even one that matches neither branch and
     * shows no dialog.
     */
    private fun ResponseResult<*>.handleLoginState() {
        setLoadingVisible(false)
        when {
            isResponseService() -> {
                activity.showDialogWithNullableTitle(
                    childFragmentManager,
                    "${getString(R.string.summary_message)} ${viewModel.getUsername()}",
                    getString(R.string.app_name),
                    getString(R.string.close_button_dialog)
                )
            }
            isErrorResponse() -> {
                activity.showGenericErrorDialog(childFragmentManager)
            }
            else -> Unit
        }
    }

    private fun onRestartClick(v: View) {
        popBackStackTo(R.id.loginInsertMsisdnFragment, false)
    }

    private fun onResendClick(v: View) {
        // Loading stays visible until handleLoginState receives the next non-null result from
        // checkUsername.
        setLoadingVisible(true)
        viewModel.checkUsername()
    }

    private fun onBackToLoginClick(v: View) {
        popBackStackTo(R.id.loginFragment, false)
    }

    /**
     * Runs before createContentView, so email is already set when bindViews reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            getString("email")?.let {
                email = it
            }
        }
    }

    companion object
}
