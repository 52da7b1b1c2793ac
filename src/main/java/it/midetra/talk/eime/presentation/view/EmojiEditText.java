/*
 * On each edit that inserts text, passes the whole current text and the field's text size, used as
 * both width and height, to EmojiUtil.addEmojis.
 */
package it.midetra.talk.eime.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import it.midetra.talk.eime.presentation.helpers.EmojiUtil;

/**
 * A text field that shows the emojis typed or picked as the keyboard's pictures, one line high.
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Deletions (lengthAfter 0) skip the pass; an insertion passes the full text length, not
        // just the inserted span.
        if (getText() != null && lengthAfter > 0) {
            // The text size in pixels, truncated to an int.
            int size = (int) getTextSize();
            EmojiUtil.addEmojis(getContext(), getText(), size, size, getText().length());
        }
    }
}
