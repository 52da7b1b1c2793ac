/*
 * Handles the answer to the location permission request. When it is granted, the position-sharing
 * activity opens for a result. A denied permission does nothing.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;
import it.midetra.talk.eime.presentation.activities.SharePositionActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;

// Result for get location
class BaseChatFragment$10 implements OnPermissionCallback {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$10(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onResult(boolean result) {

        // Only a granted permission continues. A denial leaves the chat unchanged and gives the
        // user no feedback.
        if (result) {
            Navigator.goToForResult(chatFragment, SharePositionActivity.class, 1001);
        }
    }

}
