package it.midetra.talk.eime.presentation.activities;

import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.presentation.fragments.SubjectFragment;

/**
 * Changes a group's subject; the group's address comes as ADDRESS_KEY and the new subject goes back as SUBJECT_KEY.
 */
public class SubjectActivity extends FragmentHostActivity {

    @Override
    protected Fragment newFragment() {
        Fragment fragment = SubjectFragment.newInstance();
        // the group's address (ADDRESS_KEY) goes on to the fragment
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
