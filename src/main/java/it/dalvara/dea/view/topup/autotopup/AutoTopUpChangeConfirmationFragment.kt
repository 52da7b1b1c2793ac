/*
 * Confirms a pending auto top-up change: after the base binding it raises the shared navigation
 * flag and shows a green icon, the selected line's formatted id and a pending message.
 */
package it.dalvara.dea.view.topup.autotopup

import app.helpers.UiEventState
import app.databinding.GuidelineBinding
import app.util.TextFormatter
import it.very.mobile.R

class AutoTopUpChangeConfirmationFragment : BaseAutoTopUpChangeConfirmationFragment() {

    /**
     * Fills the content view using supplied bindings.
     */
    override fun bindViewContent(binding: GuidelineBinding) {
        // Runs first, so the icon and texts set below are the last ones written to these views.
        super.bindViewContent(binding)
        UiEventState.navigationDea.value = true

        // bind icon
        binding.imageView.setImageResource(R.drawable.icon_autotopup_green)

        // bind subtitle text
        binding.messageText.text = String.format(
            getString(R.string.autotopup_change_title_label),
            TextFormatter.instance.formatLineId(viewModel.selectedLineNumber.value!!)
        )

        // bind title text
        binding.titleText.text = getString(R.string.autotopup_change_pending_message)
    }
}
