package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class AbstractChannel$3 implements CompletionListener {
    public final AbstractChannel channel;

    /**
     * Calls every listener without a null check.
     */
    class InitializationDoneFireable implements Observer.Fireable<ChannelEventsListener> {
        public InitializationDoneFireable() {
        }

        @Override
        public void onFire(ChannelEventsListener observer) {
            observer.onInitializationDone(AbstractChannel$3.this.channel);
        }
    }

    /**
     * Same event, but skips null listeners.
     */
    class NullSafeInitializationDoneFireable implements Observer.Fireable<ChannelEventsListener> {
        public NullSafeInitializationDoneFireable() {
        }

        @Override
        public void onFire(ChannelEventsListener observer) {
            if (observer != null) {
                observer.onInitializationDone(AbstractChannel$3.this.channel);
            }
        }
    }

    public AbstractChannel$3(AbstractChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onCompleted() {
        ((Observer) this.channel.getObservable()).fire(new InitializationDoneFireable());
        this.channel.initializing = false;
        // Fires a second done event after the flag is cleared; listeners get onInitializationDone
        // twice.
        this.channel.getObserver().fire(new NullSafeInitializationDoneFireable());
    }
}
