package it.midetra.talk.eime.presentation.view.emoji.model;

import android.util.SparseIntArray;

import it.midetra.talk.eime.R;

/**
 * The objects page of the emoji keyboard: its emojis, and the drawable of each by code point and by
 * its SoftBank private-use character (as older phones sent them).
 */
public final class Objects {

    private Objects() { }

    public static final Emoji[] DATA = {
            Emoji.fromCodePoint(0x1f381),
            Emoji.fromCodePoint(0x1f4f1),
    };

    public static void bindEmojis(SparseIntArray map) {
        map.put(0x1f381, R.drawable.eime_emoji_1f381);
        map.put(0x1f4f1, R.drawable.eime_emoji_1f4f1);
    }

    public static void bindSoftBankEmojis(SparseIntArray map) {
        map.put(0xe112, R.drawable.eime_emoji_1f381);
        map.put(0xe00a, R.drawable.eime_emoji_1f4f1);
    }
}
