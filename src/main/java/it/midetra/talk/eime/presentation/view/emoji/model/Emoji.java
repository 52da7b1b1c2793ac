package it.midetra.talk.eime.presentation.view.emoji.model;

/**
 * One emoji of the keyboard: the text it inserts (one code point, or a surrogate pair).
 */
public class Emoji {
    private final String emoji;

    public Emoji(String emoji) {
        this.emoji = emoji;
    }

    public static Emoji fromCodePoint(int codePoint) {
        return new Emoji(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Emoji && emoji.equals(((Emoji) o).emoji);
    }

    @Override
    public int hashCode() {
        return emoji.hashCode();
    }
}
