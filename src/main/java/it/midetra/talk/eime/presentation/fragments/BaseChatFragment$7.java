/*
 * Shows the attachment dialog for the given list of attach models.
 */
package it.midetra.talk.eime.presentation.fragments;

import java.util.List;

class BaseChatFragment$7 implements Runnable {
    final BaseChatFragment this$0;
    final List attachModels;

    BaseChatFragment$7(BaseChatFragment fragment, List list) {
        this.this$0 = fragment;
        this.attachModels = list;
    }

    public void run() {
        // run may execute off the main thread, so the dialog is posted to the UI thread;
        // getActivity() must be non-null at that moment.
        this.this$0.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                BaseChatFragment$7.this.this$0.showAttachmentDialog(attachModels);
            }
        });
    }
}
