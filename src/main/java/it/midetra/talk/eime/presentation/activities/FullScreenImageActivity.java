package it.midetra.talk.eime.presentation.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.FullScreenImageFragment;
import it.midetra.talk.eime.presentation.helpers.Navigator;

/**
 * Shows a picture full screen: FULL_SCREEN_IMAGE_KEY holds the title and the picture's path (null
 * when there is none yet); with CAN_EDIT_KEY the picture can be replaced, and the new one's path
 * goes back as the fragment's PATH_KEY. A tap on the picture hides or shows the toolbar.
 */
public class FullScreenImageActivity extends BaseActivity {

    private Toolbar mToolbar;
    private boolean mToolbarIsVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_fragment_container);

        String[] image = getIntent().getStringArrayExtra("FULL_SCREEN_IMAGE_KEY");
        String title = image != null && image.length > 0 ? image[0] : null;
        String path = image != null && image.length > 1 ? image[1] : null;
        boolean canEdit = getIntent().getBooleanExtra("CAN_EDIT_KEY", false);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title != null ? title : "");

        if (savedInstanceState == null) {
            Navigator.showFragment(this, FullScreenImageFragment.newInstance(path, canEdit), false, FullScreenImageFragment.class.getSimpleName(), false);
        }
    }

    public ViewGroup getToolbar() {
        return mToolbar;
    }

    public boolean ismToolbarIsVisible() {
        return mToolbarIsVisible;
    }

    public void setmToolbarIsVisible(boolean mToolbarIsVisible) {
        this.mToolbarIsVisible = mToolbarIsVisible;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
