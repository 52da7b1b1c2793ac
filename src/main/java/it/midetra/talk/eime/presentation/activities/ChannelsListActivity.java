/*
 * Shows the broadcast channel list in a fragment and adds a search action to the toolbar. Each
 * change to the search text goes to the search events listener kept by BaseActivity, which filters
 * the list. Opening the search field hides the other menu items and closing it shows them again,
 * so only the search item stays visible while the user types a query.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.BaseBroadcastChannelListFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

public class ChannelsListActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    /**
     * The title and up arrow are set only when the layout has a toolbar.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.eime_title_channel_list));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Walks every menu item and compares each one by reference with exception, which it skips.
     * With a search item and two others, passing false hides the two others and leaves search
     * shown.
     */
    final void setItemsVisibility(Menu menu, MenuItem exception, boolean visible) {
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            if(item != exception) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_channel_list);
        initToolbar();

        Navigator.showFragment(this, BaseBroadcastChannelListFragment.newInstance(), false,
                BaseBroadcastChannelListFragment.TAG, false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.eime_menu_action_search, menu);
        final MenuItem item = menu.findItem(R.id.menu_search);
        // The SearchView is the action view of the menu_search item, so this item is the one kept
        // visible.
        final SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(R.string.eime_action_search));
        // Hide the other menu items while the search view is expanded
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItemsVisibility(menu, item, false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setItemsVisibility(menu, item, true);
                // Returning false keeps SearchView's default close behaviour, which collapses the
                // field, and the items are shown again first.
                return false;
            }
        });
        // Gives the SearchView to BaseActivity through setSearchView.
        setSearchView(searchView);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!ErrorManager.check(item != null)) return false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home works like the system back button here, with no custom transition.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets SearchView run its default submit action; filtering already happens
        // as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Filters on every keystroke. With no listener the text is ignored, but the method still
        // returns true to mark the change as handled.
        if (getSearchEventsListener() != null) {
            getSearchEventsListener().filter(s);
        }
        return true;
    }
}
