/*
 * Shows the objects emoji page. The objects layout is inflated first, then onViewCreated binds
 * Objects.DATA to its grid. Item taps are handled by FragmentEmoji.onItemClick, which passes the
 * emoji on and, when a RecentListener is subscribed, also adds it to RecentEmojisManager.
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
import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;
import it.midetra.talk.eime.presentation.view.emoji.model.Objects;

public class FragmentEmojiObjects extends FragmentEmoji {
    /**
     * istanzia la view
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eime_fragment_emoji_objects, container, false);
    }

    /**
     * configura l'adapter dell'emoji
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This looks the grid up by the same id every category layout uses, so the objects layout
        // must define grid_view_emoji as a GridView.
        GridView gridView = (GridView) view.findViewById(R.id.grid_view_emoji);
        Emoji[] data = Objects.DATA;
        gridView.setAdapter(new EmojiAdapter(view.getContext(), data));
        // This fragment is the click listener, so a tap here can add the emoji to the recents
        // page.
        gridView.setOnItemClickListener(this);
    }
}
