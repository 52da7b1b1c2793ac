package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;

import java.util.List;

/**
 * A channels center holding channels.
 */
public interface ChannelsCenter extends Channel {

    /**
     * Installs an initializer capable of providing channels.
     *
     * @param initializer the initializer
     */
    void setInitializer(ChannelsCenterInitializer initializer);

    /**
     * Callback responsible for providing the channels.
     */
    interface ChannelsCenterInitializer {

        /**
         * Returns the list of initial channels for the center.
         *
         * @return the list
         */
        List<Channel> configure();
    }
}
