/*
 * Shows a non-cancellable message dialog whose texts and buttons depend on a ScreenType. The
 * companion's create stores the type, plus any non-empty message and title, in the fragment
 * arguments. bindContent reads them back, picks a default message for the type, hides the top icon
 * and hands the title and buttons to one per-type binder. Update variants route their store button
 * to openMarket, while the info variant only dismisses.
 */
package app.dialog2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.UiEventState
import app.helpers.hide
import app.helpers.setInvisible
import app.util.TextFormatter
import it.very.mobile.R

class AppMessageDialog : AppMessageDialogBase() {
    //---------------------------------------------------------------------------------------
    // ---- Companion Methods ----
    //---------------------------------------------------------------------------------------
    companion object AppMessageDialogFactory {
        /**
         * Null or empty message and title are left out of the Bundle, so bindContent falls back to
         * per-type defaults; for example, title "" with MUST_UPDATE ends up showing the
         * must-update title resource.
         */
        fun create(screen: ScreenType, message: String?, title: String?): AppMessageDialog {
            val args = Bundle()
            args.putSerializable("SCREEN_TYPE", screen)
            if (!message.isNullOrEmpty()) {
                args.putString("MESSAGE", message)
            }
            if (!title.isNullOrEmpty()) {
                args.putString("TITLE", title)
            }
            val fragment = AppMessageDialog()
            fragment.arguments = args
            return fragment
        }
    }

    //---------------------------------------------------------------------------------------
    // ---- Override Methods ----
    //---------------------------------------------------------------------------------------
    override fun allowCancel(): Boolean = false
    /**
     * Everything is read from arguments at bind time, so a dialog built without create still works
     * and is treated as APP_UNAVAILABLE.
     */
    override fun bindContent(
        topIcon: View,
        topImageView: ImageView,
        tvTitle: TextView,
        tvMessage: TextView,
        btnLeft: AppCompatTextView,
        btnRight: AppCompatTextView,
    ) {
        // Dialog Type and Message
        val type = arguments?.getSerializable("SCREEN_TYPE") as ScreenType? ?: ScreenType.APP_UNAVAILABLE
        // An explicit MESSAGE argument wins over the type default; INFO has no default and shows
        // an empty message when none was passed.
        val strMessage = arguments?.getString("MESSAGE") ?: run {
            when (type) {
                ScreenType.SUGGESTED_UPDATE -> getString(R.string.suggested_update_app_message)
                ScreenType.MUST_UPDATE -> getString(R.string.must_update_app_message)
                ScreenType.APP_UNAVAILABLE -> getString(R.string.generic_server_error)
                ScreenType.INFO -> ""
            }
        }
        topIcon.hide()
        // The message goes through TextFormatter's toSpanned, whether it came from arguments or
        // from a string resource.
        tvMessage.text = TextFormatter.instance.toSpanned(strMessage)

        // Buttons
        when (type) {
            ScreenType.SUGGESTED_UPDATE -> bindSuggestedUpdateButtons(tvTitle, btnLeft, btnRight)
            ScreenType.MUST_UPDATE -> bindMustUpdateButtons(tvTitle, btnLeft, btnRight)
            ScreenType.APP_UNAVAILABLE -> bindAppUnavailableButtons(tvTitle, btnLeft, btnRight)
            ScreenType.INFO -> bindInfoButtons(tvTitle, btnLeft, btnRight)
        }
    }

    //---------------------------------------------------------------------------------------
    // ---- Helper Methods ----
    //---------------------------------------------------------------------------------------
    fun openMarket() {
        // Returns silently when the fragment has no activity, so a click after detach does
        // nothing.
        val activity = activity ?: return
        // Market deep link
        val marketUri = Uri.parse("market://details?id=it.very.mobile")
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
        // Catching Throwable also covers ActivityNotFoundException when no app handles the store
        // scheme; the web intent is started only if resolveActivity finds a handler, so otherwise
        // the click has no effect.
        try {
            activity.startActivity(marketIntent)
        } catch (activityNotFound: Throwable) {
            // Web fallback
            val webUri = Uri.parse("http://play.google.com/store/apps/details?id=it.very.mobile")
            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
            if (webIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(webIntent)
            }
        }
    }
    /**
     * INFO has no default title: a missing TITLE argument shows an empty title.
     */
    fun bindInfoButtons(tvTitle: TextView, btnLeft: AppCompatTextView, btnRight: AppCompatTextView) {
        // Title
        val strTitle = arguments?.getString("TITLE") ?: ""
        tvTitle.text = strTitle

        // Buttons
        btnLeft.hide()
        btnRight.text = TextFormatter.instance.toSpanned(getString(R.string.lbl_continue))
        btnRight.setOnClickListener { this.dismiss() }
    }

    /**
     * With the left button hidden and allowCancel false, this dialog offers no dismiss button; its
     * only action is opening the store.
     */
    fun bindMustUpdateButtons(tvTitle: TextView, btnLeft: AppCompatTextView, btnRight: AppCompatTextView) {
        // Hide left button
        btnLeft.hide()

        // Title
        val strTitle = arguments?.getString("TITLE")
            ?: TextFormatter.instance.toSpanned(getString(R.string.must_update_app_title))
        tvTitle.text = strTitle

        // Right Button
        btnRight.text = TextFormatter.instance.toSpanned(getString(R.string.must_update_app_go_to_market))
        btnRight.setOnClickListener { openMarket() }
    }

    /**
     * Both buttons stay visible: left continues past the suggestion and right opens the store.
     */
    fun bindSuggestedUpdateButtons(tvTitle: TextView, btnLeft: AppCompatTextView, btnRight: AppCompatTextView) {
        // Title
        val strTitle = arguments?.getString("TITLE")
            ?: TextFormatter.instance.toSpanned(getString(R.string.suggested_update_app_title))
        tvTitle.text = strTitle

        // Left Button
        btnLeft.text = TextFormatter.instance.toSpanned(getString(R.string.suggested_update_continue))
        // topup is set to true before dismissing, so observers see the flag even though the dialog
        // goes away right after.
        btnLeft.setOnClickListener {
            UiEventState.topup.value = true
            this.dismiss()
        }

        // Right Button
        btnRight.text = TextFormatter.instance.toSpanned(getString(R.string.suggested_update_go_to_market))
        btnRight.setOnClickListener { openMarket() }
    }

    fun bindAppUnavailableButtons(tvTitle: TextView, btnLeft: AppCompatTextView, btnRight: AppCompatTextView) {
        // Title
        val strTitle = arguments?.getString("TITLE")
            ?: TextFormatter.instance.toSpanned(getString(R.string.app_unavailable_title))
        tvTitle.text = strTitle

        // Buttons
        btnLeft.setInvisible()
        btnRight.setInvisible()
    }
}
