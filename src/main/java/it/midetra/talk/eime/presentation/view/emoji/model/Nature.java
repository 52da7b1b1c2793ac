package it.midetra.talk.eime.presentation.view.emoji.model;

import android.util.SparseIntArray;

import it.midetra.talk.eime.R;

/**
 * The nature page of the emoji keyboard: its emojis, and the drawable of each by code point and by
 * its SoftBank private-use character (as older phones sent them).
 */
public final class Nature {

    private Nature() { }

    public static final Emoji[] DATA = {
            Emoji.fromCodePoint(0x1f436),
            Emoji.fromCodePoint(0x1f338),
    };

    public static void bindEmojis(SparseIntArray map) {
        map.put(0x1f436, R.drawable.eime_emoji_1f436);
        map.put(0x1f338, R.drawable.eime_emoji_1f338);
    }

    public static void bindSoftBankEmojis(SparseIntArray map) {
        map.put(0xe052, R.drawable.eime_emoji_1f436);
        map.put(0xe030, R.drawable.eime_emoji_1f338);
    }
}
