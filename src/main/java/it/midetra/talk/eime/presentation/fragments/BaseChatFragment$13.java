/*
 * Handles the answer to a permission request for a contact message. The contact selection activity
 * opens only if permission is granted.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;

// Contact message
class BaseChatFragment$13 implements OnPermissionCallback {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$13(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onResult(boolean result) {
        // A refused permission returns without opening anything or notifying the user.
        if (result) {
            chatFragment.openSelectContactsActivity();
        }
    }
}
