/*
 * Makes fire hold the instance lock, so two fires never overlap; add and remove stay
 * unsynchronized.
 */
package it.midetra.talk.eime.core.foundations.events;

public class SynchronizedObserver<T extends Observer.Listener> extends Observer<T> {
    @Override
    public synchronized void fire(Observer.Fireable<T> fireable) {
        super.fire(fireable);
    }
}
