/*
 * Reads a string array from the intent, titles the toolbar from its first entry and hands the
 * second entry, a file path, to a VideoView with a MediaController anchored to it. Up navigation
 * acts like the back key.
 */
package it.midetra.talk.eime.presentation.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.BaseActivity;

import java.io.File;

/**
 * Plays a chat's video full screen with the player's controls: FULL_SCREEN_VIDEO_KEY holds the
 * title and the video file's path.
 */
public class FullScreenVideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eime_activity_full_screen_video);

        String[] video = getIntent().getStringArrayExtra("FULL_SCREEN_VIDEO_KEY");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing array or a null first entry leaves the title empty.
        getSupportActionBar().setTitle(video != null && video.length > 0 && video[0] != null ? video[0] : "");

        // without a video there is nothing to play
        if (video == null || video.length < 2 || video[1] == null) {
            finish();
            return;
        }
        VideoView videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Uri.fromFile builds a file URI, so the path must name a local file.
        videoView.setVideoURI(Uri.fromFile(new File(video[1])));
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like the back key.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
