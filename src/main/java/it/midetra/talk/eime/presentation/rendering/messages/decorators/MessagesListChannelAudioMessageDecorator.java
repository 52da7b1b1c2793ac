/*
 * Binds a chat row for an audio message and plays its file through the one MediaPlayer kept by the
 * shared MediaPlayerManager singleton. render shows the row once the file is local, downloading it
 * first if not, and createAudioRow reads the duration and wires the play button. Since rows are
 * recycled, each bind compares the row's file URI with the manager's current file, and only the
 * matching row gets the seek bar tag and player listeners. startPlayer builds the player and calls
 * play, which schedules a 100 ms runnable that moves the tagged seek bar; a static foreground
 * listener stops playback in the background.
 */
package it.midetra.talk.eime.presentation.rendering.messages.decorators;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import it.midetra.adam.module.im.helper.audiomanager.AudioFormatKt;
import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.android.Foreground;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelAudioMessage;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.fragments.BaseChatFragment;
import it.midetra.talk.eime.presentation.helpers.MediaPlayerManager;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Renders an audio message row.
 */
public class MessagesListChannelAudioMessageDecorator extends MessagesListChannelBaseMessageDecorator<MessagesListChannelAudioMessageDecorator.MessagesListChannelAudioMessageViewHolder, ChannelAudioMessage> {

    /**
     * View type id that getViewType returns for this row kind.
     */
    public static final Integer TYPE = -1333612497;

    /**
     * The seek bar last bound to playback by setSeekBar; the completion listener, play and the
     * runnable read it, so setSeekBar must run before them.
     */
    SeekBar seekBar;
    /**
     * Duration in milliseconds, first from file metadata, then from the player once startPlayer
     * has created it.
     */
    int total;
    /**
     * Remembers across a drag whether playback was running when the touch began, so the drag end
     * resumes only in that case.
     */
    boolean wasPlaying;
    Handler handler;
    MediaPlayerManager mediaPlayerManager = MediaPlayerManager.getInstance();

    private MessagesListChannelAudioMessageViewHolder mHolder;

    BaseChatFragment mBaseChatFragment;

    /**
     * Built in createAudioRow and used by setTimeZero; startPlayer is only reached from the click
     * listener set there, so it is set before use.
     */
    SimpleDateFormat simpleDateFormat;

    Activity mActivity;

    /**
     * Static so that at most one background listener is registered across all rows; startPlayer
     * swaps it out on each start.
     */
    private static Foreground.Listener sBackgroundListener;

