/*
 * Runs on the UI thread when no transcoding was needed. It hides the loading dialog and sends the
 * video from the given path.
 */
package it.midetra.talk.eime.presentation.fragments;

class BaseChatFragment$20$1$3 implements Runnable {
    public final String path;
    public final BaseChatFragment$20$1 observer;

    public BaseChatFragment$20$1$3(BaseChatFragment$20$1 observer, String path) {
        this.observer = observer;
        this.path = path;
    }

    @Override
    public void run() {
        //Need to stop the loading and go on with the send
        observer.videoTask.chatFragment.dismissDialogLoading();
        // Unlike the success path, no file is deleted here. A null path leaves mMediaPath as it
        // was and sends nothing.
        if (path != null) {
            observer.videoTask.chatFragment.mMediaPath = path;
            observer.videoTask.chatFragment.processVideoMessage();
        }
    }
}
