/*
 * Observer listener told about each notification after EIMeNotificationManager posts it, if
 * notifications are enabled.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

import it.midetra.talk.eime.core.foundations.events.Observer;

public interface EIMeNotificationEventsListener  extends Observer.Listener
{
    void onEIMeNotificationReceived(PushNotification pushNotification);
}
