package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Registered through Observer; notified once a resend finishes.
 */
public interface ResendListener extends Observer.Listener{

    /**
     * Callback triggered when resending is completed.
     */
    void onResendCompleted();
}
