package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Tells each channel listener that initialization of this channel has started.
 */
class AbstractChannel$2 implements Observer.Fireable<ChannelEventsListener> {
    public final AbstractChannel channel;

    public AbstractChannel$2(AbstractChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onFire(ChannelEventsListener observer) {
        observer.onInitializationStarted(this.channel);
    }
}
