/*
 * Keeps one shared MediaPlayer and the Uri it plays, reached through a single instance created on
 * first use. Callers set both values, and stopPlayer tears the player down.
 */
package it.midetra.talk.eime.presentation.helpers;

import android.media.MediaPlayer;
import android.net.Uri;

public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private MediaPlayer player;
    private Uri filePlay;

    private MediaPlayerManager() {}

    public static MediaPlayerManager getInstance()
    {
        if(instance == null)
            instance = new MediaPlayerManager();

        return instance;
    }

    public Uri getFilePlay() {
        return filePlay;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setFilePlay(Uri filePlay) {
        this.filePlay = filePlay;
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }

    /**
     * Stops the player only if it is playing, then resets and releases it. Both fields are cleared
     * so getPlayer no longer returns the released player. Returns false when no player is set.
     */
    public boolean stopPlayer()
    {
        if(player != null)
        {
            if(player.isPlaying())
                player.stop();

            player.reset();
            player.release();

            filePlay = null;
            player = null;
            return true;
        }

        return false;
    }
}
