/*
 * Delivers a chat state change to channel info listeners. Each one receives the adapter's current
 * channel together with the chat state captured when this fireable was built.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.events.Observer;

class StateChangedFireable implements Observer.Fireable<ChannelInfoListener> {

    private final ChannelInfoListenerAdapter adapter;
    private final ChannelMessaging.ChatState chatState;

    public StateChangedFireable(ChannelInfoListenerAdapter adapter, ChannelMessaging.ChatState chatState) {
        this.adapter = adapter;
        this.chatState = chatState;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        // The channel comes from adapter.impl at fire time, while the chat state stays as
        // captured.
        listener.onStateChanged(adapter.impl.getChannel(), chatState);
    }
}
