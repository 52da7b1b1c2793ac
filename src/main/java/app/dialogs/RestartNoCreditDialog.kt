/*
 * A dialog offering a restart or top-up. Its title, message, image, button text, terms visibility,
 * restart flag and item id come from the arguments set by newInstance. Pressing the button
 * dismisses the dialog and passes the button text and item id to the ProceedListener. Analytics
 * records a page view only for the restart case.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsTracker
import analytics.TrackingKeys
import it.very.mobile.R
import javax.inject.Inject

class RestartNoCreditDialog : RestartNoCreditDialogBase() {

    var listener: ProceedListener? = null
    /**
     * lateinit, so it must be injected before onCreateView runs with isRestart true. Reading it
     * unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // getString returns "" for a missing or null value, so a null title from newInstance shows
        // as empty text. Without arguments, toString on null gives the text "null".
        val title = arguments?.getString("title", "").toString()
        val message = arguments?.getString("message", "").toString()
        // These are null only when arguments are absent. In that case the image and terms calls
        // below are skipped, and the layout's defaults stay.
        val image = arguments?.getInt("image", R.drawable.ic_autotopup)
        val action = arguments?.getString("action", "").toString()
        val terms = arguments?.getInt("terms", 0)
        // A missing arguments bundle or key counts as not a restart.
        val isRestart = arguments?.getBoolean("isRestart") ?: false
        val itemUUID = arguments?.getString("itemUUID")
        val view = inflater.inflate(R.layout.restart_no_credit_dialog, container, false)

        val btnProceed =
            view.findViewById<Button>(R.id.proceed_restart).apply {
                text = action
                setOnClickListener {
                    dismiss()
                    // The button label is passed back as the action, so the listener tells offers
                    // apart by that text plus itemUUID, which may be null.
                    listener?.onProceed(action, itemUUID)
                }
            }

        val tvTitle = view.findViewById<TextView>(R.id.restart_offer_title).apply {
            text = title
        }

        val tvMessage = view.findViewById<TextView>(R.id.restart_offer_message).apply {
            text = message
        }

        val tvTerms = view.findViewById<TextView>(R.id.restart_terms).apply {
            // terms is this view's visibility: 0 (View.VISIBLE) or 8 (View.GONE).
            if (terms != null) visibility = terms
        }

        val imgTitle = view.findViewById<ImageView>(R.id.img_title_restart).apply {
            if (image != null) setImageResource(image)
        }
        if (isRestart) {
            analyticsManager.trackPageView(TrackingKeys.renewTopUpPopup)
        }
        return view
    }

    companion object {

        /**
         * Callers pass terms as a View visibility constant. itemUUID defaults to null and is
         * stored as a null string.
         */
        fun newInstance(
            title: String? = "",
            message: String,
            image: Int,
            action: String,
            terms: Int,
            isRestart: Boolean,
            itemUUID: String? = null
        ): RestartNoCreditDialog {

            return RestartNoCreditDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                    putInt("image", image)
                    putString("action", action)
                    putInt("terms", terms)
                    putBoolean("isRestart", isRestart)
                    putString("itemUUID", itemUUID)
                }
            }
        }
    }

    interface ProceedListener {
        fun onProceed(action : String, itemUUID: String?)
    }
}
