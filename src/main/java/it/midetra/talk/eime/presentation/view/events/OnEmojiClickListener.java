package it.midetra.talk.eime.presentation.view.events;

import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;

/**
 * An emoji picked on one of the emoji keyboard's pages.
 */
public interface OnEmojiClickListener {
    void onEmojiClicked(Emoji emoji);
}
