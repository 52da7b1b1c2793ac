/*
 * Base class for bottom-sheet dialogs with an icon and two link buttons. onCreateView inflates the
 * shared layout, applies allowCancel, copies the binding's views into the lateinit fields and then
 * calls the subclass's bindContent. After that it logs a screen view if getScreenName returns a
 * name. onCreateDialog opens the sheet fully expanded.
 */
package dialogs

import analytics.AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import app.databinding.GenericBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.very.mobile.R

abstract class BaseBottomSheetDialog : GenericBottomSheetFragment() {

    /**
     * These view fields are assigned only in bindViews during onCreateView, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var topIcon: View
    lateinit var topImageView: ImageView
    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var leftButton: AppCompatTextView
    lateinit var rightButton: AppCompatTextView
    /**
     * This must be assigned before onCreateView when getScreenName is non-null, and before any
     * trackEvent call.
     */
    lateinit var analyticsManager: AnalyticsTracker

    open fun getScreenName(): String? = null
    open fun allowCancel(): Boolean = true

    abstract fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    )

    fun bindViews(binding: GenericBottomDialogBinding) {
        topIcon = binding.dividerView
        topImageView = binding.iconImage
        // The mapping is crossed: title is the layout's subtitleText and message is its titleText.
        // Text set on message therefore appears in titleText.
        title = binding.subtitleText
        message = binding.titleText
        leftButton = binding.firstLinkText
        rightButton = binding.secondLinkText

        bindContent(topIcon, topImageView, title, message, leftButton, rightButton)
    }

    fun trackScreen() {
        getScreenName()?.let { screenName ->
            analyticsManager.trackPageWithParams(screenName)
        }
    }

    open fun trackEvent(eventName: String, contentType: String?, itemId: String?) {
        analyticsManager.trackEventCTA(eventName, contentType, itemId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state means a downward drag hides the sheet instead of
                // leaving it half-open.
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
        val binding = DataBindingUtil.inflate<GenericBottomDialogBinding>(
            inflater,
            R.layout.generic_bottom_dialog,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        // This is set here, before the view is shown, so that back presses and outside taps follow
        // the subclass's allowCancel.
        isCancelable = allowCancel()

        bindViews(binding)
        // This runs after bindViews, so the screen is logged only once the subclass has filled in
        // its content.
        trackScreen()

        return binding.root
    }
}
