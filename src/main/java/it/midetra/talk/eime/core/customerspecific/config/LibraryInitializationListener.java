/*
 * Callback contract for library startup, with separate success and two-string error notifications.
 */
package it.midetra.talk.eime.core.customerspecific.config;

import it.midetra.talk.eime.core.foundations.events.Observer;

public interface LibraryInitializationListener extends Observer.Listener {
    void onInitializationError(String str, String str2);

    void onInitializationSuccess();
}
