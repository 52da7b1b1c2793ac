/*
 * Copies every non-empty text set on the view into a SpannableStringBuilder, hands that builder to
 * EmojiUtil.addEmojis with the view's current text size, and passes the builder on to the
 * platform's setText.
 */
package it.midetra.talk.eime.presentation.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.midetra.talk.eime.presentation.helpers.EmojiUtil;

/**
 * A text view that shows the emojis of its text as the keyboard's pictures, one line high.
 */
public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and empty text skip the copy and reach super.setText unchanged.
        if (text != null && text.length() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The pixel text size is truncated, so 42.5 becomes 42, and is given as both the emoji
            // size and the text size.
            int size = (int) getTextSize();
            EmojiUtil.addEmojis(getContext(), builder, size, size, builder.length());
            text = builder;
        }
        super.setText(text, type);
    }
}
