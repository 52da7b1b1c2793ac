package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Completes an update: clears the guard flag, then tells update listeners.
 */
class AbstractChannel$4 implements CompletionListener {
    public final AbstractChannel channel;

    class UpdateDoneFireable implements Observer.Fireable<ChannelUpdateListener> {
        public UpdateDoneFireable() {
        }

        @Override
        public void onFire(ChannelUpdateListener observer) {
            observer.onUpdateDone(AbstractChannel$4.this.channel);
        }
    }

    public AbstractChannel$4(AbstractChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onCompleted() {
        // Cleared before firing, so a listener can call update() again without it being ignored.
        this.channel.updating = false;
        this.channel.getUpdateObserver().fire(new UpdateDoneFireable());
    }
}
