// Written from their callers (DeactivateAddOnDialog, IncompatibleAddOnDialog), which this tree
// lacks: the add-on sheets' bases over dialogs.BaseBottomSheetDialog, filled in by setupViews.
package addon

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import dialogs.BaseBottomSheetDialog

abstract class InfoDialogBase : BaseBottomSheetDialog() {

    abstract fun setupViews(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    )

    /** Whether a tap outside or back closes the sheet. */
    open fun isDismissible(): Boolean = true

    override fun allowCancel(): Boolean = isDismissible()

    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        title: TextView,
        message: TextView,
        leftButton: AppCompatTextView,
        rightButton: AppCompatTextView
    ) = setupViews(topIcon, topImageView, title, message, leftButton, rightButton)
}

/** The confirm sheet's base, the same base. */
abstract class ConfirmDialogBase : InfoDialogBase()
