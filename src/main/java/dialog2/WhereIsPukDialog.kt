/*
 * Shows a bottom sheet inflated from a layout whose close view dismisses it. Instances come from
 * the factory, which attaches an empty arguments bundle.
 */
package dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.very.mobile.R

class WhereIsPukDialog : BottomSheetDialogFragment() {

    companion object Factory {

        fun newInstance(): WhereIsPukDialog {
            val fragment = WhereIsPukDialog()
            fragment.arguments = Bundle().apply {

            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.where_is_puk_dialog, container, false)
        // The non-null assertion throws if the inflated layout has no view with this id, so the
        // layout and this id must stay in step.
        view.findViewById<TextView>(R.id.where_is_puk_close)!!
            .setOnClickListener { onDismissClick(it) }
        return view
    }

    private fun onDismissClick(view: View) {
        this.dismiss()
    }

}
