/*
 * Shows the message input row when the channel's properties allow chatting and hides it otherwise.
 */
package it.midetra.talk.eime.presentation.fragments;

class BaseChatFragment$4 implements Runnable {
    final BaseChatFragment this$0;

    BaseChatFragment$4(BaseChatFragment fragment) {
        this.this$0 = fragment;
    }

    public void run() {
        if (this.this$0.mLinearLayoutMessage != null) {
            int i;
            // 0 is View.VISIBLE and 8 is View.GONE.
            if (this.this$0.mChannel.getChannelProperties().canChat()) {
                i = 0;
            } else {
                i = 8;
            }

            this.this$0.mLinearLayoutMessage.setVisibility(i);
        }
    }
}
