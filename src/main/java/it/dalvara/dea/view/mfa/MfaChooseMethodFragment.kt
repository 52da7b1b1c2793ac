/*
 * Lets the user choose email or SMS for a one-time code, request that code, and move on to the
 * code-entry screen once the request succeeds. Radio clicks write the choice into the shared
 * MfaViewModel. Continue resolves the target, which is a chosen phone line or the email, into
 * selectedLine, calls requestOtp, and observes the returned LiveData. handleSendResult then
 * navigates on success or shows an error dialog. The view model's lines and email must be filled
 * before the view is created, because bindViews reads them for the labels.
 */
package it.dalvara.dea.view.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.databinding.MfaChooseMethodBinding
import app.error2.ResponseResult
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showGenericErrorDialog
import app.inject.Destination
import app.ui.mfa.MfaBaseFragment
import app.ui.mfa.MfaChooseLinesDialog
import app.ui.mfa.MfaErrorDialogs
import app.ui.mfa.MfaInfoDialogs
import app.ui.mfa.MfaMethod
import it.very.mobile.R

class MfaChooseMethodFragment : MfaBaseFragment() {

    /**
     * Scoped to the activity, so channel, selectedLine, lines and email set here are the same
     * values MfaOtpFragment reads after navigation.
     */
    private val viewModel: MfaViewModel by activityViewModels()
    /**
     * Remembers the last LiveData observed so sendOtp can detach this fragment before subscribing
     * again; otherwise handleSendResult could run once per earlier subscription.
     */
    private var observedResult: LiveData<ResponseResult<Any>>? = null

    // View listeners
    private fun onContinueClicked() {
        // Progress is shown before branching and is hidden here only on an error result; on
        // success it stays up through navigation.
        showDialog(true)
        if (viewModel.channel.value == MfaMethod.SMS) {
            // With several lines the user picks one in a dialog that calls back sendOtpMultiLine;
            // otherwise the single line is used directly, and first() throws
            // NoSuchElementException if lines is empty.
            if (viewModel.lines.size > 1) {
                MfaChooseLinesDialog.newInstance(viewModel.lines, ::sendOtpMultiLine)
                    .show(childFragmentManager, "MfaChooseLineDialog")
            } else {
                viewModel.selectedLine.value = viewModel.lines.first()
                sendOtp(viewModel.lines.first())
            }
        } else {
            // For email, selectedLine holds the address so the next screen's header can show it,
            // and no line is passed to the request.
            viewModel.selectedLine.value = viewModel.email
            sendOtp(null)
        }
    }

    private fun onInfoClicked() {
        MfaInfoDialogs.newInstance().show(childFragmentManager, "MfaChooseMethodInfoDialog")
    }

    private fun onEmailSelected() {
        viewModel.channel.value = MfaMethod.Email
    }

    private fun onSmsSelected() {
        viewModel.channel.value = MfaMethod.SMS
    }

    // Subscribe Service response
    private fun sendOtp(
        line: String?
    ) {
        observedResult?.removeObservers(this)
        viewModel.requestOtp(
            viewModel.email,
            line
        ).let {
            observedResult = it
            it.observe(this, this::handleSendResult)
        }
    }

    private fun sendOtpMultiLine(line: String?) {
        viewModel.selectedLine.value = line
        sendOtp(line)
    }

    // Handle Service response
    private fun handleSendResult(result: ResponseResult<Any>) {
        if (result.isResponseService()) {
            findNavController().navigate(R.id.to_mfa_otp)
        } else if (result.isErrorResponse()) {
            showDialog(false)
            val errorCode = result.error?.label ?: ""
            // Compared case-insensitively: ERR-OTP-03 shows a non-cancelable MfaErrorDialogs and
            // skips the generic dialog, while a missing label becomes "" and falls through to the
            // generic error.
            if (errorCode.equals("ERR-OTP-03", true)) {
                MfaErrorDialogs.newInstance().apply { isCancelable = false }
                    .show(childFragmentManager, "MfaErrorDialog")
                return
            }
            activity.showGenericErrorDialog(childFragmentManager, true)
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        nullBackground(true)
        left(Destination.BACK)
        showDialog(false)
        title(getString(R.string.mfa_page_title))
        val binding: MfaChooseMethodBinding =
            DataBindingUtil.inflate(inflater, R.layout.mfa_choose_method, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(binding)
        return binding.root
    }

    // Bind View
    private fun bindViews(binding: MfaChooseMethodBinding) {
        binding.continueButton.setOnClickListener { onContinueClicked() }
        binding.infoLink.setOnClickListener { onInfoClicked() }
        binding.emailRadio.setOnClickListener { onEmailSelected() }
        binding.smsRadio.setOnClickListener { onSmsSelected() }
        // The number is put into the SMS label only when there is exactly one line; with several,
        // the layout's own text remains.
        if (viewModel.lines.size == 1) {
            binding.smsRadio.text = String.format(getString(R.string.mfa_sms), viewModel.lines.first())
        }
        binding.emailRadio.text = String.format(getString(R.string.mfa_email), viewModel.email)
    }
}
