/*
 * Shared singleton playback state: one MediaPlayer, the Uri it plays and the row view showing it.
 */
package it.midetra.adam.module.im.helper.audiomanager

import android.media.MediaPlayer
import android.net.Uri
import android.view.View

object MediaPlayerManager {
    var player: MediaPlayer? = null
    var filePlay: Uri? = null
    var lastView: View? = null

    /**
     * Returns false when no player exists; lastView is kept either way.
     */
    fun stopPlayer(): Boolean {
        player?.let {
            if (it.isPlaying) it.stop()
            it.reset()
            it.release()
            filePlay = null
            player = null
            return true
        }
        return false
    }

}
