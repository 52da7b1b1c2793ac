package it.midetra.talk.eime.presentation.view.emoji.model;

import android.util.SparseIntArray;

import it.midetra.talk.eime.R;

/**
 * The places page of the emoji keyboard: its emojis, and the drawable of each by code point and by
 * its SoftBank private-use character (as older phones sent them).
 */
public final class Places {

    private Places() { }

    public static final Emoji[] DATA = {
            Emoji.fromCodePoint(0x1f3e0),
            Emoji.fromCodePoint(0x1f697),
    };

    public static void bindEmojis(SparseIntArray map) {
        map.put(0x1f3e0, R.drawable.eime_emoji_1f3e0);
        map.put(0x1f697, R.drawable.eime_emoji_1f697);
    }

    public static void bindSoftBankEmojis(SparseIntArray map) {
        map.put(0xe036, R.drawable.eime_emoji_1f3e0);
        map.put(0xe01b, R.drawable.eime_emoji_1f697);
    }
}
