/*
 * Shows the recently used emoji page from the shared list in RecentEmojisManager. An adapter is
 * built only when that list has entries, and notifyEmojiAdded refreshes it when a category page
 * reports a pick. Taps reach the inherited onItemClick, which forwards the emoji but skips
 * re-adding it to the recents, because this class is a FragmentEmojiRecents.
 */
package it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.view.adapters.emoji.EmojiAdapter;
import it.midetra.talk.eime.presentation.view.emoji.controller.FragmentEmoji;
import it.midetra.talk.eime.presentation.view.emoji.controller.RecentEmojisManager;
import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;

import java.util.List;

/**
 * Implementing RecentListener lets category pages subscribe this fragment, so their picks call
 * notifyEmojiAdded.
 */
public class FragmentEmojiRecents extends FragmentEmoji implements FragmentEmoji.RecentListener {
    /**
     * Stays null until onViewCreated finds a non-empty recent list.
     */
    private EmojiAdapter mAdapter;

    /**
     * segnala che l'emoji è stata aggiunta
     */
    @Override
    public void notifyEmojiAdded() {
        // The null check covers calls that arrive before the view is created, or after an empty
        // list left no adapter.
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.eime_fragment_emoji_recents, container, false);
    }

    /**
     * configura l'adapter dell'emoji
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GridView gridView = (GridView) view.findViewById(R.id.grid_view_emoji);
        List<Emoji> tempList = RecentEmojisManager.getInstance().getRecentEmojis();
        // With a null or empty list, the grid gets no adapter and no click listener and mAdapter
        // stays null, so later notifyEmojiAdded calls do nothing.
        if (tempList != null && tempList.size() > 0) {
            mAdapter = new EmojiAdapter(view.getContext(), tempList);
            gridView.setAdapter(mAdapter);
            gridView.setOnItemClickListener(this);
        }
    }
}
