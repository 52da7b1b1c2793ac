// Written from its caller (IncompatibleOffersDialog), which this tree lacks: the icon, title,
// message and two-button sheet of the change-offer flow, over dialogs.BaseBottomSheetDialog.
package app.talbebex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dialogs.BaseBottomSheetDialog

/** The icon, title, message and two-button sheet; the dialog fills it in bindViews. */
abstract class BaseAlertDialog : BaseBottomSheetDialog() {

    abstract fun bindViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    )

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) = bindViews(topIcon, topImageView, title, message, leftButton, rightButton)
}
