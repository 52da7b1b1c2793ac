/*
 * Previews an image file with cancel and forward buttons and a menu entry that opens
 * CropViewActivity on the same file. The path and the fixed-aspect flag arrive as intent extras.
 * onResume reloads the image from the path each time the screen returns, which is how a crop
 * written back to the file appears here, since no crop result is read. Forward and cancel finish
 * with RESULT_OK or RESULT_CANCELED and an empty result Intent, so the caller keeps using its own
 * path.
 */
package it.midetra.talk.eime.presentation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.presentation.BaseActivity;

import java.io.File;

public class EditViewActivity extends BaseActivity implements View.OnClickListener {
    public static final String IMAGE_PATH_PARAM = "IMAGE_PATH_PARAM";
    public static final String FIXED_ASPECT_RADIO_PARAM = "FIXED_ASPECT_RADIO_PARAM";
    /**
     * Request code for the crop screen; its result is not handled in this class.
     */
    public static final int PREVIEW_CODE = 1004;
    private String path;
    private ImageView mImageViewEdit;
    /**
     * Passed on to the crop screen; only the intent extra sets it, so a restored activity falls
     * back to true.
     */
    private boolean fixedAspectRadio = true;

    /**
     * Init elements
     */
    private void initializeElements() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mImageViewEdit = findViewById(R.id.image_view_edit);

        Button mButtonCancel = findViewById(R.id.button_cancel);
        Button mButtonForward = findViewById(R.id.button_forward);
        mButtonCancel.setOnClickListener(this);
        mButtonForward.setOnClickListener(this);
    }

    private void setResultCode(int resultCode) {
        Intent data = new Intent();
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_cancel) {
            // Cancel
            setResultCode(RESULT_CANCELED);
        } else if (id == R.id.button_forward) {
            // Forward
            setResultCode(RESULT_OK);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_edit_view);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(IMAGE_PATH_PARAM)) {
                path = savedInstanceState.getString(IMAGE_PATH_PARAM);
            }
        } else {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey(IMAGE_PATH_PARAM)) {
                    path = getIntent().getExtras().getString(IMAGE_PATH_PARAM);
                }

                if (getIntent().getExtras().containsKey(FIXED_ASPECT_RADIO_PARAM)) {
                    fixedAspectRadio = getIntent().getExtras().getBoolean(FIXED_ASPECT_RADIO_PARAM);
                }
            }
        }

        initializeElements();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eime_menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Hands the current path and aspect flag to the crop screen, which writes its result back
        // to that same file.
        if (itemId == R.id.menu_edit) {
            Intent intent = new Intent(this, CropViewActivity.class);
            Bundle extras = new Bundle();
            extras.putString(CropViewActivity.IMAGE_PATH_PARAM, path);
            extras.putBoolean(CropViewActivity.FIXED_ASPECT_RADIO_PARAM, fixedAspectRadio);
            intent.putExtras(extras);
            startActivityForResult(intent, PREVIEW_CODE);
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so path must be non-null here or the File constructor throws.
        ImageLoader.loadImage(mImageViewEdit, new File(path), ImageLoader.ImageLoaderType.FILE,
                R.drawable.eime_ic_contact, false, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path survives recreation; the aspect flag is not saved.
        outState.putString(IMAGE_PATH_PARAM, path);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        savedInstanceState.putString(IMAGE_PATH_PARAM, path);
    }
}
