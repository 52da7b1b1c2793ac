/*
 * A bottom-sheet confirmation for deactivating an add-on, built by filling in the views that the
 * base dialog passes to bindContent. Cancel dismisses the sheet and logs an event. Confirm logs an
 * event, dismisses, sets a shared UI flag and then notifies the registered listener. setListener
 * must be called before the user taps confirm, or no one is notified.
 */
package app.onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.helpers.UiEventState
import app.helpers.setInvisible
import app.helpers.show
import dialogs.BaseBottomSheetDialog
import it.very.mobile.R

class DeactivationAddonDialog : BaseBottomSheetDialog() {

  companion object {

    fun newInstance() = DeactivationAddonDialog()

  }

  /**
   * Called only on the confirm path, after the sheet is dismissed and UiEventState.navigationDea
   * is set.
   */
  interface DeactivationListener {
    fun onConfirm()
  }

  /**
   * May stay null; confirm then still logs, dismisses and sets the flag but notifies no one.
   */
  private var listener: DeactivationListener? = null

  override fun bindContent(
    topIcon: View,
    topImageView: ImageView,
    title: TextView,
    message: TextView,
    leftButton: AppCompatTextView,
    rightButton: AppCompatTextView
  ) {
    // The generic icon is hidden and the image view shown with an info drawable in its place.
    topIcon.setInvisible()

    topImageView.setImageResource(R.drawable.icon_info_green)
    topImageView.show()

    title.text = "Vuoi davvero disattivare Scudo Plus?"
    message.text = "Procedendo, la tua navigazione non sarà più protetta a partire dalla data del prossimo rinnovo."

    leftButton.text = getString(R.string.cancel)
    rightButton.text = getString(R.string.deactivation_addon_confirm)

    leftButton.setOnClickListener { cancelDeactivation(it) }
    rightButton.setOnClickListener { confirmDeactivation(it) }
  }

  /**
   * Returns false to the base dialog's cancellation hook, so the two buttons are the intended ways
   * to close this sheet.
   */
  override fun allowCancel(): Boolean = false

  fun setListener(listener: DeactivationListener?) {
    this.listener = listener
  }

  /**
   * The cancel path never touches the listener or the shared flag, so nothing is deactivated.
   */
  private fun cancelDeactivation(it: View) {
    dismiss()
    trackEvent("select_content", "security", "annulla_disattiva_addon_security")

  }

  /**
   * The order is: log, dismiss, raise navigationDea, then call the listener, so observers of the
   * flag see it set before onConfirm runs.
   */
  private fun confirmDeactivation(it: View) {
    trackEvent("select_content", "security", "conferma_disattiva_addon_security")
    dismiss()
    UiEventState.navigationDea.value = true
    listener?.onConfirm()
  }
}
