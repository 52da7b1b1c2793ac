package it.dalvara.dea.view.common

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

/**
 * Closes on its right button, and every dismissal outside a configuration change also pops the
 * navigation back stack. newInstance stores the title, button text and cancelable flag in the
 * arguments.
 */
class GenericBackPendingBottomSheetDialog : GenericPendingBottomSheetDialog() {

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change dismisses and recreates the dialog, so skipping the pop then
        // keeps the back stack intact; a null activity still pops.
        if (activity?.isChangingConfigurations != true) {
            findNavController().popBackStack()
        }
    }
    override fun setupViews(
        pendingTitle: TextView,
        rightButton: AppCompatTextView
    ) {
        super.setupViews(
            pendingTitle,
            rightButton,
        )
        rightButton.setOnClickListener {
            // dismiss leads to onDismiss, which does the pop.
            this.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            title: String,
            closeButton: String,
            isCancelable: Boolean
        ) = GenericBackPendingBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putString("TITLE_KEY", title)
                putString("CLOSE_BUTTON", closeButton)
                putBoolean("IS_CANCELABLE", isCancelable)
            }
        }
    }
}
