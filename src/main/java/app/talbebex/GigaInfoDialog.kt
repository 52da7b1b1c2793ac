/*
 * A dialog that inflates a fixed info layout and dismisses itself when its close text is tapped.
 * newInstance attaches an empty arguments bundle, so nothing configures the content.
 */
package app.talbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import it.very.mobile.R

@StabilityInferred(parameters = 0)
class GigaInfoDialog() :
    BaseInfoDialog() {

    companion object Factory {
        fun newInstance(): GigaInfoDialog {
            val args = Bundle()
            val fragment = GigaInfoDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.change_offer_info_giga_dialog, container, false)

        // The safe call means a layout without this view simply gets no close handler.
        rootView.findViewById<TextView>(R.id.change_offer_info_giga_close)
            ?.setOnClickListener(::onCloseClick)

        return rootView
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
