/*
 * Binds one audio message row (play icon, spinner, duration text and seek bar) to the playback
 * state shared through MediaPlayerManager. The constructor compares the row's Uri with
 * MediaPlayerManager.filePlay. A row for another file is reset, while the row for the current file
 * gets its seek bar and listeners back. The click handler set by initPlayerListener either starts
 * this file through startPlayer, or toggles pause. When another file was playing, it first resets
 * the icon of the row saved in lastView. While the player plays, a Handler loop updates the seek
 * bar whose tag matches the playing Uri every 100 ms.
 */
package it.midetra.adam.module.im.helper.audiomanager

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.eime.core.services.logging.EimeErrorManager

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A null audioPath leaves uriFileAudio null, which shows the progress spinner instead of the play
 * icon.
 */
class RecordViewManager(view: View, style: MessagesListStyle, audioPath: String?) {

    private val context: Context
    private val mediaPlayerManager = MediaPlayerManager

    /**
     * Assigned only by startHandler; moveSeekBarThread reads it, and that runnable runs only after
     * startHandler has posted it.
     */
    private lateinit var handler: Handler
    private var total: Int = 0
    private var simpleDateFormat: SimpleDateFormat? = null

    private val playDrawable: Drawable? = style.audioPlayImage
    private val pauseDrawable: Drawable? = style.pausePlayIcon


    /**
     * Copied into MediaPlayerManager.lastView when this row takes playback, so a later row can
     * reset this row's play icon.
     */
    private var lastView: View? = view
    /**
     * Records whether a drag paused playback, so onStopTrackingTouch resumes only in that case.
     */
    private var wasPlaying: Boolean = false
    private var uriFileAudio: Uri? = null

    private val progressBar: ProgressBar = view.findViewById(R.id.message_audio_progress_bar)
    private val imageViewPlay: ImageView = view.findViewById(R.id.message_play)
    private val textViewDuration: TextView = view.findViewById(R.id.message_duration)
    private val seekBar: SeekBar = view.findViewById(R.id.message_seek_bar)


    /**
     * Reposts itself every 100 ms while the shared player is playing; after a pause or completion
     * it ends and needs startHandler again.
     */
    private val moveSeekBarThread = object : Runnable {
        override fun run() {
            mediaPlayerManager.player?.let {
                if (it.isPlaying) {
                    AdamLogger.i("ViewHolderAudio", "moveSeekBarThread")
                    val mCurrentPosition = it.currentPosition
                    val duration = it.duration
                    // A bar whose tag is null or another Uri is left unchanged.
                    if (seekBar.tag != null && seekBar.tag == MediaPlayerManager.filePlay) {
                        seekBar.max = duration
                        seekBar.progress = mCurrentPosition
                    }
                    handler.postDelayed(this, 100)
                }
            }

        }
    }

    init {
        this.context = view.context
        if (audioPath != null) {
            uriFileAudio = Uri.parse(audioPath)
        }
        when {
            uriFileAudio == null -> setProgressBarVisible(true)
            // Another file is playing: clear any listener, tag and progress this view may still
            // carry.
            mediaPlayerManager.filePlay != null && mediaPlayerManager.filePlay != uriFileAudio -> {
                setProgressBarVisible(false)
                imageViewPlay.setImageDrawable(playDrawable)
                seekBar.setOnSeekBarChangeListener(null)
                seekBar.progress = 0
                seekBar.tag = null
            }
            // This row's file is current: restore the tag, seek listener, update loop and player
            // listeners, and show pause if it is playing.
            mediaPlayerManager.filePlay != null && mediaPlayerManager.filePlay == uriFileAudio -> {
                setProgressBarVisible(false)
                setSeekBar()
                initPlayerListener()
                mediaPlayerManager.player?.let {
                    if (it.isPlaying) imageViewPlay.setImageDrawable(pauseDrawable)
                }
            }
            else -> imageViewPlay.setImageDrawable(playDrawable)
        }

    }

    private fun pause() {
        mediaPlayerManager.player?.pause()
        imageViewPlay.setImageDrawable(playDrawable)
    }

    private fun play() {
        // Seeking first makes playback resume at the bar's position; after a drag to 30000 the
        // player continues from 30000 ms.
        mediaPlayerManager.player?.seekTo(seekBar.progress)
        mediaPlayerManager.player?.start()
        startHandler()
        imageViewPlay.setImageDrawable(pauseDrawable)

    }

    private fun setProgressBarVisible(isVisible: Boolean) {
        if (isVisible) {
            progressBar.visibility = View.VISIBLE
            imageViewPlay.visibility = View.GONE
        } else {
            progressBar.visibility = View.GONE
            imageViewPlay.visibility = View.VISIBLE
        }
    }

