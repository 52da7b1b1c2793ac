package it.midetra.talk.eime.core.services.common;

import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.types.ExecutionQueue;

/**
 * The SDK's shared execution queues.
 */
public final class Queues {
    private static ExecutionQueueInterface sendMessagesQueue;

    private Queues() {
    }

    /** The queue outgoing messages wait in, created on first use. */
    public static synchronized ExecutionQueueInterface getSendMessagesQueue() {
        if (sendMessagesQueue == null) {
            sendMessagesQueue = new ExecutionQueue("SendMessagesQueue");
        }
        return sendMessagesQueue;
    }
}
