/*
 * Records a voice note with MediaRecorder while showAudio's bar is up, and a main-thread ticker
 * redraws the elapsed time. init must come first, since the other calls use the views and slide
 * limit it sets. hideAudio ends the recording, decides from cancel and duration whether the file
 * is kept, and reports the path or null once per recording. The caller tracks the finger with
 * setSlideStart and slideAudio.
 */
package it.midetra.talk.eime.presentation.helpers;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.fragments.BaseChatFragment;

import java.io.File;
import java.util.Locale;

/**
 * The chat's voice note: holding the voice button records into the app's cache and shows the
 * recording bar with its running time; sliding left moves the bar, and past getSLIDE_LIMIT() the
 * caller drops the recording. On release the recording's path goes to the result (null when it was
 * dropped, failed or lasted under a second).
 */
public class AudioManager {

    /**
     * One second; a release sooner than this counts as too short.
     */
    private static final long MIN_DURATION_MS = 1000;

    private final Channel channel;
    private final BaseChatFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View audioLayout;
    private View slideView;
    private TextView timerView;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean audioVisible;
    private int slideStart;
    private int SLIDE_LIMIT;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Whole seconds since start: 75 500 ms gives 75 s, shown as 01:15.
            long seconds = (SystemClock.elapsedRealtime() - startTime) / 1000;
            timerView.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            // Re-posts itself every half second until hideAudio removes it, so the shown time
            // never trails by a full second.
            handler.postDelayed(this, 500);
        }
    };

    public AudioManager(Channel channel, BaseChatFragment fragment) {
        this.channel = channel;
        this.fragment = fragment;
    }

    public void init(View view) {
        audioLayout = view.findViewById(R.id.linear_layout_audio);
        slideView = view.findViewById(R.id.text_view_audio_slide);
        timerView = view.findViewById(R.id.text_view_audio_timer);
        // 120 dp in pixels: a density of 2.0 gives 240.
        SLIDE_LIMIT = (int) (120 * view.getResources().getDisplayMetrics().density);
    }

    public boolean isAudioVisible() {
        return audioVisible;
    }

    public int getSlideStart() {
        return slideStart;
    }

    public void setSlideStart(int slideStart) {
        this.slideStart = slideStart;
    }

    public int getSLIDE_LIMIT() {
        return SLIDE_LIMIT;
    }

    public void showAudio() {
        File dir = new File(fragment.requireContext().getCacheDir(), "audio");
        dir.mkdirs();
        // The channel identifier plus the current milliseconds gives each recording its own file
        // in cache/audio.
        audioFile = new File(dir, channel.getChannelInfo().getIdentifier() + "_" + System.currentTimeMillis() + ".m4a");
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start; any other order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the bar stays hidden and audioVisible stays false, so a later hideAudio
            // returns without a callback.
            ErrorManager.exception(e);
            releaseRecorder();
            return;
        }
        audioVisible = true;
        // elapsedRealtime is monotonic, so changes to the wall clock do not alter the measured
        // length.
        startTime = SystemClock.elapsedRealtime();
        slideView.setTranslationX(0);
        audioLayout.setVisibility(View.VISIBLE);
        handler.post(ticker);
    }

    public void slideAudio(int x) {
        // The negative offset moves the bar left by x pixels.
        slideView.setTranslationX(-x);
    }

    public void hideAudio(boolean cancel, Result<String, Object> result) {
        // No recording running: returns without calling result, so a second release gets no
        // callback.
        if (!audioVisible) {
            return;
        }
        audioVisible = false;
        handler.removeCallbacks(ticker);
        audioLayout.setVisibility(View.GONE);
        // Measured before stopping: a release 800 ms after start gives false, and the file is
        // deleted.
        boolean recorded = SystemClock.elapsedRealtime() - startTime >= MIN_DURATION_MS;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was written
            recorded = false;
        }
        releaseRecorder();
        String path = null;
        if (!cancel && recorded) {
            path = audioFile.getAbsolutePath();
        } else {
            // Dropped, short or failed recordings are deleted, and the result gets null.
            audioFile.delete();
        }
        if (result != null) {
            result.success(path);
        }
    }

    /**
     * Does nothing without a recorder; clearing the field makes a second call a no-op.
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
