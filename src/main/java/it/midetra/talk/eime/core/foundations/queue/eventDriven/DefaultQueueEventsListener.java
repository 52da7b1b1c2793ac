/*
 * Implements every queue event callback with an empty body, so it ignores all events. A subclass
 * can extend it and override only the callbacks it needs instead of implementing the whole
 * listener interface.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;

import java.util.Map;

public class DefaultQueueEventsListener implements QueueEventsListener {

    @Override
    public void onOperationEnqueued(EventDrivenExecutionQueue queue, AsyncOperation op) {

    }

    /**
     * Receives both successful and failed outcomes; the boolean tells them apart.
     */
    @Override
    public void onOperationExecuted(EventDrivenExecutionQueue queue, AsyncOperation op, boolean successfully, Map parametersMap, Object result) {

    }

    @Override
    public void onOperationExecuting(EventDrivenExecutionQueue queue, AsyncOperation op) {

    }

    @Override
    public void onQueueEmpty(EventDrivenExecutionQueue queue) {

    }

    @Override
    public void onQueuePaused(EventDrivenExecutionQueue queue) {

    }

    @Override
    public void onQueueStarted(EventDrivenExecutionQueue queue) {

    }

    @Override
    public void onQueueStopped(EventDrivenExecutionQueue queue) {

    }
}
