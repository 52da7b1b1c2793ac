package it.dalvara.dea.view.mnp.postselling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The number-portability post-selling choose-SIM page enables its next button when the e-SIM box is
 * ticked or a SIM photo is shown.
 */
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PostSellingStateTest {

    static final Uri PHOTO = Uri.parse("file:///photo.jpg");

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
}
