package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.very.mobile.R

/**
 * Information bottom sheet (written from its caller, EnrichmentDialog): shows generic_bottom_dialog
 * and hands its icon, title, message and two buttons to bindViews; isCancelEnabled decides whether
 * back or an outside tap closes it.
 */
abstract class BaseInfoDialog : BottomSheetDialogFragment() {

    abstract fun bindViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    )

    open fun isCancelEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.generic_bottom_dialog, container, false)
        isCancelable = isCancelEnabled()
        bindViews(
            root.findViewById(R.id.topIcon)!!,
            root.findViewById(R.id.topImageView)!!,
            root.findViewById(R.id.dialog_title)!!,
            root.findViewById(R.id.dialog_message)!!,
            root.findViewById(R.id.left_button)!!,
            root.findViewById(R.id.right_button)!!
        )
        return root
    }
}
