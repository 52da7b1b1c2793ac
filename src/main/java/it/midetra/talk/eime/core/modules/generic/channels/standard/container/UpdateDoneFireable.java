/*
 * Tells each update listener that a StandardChannels update finished; onCompleted fires it after
 * any completion listener has run.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class UpdateDoneFireable implements Observer.Fireable<ChannelUpdateListener> {
    private final StandardChannels channels;

    public UpdateDoneFireable(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onFire(ChannelUpdateListener listener) {
        listener.onUpdateDone(channels);
    }
}
