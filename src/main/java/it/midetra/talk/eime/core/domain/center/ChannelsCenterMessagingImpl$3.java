package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.services.common.Queues;

/**
 * Only onQueueEmpty does work. The other queue callbacks are deliberately empty.
 */
class ChannelsCenterMessagingImpl$3 implements ExecutionQueueInterface.ExecutionQueueEventListener {
    public final ChannelsCenterMessagingImpl center;

    public ChannelsCenterMessagingImpl$3(ChannelsCenterMessagingImpl channelsCenterMessagingImpl) {
        this.center = channelsCenterMessagingImpl;
    }

    public void onOperationExecuted(final ExecutionQueueInterface executionQueueInterface, final ExecutionQueueInterface.QueueElement queueElement, final boolean success) {
    }

    public void onOperationExecuting(final ExecutionQueueInterface executionQueueInterface, final ExecutionQueueInterface.QueueElement queueElement) {
    }

    public void onQueueEmpty(final ExecutionQueueInterface executionQueueInterface) {
        // Removed first, so later empty-queue events do nothing until the next busy reconnect
        // attaches the listener again.
        Queues.getSendMessagesQueue().removeEventListener(this.center.executionQueueEventListener);
        // Same order as the immediate reconnect path: pending messages first, then delivery
        // receipts.
        this.center.resendMessagesNotSentOrPending();
        this.center.sendChannelDeliveryReceiptMessages();
    }

    public void onQueuePaused(final ExecutionQueueInterface executionQueueInterface) {
    }

    public void onQueueStarted(final ExecutionQueueInterface executionQueueInterface) {
    }

    public void onQueueStopped(final ExecutionQueueInterface executionQueueInterface) {
    }
}
