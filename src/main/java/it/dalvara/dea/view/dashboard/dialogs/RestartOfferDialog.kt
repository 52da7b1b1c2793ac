/*
 * Builds a bottom sheet that offers a single action. newInstance stores the title, message, image,
 * action label, terms visibility and an optional item id in the argument bundle. onCreateView
 * reads them back, fills the views, and reports a page view only when isRestart is set. The action
 * button dismisses the sheet and hands the action label and item id to the listener.
 */
package it.dalvara.dea.view.dashboard.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R
import analytics.AnalyticsTracker
import dagger.hilt.android.EntryPointAccessors
import it.dalvara.dea.view.common.BaseBottomDialog
import it.dalvara.dea.analytics.AnalyticsValues

class RestartOfferDialog : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(
            title: String? = "",
            message: String,
            image: Int,
            action: String,
            terms: Int,
            isRestart: Boolean,
            itemUUID: String? = null
        ): RestartOfferDialog {
            val fragment = RestartOfferDialog()
            val arguments = Bundle()
            arguments.putString("title", title)
            arguments.putString("message", message)
            arguments.putInt("image", image)
            arguments.putString("action", action)
            arguments.putInt("terms", terms)
            arguments.putBoolean("isRestart", isRestart)
            arguments.putString("itemUUID", itemUUID)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Resolved through the Hilt entry point on first use, which happens only for restart sheets;
     * requireContext throws if the fragment is not attached at that moment.
     */
    private val analyticsManager: AnalyticsTracker by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BaseBottomDialog.TrackerEntryPoint::class.java).analyticsTracker()
    }

    var listener: RestartOfferDialogListener? = null

    interface RestartOfferDialogListener {
        fun onActionClicked(action: String,itemUUID: String? = null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws without a bundle; Bundle.getString with a default also returns
        // the default when the stored value is null, so a title passed as null falls back to it.
        val title = requireArguments().getString("title", "")
        val message = requireArguments().getString("message", "")
        // The fallback drawable applies only if the key is missing, and newInstance always stores
        // an image.
        val image = requireArguments().getInt("image", R.drawable.ic_autotopup)
        val action = requireArguments().getString("action", "")
        val terms = requireArguments().getInt("terms", 0)
        val isRestart = arguments?.getBoolean("isRestart") ?: false
        val itemUUID = arguments?.getString("itemUUID")

        val view = inflater.inflate(R.layout.restart_no_credit_dialog, container, false)

        val proceedRestart = view.findViewById<Button>(R.id.proceed_restart)
        proceedRestart.text = action
        proceedRestart.setOnClickListener {
            dismiss()
            // The action string is both the button label and the value handed back, so the
            // listener tells actions apart by that text.
            listener?.onActionClicked(action,itemUUID)
        }

        val titleText = view.findViewById<TextView>(R.id.restart_offer_title)
        titleText.text = title

        val messageText = view.findViewById<TextView>(R.id.restart_offer_message)
        messageText.text = message

        val termsText = view.findViewById<TextView>(R.id.restart_terms)
        // terms is the terms view's visibility: callers pass 0 (View.VISIBLE) or 8 (View.GONE).
        termsText.visibility = terms

        val titleImage = view.findViewById<ImageView>(R.id.img_title_restart)
        titleImage.setImageResource(image)

        if (isRestart) {
            // Runs on every onCreateView, so a recreated view, for example after a configuration
            // change, records the page view again.
            analyticsManager.trackPageView(AnalyticsValues.renewTopUpPopup)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
