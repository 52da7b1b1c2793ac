/*
 * Receives the results of VideoHelper's conversion for the video task. Each outcome is handed to
 * the UI thread through UtilsApp.runOnUIThread, so fragment and view changes never run on the
 * encoder's calling thread.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.helpers.video.VideoHelper;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;

class BaseChatFragment$20$1 implements VideoHelper.EncodeVideoObserver {
    public final BaseChatFragment$20 videoTask;

    public BaseChatFragment$20$1(BaseChatFragment$20 videoTask) {
        this.videoTask = videoTask;
    }

    @Override
    public void onTranscodeNotNeeded(final String path) {
        UtilsApp.runOnUIThread(new BaseChatFragment$20$1$3(this, path));
    }

    @Override
    public void onError() {
        UtilsApp.runOnUIThread(new BaseChatFragment$20$1$2(this));
    }

    /**
     * Progress updates are ignored, so the loading dialog shows no percentage.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(final String videoPathRetrieved) {

        //Dismiss dialog loading
        if ((videoTask.chatFragment.getActivity()) != null) {
            UtilsApp.runOnUIThread(new BaseChatFragment$20$1$1(this, videoPathRetrieved));
        }
    }
}
