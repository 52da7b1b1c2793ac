/*
 * Builds the six keyboard pages once, subscribes each to the recents page, and hands them to the
 * ViewPager by position. The pages array is the shared state: getItem serves from it, and
 * instantiateItem replaces an entry when the FragmentManager returns a different fragment, such as
 * one it already held under that page's tag. The replacement is then rewired so that its clicks
 * and recents keep working.
 */
package it.midetra.talk.eime.presentation.view.adapters.emoji;

import android.view.ViewGroup;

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

    /**
     * Index 0 must stay the recents page, because instantiateItem casts pages[0] to
     * FragmentEmojiRecents.
     */
    private final FragmentEmoji[] pages;
    /**
     * Kept so that pages replaced later in instantiateItem get the same listener; it is null until
     * setOnEmojiClickListener runs.
     */
    private OnEmojiClickListener emojiClickListener;

    public EmojiTabAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        FragmentEmojiRecents recents = new FragmentEmojiRecents();
        pages = new FragmentEmoji[]{recents, new FragmentEmojiPeople(), new FragmentEmojiNature(),
                new FragmentEmojiObjects(), new FragmentEmojiPlaces(), new FragmentEmojiSymbols()};
        // The loop covers every entry, so the recents page is subscribed to itself as well.
        for (FragmentEmoji page : pages) {
            page.subscribeRecentListener(recents);
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
        for (FragmentEmoji page : pages) {
            page.addEmojiconClickListener(listener);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentEmoji page = (FragmentEmoji) super.instantiateItem(container, position);
        if (page != pages[position]) {
            pages[position] = page;
            FragmentEmojiRecents recents = (FragmentEmojiRecents) pages[0];
            // A new recents page means every page, the new one included, must subscribe to it,
            // while a new category page only needs the current recents.
            if (position == 0) {
                for (FragmentEmoji p : pages) {
                    p.subscribeRecentListener(recents);
                }
            } else {
                page.subscribeRecentListener(recents);
            }
            if (emojiClickListener != null) {
                page.addEmojiconClickListener(emojiClickListener);
            }
        }
        return page;
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
