/*
 * Hosts one subclass-supplied fragment under a toolbar whose up arrow acts as back: onCreate
 * installs the layout and toolbar, then asks newFragment for the fragment only on a fresh start.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;

/**
 * A screen that hosts one fragment (newFragment) under a toolbar with up navigation.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    /**
     * Called at most once per fresh creation, after the toolbar is set up; the fragment's simple
     * class name becomes its tag.
     */
    protected abstract Fragment newFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_fragment_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, or getSupportActionBar would have no bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // on recreation the fragment manager restores the fragment
        if (savedInstanceState == null) {
            Fragment fragment = newFragment();
            Navigator.showFragment(this, fragment, false, fragment.getClass().getSimpleName(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back button; returning true marks the item handled.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
