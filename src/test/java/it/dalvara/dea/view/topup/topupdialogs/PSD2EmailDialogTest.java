/*
 * Robolectric test of the PSD2 e-mail dialog inside the running app. It shows the dialog over the
 * current fragment, then types an incomplete address and a complete one, checking which of the two
 * OK buttons is visible. Last it presses OK and checks the activity's top-up view model and the
 * navigation destination.
 */
package it.dalvara.dea.view.topup.topupdialogs;

import static it.dalvara.dea.AppDriver.nav;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.topup.TopUpViewModel;
import it.very.mobile.R;

/** Version A's PSD2 e-mail sheet: only a valid address opens OK, which reports whether the address changed. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class PSD2EmailDialogTest {
  private AppDriver app;

  /**
   * Each test starts its own AppDriver and stops it afterwards, so no app state carries into the
   * next test.
   */
  @Before public void start() throws Exception { app = AppDriver.start(); }
  @After public void stop() { app.stop(); }

  @Test
  public void validAddressOpensOkAndReportsTheChange() throws Exception {
    FragmentActivity activity = app.launch();
    PSD2EmailDialog dialog = PSD2EmailDialog.Companion.newInstance();
    dialog.show(AppDriver.current(activity).getChildFragmentManager(), "psd2");
    // The looper is paused, so idling it commits the show transaction and creates the dialog's
    // views before etMail and btnOk are used.
    shadowOf(Looper.getMainLooper()).idle();

    // An address with no domain keeps OK hidden and shows the disabled button in its place; the
    // full address swaps the two.
    dialog.etMail.setText("mario.rossi@");
    assertEquals(View.GONE, dialog.btnOk.getVisibility());
    assertEquals(View.VISIBLE, dialog.btnDisabled.getVisibility());
    dialog.etMail.setText("mario.rossi@example.com");
    assertEquals(View.VISIBLE, dialog.btnOk.getVisibility());
    assertEquals(View.GONE, dialog.btnDisabled.getVisibility());

    // The model comes from the activity scope, where the assertions below expect OK's effect to be
    // visible.
    TopUpViewModel model = new ViewModelProvider(activity).get(TopUpViewModel.class);
    dialog.btnOk.performClick();
    assertTrue(model.getAutoTopUpEnabled().getValue());
    assertEquals(R.id.topupSenderRequestFragment, nav(activity).getCurrentDestination().getId());
  }
}
