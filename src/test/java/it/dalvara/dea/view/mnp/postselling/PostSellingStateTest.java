package it.dalvara.dea.view.mnp.postselling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The number-portability post-selling pages enable their next button by their own rules: choose-SIM
 * when the e-SIM box is ticked or a SIM photo is shown; fiscal-code capture only with a photo and a
 * typed fiscal code equal (any case) to the customer's.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PostSellingStateTest {

    static final Uri PHOTO = Uri.parse("file:///photo.jpg");

    static MutableState<String> text(String value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Test
    public void chooseSimContinuesWithTheESimBoxOrAPhoto() {
        MnpChooseSimViewModelImpl sim = new MnpChooseSimViewModelImpl();
        sim.updateEsimCameraState(true, false, false, null);
        assertFalse(sim.getState().getValue().isNextEnabled());
        sim.updateEsimCameraState(false, true, false, PHOTO);
        assertTrue(sim.getState().getValue().isNextEnabled());
        sim.updateEsimCameraState(false, false, true, null);
        assertTrue(sim.getState().getValue().isNextEnabled());
    }

    @Test
    public void fiscalCodeNeedsAPhotoAndTheCustomersCodeInAnyCase() {
        MnpCaptureFiscalCodeViewModelImpl capture = new MnpCaptureFiscalCodeViewModelImpl();
        MutableState<String> original = text("RSSMRA80A01H501U");
        capture.updateCameraState(false, true, PHOTO, false, text("rssmra80a01h501u"), original);
        assertTrue(capture.getState().getValue().isNextEnabled());
        capture.updateCameraState(false, true, null, false, text("RSSMRA80A01H501U"), original);
        assertFalse(capture.getState().getValue().isNextEnabled());
        capture.updateCameraState(false, true, PHOTO, false, text("RSSMRA80A01H501X"), original);
        assertFalse(capture.getState().getValue().isNextEnabled());
    }
}
