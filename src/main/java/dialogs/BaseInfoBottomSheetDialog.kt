/*
 * Single-button variant of the generic bottom sheet, using the info layout. onCreateView inflates
 * it, applies allowCancel, assigns the icon, texts and button, calls bindContent and then logs a
 * screen view when getScreenName is non-null. The sheet opens expanded and skips the collapsed
 * state.
 */
package dialogs

import analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.GenericBottomInfoDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.very.mobile.R

abstract class BaseInfoBottomSheetDialog : GenericInfoBottomSheetFragment() {

    lateinit var topIcon: View
    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var button: Button
    /**
     * This is read only by trackScreen, so it must be set before onCreateView whenever
     * getScreenName returns a name.
     */
    lateinit var analyticsManager: AnalyticsTracker

    open fun getScreenName(): String? = null
    open fun allowCancel(): Boolean = true

    abstract fun bindContent(
        topIcon: View,
        title: TextView,
        message: TextView,
        button: Button
    )

    fun bindViews(binding: GenericBottomInfoDialogBinding) {
        // Here topIcon is the layout's iconImage, whereas the two-button base binds its
        // dividerView instead.
        topIcon = binding.iconImage
        // As in the two-button base, title goes to subtitleText and message goes to titleText.
        title = binding.subtitleText
        message = binding.titleText
        button = binding.actionButton

        bindContent(topIcon, title, message, button)
    }

    fun trackScreen() {
        getScreenName()?.let { screenName ->
            analyticsManager.trackPageWithParams(screenName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        return dialog
    }


    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<GenericBottomInfoDialogBinding>(
            inflater,
            R.layout.generic_bottom_info_dialog,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        // This must be set before the dialog is shown so that back presses and outside taps
        // respect allowCancel.
        isCancelable = allowCancel()

        bindViews(binding)
        trackScreen()

        return binding.root
    }
}
