/*
 * Handles the answer to a permission request. When it is granted, the fragment's takeDocument flow
 * starts.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;

class BaseChatFragment$14 implements OnPermissionCallback {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$14(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onResult(boolean result) {
        // On refusal, nothing happens and no document flow begins.
        if (result) {
            chatFragment.takeDocument();
        }
    }
}
