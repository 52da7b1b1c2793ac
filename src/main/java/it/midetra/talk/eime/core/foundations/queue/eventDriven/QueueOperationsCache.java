/*
 * Storage behind the queue: the worker peeks with pick and removes with dequeue once it is done.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;

public interface QueueOperationsCache<T extends AsyncOperation> {

    void clear();

    long count();

    T dequeue();

    void enqueue(T op);

    T pick();

}
