/*
 * Bound to one channel, this relay re-fires its events on the center's listener groups, reached
 * through static accessors on ChannelsCenterImpl. Initialization events are dropped. A loaded
 * event reaches the center's update listeners as onUpdateDone for the channel given at
 * construction, not the callback's parent or child. Child created and removed events pass through
 * with their original parent and child to the matching center groups.
 */
package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelEventsListener;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * A channel events relay for bridging channels events from child channels to center channels listeners.
 */
class ChannelEventsRelay implements ChannelEventsListener {

    private final ChannelsCenterImpl center;
    /**
     * The channel this relay was built for; onChannelLoaded reports it instead of the callback's
     * arguments.
     */
    private final Channel channel;

    /**
     * @param center  the parent center
     * @param channel the channel observed
     */
    ChannelEventsRelay(ChannelsCenterImpl center, Channel channel) {
        this.center = center;
        this.channel = channel;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onInitializationStarted(Channel channel) {
        // do nothing
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onInitializationDone(Channel channel) {
        // do nothing
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChannelLoaded(final Channel parent, final Channel child) {
        ChannelsCenterImpl.getUpdateListeners(center).fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                // Null listeners are skipped in this group.
                if (listener == null)
                    return;
                // Listeners see the relay's own channel as finished, whichever child was loaded.
                listener.onUpdateDone(ChannelEventsRelay.this.channel);
            }
        });
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChildCreated(final Channel parent, final Channel child) {
        // Forwarded unchanged, so center listeners receive the parent exactly as the child channel
        // reported it.
        ChannelsCenterImpl.getChildCreatedListeners(center).fire(new Observer.Fireable<ChannelEventsListener>() {
            @Override
            public void onFire(ChannelEventsListener listener) {
                listener.onChildCreated(parent, child);
            }
        });
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChildRemoved(final Channel parent, final Channel child) {
        // Uses the center's child-removed event group, which is separate from the update-side
        // group in ChannelUpdateForwarder.
        ChannelsCenterImpl.getChildRemovedListeners(center).fire(new Observer.Fireable<ChannelEventsListener>() {
            @Override
            public void onFire(ChannelEventsListener listener) {
                listener.onChildRemoved(parent, child);
            }
        });
    }
}
