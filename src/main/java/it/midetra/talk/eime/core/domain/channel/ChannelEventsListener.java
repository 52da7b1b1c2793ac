package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * It is notified about the complex operations that effects the graph.
 */
public interface ChannelEventsListener extends Observer.Listener {

    /**
     * A new child of a channel has been created
     * @param parent
     * @param channel
     */
    void onChildCreated(Channel parent, Channel channel);

    /**
     * Counterpart of onChildCreated, with the same parent and child argument order.
     */
    void onChildRemoved(Channel parent, Channel child);

    /**
     * A new graph has been created as the result of a current channel.
     * @param channel
     * @param parent
     */
    void onChannelLoaded(Channel channel, Channel parent);

    /**
     * Notifies the end of initialization
     * @param channel
     */
    void onInitializationDone(Channel channel);

    /**
     * Paired with onInitializationDone, which reports the end of the same phase.
     */
    void onInitializationStarted(Channel channel);



}
