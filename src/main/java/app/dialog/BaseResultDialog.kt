package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.hide
import app.helpers.setInvisible
import app.helpers.show
import dialogs.BaseBottomSheetDialog

/**
 * Result bottom sheet (BaseBottomSheetDialog's layout) whose content the subclass fills in
 * setupContent, with view helpers and a tracking call for it. As the Hilt base of AccountDeletedDialog and
 * DeleteAccountDialog it injects the dialog once, on first attach.
 */
abstract class BaseResultDialog : BaseBottomSheetDialog() {

    abstract fun setupContent(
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
    ) = setupContent(topIcon, topImageView, title, message, leftButton, rightButton)

    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun setInvisible(view: View) = view.setInvisible()

    /**
     * Sends eventName with one parameter, key = value.
     */
    fun trackScreen(eventName: String, key: String, value: String) {
        analyticsManager.trackEvent(eventName, Bundle().apply { putString(key, value) })
    }

    var injected = false

    override fun inject() {
        if (!injected) {
            injected = true
            when (this) {
                is AccountDeletedDialog ->
                    (generatedComponent() as AccountDeletedDialogInjector).injectAccountDeletedDialog(this)
                is DeleteAccountDialog ->
                    (generatedComponent() as DeleteAccountDialogInjector).injectDeleteAccountDialog(this)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }
}
