/*
 * A screen for picking a contact. It takes the "MEMBER_LIST" string list from the intent and
 * passes it to ChooseContactFragment as arguments. It then sets up a toolbar whose up arrow goes
 * back. The CONTACT_SELECTED key is public for use by other classes.
 */
package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.ChooseContactFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

import java.util.ArrayList;

public class ChooseContactActivity extends BaseActivity {

    public static final String CONTACT_SELECTED = "CONTACT_SELECTED";

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.eime_title_select_contact));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_choose_contact);

        // The fragment is created only on the first creation; after a recreation the fragment
        // manager restores the existing one together with its arguments.
        if (savedInstanceState == null) {
            // This is null when the intent has no list, and the null is stored in the arguments
            // unchanged.
            ArrayList<String> contacts = getIntent().getStringArrayListExtra("MEMBER_LIST");

            Fragment fragment = ChooseContactFragment.newInstance();
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("MEMBER_LIST", contacts);
            fragment.setArguments(arguments);

            Navigator.showFragment(this, fragment, false, ChooseContactFragment.TAG, false);
        }
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item returns false; home goes through the default back handling.
        if(!ErrorManager.check(item != null)) return false;
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
