package it.midetra.talk.eime.presentation.view.emoji.model;

import android.util.SparseIntArray;

import it.midetra.talk.eime.R;

/**
 * The symbols page of the emoji keyboard: its emojis, and the drawable of each by code point and by
 * its SoftBank private-use character (as older phones sent them).
 */
public final class Symbols {

    private Symbols() { }

    public static final Emoji[] DATA = {
            Emoji.fromCodePoint(0x2764),
            Emoji.fromCodePoint(0x2b50),
    };

    public static void bindEmojis(SparseIntArray map) {
        map.put(0x2764, R.drawable.eime_emoji_2764);
        map.put(0x2b50, R.drawable.eime_emoji_2b50);
    }

    public static void bindSoftBankEmojis(SparseIntArray map) {
        map.put(0xe022, R.drawable.eime_emoji_2764);
        map.put(0xe32f, R.drawable.eime_emoji_2b50);
    }
}
