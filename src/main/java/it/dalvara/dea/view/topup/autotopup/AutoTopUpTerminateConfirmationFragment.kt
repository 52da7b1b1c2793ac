/*
 * Confirms auto top-up termination: after the base binding it raises the shared navigation flag
 * and shows a check icon, the selected line as a formatted phone number and a termination message.
 */
package it.dalvara.dea.view.topup.autotopup

import app.helpers.UiEventState
import app.databinding.GuidelineBinding
import app.util.TextFormatter
import it.very.mobile.R

class AutoTopUpTerminateConfirmationFragment : BaseAutoTopUpTerminateConfirmationFragment() {

    /**
     * Fills the content view using supplied bindings.
     */
    override fun bindViewContent(binding: GuidelineBinding) {
        super.bindViewContent(binding)

        UiEventState.navigationDea.value = true

        // bind icon
        binding.imageView.setImageResource(R.drawable.icon_check)

        // bind subtitle text
        val subtitleText =String.format(
            getString(R.string.autotopup_terminate_title_label),
            TextFormatter.instance.formatPhoneNumber(
                viewModel.selectedLineNumber.value!!
            )
        )
        // The value!! above throws if no line is selected, before any subtitle is set.
        binding.messageText.text = subtitleText

        // bind title text
        binding.titleText.text = getString(R.string.autotopup_terminate_message_label)
    }
}
