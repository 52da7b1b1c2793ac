/*
 * Provides a themed bottom sheet that inflates the pending layout and lets subclasses fill it in.
 * The theme is set in onCreate, the sheet opens expanded, and onCreateView applies
 * shouldBeCancelable before binding the views. bindViews stores the layout's title and message
 * views and passes them to setupViews, which each subclass must implement.
 */
package it.dalvara.dea.view.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import it.dalvara.dea.databinding.GenericPendingDialogBinding

abstract class BasePendingBottomDialog : BottomSheetDialogFragment() {
    private lateinit var pendingTitle: TextView
    private lateinit var rightButton: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, because the
        // dialog takes its theme when it is created.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.PendingBottomSheetDialogTheme)
    }

    /**
     * Opens the sheet expanded and skips the collapsed state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<GenericPendingDialogBinding>(
            inflater,
            R.layout.generic_pending_dialog,
            container, false
        )
        // The binding's lifecycle follows the fragment view, not the host activity.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on each view creation, so a subclass can return false to stop dismissal by back
        // press or by tapping outside.
        isCancelable = shouldBeCancelable()

        bindViews(binding)
        return binding.root
    }

    /**
     * Binds the views of the layout and hands them to [setupViews]
     */
    fun bindViews(binding: GenericPendingDialogBinding) {
        pendingTitle = binding.titleText
        // The layout's messageText view is what subclasses receive as rightButton and wire up as
        // the button.
        rightButton = binding.messageText
        setupViews(pendingTitle, rightButton)
    }

    /**
     * Subclasses set up the views here
     */
    abstract fun setupViews(pendingTitle: TextView, rightButton: AppCompatTextView)

    /**
     * Whether the dialog is cancelable
     */
    open fun shouldBeCancelable(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
