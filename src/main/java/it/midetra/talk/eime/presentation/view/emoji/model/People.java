package it.midetra.talk.eime.presentation.view.emoji.model;

import android.util.SparseIntArray;

import it.midetra.talk.eime.R;

/**
 * The people page of the emoji keyboard: its emojis, and the drawable of each by code point and by
 * its SoftBank private-use character (as older phones sent them).
 */
public final class People {

    private People() { }

    public static final Emoji[] DATA = {
            Emoji.fromCodePoint(0x1f604),
            Emoji.fromCodePoint(0x1f602),
            Emoji.fromCodePoint(0x1f609),
            Emoji.fromCodePoint(0x1f60d),
    };

    public static void bindEmojis(SparseIntArray map) {
        map.put(0x1f604, R.drawable.eime_emoji_1f604);
        map.put(0x1f602, R.drawable.eime_emoji_1f602);
        map.put(0x1f609, R.drawable.eime_emoji_1f609);
        map.put(0x1f60d, R.drawable.eime_emoji_1f60d);
    }

    public static void bindSoftBankEmojis(SparseIntArray map) {
        map.put(0xe415, R.drawable.eime_emoji_1f604);
        map.put(0xe412, R.drawable.eime_emoji_1f602);
        map.put(0xe405, R.drawable.eime_emoji_1f609);
        map.put(0xe106, R.drawable.eime_emoji_1f60d);
    }
}
