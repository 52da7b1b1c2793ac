/*
 * Consumer that starts a refresh on each channel passed to accept by calling the channel's
 * update() method, with no other effect.
 */
package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;

class ChannelUpdateConsumer implements Consumer<Channel> {

    private final ChannelsCenterImpl center;

    ChannelUpdateConsumer(ChannelsCenterImpl center) {
        this.center = center;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void accept(Channel channel) {
        channel.update();
    }
}
