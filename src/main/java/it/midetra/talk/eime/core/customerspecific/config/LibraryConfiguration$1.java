/*
 * Fireable that reports successful initialization to each listener it is fired on, and does
 * nothing when handed a null listener.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.foundations.events.Observer;

class LibraryConfiguration$1 implements Observer.Fireable<LibraryInitializationListener> {
    public LibraryConfiguration$1() {
    }

    public void onFire(LibraryInitializationListener l) {
        if(l != null)
            l.onInitializationSuccess();
    }
}
