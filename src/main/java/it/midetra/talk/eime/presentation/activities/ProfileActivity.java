package it.midetra.talk.eime.presentation.activities;

import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.presentation.fragments.ProfileFragment;

/**
 * The user's own profile: picture, name and status.
 */
public class ProfileActivity extends FragmentHostActivity {

    @Override
    protected Fragment newFragment() {
        return ProfileFragment.newInstance();
    }
}
