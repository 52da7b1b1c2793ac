/*
 * Hook handed each PushNotification just before showNotification builds and posts it.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

public interface NotificationCallback
{
    void getPushNotification(PushNotification pushNotification);
}
