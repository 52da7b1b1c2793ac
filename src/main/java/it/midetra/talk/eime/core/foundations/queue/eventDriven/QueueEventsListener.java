/*
 * Callbacks an event-driven queue sends as operations move through it and as its state changes.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;

import java.util.Map;

public interface QueueEventsListener {

    void onOperationEnqueued( EventDrivenExecutionQueue queue, AsyncOperation op);

    /**
     * result is the success flag and data the value the callback received; parametersMap is empty
     * when none were given.
     */
    void onOperationExecuted(EventDrivenExecutionQueue queue, AsyncOperation op, boolean result, Map parametersMap, Object data);

    void onOperationExecuting(EventDrivenExecutionQueue queue, AsyncOperation op);

    void onQueueEmpty(EventDrivenExecutionQueue queue);

    void onQueuePaused(EventDrivenExecutionQueue queue);

    void onQueueStarted(EventDrivenExecutionQueue queue);

    void onQueueStopped(EventDrivenExecutionQueue queue);

}
