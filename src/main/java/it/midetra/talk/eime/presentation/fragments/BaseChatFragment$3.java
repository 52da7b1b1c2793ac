/*
 * Moves the message field's cursor to the end of its text. A null field is skipped, and any
 * exception from setting the selection is reported to ErrorManager instead of propagating.
 */
package it.midetra.talk.eime.presentation.fragments;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

class BaseChatFragment$3 implements Runnable {
    
    final BaseChatFragment this$0;

    BaseChatFragment$3(BaseChatFragment fragment) {
        this.this$0 = fragment;
    }


    public void run() {
        if (this.this$0.mEditTextMessage != null) {
            try {
                this.this$0.mEditTextMessage.setSelection(this.this$0.mEditTextMessage.getText().length());
            } catch (Exception e) {
                ErrorManager.exception(e);
            }
        }
    }
}
