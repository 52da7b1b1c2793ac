/*
 * Drives number portability from a logged-in app. The @Before seed makes the dashboard's only
 * banner open the flow. From there the flow runs through the operator popup, the number and ICCID
 * form, the code read from the stub server's SMS list, the cost and the SIM photo, which is taken
 * by tapping Compose nodes. It ends on the summary and the in-progress page. openFlow sets the
 * shared activity field, which viewModel and dashboardPortabilityCta read, so it must run before
 * them. Most tests change the seed before openFlow. The refused-checkout test empties the products
 * only once the SIM screen shows, just before the checkout it should break.
 */
package it.dalvara.dea.view.mnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.Shadows;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import app.changeorder.Operator;
import it.dalvara.dea.view.dashboard.DashboardFragment;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;
import app.databinding.MnpBinding;
import app.databinding.MnpBinding2;
import app.databinding.MnpBinding3;
import app.databinding.MnpBinding4;
import app.databinding.MnpBinding5;
import app.databinding.MnpBinding6;
import app.databinding.MnpBinding8;
import it.dalvara.dea.AppDriver;
import it.dalvara.dea.view.mnp.postselling.MnpChooseSimViewModelImpl;
import it.very.mobile.R;

/**
 * Number portability from the logged-in app: the operators list, the number and ICCID, the one-time
 * code, the products, the cost; the donor operators the flow refuses and a wrong code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MnpJobsTest {

  /**
   * The number being ported: it is typed into the form and also used as the recipient when reading
   * the stub's SMS list.
   */
  private static final String NUMBER = "3209876543";

  private AppDriver driver;
  /**
   * Null until openFlow logs in; every helper that takes the view model or the current screen
   * depends on it.
   */
  private FragmentActivity activity;

  @Before
  public void start() throws Exception {
    driver = AppDriver.start();
    // the dashboard's one banner offers number portability
    com.google.gson.JsonObject banner = driver.seed.getAsJsonArray("banners").get(0).getAsJsonObject().deepCopy();
    // The banner is a deep copy of the seed's first one, so these edits leave the original
    // untouched. It gets the NBA-MNP identifier and one CTA whose action is MNP.
    banner.addProperty("identifier", "NBA-MNP");
    banner.getAsJsonObject("fragment").add("ctas", com.google.gson.JsonParser.parseString("[{\"id\": 1, \"label\": \"MNP\", \"action\": \"MNP\", \"parameter\": \"\"}]"));
    com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
    banners.add(banner);
    // Replacing the whole array leaves this as the dashboard's only banner, which is why
    // dashboardPortabilityCta can tap child 0.
    driver.seed.add("banners", banners);
  }

  @After
  public void stop() {
    driver.stop();
  }

  /** Logs in, waits for the line the app selects after log-in to load and opens the flow from the dashboard's portability banner. */
  private MnpSelectOperatorFragment openFlow() throws Exception {
    activity = driver.logIn();
    DashboardViewModel dashboard = new ViewModelProvider(activity).get(DashboardViewModel.class);
    // The banner is tapped only after both the selected line and its alias are set.
    assertTrue("line loaded", AppDriver.waitFor(() -> dashboard.getSelectedLine().getValue() != null
        && dashboard.getLineAlias().getValue() != null));
    dashboardPortabilityCta();
    MnpSelectOperatorFragment screen = (MnpSelectOperatorFragment) AppDriver.screen(activity, R.id.mnp_select_operator_fragment);
    // chooseOperator reads the popup's list, so it needs the operators in the view model first.
    assertTrue("operators loaded", AppDriver.waitFor(() -> viewModel().getOperators().getValue() != null));
    return screen;
  }

  /** The dashboard's portability banner: the line's status first, then the flow or the status page. */
  private void dashboardPortabilityCta() throws Exception {
    // Waits on the current fragment's type, because the banner list belongs to the dashboard
    // screen.
    assertTrue("dashboard", AppDriver.waitFor(() -> AppDriver.current(activity) instanceof DashboardFragment));
    androidx.recyclerview.widget.RecyclerView banners = AppDriver.binding(activity, R.id.navigation_dashboard,
        app.databinding.DashboardHomeBinding.class).features.bannerList.getRecyclerView();
    assertTrue("banner", AppDriver.waitFor(() -> banners.getChildCount() > 0));
    banners.getChildAt(0).performClick();
  }

  /** The flow's activity-scoped view model, as its screens get it. */
  private MnpViewModel viewModel() {
    // ViewModelProvider on the activity returns the stored instance each time, so repeated calls
    // see the same flow state as the vm local in requestPortability.
    return new ViewModelProvider(activity).get(MnpViewModel.class);
  }

  /** Picks the operator from the popup the operator row opens, then taps Continue. */
  private void chooseOperator(MnpSelectOperatorFragment screen, String oloCode) throws Exception {
    AppDriver.touch(screen.requireView().findViewById(R.id.layout_current_operator));
    AppDriver.waitFor(() -> Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow() != null);
    PopupWindow popup = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
    ListView list = popup.getContentView().findViewById(R.id.list_operators);
    // at stays -1 when no item has the code, and the assertion then fails. With several matches,
    // the last one wins because the loop does not stop.
    int at = -1;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (((Operator) list.getAdapter().getItem(i)).getOloCode().equals(oloCode)) at = i;
    }
    assertTrue("operator " + oloCode + " listed", at >= 0);
    // getView builds a row for the chosen index and clicks it, which stands in for tapping that
    // entry in the popup.
    list.getAdapter().getView(at, null, list).performClick();
    AppDriver.waitFor(() -> true);
    ((MnpBinding5) binding(screen, R.id.current_operator)).confirmButton.performClick();
    AppDriver.waitFor(() -> true);
  }

  /** The data binding of the screen's layout, found from one of its views (the flow's buttons have no id). */
  private static <T extends ViewDataBinding> T binding(Fragment screen, int viewInside) {
    // DataBindingUtil.findBinding also searches the view's parents, so any view inside the layout
    // leads to its binding. T is unchecked, so a caller casting to the wrong binding class fails
    // only at that cast.
    T b = DataBindingUtil.findBinding(screen.requireView().findViewById(viewInside));
    assertNotNull(b);
    return b;
  }

  /** The messages the stub server sent to this number. */
  private JsonArray sms(String to) throws Exception {
    // try-with-resources closes the stream. The body is parsed as a JSON array, which
    // wrongNumberSendsNothing expects to be empty when nothing was sent.
    try (InputStream in = new URL(driver.server.baseUrl() + "_stub/sms?to=" + to).openStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
    }
  }

  private String lastCode(String to) throws Exception {
    JsonArray sms = sms(to);
    // Takes the last message's text and its first run of six digits, so "Codice 123456" gives
    // "123456". With no messages the index is -1, and get throws.
    Matcher m = Pattern.compile("(\\d{6})").matcher(sms.get(sms.size() - 1).getAsJsonObject().get("text").getAsString());
    assertTrue(m.find());
    return m.group(1);
  }

  @Test
  public void requestPortability() throws Exception {
    // The seed's first line: accounts[0], contracts[0], lines[0].
    JsonObject line = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("appConfig")
        .getAsJsonArray("contracts").get(0).getAsJsonObject().getAsJsonArray("lines").get(0).getAsJsonObject();
    // Both credits are set before openFlow, so the seed already holds them when the app logs in.
    line.addProperty("creditPrepaid", 28.0);
    line.addProperty("credit", 30.0);
    MnpSelectOperatorFragment select = openFlow();
    chooseOperator(select, "ALP");
    Fragment iccid = AppDriver.screen(activity, R.id.mnp_insert_iccid_fragment);
    ((EditText) iccid.requireView().findViewById(R.id.mnp_number_insert)).setText(NUMBER);
    ((MnpBinding3) binding(iccid, R.id.mnp_number_insert)).firstButton.performClick();

    Fragment otp = AppDriver.screen(activity, R.id.mnp_request_otp_fragment);
    MnpViewModel vm = viewModel();
    // By this screen the view model holds a non-empty value from the code request.
    assertFalse("a request id for the code", vm.getMnpCode().getValue().isEmpty());
    ((EditText) otp.requireView().findViewById(R.id.et_otp)).setText(lastCode(NUMBER));
    ((MnpBinding4) binding(otp, R.id.et_otp)).backButton.performClick();

    Fragment cost = AppDriver.screen(activity, R.id.mnp_info_cost_fragment);
    // The delta of 0.001 absorbs floating-point error. getValue returns a boxed Double, so a null
    // value would throw on unboxing.
    assertEquals(7.99, vm.getTotal().getValue(), 0.001);
    ((MnpBinding2) binding(cost, R.id.ll_mnp_info_cost)).primaryButton.performClick();

    // A physical SIM: its photo (the camera stand-in's frame) is compressed and uploaded with the basket.
    Fragment sim = AppDriver.screen(activity, R.id.mnp_choose_sim_fragment);
    // Camera permission is granted before the first button, the camera, is tapped.
    Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
    // In ComposeNodes, clickFirstButton and clickLastButton take the first and the last clickable
    // node whose role is Button.
    ComposeNodes.clickFirstButton(sim.requireView());
    AppDriver.waitFor(() -> true);
    // Before the photo is shown, the last button takes the picture; after getShouldShowPhoto turns
    // true, the same tap moves on to the summary.
    ComposeNodes.clickLastButton(sim.requireView());
    assertTrue("photo taken", AppDriver.waitFor(() -> new ViewModelProvider(activity).get(MnpChooseSimViewModelImpl.class).getState().getValue().getShouldShowPhoto()));
    ComposeNodes.clickLastButton(sim.requireView());
    Fragment summary = AppDriver.screen(activity, R.id.mnp_summary_fragment);
    assertTrue("basket id", vm.getDonorOperator().startsWith("BSK"));
    assertEquals(17.99, vm.getDiscount().getValue(), 0.001);
    // The upload is checked on the server's side: exactly one document now in the seed account's
    // documents array.
    assertEquals(1, driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonArray("documents").size());

    ((MnpBinding8) binding(summary, R.id.ll_summary_mnp)).confirmButton.performClick();
    AppDriver.screen(activity, R.id.mnp_in_progress_fragment);

    // Back on the dashboard, the same CTA now finds the request active and shows its status.
    ((MnpBinding) binding(AppDriver.current(activity), R.id.confirm_mnp_in_progress_title)).button.performClick();
    // The same banner, tapped again after the request, must now lead to the status page instead of
    // the operator list.
    dashboardPortabilityCta();
    MnpBinding6 status = binding(AppDriver.screen(activity, R.id.mnp_status_fragment), R.id.mnp_status_title_section);
    assertEquals(View.VISIBLE, status.rowOne.getVisibility());
    assertEquals(activity.getString(R.string.mnp_status_credit_in_progress), status.labelFour.getText().toString());
  }

  /** A product withdrawn before the checkout: the server refuses the basket, the SIM page says so and stays. */
  @Test
  public void refusedCheckoutShowsTheError() throws Exception {
    chooseOperator(openFlow(), "ALP");
    Fragment iccid = AppDriver.screen(activity, R.id.mnp_insert_iccid_fragment);
    ((EditText) iccid.requireView().findViewById(R.id.mnp_number_insert)).setText(NUMBER);
    ((MnpBinding3) binding(iccid, R.id.mnp_number_insert)).firstButton.performClick();
    Fragment otp = AppDriver.screen(activity, R.id.mnp_request_otp_fragment);
    ((EditText) otp.requireView().findViewById(R.id.et_otp)).setText(lastCode(NUMBER));
    ((MnpBinding4) binding(otp, R.id.et_otp)).backButton.performClick();
    ((MnpBinding2) binding(AppDriver.screen(activity, R.id.mnp_info_cost_fragment), R.id.ll_mnp_info_cost)).primaryButton.performClick();

    Fragment sim = AppDriver.screen(activity, R.id.mnp_choose_sim_fragment);
    // Emptied only after the SIM screen shows, so the flow up to here worked with products and
    // only the checkout sees none.
    driver.seed.add("mnpProducts", new JsonArray());
    Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
    ComposeNodes.clickFirstButton(sim.requireView());
    AppDriver.waitFor(() -> true);
    ComposeNodes.clickLastButton(sim.requireView());
    assertTrue("photo taken", AppDriver.waitFor(() -> new ViewModelProvider(activity).get(MnpChooseSimViewModelImpl.class).getState().getValue().getShouldShowPhoto()));
    ComposeNodes.clickLastButton(sim.requireView());
    // The refusal shows as the error_dialog, and the destination is still the SIM screen.
    assertTrue("error dialog", AppDriver.waitFor(() -> AppDriver.dialog(activity, "error_dialog") != null));
    assertEquals(R.id.mnp_choose_sim_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
  }

  /** A donor of the same group (oloCode "3") gets the wrong-operator sheet and the flow stays put. */
  @Test
  public void donorOfTheSameGroupIsRefused() throws Exception {
    MnpSelectOperatorFragment select = openFlow();
    chooseOperator(select, "3");
    // No wait here: chooseOperator's own steps come before this check.
    assertNotNull("wrong-operator sheet", AppDriver.dialog(activity, "mnp_error_operator_tre"));
    assertEquals(R.id.mnp_select_operator_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
  }

  /** For WIN3 a valid ICCID whose 5th-6th digits are 99 is a SIM of the same group: sheet, no code sent. */
  @Test
  public void win3IccidOfTheSameGroupSendsNothing() throws Exception {
    chooseOperator(openFlow(), "WIN3");
    Fragment iccid = AppDriver.screen(activity, R.id.mnp_insert_iccid_fragment);
    ((EditText) iccid.requireView().findViewById(R.id.mnp_number_insert)).setText(NUMBER);
    ((EditText) iccid.requireView().findViewById(R.id.mnp_iccid_insert)).setText("8939990000000000003");
    ((MnpBinding3) binding(iccid, R.id.mnp_number_insert)).firstButton.performClick();
    AppDriver.waitFor(() -> AppDriver.dialog(activity, "mnp_error_operator_tre") != null);
    assertNotNull("wrong-operator sheet", AppDriver.dialog(activity, "mnp_error_operator_tre"));
    // An empty list for NUMBER means the same-group ICCID stopped the code request.
    assertEquals(0, sms(NUMBER).size());
    assertEquals(R.id.mnp_insert_iccid_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
  }

  /** A number that does not start with 3 shows the field's message and the button sends nothing. */
  @Test
  public void wrongNumberSendsNothing() throws Exception {
    chooseOperator(openFlow(), "BET");
    Fragment iccid = AppDriver.screen(activity, R.id.mnp_insert_iccid_fragment);
    MaterialEditText number = iccid.requireView().findViewById(R.id.mnp_number_insert);
    number.setText("0612345678");
    // The field's error is there right after setText, before any button tap.
    assertEquals("Il numero deve iniziare con 3", String.valueOf(number.getError()));
    ((MnpBinding3) binding(iccid, R.id.mnp_number_insert)).firstButton.performClick();
    AppDriver.waitFor(() -> true);
    // The SMS list is looked up under the typed number itself.
    assertEquals(0, sms("0612345678").size());
    assertEquals(R.id.mnp_insert_iccid_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
  }

  /** A wrong one-time code is refused by the server: the field says so and the flow stays on the code. */
  @Test
  public void wrongCodeStaysOnTheCode() throws Exception {
    chooseOperator(openFlow(), "GAM");
    Fragment iccid = AppDriver.screen(activity, R.id.mnp_insert_iccid_fragment);
    ((EditText) iccid.requireView().findViewById(R.id.mnp_number_insert)).setText(NUMBER);
    ((MnpBinding3) binding(iccid, R.id.mnp_number_insert)).firstButton.performClick();
    Fragment otp = AppDriver.screen(activity, R.id.mnp_request_otp_fragment);
    // The wrong code is picked to differ from the real one: 111111 if the real code is 000000,
    // otherwise 000000.
    String wrong = lastCode(NUMBER).equals("000000") ? "111111" : "000000";
    MaterialEditText code = otp.requireView().findViewById(R.id.et_otp);
    code.setText(wrong);
    ((MnpBinding4) binding(otp, R.id.et_otp)).backButton.performClick();
    // The refusal shows as an error set on the code field, not as a dialog.
    assertTrue("error on the code", AppDriver.waitFor(() -> code.getError() != null));
    assertEquals(R.id.mnp_request_otp_fragment, AppDriver.nav(activity).getCurrentDestination().getId());
  }
}
