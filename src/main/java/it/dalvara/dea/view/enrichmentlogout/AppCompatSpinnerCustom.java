/*
 * Tracks whether the spinner's popup is open and reports open and close transitions to an optional
 * listener. A click marks the spinner opened and notifies the listener before the normal click
 * handling runs. When the window regains focus while the spinner is marked opened, the popup is
 * taken as dismissed, and notifyClosed clears the flag and notifies the listener.
 */
package it.dalvara.dea.view.enrichmentlogout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class AppCompatSpinnerCustom extends AppCompatSpinner {

  public SpinnerEventsListener spinnerEventsListener;
  public boolean opened = false;

  public AppCompatSpinnerCustom(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AppCompatSpinnerCustom(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean performClick() {
    // register that the Spinner was opened
    opened = true;
    if (spinnerEventsListener != null) {
      spinnerEventsListener.onSpinnerOpened(this);
    }
    return super.performClick();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Window focus coming back is the only close signal used here. The opened check stops ordinary
    // focus changes from reporting a close that had no matching open.
    if (isOpened() && hasFocus) {
      notifyClosed();
    }
  }

  public void notifyClosed() {
    // register that the Spinner was closed
    opened = false;
    if (spinnerEventsListener != null) {
      spinnerEventsListener.onSpinnerClosed(this);
    }
  }

  public boolean isOpened() {
    return opened;
  }

  public void setSpinnerEventsListener(SpinnerEventsListener spinnerEventsListener) {
    this.spinnerEventsListener = spinnerEventsListener;
  }

  public interface SpinnerEventsListener {
    void onSpinnerOpened(AppCompatSpinner spinner);
    void onSpinnerClosed(AppCompatSpinner spinner);
  }
}
