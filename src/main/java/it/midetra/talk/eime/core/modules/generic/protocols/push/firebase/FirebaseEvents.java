/*
 * Contract for push receivers: handle token refresh and incoming remote messages, each with a
 * Context, and supply a sender id.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Interface class, receiver points need to implement
 */
public interface FirebaseEvents
{
    void onTokenRefresh(Context context);
    void onMessageReceived(RemoteMessage message, Context context);
    String getSenderId();
}
