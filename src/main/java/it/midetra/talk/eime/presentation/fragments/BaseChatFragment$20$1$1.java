/*
 * Runs on the UI thread after a successful video conversion. It hides the loading dialog and, if
 * there is an output path, swaps mMediaPath for it and sends the video.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.io.File;

class BaseChatFragment$20$1$1 implements Runnable {
    public final String videoPathRetrieved;
    public final BaseChatFragment$20$1 observer;

    public BaseChatFragment$20$1$1(BaseChatFragment$20$1 observer, String videoPathRetrieved) {
        this.observer = observer;
        this.videoPathRetrieved = videoPathRetrieved;
    }

    @Override
    public void run() {

        // The dialog is dismissed even when the returned path is null, so the loading indicator
        // never stays up.
        observer.videoTask.chatFragment.dismissDialogLoading();

        // A null path keeps the original mMediaPath, and no message is sent.
        if (videoPathRetrieved != null) {
            try {
                // The pre-conversion file at mMediaPath is deleted before the field is repointed.
                // A failure, such as a null path making the File constructor throw, is only
                // logged.
                new File(observer.videoTask.chatFragment.mMediaPath).delete();
            } catch (Exception e) {
                ErrorManager.exception(e);
            }
            observer.videoTask.chatFragment.mMediaPath = videoPathRetrieved;
            observer.videoTask.chatFragment.processVideoMessage();
        }
    }
}
