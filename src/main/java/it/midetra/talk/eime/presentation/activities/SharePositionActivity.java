package it.midetra.talk.eime.presentation.activities;

import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.presentation.fragments.SharePositionFragment;

/**
 * Picks a position to send in the chat; the fragment hands it back to the chat as this activity's result.
 */
public class SharePositionActivity extends FragmentHostActivity {

    @Override
    protected Fragment newFragment() {
        return SharePositionFragment.newInstance();
    }
}
