package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.android.Foreground;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.protocols.xmpp.session.helpers.SystemEventsCollector;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.util.Date;

/**
 * Foreground listener that keeps server presence in step with app visibility, but only while the
 * status read through _access$000 is CONNECTED.
 */
class ConnectionManagerImpl$1 implements Foreground.Listener {
    public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl this$0;

    public ConnectionManagerImpl$1(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl) {
        super();
        this$0 = impl;
    }

    @Override
    public void onBecameBackground() {
        EIMeLogger.d("onBecameBackground", "***");
        // The collector is updated before the status check, so it records background even while
        // disconnected.
        SystemEventsCollector.getInstance().setBackground(true);
        if (it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(this$0) == ConnectionManager.ConnectionStatus.CONNECTED) {
            EIMeLogger.d("onBecameBackground", "CONNECTED");
            // Presence failures are dropped, and only success is logged.
            Server.getInstance().changeAvailability(
                    ServerInterface.ChannelAvailability.UNAVAILABLE,
                    new Result(){
                        @Override
                        public void onSuccess(Object result) {
                            EIMeLogger.d("SESSION", "sent presence unavailable");
                        }
                        @Override
                        public void onFail(Object error) {
                        }
                    }
            );
        } else {
            EIMeLogger.d("onBecameBackground", "ELSE");
        }
    }

    @Override
    public void onBecameForeground() {
        EIMeLogger.d("onBecameForeground", "***");
        // Cleared before the status check, for the same reason as in onBecameBackground.
        SystemEventsCollector.getInstance().setBackground(false);
        if (it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(this$0) == ConnectionManager.ConnectionStatus.CONNECTED) {
            EIMeLogger.d("onBecameForeground", "ConnectionManager.ConnectionStatus.CONNECTED");
            Server.getInstance().changeAvailability(
                    ServerInterface.ChannelAvailability.AVAILABLE,
                    new Result(){
                        @Override
                        public void onSuccess(Object result) {
                            EIMeLogger.d("SESSION", "sent presence available");
                        }
                        @Override
                        public void onFail(Object error) {
                        }
                    }
            );

            // Listeners are told the current status again on return to foreground, even though it
            // has not changed.
            it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$100(this$0).fire(new Observer.Fireable<ConnectionListener>(){
                @Override
                public void onFire(ConnectionListener listener) {
                    listener.onConnectionStatusChanged(it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(this$0));
                }
            });
            // Offline messages are requested only once profile setup is complete. They resume from
            // the spool date and message id kept in settings, and either may be null if never
            // stored.
            if (AccessPoint.getUserInstance().getAccountManager().isProfileInitializationCompleted()) {
                Date lastDate = (Date) InternalAccessPoint.getSettings().get("SPOOL_LAST_DATE_KEY");
                String lastMessageId = (String) InternalAccessPoint.getSettings().get("SPOOL_LAST_MESSAGE_ID_KEY");
                EIMeLogger.d("Offline request start: " + lastDate + " after ID:" + lastMessageId);
                // A null callback is passed, so nothing here observes the outcome of the load.
                Server.getInstance().loadOfflineMessages(lastDate, lastMessageId, null);
            }
        } else if (it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(this$0) == ConnectionManager.ConnectionStatus.DISCONNECTED) {
            EIMeLogger.d("onBecameForeground", "ConnectionManager.ConnectionStatus.DISCONNECTED");
        }
    }
}
