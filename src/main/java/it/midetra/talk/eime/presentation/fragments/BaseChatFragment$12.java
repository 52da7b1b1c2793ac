/*
 * Handles the answer to a permission request for picking a video from the gallery. chooseVideo
 * runs only when permission is granted.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;

//Result for video message from gallery
class BaseChatFragment$12 implements OnPermissionCallback {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$12(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onResult(boolean result) {
        // When permission is refused, nothing runs and the fragment stays as it was.
        if (result) {
            chatFragment.chooseVideo();
        }
    }
}