    private fun setSeekBar() {
        seekBar.tag = mediaPlayerManager.filePlay
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                mediaPlayerManager.player?.let {
                    if (mediaPlayerManager.filePlay == uriFileAudio) {
                        if (fromUser) {
                            it.seekTo(progress)
                            seekBar?.progress = progress
                        }
                        // The completion listener writes the full duration and then sets progress
                        // to 0; skipping 0 keeps that text from being overwritten.
                        if (progress != 0) {
                            // For example, 65000 ms shows as "01:05".
                            textViewDuration.text = formatMillis(it.currentPosition.toLong())
                        }

                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val player = mediaPlayerManager.player
                if (player != null && player.isPlaying && mediaPlayerManager.filePlay == uriFileAudio) {
                    wasPlaying = true
                    pause()
                } else {
                    wasPlaying = false
                }

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mediaPlayerManager.player != null) {
                    if (wasPlaying && mediaPlayerManager.filePlay == uriFileAudio) {
                        play()
                        wasPlaying = false
                    }
                }
            }
        })
        startHandler()
    }

    /**
     * Zeroes minute and second so the mm:ss format shows 00:00; simpleDateFormat must already be
     * set by initPlayerListener.
     */
    private fun setTimeZero(calendar: Calendar?) {
        if (!EimeErrorManager.check(calendar != null)) {
            return
        }
        calendar!!.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        textViewDuration.text = simpleDateFormat!!.format(calendar.time)
    }

    private fun startHandler() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on the
        // main thread that owns the views.
        handler = Handler()
        handler.removeCallbacks(moveSeekBarThread)
        handler.postDelayed(moveSeekBarThread, 100)
    }

    private fun startPlayer(uriFileAudio: Uri?, calendar: Calendar?) {
        if (!EimeErrorManager.check(uriFileAudio != null)) {
            return
        }
        if (mediaPlayerManager.player?.isPlaying == true) {
            mediaPlayerManager.player?.stop()
            mediaPlayerManager.player?.reset()
        }
        setTimeZero(calendar)
        setSeekBar()
        mediaPlayerManager.player?.release()
        // create returns null on failure; the let below then skips play and the player stays null.
        mediaPlayerManager.player = MediaPlayer.create(context, uriFileAudio)
        initPlayerListener()
        // create has already prepared the player, so playback starts here rather than from a
        // prepared listener (which would start it a second time if its event still arrives).
        mediaPlayerManager.player?.let {
            total = it.duration
            play()
        }
    }

    fun initPlayerListener() {
        mediaPlayerManager.player?.let {
            // Returning false makes MediaPlayer call the completion listener after an error.
            it.setOnErrorListener { mp, what, extra ->
                AdamLogger.i("", "$mp*$what*$extra")
                EimeErrorManager.error("$mp*$what*$extra", EimeErrorManager.Severity.WARNING)
                false
            }
            it.setOnCompletionListener {
                // Completion shows the total duration again and rewinds the bar, so the next play
                // starts from 0.
                textViewDuration.text = formatMillis(mediaPlayerManager.player!!.duration.toLong())
                seekBar.progress = 0
                imageViewPlay.setImageDrawable(playDrawable)
            }
        }
        var duration: String? = null
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(context, uriFileAudio)
            duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            EimeErrorManager.exception(e)
        } finally {
            metaRetriever.release()
        }
        // Duration comes from metadata in milliseconds, and a failed read leaves null, so total
        // becomes 0. For example, "65000" gives 65000 and shows 01:05.
        total = (duration ?: "0").toInt()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = total.toLong()
        simpleDateFormat = SimpleDateFormat("mm:ss")
        seekBar.max = total
        textViewDuration.text = formatMillis(total.toLong())
        imageViewPlay.setOnClickListener {
            // Nothing is playing yet: claim the shared slot for this row and start.
            if (mediaPlayerManager.filePlay == null) {
                mediaPlayerManager.filePlay = uriFileAudio
                lastView?.let {
                    mediaPlayerManager.lastView = it
                }
                startPlayer(uriFileAudio, calendar)
            } else if (mediaPlayerManager.filePlay != uriFileAudio) {
                // Another file owns the player: reset the old row's icon, hand lastView to this
                // row, then start this file.
                mediaPlayerManager.lastView?.let { view ->
                    view.findViewById<ImageView>(R.id.message_play).setImageDrawable(playDrawable)
                    lastView?.let { mediaPlayerManager.lastView = it }
                } ?: run {
                    lastView?.let { mediaPlayerManager.lastView = it }
                }
                mediaPlayerManager.filePlay = uriFileAudio
                startPlayer(uriFileAudio, calendar)
            } else if (mediaPlayerManager.filePlay == uriFileAudio) {
                mediaPlayerManager.player?.let {
                    if (it.isPlaying) pause() else play()
                }
            }
        }
    }
}
