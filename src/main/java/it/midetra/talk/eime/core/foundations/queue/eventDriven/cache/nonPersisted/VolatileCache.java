/*
 * Keeps queued asynchronous operations in memory as a first-in, first-out list, so its contents
 * last only as long as this instance. enqueue appends at the tail. pick peeks at the head without
 * removing it. dequeue reads the head through pick and then removes index 0.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven.cache.nonPersisted;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.queue.eventDriven.QueueOperationsCache;

import java.util.LinkedList;
import java.util.List;

public class VolatileCache implements QueueOperationsCache {

    private List<AsyncOperation> operationList;

    public VolatileCache() {
        super();

        operationList = new LinkedList<>();
    }

    @Override
    public void clear() {
        operationList.clear();
    }

    @Override
    public long count() {
        return operationList.size();
    }

    @Override
    public AsyncOperation dequeue() {
        AsyncOperation operation = pick();

        operationList.remove(0);

        return operation;
    }

    @Override
    public void enqueue(AsyncOperation operation) {
        // Null operations are dropped silently, so count never includes them.
        if (operation == null) {
            return;
        }

        operationList.add(operation);
    }

    @Override
    public AsyncOperation pick() {
        if (operationList.isEmpty()) {
            return null;
        }

        return operationList.get(0);
    }
}
