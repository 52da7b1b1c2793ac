/*
 * Update listener that channels report to, fanning each callback out to the center's per-event
 * listener groups through static accessors on ChannelsCenterImpl. Start, child-added,
 * child-removed and children-added events pass straight through. onUpdateDone also acts as a
 * countdown: each call lowers the center's pending-update count and detaches this forwarder from
 * the finished channel. When the count reaches zero, it tells the all-done listeners that the
 * center itself finished and completes the center's completion subject.
 */
package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * A channel update listener used for forwarding all update events relative to child channels to the {@link it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener}
 * installed on the {@link ChannelsCenterImpl}.
 */
class ChannelUpdateForwarder implements ChannelUpdateListener {

    /**
     * Center whose listener groups and pending-update counter this forwarder drives.
     */
    private final ChannelsCenterImpl center;

    /**
     * @param center the parent {@link ChannelsCenterImpl}
     */
    ChannelUpdateForwarder(ChannelsCenterImpl center) {
        this.center = center;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onUpdateStarted(final Channel channel) {
        ChannelsCenterImpl.getUpdateStartedListeners(center).fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                listener.onUpdateStarted(channel);
            }
        });
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChildAdded(final Channel parent, final Channel child) {
        ChannelsCenterImpl.getChildAddedListeners(center).fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                listener.onChildAdded(parent, child);
            }
        });
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChildRemoved(final Channel parent, final Channel child) {
        ChannelsCenterImpl.getChildRemovedUpdateListeners(center).fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                listener.onChildRemoved(parent, child);
            }
        });
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onChildrenAdded() {
        ChannelsCenterImpl.getChildrenAddedListeners(center).fire(new Observer.Fireable<ChannelUpdateListener>() {
            @Override
            public void onFire(ChannelUpdateListener listener) {
                listener.onChildrenAdded();
            }
        });
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public synchronized void onUpdateDone(final Channel channel) {
        // The synchronized method keeps the decrement and the zero check together for calls on
        // this instance. This pairs with the increment in AddUpdateListenerConsumer: with three
        // channels attached the count is 3, and only the third onUpdateDone brings it to 0 and
        // fires.
        ChannelsCenterImpl.decrementPendingUpdates(center);
        // Detaching means a channel must be attached and counted again before its next update is
        // tracked.
        channel.getUpdateObservable().remove(this);
        // Zero means every channel counted so far has reported done.
        if (ChannelsCenterImpl.getPendingUpdates(center) == 0) {
            ChannelsCenterImpl.getAllUpdateDoneListeners(center).fire(new Observer.Fireable<ChannelUpdateListener>() {
                @Override
                public void onFire(ChannelUpdateListener listener) {
                    // Listeners receive the center, not the last finished channel.
                    listener.onUpdateDone(center);
                }
            });
            // triggers completion callback
            ChannelsCenterImpl.getCompletionSubject(center).onCompleted();
        }
    }
}
