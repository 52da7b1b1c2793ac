package it.dalvara.dea.view.topup;

import static it.dalvara.dea.AppDriver.nav;
import static it.dalvara.dea.AppDriver.screen;
import static it.dalvara.dea.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.PaymentMethodCardBinding;
import dialogs.BaseBottomSheetDialog;
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/**
 * The top-up jobs from the logged-in app: saved payment methods (list, remove, the card that pays
 * an auto top-up cannot be removed), reached by the nav graph's actions as the app takes them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class TopUpJobsTest {

  private AppDriver driver;

  @Before
  public void setUp() throws Exception {
    driver = AppDriver.start();
  }

  @After
  public void tearDown() {
    driver.stop();
  }

  private JsonArray savedCards() {
    JsonObject user = driver.seed.getAsJsonArray("accounts").get(0).getAsJsonObject();
    return user.getAsJsonObject("paymentMethods").getAsJsonArray("creditCards");
  }

  /** The first card page of the saved-methods pager, once the card's lines are loaded. */
  private PaymentMethodCardBinding firstCard(FragmentActivity activity) throws Exception {
    nav(activity).navigate(R.id.to_paymentMethodsManagement);
    Fragment screen = screen(activity, R.id.paymentMethodsManagement);
    ViewPager2 pager = screen.requireView().findViewById(R.id.pager);
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    assertTrue("card page", waitFor(() -> pages.getChildCount() > 0));
    PaymentMethodCardBinding card = DataBindingUtil.getBinding(pages.getChildAt(0));
    PaymentMethodsManagementViewModel model = new ViewModelProvider(screen).get(PaymentMethodsManagementViewModel.class);
    assertTrue("card's lines loaded", waitFor(() -> model.getCardDetails(card.cardModel) != null));
    return card;
  }

  @Test
  public void savedCardIsListedAndRemoved() throws Exception {
    FragmentActivity activity = driver.logIn();
    PaymentMethodCardBinding card = firstCard(activity);
    assertEquals("AL0000004242", card.cardModel.getAlias());
    card.footerText.performClick();
    Fragment screen = AppDriver.current(activity);
    assertTrue("confirm sheet", waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("paymentMethodsConfirmRemove") != null));
    ((BaseBottomSheetDialog) screen.getChildFragmentManager().findFragmentByTag("paymentMethodsConfirmRemove")).getRightButton().performClick();
    screen(activity, R.id.paymentMethodsRemoveConfirmFragment);
    assertEquals("card removed on the server", 0, savedCards().size());
  }
}
