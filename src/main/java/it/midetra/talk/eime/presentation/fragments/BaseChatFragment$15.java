/*
 * Turns taps and long presses on chat rows into message selection. It looks up the message at the
 * adapter position and passes its identifier to onListItemSelect.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.view.View;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

class BaseChatFragment$15 implements OnItemClickListener {
    public final BaseChatFragment chatFragment;

    public BaseChatFragment$15(BaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        // A plain tap toggles selection only while an action mode is open. Otherwise taps on rows
        // are ignored here.
        if (chatFragment.mActionMode != null) {
            chatFragment.onListItemSelect(((ChannelMessage) chatFragment.getChatAdapter().getChannelMessages().get(position)).getIdentifier());
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

        // A long press selects whether or not action mode is open. The position must be valid for
        // the adapter's list, or get throws.
        chatFragment.onListItemSelect(((ChannelMessage) chatFragment.getChatAdapter().getChannelMessages().get(position)).getIdentifier());
    }

}
