package it.midetra.talk.eime.presentation.view.adapters.emoji;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.midetra.talk.eime.presentation.view.emoji.controller.FragmentEmoji;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiNature;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiObjects;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiPeople;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiPlaces;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiRecents;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiSymbols;
import it.midetra.talk.eime.presentation.view.events.OnEmojiClickListener;

/**
 * The emoji keyboard's pages, in the order of its tab icons: recents, people, nature, objects,
 * places, symbols. Every page hands its clicks to the keyboard; the category pages record them in
 * the recents, which the recents page then shows.
 */
public class EmojiTabAdapter extends FragmentPagerAdapter {

    private final FragmentEmoji[] pages;

    public EmojiTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        FragmentEmojiRecents recents = new FragmentEmojiRecents();
        pages = new FragmentEmoji[]{recents, new FragmentEmojiPeople(), new FragmentEmojiNature(),
                new FragmentEmojiObjects(), new FragmentEmojiPlaces(), new FragmentEmojiSymbols()};
        for (FragmentEmoji page : pages) {
            page.subscribeRecentListener(recents);
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        for (FragmentEmoji page : pages) {
            page.addEmojiconClickListener(listener);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
