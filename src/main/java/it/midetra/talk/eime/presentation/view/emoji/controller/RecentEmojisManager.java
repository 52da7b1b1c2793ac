package it.midetra.talk.eime.presentation.view.emoji.controller;

import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis picked lately, newest first, each once, at most MAX of them; kept for the life of the
 * process. The recents page shows the list itself, so it sees later additions.
 */
public class RecentEmojisManager {

    private static final int MAX = 40;
    private static RecentEmojisManager instance;

    private final List<Emoji> recentEmojis = new ArrayList<>();

    public static synchronized RecentEmojisManager getInstance() {
        if (instance == null) {
            instance = new RecentEmojisManager();
        }
        return instance;
    }

    public List<Emoji> getRecentEmojis() {
        return recentEmojis;
    }

    public void addRecentEmoji(Emoji emoji) {
        recentEmojis.remove(emoji);
        recentEmojis.add(0, emoji);
        if (recentEmojis.size() > MAX) {
            recentEmojis.remove(MAX);
        }
    }
}
