/*
 * Implements every ExecutionQueueInterface method as a logging no-op, so code holding it runs
 * nothing and gets no exception, while each call leaves a trace of the call site that reached it.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionRetryPolicy;

/**
 * A placeholder queue. Every method only logs a warning with the caller's stack trace and keeps no
 * state. Enqueued operations are dropped and never executed, and their Result is never called.
 * Queries return fixed values: isEmpty true, size 0, every other flag false, dequeue null. Callers
 * checking isEmpty or size therefore see nothing pending.
 */
public class NullExecutionQueue implements ExecutionQueueInterface{

    /**
     * The listener is not stored, so it never receives any queue event.
     */
    @Override
    public void addEventListener(ExecutionQueueEventListener listener) {
    	// These two lines open every method here; the trace is the current thread's, so its frames
    	// show which caller reached the null queue.
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    /**
     * Nothing is cleared and no queue-empty event fires, unlike ExecutionQueue.clear.
     */
    @Override
    public void clear() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public QueueElement dequeue() {
        EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return null;
    }

    /**
     * Unlike ExecutionQueue, a null operation is not rejected through ErrorManager; all three
     * enqueue overloads drop their arguments the same way.
     */
    @Override
    public void enqueue(AsyncOperation operation) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    /**
     * Every instance returns the same fixed name, so identifiers cannot tell two null queues
     * apart, and even this getter logs.
     */
    @Override
    public String getIdentifier() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return "NullExecutionQueue";
    }

    @Override
    public void invalidateClassOf(@SuppressWarnings("rawtypes") Class cls) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public boolean isEmpty() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return true;
    }

    @Override
    public boolean isPaused() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return false;
    }

    /**
     * isStarted and isPaused are both false here, whereas ExecutionQueue always answers isStarted
     * as the negation of isPaused, so code inferring one from the other is misled.
     */
    @Override
    public boolean isStarted() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return false;
    }

    /**
     * Reports not stopped even after stop() has been called.
     */
    @Override
    public boolean isStopped() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return false;
    }

    /**
     * The now flag is not read and no pause event fires; isPaused stays false.
     */
    @Override
    public void pause(boolean now) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public void remove(QueueElement operations) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public void removeEventListener(ExecutionQueueEventListener listener) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    /**
     * No started event fires and isStarted stays false.
     */
    @Override
    public void resume() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public void rewind() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public void setDelay(long millis) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    /**
     * No thread exists here, so the value is discarded without the range check Thread.setPriority
     * would apply.
     */
    @Override
    public void setPriority(int prority) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public int size() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
        return 0;
    }

    /**
     * isStopped keeps returning false after this call.
     */
    @Override
    public void stop() {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public void enqueue(AsyncOperation operation, Result result) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }

    @Override
    public void enqueue(AsyncOperation operation, Result result, ExecutionRetryPolicy policy) {
    	EIMeLogger.d("NullExecutionQueue", "Warning! A null-queue is used!!!");
    	EIMeLogger.printStackTrace(Thread.currentThread().getStackTrace());
    }
}
