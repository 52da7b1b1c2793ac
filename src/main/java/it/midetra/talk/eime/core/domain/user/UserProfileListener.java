/*
 * Callbacks UserProfile fires on profile change, first initialization completion and update
 * errors.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.foundations.events.Observer;

public interface UserProfileListener extends Observer.Listener
{
    void onProfileChanged();
    void onProfileInitializationCompleted();
    void onProfileUpdateError();
}
