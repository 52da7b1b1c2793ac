/*
 * Per-channel step that raises the center's pending-update count by one and attaches the center's
 * update listener to the channel. onUpdateDone in ChannelUpdateForwarder lowers the same count
 * when that channel finishes.
 */
package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;

class AddUpdateListenerConsumer implements Consumer<Channel> {

    private final ChannelsCenterImpl center;

    AddUpdateListenerConsumer(ChannelsCenterImpl center) {
        this.center = center;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void accept(Channel channel) {
        ChannelsCenterImpl.incrementPendingUpdates(center);
        channel.getUpdateObservable().add(ChannelsCenterImpl.getUpdateListener(center));
    }
}
