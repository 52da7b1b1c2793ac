/*
 * Shows a non-cancelable bottom dialog for an app version check, with one of four screens chosen
 * by a VerifyAppScreen value. newInstance stores the screen type and an optional message and title
 * in the arguments. setupViews reads them back, sets the message text, and hands the title and
 * both buttons to the matching per-screen setup method. The update screens send the user to the
 * store page through openMarketPage.
 */
package it.dalvara.dea.view.login.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import it.very.mobile.R
import it.dalvara.dea.common.LiveEventManager
import it.dalvara.dea.common.gone
import it.dalvara.dea.common.invisible
import it.dalvara.dea.view.common.BaseBottomDialog

class VerifyVersionDialog : BaseBottomDialog() {

    companion object {

        fun newInstance(screen: VerifyAppScreen, message: String?, title: String?): VerifyVersionDialog {
            val args = Bundle()
            args.putSerializable("SCREEN_TYPE", screen)
            // Null or empty strings are not stored, so setupViews falls back to the screen
            // defaults; for example, a SUGGESTED_UPDATE with message "" shows the
            // suggested_update_app_message resource.
            if (message != null && message.isNotEmpty()) args.putString("MESSAGE", message)
            if (title != null && title.isNotEmpty()) args.putString("TITLE", title)
            val dialog = VerifyVersionDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Returns false for every screen type; on APP_UNAVAILABLE both buttons are hidden and have no
     * listeners.
     */
    override fun shouldBeCancelable(): Boolean {
        return false
    }

    private fun setupInfoScreen(title: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        // Unlike the other screens, INFO falls back to an empty title instead of a string
        // resource.
        val titleS = arguments?.getString("TITLE") ?: ""
        title.text = titleS
        leftButton.gone()
        rightButton.text = Html.fromHtml(getString(R.string.lbl_continue))
        rightButton.setOnClickListener { dismiss() }
    }

    private fun setupMustUpdateScreen(title: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        leftButton.gone()
        // Typed as CharSequence because the argument is a String while the fallback from
        // Html.fromHtml is Spanned.
        val titleS: CharSequence = arguments?.getString("TITLE") ?: Html.fromHtml(getString(R.string.must_update_app_title))
        title.text = titleS
        rightButton.text = Html.fromHtml(getString(R.string.must_update_app_go_to_market))
        rightButton.setOnClickListener {
            openMarketPage()
        }
    }

    private fun setupSuggestedUpdateScreen(title: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        val titleS: CharSequence = arguments?.getString("TITLE") ?: Html.fromHtml(getString(R.string.suggested_update_app_title))
        title.text = titleS
        leftButton.text = Html.fromHtml(getString(R.string.suggested_update_continue))
        rightButton.text = Html.fromHtml(getString(R.string.suggested_update_go_to_market))
        leftButton.setOnClickListener {
            // Sets the shared chatEvent to true before closing, so whatever observes it runs after
            // the user picks continue.
            LiveEventManager.chatEvent.value = true
            dismiss()
        }
        rightButton.setOnClickListener { openMarketPage() }
    }

    private fun setupAppUnavailableScreen(title: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {
        val titleS: CharSequence = arguments?.getString("TITLE") ?: Html.fromHtml(getString(R.string.app_unavailable_title))
        title.text = titleS
        // No listeners are attached, so this screen offers no button action.
        leftButton.invisible()
        rightButton.invisible()

    }

    override fun setupViews(topIcon: View, topImageView: ImageView, title: TextView, message: TextView, leftButton: AppCompatTextView, rightButton: AppCompatTextView) {

        // A missing screen type defaults to APP_UNAVAILABLE; a Serializable of another type stored
        // under this key makes the cast throw ClassCastException.
        val screenType = (arguments?.getSerializable("SCREEN_TYPE") as VerifyAppScreen?) ?: VerifyAppScreen.APP_UNAVAILABLE
        // A stored message takes priority; otherwise each screen gets its own default, and INFO
        // gets an empty string.
        val messageString = arguments?.getString("MESSAGE") ?: when (screenType) {
            VerifyAppScreen.SUGGESTED_UPDATE -> getString(R.string.suggested_update_app_message)
            VerifyAppScreen.MUST_UPDATE -> getString(R.string.must_update_app_message)
            VerifyAppScreen.APP_UNAVAILABLE -> getString(R.string.generic_server_error)
            VerifyAppScreen.INFO -> ""
        }
        // The top icon is hidden on every screen.
        topIcon.gone()
        message.text = Html.fromHtml(messageString)
        when (screenType) {
            VerifyAppScreen.SUGGESTED_UPDATE -> setupSuggestedUpdateScreen(title, leftButton, rightButton)
            VerifyAppScreen.MUST_UPDATE -> setupMustUpdateScreen(title, leftButton, rightButton)
            VerifyAppScreen.APP_UNAVAILABLE -> setupAppUnavailableScreen(title, leftButton, rightButton)
            VerifyAppScreen.INFO -> setupInfoScreen(title, leftButton, rightButton)

        }
    }

    // Opens the store page in the Play Store app, falling back to the web page
    fun openMarketPage() {
        // The local copy lets the null check smart-cast; when the fragment has no activity,
        // nothing happens.
        val activity = activity
        if (activity != null) {
            val uri = Uri.parse("market://details?id=it.very.mobile")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                activity.startActivity(goToMarket)
            } catch (e: Throwable) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=it.very.mobile"))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent);
                }
            }
        }

    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
