/*
 * Callbacks for the start and end of a channel update and for children being added or removed;
 * onChildrenAdded takes no arguments.
 */
package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.events.Observer;

public interface ChannelUpdateListener extends Observer.Listener {
    void onUpdateStarted(Channel channel);
    void onUpdateDone(Channel channel);
    void onChildAdded(Channel parent, Channel child);
    void onChildRemoved(Channel parent, Channel child);
    void onChildrenAdded();
}
