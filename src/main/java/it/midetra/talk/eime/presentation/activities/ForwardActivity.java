/*
 * Hosts ForwardFragment and a toolbar SearchView, and passes the search view's text changes to
 * whatever SearchEventsListener has registered through setSearchEventsListener. The fragment is
 * added only on first creation, and the search view exists only after onCreateOptionsMenu has run.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.ForwardFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.view.events.SearchEventsListener;

public class ForwardActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    private SearchView searchView;
    private SearchEventsListener searchEventsListener;

    /**
     * Initialize toolbar.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.eime_title_forward));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public void setSearchEventsListener(SearchEventsListener searchEventsListener) {
        this.searchEventsListener = searchEventsListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_forward);

        // Skipped on recreation, where the fragment manager restores the existing fragment, so no
        // duplicate is added.
        if (savedInstanceState == null) {
            ForwardFragment forwardFragment = ForwardFragment.newInstance();
            Navigator.showFragment(this, forwardFragment, false, ForwardFragment.TAG, false);
        }

        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eime_menu_forward, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.eime_action_search));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!ErrorManager.check(item != null)) {
            return false;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation behaves like the back button rather than calling finish directly.
                super.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView apply its default submit behaviour; filtering
        // already happens on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change is forwarded, including clearing the field to an empty string; with no
        // listener registered the text is dropped but still reported as handled.
        if (searchEventsListener != null) {
            searchEventsListener.filter(newText);
        }
        return true;
    }
}
