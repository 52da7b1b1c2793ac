package it.dalvara.dea.view.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import analytics.AnalyticsTracker
import app.databinding.GenericBottomDialogBinding
import dagger.hilt.android.EntryPointAccessors

/**
 * A bottom sheet dialog with a top icon, a title, a message and up to two buttons.
 * Whether it is cancelable is set via [shouldBeCancelable].
 */

abstract class BaseBottomDialog : BottomSheetDialogFragment() {
    /** The application component's tracker, which hands it out through [TrackerEntryPoint]. */
    interface TrackerEntryPoint {
        fun analyticsTracker(): AnalyticsTracker
    }

    /**
     * Resolved on first use, from the application component.
     */
    private val analyticsManager: AnalyticsTracker by lazy {
        EntryPointAccessors.fromApplication(requireContext(), TrackerEntryPoint::class.java).analyticsTracker()
    }
    private lateinit var topIcon: View
    private lateinit var topImageView: ImageView
    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var leftButton: AppCompatTextView
    private lateinit var rightButton: AppCompatTextView

    /**
     * Opens the sheet expanded and skips the collapsed state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only a BottomSheetDialog exposes behavior; any other dialog is returned unchanged.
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
        val binding = DataBindingUtil.inflate<GenericBottomDialogBinding>(
            inflater,
            R.layout.generic_bottom_dialog,
            container, false
        )
        // The binding's lifecycle follows the fragment view, not the host activity.
        binding.lifecycleOwner = viewLifecycleOwner
        // Read from the subclass each time the view is created.
        isCancelable = shouldBeCancelable()

        // setupViews runs inside this call, so subclasses fill the views before the screen view is
        // tracked.
        bindViews(binding)
        // Tracked on every view creation, and only when getScreenName returns a non-null name.
        trackScreenView()
        return binding.root
    }

    /**
     * Binds the views of the layout and hands them to [setupViews]
     */
    fun bindViews(binding: GenericBottomDialogBinding) {
        topIcon = binding.dividerView
        topImageView = binding.iconImage
        title = binding.subtitleText
        message = binding.titleText
        leftButton = binding.firstLinkText
        rightButton = binding.secondLinkText
        setupViews(topIcon, topImageView, title, message, leftButton, rightButton)
    }

    /**
     * Subclasses set up the views here
     */
    abstract fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    )

    /**
     * Sent as a CTA event; contentType and itemId may be null.
     */
    open fun trackEvent(eventName: String, contentType: String?, itemId: String?) {
        analyticsManager.trackEventCTA(eventName, contentType, itemId)
    }

    /**
     * Track screenviews override.
     * Override in the deriving class to have screen view information
     */
    open fun getScreenName(): String? = null

    /**
     * Whether the dialog is cancelable
     */
    open fun shouldBeCancelable(): Boolean = true

    fun trackScreenView() {
        getScreenName()?.let { name ->
            analyticsManager.trackPageView(name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
