/*
 * Runs asynchronous operations one at a time, in the order the cache hands them out, on one
 * background worker thread. Enqueuing starts the worker when none is running, and the worker exits
 * once the cache is empty or the state leaves RUNNING. The worker peeks at the head and runs it
 * through execute, which blocks until the operation's callback fires. Only then is the operation
 * removed, and failed retryable operations are retried after a growing pause. Enqueuers and the
 * worker share the cache under lock, parameters in parametersMap and the last outcome in result,
 * and every step is reported to listeners.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven;

import it.midetra.talk.eime.core.foundations.async.DataModelAsyncOperation;
import it.midetra.talk.eime.core.foundations.async.Looper;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.time.DefaultLERPPolicy;
import it.midetra.talk.eime.core.foundations.time.TimeDelay;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class EventDrivenExecutionQueue<T extends DataModelAsyncOperation > {

    private String identifier = null;    //    queue identifier
    /**
     * Applied to the worker thread when it is created and, through setPriority, to a worker that
     * is already running.
     */
    private AtomicInteger priority = new AtomicInteger(4);        //    queue priority
    private AtomicLong delay = new AtomicLong(0);            //    queue delay

    /**
     * Last value passed to a callback; the worker reads it right after execute returns and hands
     * it to listeners as the outcome data.
     */
    AtomicReference result = new AtomicReference();//our return value
    /**
     * True while no worker is alive. start claims it with compareAndSet and the worker sets it
     * back on exit, so only one worker drains the cache at a time.
     */
    AtomicBoolean finished = new AtomicBoolean(true);

    /**
     * Volatile so the worker sees pause and stop made from other threads. The worker checks the
     * state only between operations, so a running operation finishes first.
     */
    volatile QueueState state = QueueState.RUNNING;

    /**
     * Per-operation parameters keyed by operation identifier and handed to listeners on execution.
     * An entry is removed only after a successful run, so it survives retries. Synchronized,
     * because enqueuing callers and the worker use it from different threads.
     */
    Map<String,Map> parametersMap = Collections.synchronizedMap(new HashMap<>());

    QueueOperationsCache<T> cache = null;

    EventsListenerManager listenersManager = new EventsListenerManager();

    Thread runningThread = null;

    /**
     * Guards cache access in enqueue and in the worker loop.
     */
    final Object lock = new Object();

    public EventDrivenExecutionQueue(String identifier, QueueOperationsCache<T> cache) {
        super();
        // When either check fails the constructor returns early, leaving identifier and cache
        // null.
        if (!ErrorManager.check(identifier != null)) return;
        if (!ErrorManager.check(cache != null)) return;
        this.identifier = identifier;
        this.cache = cache;
    }

    public void addEventListener(QueueEventsListener listener) {
        if (!ErrorManager.check(listener != null)) return;
        listenersManager.addEventListener(listener);
    }

    public void clear() {
        cache.clear();
    }

    // runs the operation and blocks until its callback reports the outcome
    final synchronized boolean execute(final T operation) {
            // Starts true; only onFail clears it, and a throwing operation also goes through
            // onFail.
            final AtomicBoolean success = new AtomicBoolean();
            success.set(true);
            final Looper looper = new Looper();
        looper.acquire();
        // Both paths store the value in result before releasing the looper; the worker reads it
        // once execute returns.
        final Result callback = new Result() {
            public void onFail(Object obj) {
                result.set(obj);
                success.set(false);
                looper.release();
            }
            public void onSuccess(Object obj) {
                result.set(obj);
                looper.release();
            }
        };
        try {
            operation.execute(callback);
        } catch (RuntimeException e) {
            // A throwing operation counts as failed, so the worker goes on.
            callback.onFail(e);
        }
        looper.loop();
        return success.get();
    }

    /**
     * Parameters are stored under the operation's identifier after the operation is already in the
     * cache. Null parameters store nothing, and a repeated identifier replaces the earlier entry.
     * The final start call also restarts a paused or stopped queue.
     */
    public void enqueue(T operation, Map parameters) {
        synchronized (lock) {
            cache.enqueue(operation);
        }
        if (parameters != null) {
            parametersMap.put(operation.getIdentifier(), parameters);
        }
        listenersManager.fireOnOperationEnqueued(this, operation);
        start();
    }

    public void enqueue(T operation) {
        synchronized (lock) {
            cache.enqueue(operation);
        }
        listenersManager.fireOnOperationEnqueued(this, operation);
        start();
    }

    public QueueOperationsCache getCache() {
        return cache;
    }

    public long getDelay() {
        return delay.get();
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getPriority() {
        return priority.get();
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public boolean isPaused() {
        return state == QueueState.PAUSED;
    }

    public boolean isStarted() {
        return state == QueueState.RUNNING;
    }

    public boolean isStopped() {
        return state == QueueState.STOPPED;
    }

    /**
     * Only changes the state and notifies listeners; the worker leaves its loop after the current
     * operation and its pause. Being synchronized like execute, this waits for an operation in
     * progress to return.
     */
    public synchronized void pause(boolean canBePurged) {
        state = QueueState.PAUSED;
        listenersManager.fireOnQueuePaused(this);
    }

    public void removeEventListener(QueueEventsListener listener) {
        if (!ErrorManager.check(listener != null)) return;
        listenersManager.removeEventListener(listener);
    }

    /**
     * Same as start, so it also wakes a stopped queue.
     */
    public synchronized void resume() {
        start();
    }

    public void setDelay(long delay) {
        this.delay.set(delay);
    }

    /**
     * runningThread is read once into a local, so the null check and the call act on the same
     * thread object.
     */
    public void setPriority(int priority) {
        this.priority.set(priority);
        Thread thread = runningThread;
        if (thread != null) {
            thread.setPriority(priority);
        }
    }

    /**
     * Counts everything in the cache, including invalidated operations the worker has not yet
     * discarded.
     */
    public long size() {
        return cache.count();
    }

    /**
     * Setting RUNNING before the claim lets a call made while a live worker is paused keep that
     * worker looping instead of spawning another.
     */
    public void start() {
        state = QueueState.RUNNING;
        // Claimed here, not in the worker, so a second start before the worker runs spawns none.
        if (!finished.compareAndSet(true, false)) {
            return;
        }
        // The backoff belongs to one worker, so each new worker starts from the initial delay. It
        // grows on retryable failures and resets after a success or a dropped operation.
        final TimeDelay timeDelay = new TimeDelay(100, 60000, new DefaultLERPPolicy());
        runningThread = new Thread(new Runnable() {
            @Override
            public void run() {
                finished.set(false);
                listenersManager.fireOnQueueStarted(EventDrivenExecutionQueue.this);
                while (state == QueueState.RUNNING) {
                    T td = null;
                    long count = 0;
                    // An empty cache ends the loop, and a null from pick is removed with dequeue
                    // so the next entry can be tried. pick leaves the operation in place; dequeue
                    // removes it only once it is done, so a retryable failure is picked again on
                    // the next round.
                    synchronized (lock) {
                        count = cache.count();
                        if (count != 0) {
                            td = cache.pick();
                            if (td == null) {
                                cache.dequeue();
                                continue;
                            }
                        } else {
                            break;
                        }
                    }
                    // Fired before the invalidation check, so an invalidated operation gets
                    // onOperationExecuting but no onOperationExecuted before it is discarded.
                    listenersManager.fireOnOperationExecuting(EventDrivenExecutionQueue.this, td);
                    if (td.isInvalidated()) {
                        synchronized (lock) {
                            cache.dequeue();
                        }
                        continue;
                    }
                    // Listeners get an empty map rather than null when no parameters were given.
                    Map parameters = new HashMap();
                    String tdIdentifier = td.getIdentifier();
                    if (parametersMap.containsKey(tdIdentifier)) {
                        parameters = parametersMap.get(tdIdentifier);
                    }
                    boolean executedWith = execute(td);
                    // On success the parameters are dropped and listeners notified, then the
                    // operation is removed and the backoff reset.
                    if (executedWith) {
                        parametersMap.remove(tdIdentifier);
                        listenersManager.fireOnOperationExecuted(EventDrivenExecutionQueue.this, td, true, parameters, result.get());
                        synchronized (lock) {
                            cache.dequeue();
                        }
                        timeDelay.reset();
                    } else {
                        listenersManager.fireOnOperationExecuted(EventDrivenExecutionQueue.this, td, false, parameters, result.get());
                        // A retryable failure keeps the operation at the head and lengthens the
                        // pause; otherwise it is dropped as after a success.
                        if (td.canRetry()) {
                            timeDelay.increase();
                        } else {
                            synchronized (lock) {
                                cache.dequeue();
                            }
                            timeDelay.reset();
                        }
                    }
                    // The worker pauses after every operation, successes included; an interrupt
                    // only cuts the pause short.
                    try {
                        Thread.sleep((long) timeDelay.getDelay());
                    } catch (InterruptedException e) {
                    }
                }
                finished.set(true);
                // Fired on every worker exit, including after pause or stop while work is still
                // cached.
                listenersManager.fireOnQueueEmpty(EventDrivenExecutionQueue.this);
                // An operation enqueued while this worker was leaving saw it still alive and
                // started none, so it is picked up here.
                if (state == QueueState.RUNNING && !isEmpty()) {
                    start();
                }
            }
        });
        runningThread.setPriority(priority.get());
        runningThread.start();
    }

    /**
     * Affects the worker the same way pause does; only the state and the event differ.
     */
    public synchronized void stop() {
        state = QueueState.STOPPED;
        listenersManager.fireOnQueueStopped(this);
    }

}
