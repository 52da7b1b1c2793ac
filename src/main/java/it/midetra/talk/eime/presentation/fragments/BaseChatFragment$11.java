/*
 * Handles the answer to a permission request. When it is granted, the fragment starts video
 * capture through takeVideo.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;

class BaseChatFragment$11 implements OnPermissionCallback {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$11(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onResult(boolean result) {
        // A false result is dropped silently, so no video flow starts.
        if (result) {
            chatFragment.takeVideo();
        }
    }
}
