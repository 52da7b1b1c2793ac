package it.dalvara.dea.view.offer.change;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.talbebex.GigaInfoDialog;
import app.talbebex.RechargeCreditDialog;
import it.very.mobile.R;

/**
 * The change-offer info sheets: the "giga" info sheet (both copies) opens on its close control
 * and a tap on it closes the sheet; the recharge sheet shows its top-up control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeOfferDialogsTest {

    private FragmentActivity activity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.AppThemeNoActionBar);
        return activity;
    }

    private View show(FragmentActivity activity, DialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
        return dialog.requireView();
    }

    private void assertClosesOnTap(FragmentActivity activity, DialogFragment dialog, String tag) {
        View close = show(activity, dialog, tag).findViewById(R.id.change_offer_info_giga_close);
        assertNotNull(close);
        close.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void gigaInfoSheetClosesOnItsControl() {
        assertClosesOnTap(activity(), GigaInfoDialog.Factory.newInstance(), "change_offer_info_giga");
    }

    @Test
    public void olderGigaInfoSheetClosesOnItsControl() {
        assertClosesOnTap(activity(), TalbeBexInfoGigaDialog.Companion.newInstance(), "info_giga");
    }

    @Test
    public void rechargeSheetShowsTheTopUpControl() {
        FragmentActivity activity = activity();
        View root = show(activity, RechargeCreditDialog.Factory.newInstance(), "recharge_credit");
        assertNotNull(root.findViewById(R.id.ricarica_subito_close));
    }
}
