package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.SubjectFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

/**
 * Changes a group's subject; the group's address comes as ADDRESS_KEY and the new subject goes back as SUBJECT_KEY.
 */
public class SubjectActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_fragment_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // on recreation the fragment manager restores the fragment
        if (savedInstanceState == null) {
            Fragment fragment = SubjectFragment.newInstance();
            // the group's address (ADDRESS_KEY) goes on to the fragment
            fragment.setArguments(getIntent().getExtras());
            Navigator.showFragment(this, fragment, false, fragment.getClass().getSimpleName(), false);
        }
    }

    /**
     * Up navigation behaves the same as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
