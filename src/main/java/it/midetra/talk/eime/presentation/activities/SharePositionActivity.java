package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.SharePositionFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

/**
 * Picks a position to send in the chat; the fragment hands it back to the chat as this activity's result.
 */
public class SharePositionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_fragment_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // on recreation the fragment manager restores the fragment
        if (savedInstanceState == null) {
            Fragment fragment = SharePositionFragment.newInstance();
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
