/*
 * Permission callback that starts taking a picture only when the permission was granted; a denial
 * does nothing.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback;

class BaseChatFragment$8 implements OnPermissionCallback  {
    final BaseChatFragment this$0;

    BaseChatFragment$8(BaseChatFragment fragment) {
        this.this$0 = fragment;
    }
    public void onResult(boolean granted) {
        if (granted) {
            this.this$0.takePicture();
        }
    }

}
