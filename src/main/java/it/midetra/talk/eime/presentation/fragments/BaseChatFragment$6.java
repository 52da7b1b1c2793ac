/*
 * Receives the result of an audio permission request that was started by a specific touch event.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.view.MotionEvent;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;

class BaseChatFragment$6 implements OnPermissionCallback  {
    final BaseChatFragment this$0;
    final MotionEvent event;

    BaseChatFragment$6(BaseChatFragment fragment, MotionEvent motionEvent) {
        this.this$0 = fragment;
        this.event = motionEvent;
    }

    public void onResult(boolean granted) {
        // The flag is cleared on either outcome so a new request can start; only a grant replays
        // the stored event.
        this.this$0.audioPermissionIsRunning = false;

        if (granted) {
            this.this$0.audioManagerAction(event);

        }
    }
}
