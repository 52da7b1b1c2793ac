/*
 * Tells each update listener of the container that children were added; AddRosterResult fires it
 * after handling a roster reply.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class ChildrenAddedFireable implements Observer.Fireable<ChannelUpdateListener> {
    public void onFire(ChannelUpdateListener listener) {
        listener.onChildrenAdded();
    }
}