    /**
     * Holds the audio widgets, which live in a layout nested inside the shared message bubble.
     */
    class MessagesListChannelAudioMessageViewHolder extends ChannelBaseMessageViewHolder {
        public ImageView mImageViewPlay;
        public TextView mTextViewDuration;
        public SeekBar mSeekBarAudio;
        public ProgressBar mProgressBar;
        public MessagesListChannelAudioMessageViewHolder(View itemView) {
            super(itemView);

            // The audio layout is added into the bubble container of the base message layout that
            // createViewHolder inflates.
            RelativeLayout rel_layout_cont_template = itemView.findViewById(R.id.relative_layout_bubble_message);

            View inflatedLayout = LayoutInflater.from(itemView.getContext()).inflate(R.layout.eime_item_message_audio, null);

            rel_layout_cont_template.addView(inflatedLayout);

            mImageViewPlay = inflatedLayout.findViewById(R.id.image_view_play);
            mTextViewDuration = inflatedLayout.findViewById(R.id.text_view_duration);
            mSeekBarAudio = inflatedLayout.findViewById(R.id.seek_bar_audio);
            mProgressBar = inflatedLayout.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Resets or restores this row's player state, shows the file's length and handles play button
     * taps; a null file is reported and ignored.
     */
    final void createAudioRow(final File file){
        if(!ErrorManager.check(file != null)){
            return;
        }

        Uri myUri = Uri.fromFile(file);

        // True when another file is registered as playing; this recycled row is then reset to a
        // stopped look with no seek listener or tag, so the runnable leaves it alone.
        boolean objectEquals = mediaPlayerManager.getFilePlay() != null && !mediaPlayerManager.getFilePlay().equals(myUri);

        // True when this row's file is the registered one; the seek bar and listeners are
        // reattached to this holder and the icon reflects whether it is playing.
        boolean mediaPlayerIsInitialized = mediaPlayerManager.getFilePlay() != null && mediaPlayerManager.getFilePlay().equals(myUri);

        if(objectEquals) {
            getViewHolder().mImageViewPlay.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.eime_ic_media_play));
            getViewHolder().mSeekBarAudio.setOnSeekBarChangeListener(null);
            getViewHolder().mSeekBarAudio.setProgress(0);
            getViewHolder().mSeekBarAudio.setTag(null);
        }
        else if(mediaPlayerIsInitialized) {

            setSeekBar();
            initPlayerListener();

            if(mediaPlayerManager.getPlayer() != null && mediaPlayerManager.getPlayer().isPlaying())
                getViewHolder().mImageViewPlay.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.eime_ic_media_pause));
        }

        // The retriever is released in finally whether or not reading fails; on failure the
        // duration stays "0".
        MediaMetadataRetriever mediaMetadataRetriever = null;

        String durationStr = "0";

        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mActivity, myUri);

            durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            ErrorManager.exception(e);
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    ErrorManager.exception(e);
                }
            }
        }

        // A missing duration counts as zero; for example "65000" gives a 65000 ms total and a seek
        // bar maximum of 65000.
        total = Integer.valueOf(durationStr == null ? "0" : durationStr);

        // The calendar is later handed to startPlayer, which zeroes its minutes and seconds to
        // show "00:00" at start.
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(total);
        simpleDateFormat = new SimpleDateFormat("mm:ss");
        getViewHolder().mSeekBarAudio.setMax(total);
        getViewHolder().mTextViewDuration.setText(AudioFormatKt.formatMillisOf(total));

        getViewHolder().mImageViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri myUri1 = Uri.fromFile(file);

                // Nothing registered yet: record this file and start it.
                if(mediaPlayerManager.getFilePlay() == null) {
                    mediaPlayerManager.setFilePlay(myUri1);

                    startPlayer(myUri1, instance);
                }
                else if (!mediaPlayerManager.getFilePlay().equals(myUri1)) {
                    // Another file was playing: refreshing the list rebinds the other rows so
                    // their createAudioRow resets them to the play icon before this file starts.
                    if (mBaseChatFragment != null && mBaseChatFragment.getChatAdapter() != null)
                        mBaseChatFragment.getChatAdapter().notifyDataSetChanged();

                    mediaPlayerManager.setFilePlay(myUri1);
                    startPlayer(myUri1, instance);
                }
                else if(mediaPlayerManager.getPlayer() != null){
                    if (mediaPlayerManager.getPlayer().isPlaying()) {
                        pause();
                    }
                    else
                        play();
                }
            }
        });
    }

    /**
     * Both listeners go on the shared player, so they update whichever holder set them last.
     */
    private void initPlayerListener(){
        if(mediaPlayerManager.getPlayer() != null){
            mediaPlayerManager.getPlayer().setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    EIMeLogger.i("", mp + "*" + what + "*" + extra);
                    ErrorManager.error(mp + "*" + what + "*" + extra, ErrorManager.Severity.WARNING);
                    // Returning false makes MediaPlayer call the completion listener, which resets
                    // this row's controls.
                    return false;
                }
            });

            mediaPlayerManager.getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the label goes back to the full length and the bar to zero.
                    int duration = mediaPlayerManager.getPlayer().getDuration();
                    getViewHolder().mTextViewDuration.setText(AudioFormatKt.formatMillisOf(duration));
                    seekBar.setProgress(0);

                    getViewHolder().mImageViewPlay.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.eime_ic_media_play));
                }
            });
        }
    }

    /**
     * Needs a non-null player; callers check for one first.
     */
    final void pause(){
        mediaPlayerManager.getPlayer().pause();
        getViewHolder().mImageViewPlay.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.eime_ic_media_play));
    }

    final void play(){
        // Starts from wherever the seek bar sits, so a drag made while paused sets the resume
        // point.
        mediaPlayerManager.getPlayer().seekTo(seekBar.getProgress());
        mediaPlayerManager.getPlayer().start();

        startHandler();

        getViewHolder().mImageViewPlay.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.eime_ic_media_pause));
    }

    private void setSeekBar(){
        // The tag links this bar to the playing file; the runnable updates the bar only while its
        // tag equals the manager's file.
        getViewHolder().mSeekBarAudio.setTag(mediaPlayerManager.getFilePlay());

        seekBar = getViewHolder().mSeekBarAudio;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayerManager.getPlayer() == null)
                    return;

                // Only user drags seek the player; progress set by the runnable just refreshes the
                // label.
                if(fromUser){
                    mediaPlayerManager.getPlayer().seekTo(progress);
                    seekBar.setProgress(progress);
                }

                // At zero the label is left as set elsewhere, such as "00:00" or the full length
                // after completion.
                if (progress == 0) {
                    return;
                }

                // The position is shown as minutes and seconds. For example, 75000 ms shows "01:15".
                int position = mediaPlayerManager.getPlayer().getCurrentPosition();
                getViewHolder().mTextViewDuration.setText(AudioFormatKt.formatMillisOf(position));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag stops the runnable from moving the bar under the user's
                // finger.
                if (mediaPlayerManager.getPlayer() != null && mediaPlayerManager.getPlayer().isPlaying()) {
                    wasPlaying = true;
                    pause();
                } else {
                    wasPlaying = false;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes from the dropped position through play, which seeks to the bar's
                // progress.
                if (mediaPlayerManager.getPlayer() != null && wasPlaying) {
                    play();
                    wasPlaying = false;
                }
            }
        });

        startHandler();
    }

    /**
     * Shows "00:00" by zeroing the calendar's minutes and seconds before formatting with mm:ss; a
     * null calendar is reported and ignored.
     */
    private void setTimeZero(Calendar timeCalendar){
        if(!ErrorManager.check(timeCalendar != null))
            return;

        timeCalendar.set(Calendar.MINUTE, 0);
        timeCalendar.set(Calendar.SECOND, 0);

        getViewHolder().mTextViewDuration.setText(simpleDateFormat.format(timeCalendar.getTime()));
    }

    /**
     * Posts the first tick after 100 ms on the calling thread's looper; the runnable reposts
     * itself.
     */
    private void startHandler(){
        handler = new Handler();
        handler.removeCallbacks(moveSeekBarThread);
        handler.postDelayed(moveSeekBarThread, 100);
    }

    /**
     * Stops and resets any playing file, shows zero time, binds the seek bar, then creates a new
     * player; MediaPlayer.create returns a prepared player or null when the file cannot be opened.
     */
    final void startPlayer(Uri filePlay, Calendar timeCalendar){
        if(!ErrorManager.check(filePlay != null))
            return;

        if(mediaPlayerManager.getPlayer() != null && mediaPlayerManager.getPlayer().isPlaying()){
            mediaPlayerManager.getPlayer().stop();
            mediaPlayerManager.getPlayer().reset();
        }

        setTimeZero(timeCalendar);
        setSeekBar();

        // Listeners are attached after creation because they go on the player object that exists
        // at that moment.
        mediaPlayerManager.setPlayer(MediaPlayer.create(mActivity, filePlay));

        initPlayerListener();

        // Playback starts here, once; no prepared listener starts it a second time.
        if (mediaPlayerManager.getPlayer() != null) {
            // With a null player, total keeps the metadata value and nothing plays.
            total = mediaPlayerManager.getPlayer().getDuration();
            play();
        }

        // Each start registers one listener in place of the previous one. It stops playback when
        // the app goes to the background and then removes itself.
        if (sBackgroundListener != null)
            Foreground.get().removeListener(sBackgroundListener);
        sBackgroundListener = new Foreground.Listener() {
            @Override
            public void onBecameForeground() {
            }

            @Override
            public void onBecameBackground() {
                stopPlayer();

                Foreground.get().removeListener(this);
                if (sBackgroundListener == this)
                    sBackgroundListener = null;
            }
        };
        Foreground.get().addListener(sBackgroundListener);
    }

    /**
     * Only a playing player is stopped and unregistered; the list refresh then redraws each row
     * from the manager's state.
     */
    final void stopPlayer(){
        if(mediaPlayerManager.getPlayer() != null && mediaPlayerManager.getPlayer().isPlaying()){
            mediaPlayerManager.getPlayer().stop();
            mediaPlayerManager.getPlayer().reset();
            mediaPlayerManager.setFilePlay(null);
        }

        if(mBaseChatFragment != null && mBaseChatFragment.getChatAdapter() != null)
            mBaseChatFragment.getChatAdapter().notifyDataSetChanged();
    }

    /**
     * Ticks every 100 ms while the shared player is playing and stops rescheduling once it is null
     * or paused; play restarts it.
     */
    private Runnable moveSeekBarThread = new Runnable() {
        public void run() {
            if(mediaPlayerManager.getPlayer() == null || !mediaPlayerManager.getPlayer().isPlaying()) {
                return;
            }

            EIMeLogger.i("ViewHolderAudio", "moveSeekBarThread");

            int mediaPos = mediaPlayerManager.getPlayer().getCurrentPosition();

            int mediaMax = mediaPlayerManager.getPlayer().getDuration();

            // The tag check keeps a recycled bar bound to another file from showing this file's
            // progress.
            if(seekBar != null && seekBar.getTag() != null && seekBar.getTag().equals(mediaPlayerManager.getFilePlay())) {
                seekBar.setMax(mediaMax);
                seekBar.setProgress(mediaPos);
            }

            handler.postDelayed(this, 100);
        }
    };

    @Override
    public int getViewType() {
        return TYPE;
    }

    /**
     * Renders the audio message into the view holder, downloading the audio first if it is missing.
     */
    @Override
    public void render() {
        // The progress bar is hidden first so a row rebound after a download does not keep showing
        // it.
        super.render();

        getViewHolder().mProgressBar.setVisibility(View.GONE);

        ChannelAudioMessage message = getModel();

        final File file = message.getAudio();

        // A zero getTotalSpace counts as a missing file and triggers a download.
        if (file != null && file.getTotalSpace() != 0){
            // The row setup is posted to the UI thread because it touches views and creates the
            // click listener.
            UtilsApp.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    createAudioRow(file);
                }
            });
        }
        else{
            getViewHolder().mProgressBar.setVisibility(View.VISIBLE);
            message.download(new Result() {
                @Override
                public void onSuccess(Object o) {

                    // After the download the row renders again, now taking the file branch; the
                    // holder check skips this if none is bound.
                    if(getViewHolder() != null){
                        getViewHolder().mProgressBar.setVisibility(View.GONE);
                        render();
                    }
                }

                @Override
                public void onFail(Object o) {
                    // On failure the spinner goes away and the user is told the audio could not be
                    // downloaded.
                    if(getViewHolder() != null){
                        getViewHolder().mProgressBar.setVisibility(View.GONE);
                        UtilsApp.showToast(R.string.eime_error_download_audio);
                    }
                }
            });
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
    }

    @Override
    public void setUnReadMessages(boolean unReadMessages) {
        super.setUnReadMessages(unReadMessages);
    }

    @Override
    public void onClicked(View view) {
    }

    @Override
    public MessagesListChannelAudioMessageViewHolder createViewHolder(ViewGroup parent) {
        // Only the base layout is inflated here; the holder's constructor adds the audio part.
        View v = LayoutInflater.
                from(parent.getContext())
                .inflate(R.layout.eime_item_message_base, parent, false);
        // The row root gets a listener that does nothing on tap.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return new MessagesListChannelAudioMessageViewHolder(v);
    }

    @Override
    public MessagesListChannelAudioMessageViewHolder getViewHolder() {
        return this.mHolder;
    }

    @Override
    public void setViewHolder(MessagesListChannelAudioMessageViewHolder holder) {
        // A null holder is rejected before any field is set.
        if (holder == null) {
            throw new IllegalArgumentException();
        }
        mHolder = holder;

        super.setViewHolder(holder);

        // The row's context must be a BaseActivity, or the casts here throw ClassCastException.
        mActivity = (Activity) holder.itemView.getContext();

        // The chat fragment may be absent, which is why every use of it checks for null first.
        mBaseChatFragment = ((BaseChatFragment) ((BaseActivity) mActivity).getSupportFragmentManager().findFragmentByTag(BaseChatFragment.TAG));
    }
}
