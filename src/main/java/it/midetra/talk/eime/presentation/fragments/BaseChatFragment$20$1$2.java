/*
 * Runs on the UI thread when video conversion fails. It deletes the file at mMediaPath, hides the
 * loading dialog and shows a compression-error toast.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;

import java.io.File;

class BaseChatFragment$20$1$2 implements Runnable {
    public final BaseChatFragment$20$1 observer;

    public BaseChatFragment$20$1$2(BaseChatFragment$20$1 observer) {
        this.observer = observer;
    }

    @Override
    public void run() {

        try {
            // The source media file is removed even on failure, so after an error mMediaPath
            // points to a file that no longer exists.
            new File(observer.videoTask.chatFragment.mMediaPath).delete();
        } catch (Exception e) {
            ErrorManager.exception(e);
        }

        observer.videoTask.chatFragment.dismissDialogLoading();
        UtilsApp.showToast(R.string.eime_error_compress_video);
    }
}
