/*
 * Resets the emoji keyboard to hidden: restores the emoticon button image, clears the visibility
 * flag and hides the keyboard layout, skipping any view that is null.
 */
package it.midetra.talk.eime.presentation.fragments;

class BaseChatFragment$24 implements Runnable {

    final BaseChatFragment this$0;

    BaseChatFragment$24(BaseChatFragment fragment) {
        this.this$0 = fragment;
    }

    public void run() {
        if (this.this$0.mImageButtonEmoticon != null) {
            this.this$0.mImageButtonEmoticon.setImageDrawable(this.this$0.mImageEmoticon);
        }
        this.this$0.isEmojiKeyboardVisible = Boolean.valueOf(false);
        if (this.this$0.mEmojiKeyboard != null) {
            // 8 is View.GONE, so the layout also gives up its space.
            this.this$0.mEmojiKeyboard.getEmojiKeyboardLayout().setVisibility(8);
        }
    }
}
