package it.midetra.talk.eime.presentation.view.emoji.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.presentation.view.emoji.controller.emoji_pages.FragmentEmojiRecents;
import it.midetra.talk.eime.presentation.view.emoji.model.Emoji;
import it.midetra.talk.eime.presentation.view.events.OnEmojiClickListener;

/**
 * è il framwork per i layout degli emoji.
 */
public class FragmentEmoji extends Fragment implements AdapterView.OnItemClickListener {
    //gestisce il click sullìemoji
    private OnEmojiClickListener mOnEmojiconClickedListener;

    /**
     * imposta l'OnemojiClick
     * @param EmojiconClickListener
     */
    public void addEmojiconClickListener(OnEmojiClickListener EmojiconClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mOnEmojiconClickedListener = EmojiconClickListener;
    }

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
        // Base layout; each page subclass overrides this with its own.
        return inflater.inflate(R.layout.eime_fragment_emoji_people, container, false);
    }

    /**
     * gestisce quando il click sull'emoji è stato effettuato
     * @param AdapterView<?> parent
     * @param View view
     * @param int position
     * @param long id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a click listener the click is ignored entirely, recents included.
        if (mOnEmojiconClickedListener != null) {
            // Assumes the grid adapter holds Emoji items.
            Emoji emojicon = (Emoji) parent.getItemAtPosition(position);
            mOnEmojiconClickedListener.onEmojiClicked(emojicon);
            // Clicks on the recents page are not recorded again, and nothing is recorded while no
            // recent listener is subscribed.
            if(!(this instanceof FragmentEmojiRecents) && mRecentListener != null) {
                RecentEmojisManager.getInstance().addRecentEmoji(emojicon);
                // Called after the add so the recents page refreshes with the new emoji.
                mRecentListener.notifyEmojiAdded();
            }
        }
    }
    //gestitsce la lista di recenti
    private RecentListener mRecentListener;

    /**
     * interfaccia per notificare che un emoji è stata aggiunta
     */
    public interface RecentListener {
        public void notifyEmojiAdded();
    }

    /**
     * imposta il listener
     * @param recentListener
     */
    public void subscribeRecentListener(RecentListener recentListener) {
        this.mRecentListener = recentListener;
    }

}
