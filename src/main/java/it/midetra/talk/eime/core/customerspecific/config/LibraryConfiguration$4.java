/*
 * Failure fireable: passes the DOMAIN_CONFIGURATION_ERROR name and an empty detail string to each
 * listener it receives, and skips null listeners.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.foundations.events.Observer;

class LibraryConfiguration$4 implements Observer.Fireable<LibraryInitializationListener> {
    public LibraryConfiguration$4() {
    }

    public void onFire(LibraryInitializationListener l) {
        if(l != null) {
            l.onInitializationError(LibraryConfiguration$ConfigurationErrors.DOMAIN_CONFIGURATION_ERROR.toString(), "");
        }

    }
}
