/*
 * Checks the fragment's media path, then starts converting the video at the given path to a new
 * MP4 in the app's VIDEO storage directory. Its results come back through BaseChatFragment$20$1,
 * which hands each one to the UI thread.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.media.MediaMetadataRetriever;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.helpers.video.VideoHelper;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;

class BaseChatFragment$20 implements Runnable {
    public final BaseChatFragment chatFragment;
    public final String path;

    public BaseChatFragment$20(BaseChatFragment chatFragment, String path) {
        this.chatFragment = chatFragment;
        this.path = path;
    }

    @Override
    public void run() {

        // When mMediaPath is null, ErrorManager.check fails and the task returns before any
        // conversion starts.
        if (!ErrorManager.check(chatFragment.mMediaPath != null)) return;

        // The retriever only opens the media path and is always released in finally. Any exception
        // is logged, and the conversion below still runs.
        try {
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(chatFragment.mMediaPath);
            } finally {
                metadataRetriever.release();
            }

        } catch (Exception e) {
            ErrorManager.exception(e);
        }

        BaseChatFragment$20$1 encodeVideoObserver = new BaseChatFragment$20$1(this);

        VideoHelper videoHelper = new VideoHelper();
        // The output is VIDEO directory path + "/" + a generated file name + ".mp4", so each run
        // writes a new file.
        String outputFile = Storage.getDirectoryManager(DirectoryManager.Directory.VIDEO).getPath() + "/" + Utils.generateFilename() + ".mp4";
        // The conversion reads the path field, not mMediaPath. The observer later decides which
        // file survives.
        videoHelper.convertVideo(path, outputFile, encodeVideoObserver);
    }
}
