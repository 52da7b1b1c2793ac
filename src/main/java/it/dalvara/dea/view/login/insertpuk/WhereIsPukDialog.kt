/*
 * Shows a bottom sheet built from a fixed layout that holds no state and closes itself when its
 * close view is tapped.
 */
package it.dalvara.dea.view.login.insertpuk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.very.mobile.R

class WhereIsPukDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * The Bundle is empty, so arguments is non-null but carries no values.
         */
        fun newInstance(): WhereIsPukDialog {
            val args = Bundle()
            val dialog = WhereIsPukDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.where_is_puk_dialog, container, false)
        // The !! throws if the inflated layout has no view with this id.
        root.findViewById<TextView>(R.id.where_is_puk_close)!!.setOnClickListener { dismiss() }
        return root
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
