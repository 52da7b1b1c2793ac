package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.ConnectionListener;
import it.midetra.talk.eime.core.domain.ConnectionManager;
import it.midetra.talk.eime.core.domain.ResendListener;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.services.common.Queues;

/**
 * Only CONNECTED triggers any work; every other status is ignored.
 */
class ChannelsCenterMessagingImpl$1 implements ConnectionListener {
    public final ChannelsCenterMessagingImpl center;

    public ChannelsCenterMessagingImpl$1(ChannelsCenterMessagingImpl channelsCenterMessagingImpl) {
        this.center = channelsCenterMessagingImpl;
    }

    public void onConnectionStatusChanged(final ConnectionManager.ConnectionStatus connectionStatus) {
        if (connectionStatus == ConnectionManager.ConnectionStatus.CONNECTED) {
            // Armed whether or not the send queue is busy, since it only schedules the delayed
            // SENT-to-SENDING pass.
            this.center.manageSentMessages();
            // Resends and delivery receipts run only after the send queue has drained. Until then,
            // ChannelsCenterMessagingImpl$3 waits for the empty queue.
            if (Queues.getSendMessagesQueue().isEmpty()) {
                this.center.resendMessagesNotSentOrPending();
                // Fired only on this immediate path, right after the resend calls return. The
                // deferred path in ChannelsCenterMessagingImpl$3 does not notify resend listeners.
                this.center.resendObserver.fire(new Observer.Fireable<ResendListener>() {
                    public void onFire(final ResendListener resendListener) {
                        resendListener.onResendCompleted();
                    }
                });
                this.center.sendChannelDeliveryReceiptMessages();
            }
            else {
                Queues.getSendMessagesQueue().addEventListener(this.center.executionQueueEventListener);
            }
        }
    }

    public void onOfflineLoopFinished() {
    }
}
