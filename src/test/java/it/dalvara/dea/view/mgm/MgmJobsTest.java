package it.dalvara.dea.view.mgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import app.databinding.MgmBindingBase;
import app.databinding.OfferChangeBinding;
import it.dalvara.dea.AppDriver;
import it.very.mobile.R;

/** Refer a friend, from the app's start: log in, open the offer tab, follow its refer-a-friend button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MgmJobsTest {
    private AppDriver app;

    @Before public void setUp() throws Exception {
        app = AppDriver.start();
        androidx.test.core.app.ApplicationProvider.getApplicationContext().getSharedPreferences("it.dalvara.dea.view.MainActivity", 0)
                .edit().putBoolean("NEWS_DIALOG_ENABLED", false).commit();
    }

    @After public void tearDown() {
        app.stop();
    }

    @Test public void offerTabOpensReferAFriendWithTheStatusAndTheCmsText() throws Exception {
        FragmentActivity activity = app.logIn();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.details_fragment);
        OfferChangeBinding details = AppDriver.binding(activity, R.id.details_fragment, OfferChangeBinding.class);
        assertTrue(AppDriver.waitFor(() -> details.actions.mgmButton.isShown()));
        details.actions.mgmButton.performClick();

        MgmBindingBase mgm = AppDriver.binding(activity, R.id.mgm_fragment, MgmBindingBase.class);
        // the seed's status: one friend activated of three invited, 5 euro bonus
        assertTrue(AppDriver.waitFor(() -> "3".contentEquals(mgm.invitedFriendsText.getText())));
        assertEquals("5.0", mgm.bonusAmountText.getText().toString());
        assertEquals("1", mgm.activeFriendsText.getText().toString());
        // one activated friend picks the CMS fragment mgm-1
        assertTrue(AppDriver.waitFor(() -> mgm.descriptionText.getText().toString().contains("One friend joined")));
    }
}
