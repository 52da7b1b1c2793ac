package dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dialogs.BaseBottomSheetDialog

/**
 * Info bottom sheet (BaseBottomSheetDialog's layout) whose content the subclass fills in bindViews;
 * isCancelEnabled says whether back or a tap outside closes it.
 */
abstract class BaseInfoDialog : BaseBottomSheetDialog() {

    abstract fun bindViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    )

    open fun isCancelEnabled(): Boolean = true

    override fun allowCancel(): Boolean = isCancelEnabled()

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) = bindViews(topIcon, topImageView, title, message, leftButton, rightButton)
}
