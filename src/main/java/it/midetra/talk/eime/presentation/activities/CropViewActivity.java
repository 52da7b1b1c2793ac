/*
 * Lets the user crop an image file in a CropImageView and writes the crop back to the file it came
 * from. onCreate reads the path, the fixed-aspect flag and the toolbar title from intent extras,
 * and initializeElements then starts loading the image asynchronously. The view's load and crop
 * callbacks are attached only between onStart and onStop, and they end the activity. Forward
 * starts an asynchronous save, and its completion sets RESULT_OK or RESULT_CANCELED. The result
 * Intent carries no extras, so the caller reads the cropped image from the path it passed in.
 */
package it.midetra.talk.eime.presentation.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.theartofdev.edmodo.cropper.CropImageView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseActivity;

import java.io.File;

public class CropViewActivity extends BaseActivity implements View.OnClickListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    /**
     * Extra keys shared with callers such as EditViewActivity; only IMAGE_PATH_PARAM is also
     * written to the saved-instance bundle.
     */
    public static final String IMAGE_PATH_PARAM = "IMAGE_PATH_PARAM";
    public static final String FIXED_ASPECT_RADIO_PARAM = "FIXED_ASPECT_RADIO_PARAM";
    public static final String TITLE_PARAM = "TITLE_PARAM";
    private String path;
    private CropImageView mImageViewCropped;
    /**
     * Current rotation sent to the crop view, stepped by the rotate menu item in
     * onOptionsItemSelected.
     */
    private int degrees = 0;
    /**
     * Defaults to true and only the intent extra changes it, so after a restore from saved state
     * it is true again.
     */
    private boolean fixedAspectRadio = true;
    private String title;

    /**
     * Init elements
     */
    private void initializeElements() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // title is null when no TITLE_PARAM extra was passed or when the activity was restored
        // from saved state, since only the path is saved.
        getSupportActionBar().setTitle(title);
        this.mImageViewCropped = findViewById(R.id.image_view_cropped);

        Button mButtonCancel = findViewById(R.id.button_cancel);
        Button mButtonForward = findViewById(R.id.button_forward);
        mButtonCancel.setOnClickListener(this);
        mButtonForward.setOnClickListener(this);

        /**
         * Set fixed aspect radio
         */
        mImageViewCropped.setFixedAspectRatio(fixedAspectRadio);

        if (path != null) {
            // Prefixes the path with the file scheme to build the Uri; loading finishes in
            // onSetImageUriComplete, and the same Uri later becomes the save target in onClick.
            final Uri uri = Uri.parse(new File("file://" + path).toString());
            mImageViewCropped.setImageUriAsync(uri);
        }
    }

    /**
     * Ends the activity with the given code and an empty result Intent, so callers learn only
     * success or cancellation.
     */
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
            mImageViewCropped.saveCroppedImageAsync(mImageViewCropped.getImageUri());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_crop_view);

        // On recreation only the path is restored; the title and the aspect flag are not in the
        // saved bundle.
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

                if (getIntent().getExtras().containsKey(TITLE_PARAM)) {
                    title = getIntent().getExtras().getString(TITLE_PARAM);
                }
            }
        }
        initializeElements();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eime_menu_cropped, menu);
        return true;
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // A null error means the cropped image was written, so the caller may reload the file at
        // its path.
        if (result.getError() == null) {
            setResultCode(RESULT_OK);
        } else {
            setResultCode(RESULT_CANCELED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_rotate) {
            // Steps through 90, 180, 270, 360 and then back to 90; the first tap from 0 gives 90,
            // and 0 is never sent again.
            degrees = (degrees == 360) ? 90 : degrees + 90;
            mImageViewCropped.setRotatedDegrees(degrees);
        } else if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        // The rotate item also falls through to the superclass, whose return value decides whether
        // the event counts as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(IMAGE_PATH_PARAM, path);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        savedInstanceState.putString(IMAGE_PATH_PARAM, path);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Any load failure closes the screen as cancelled; a successful load needs no action.
        if (error != null) {
            setResultCode(RESULT_CANCELED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached here and cleared in onStop, so results arriving while the
        // activity is stopped are not delivered to it.
        mImageViewCropped.setOnSetImageUriCompleteListener(this);
        mImageViewCropped.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mImageViewCropped.setOnSetImageUriCompleteListener(null);
        mImageViewCropped.setOnCropImageCompleteListener(null);
    }
}
