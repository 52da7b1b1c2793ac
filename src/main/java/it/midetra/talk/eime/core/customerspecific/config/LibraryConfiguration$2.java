/*
 * Success fireable: calls onInitializationSuccess on the listener it receives, and skips the call
 * when that listener is null.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.foundations.events.Observer;

class LibraryConfiguration$2 implements Observer.Fireable<LibraryInitializationListener> {
    public LibraryConfiguration$2() {
    }

    public void onFire(LibraryInitializationListener l) {
        if(l != null)
            l.onInitializationSuccess();

    }
}
