/*
 * Robolectric tests that show the change-offer bottom sheets on a bare FragmentActivity and check
 * how they appear and close. One helper shows a dialog under a tag, flushes the fragment manager
 * and the main looper, and hands back the sheet's view; another taps the giga close control and
 * checks the sheet is gone. Every lookup goes by the tag passed when showing, so the tags must
 * match between showing and checking.
 */
package it.dalvara.dea.view.offer.change;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.databinding.GenericBottomDialogBinding;
import app.talbebex.GigaInfoDialog;
import app.talbebex.IncompatibleOffersDialog;
import app.talbebex.RechargeCreditDialog;
import it.very.mobile.R;
import kotlin.Unit;

/**
 * The change-offer info sheets: the "giga" info sheet (both copies) opens on its close control
 * and a tap on it closes the sheet; the recharge sheet shows its top-up control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeOfferDialogsTest {

    private FragmentActivity activity() {
        // The theme is set on the resumed activity before any sheet is shown, so layouts inflated
        // later use the app's styles.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        activity.setTheme(R.style.AppThemeNoActionBar);
        return activity;
    }

    private View show(FragmentActivity activity, DialogFragment dialog, String tag) {
        // show only schedules the commit; without the two flushes below, isAdded could still be
        // false and requireView would throw.
        dialog.show(activity.getSupportFragmentManager(), tag);
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // Fails here, not with a later exception, if the commit did not add the dialog.
        assertTrue(dialog.isAdded());
        return dialog.requireView();
    }

    private void assertClosesOnTap(FragmentActivity activity, DialogFragment dialog, String tag) {
        // findViewById gives null when the layout lacks this id, so the next assertion fails
        // before performClick could throw.
        View close = show(activity, dialog, tag).findViewById(R.id.change_offer_info_giga_close);
        assertNotNull(close);
        close.performClick();
        // Dismissal is itself a fragment transaction, so it is flushed the same way before the
        // checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        // The tag check shows the fragment was removed from the manager, not only detached from
        // its window.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void gigaInfoSheetClosesOnItsControl() {
        // Each copy is shown under its own tag, and the close check looks it up by that same tag.
        assertClosesOnTap(activity(), GigaInfoDialog.Factory.newInstance(), "change_offer_info_giga");
    }

    @Test
    public void olderGigaInfoSheetClosesOnItsControl() {
        assertClosesOnTap(activity(), TalbeBexInfoGigaDialog.Companion.newInstance(), "info_giga");
    }

    /**
     * A rotation while the incompatible-offers sheets show: the activity's fragment manager makes
     * both again with their lists, and confirming a rebuilt one (its caller's action went with the
     * old screen) closes it.
     */
    @Test
    public void incompatibleOffersSheetsAreMadeAgainAfterARotation() {
        // setup keeps the controller, whose recreate is needed later to rotate this same activity.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ArrayList<app.addon.model.AddOnOfferOutOrder> offers = new ArrayList<>();
        offers.add(new app.addon.model.AddOnOfferOutOrder("GIGA10", "Giga 10"));
        ArrayList<it.dalvara.dea.view.models.AddOnOfferOutOrder> addOns = new ArrayList<>();
        addOns.add(new it.dalvara.dea.view.models.AddOnOfferOutOrder("GIGA20", "Giga 20"));
        // The callbacks return Unit.INSTANCE because the Kotlin factories take functions returning
        // Unit.
        show(controller.get(), IncompatibleOffersDialog.Factory.newInstance(offers, () -> Unit.INSTANCE), "incompatible");
        show(controller.get(), ActivatingOfferDialog.Companion.newInstance(addOns, () -> Unit.INSTANCE), "activating");

        // recreate destroys the activity and builds a new one, so the sheets are found again by
        // tag, not through the old objects.
        FragmentActivity rotated = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        // Each pair is a sheet's tag and the bullet line its title should hold for the offer
        // listed above.
        String[][] sheets = {{"incompatible", "• Giga 10"}, {"activating", "• Giga 20"}};
        for (String[] sheet : sheets) {
            DialogFragment dialog = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag(sheet[0]);
            assertNotNull(sheet[0], dialog);
            GenericBottomDialogBinding views = DataBindingUtil.getBinding(dialog.requireView());
            assertTrue(views.titleText.getText().toString().contains(sheet[1]));
            // Sheets are closed one by one, so the second lookup also shows that closing the first
            // leaves the other in place.
            views.secondLinkText.performClick();
            rotated.getSupportFragmentManager().executePendingTransactions();
            ShadowLooper.idleMainLooper();
            assertNull(rotated.getSupportFragmentManager().findFragmentByTag(sheet[0]));
        }
    }

    @Test
    public void rechargeSheetShowsTheTopUpControl() {
        FragmentActivity activity = activity();
        View root = show(activity, RechargeCreditDialog.Factory.newInstance(), "recharge_credit");
        // Only the presence of the control is checked; nothing is tapped.
        assertNotNull(root.findViewById(R.id.ricarica_subito_close));
    }
}
