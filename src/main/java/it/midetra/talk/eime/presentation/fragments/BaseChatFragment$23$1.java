/*
 * Posts the emoji-keyboard opener to the activity's main looper, provided the fragment is still
 * attached to an activity.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.app.Activity;
import android.os.Handler;

class BaseChatFragment$23$1 implements Runnable {
    public final BaseChatFragment$23 parent;

    public BaseChatFragment$23$1(BaseChatFragment$23 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Activity activity = parent.chatFragment.getActivity();
        // A detached fragment has no activity, so nothing is posted and the keyboard stays closed.
        if (activity == null) {
            return;
        }
        // A Handler on the main looper makes the keyboard open on the UI thread, whatever thread
        // ran this.
        new Handler(activity.getMainLooper()).post(new BaseChatFragment$23$1$1(this));
    }
}
