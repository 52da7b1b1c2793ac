/*
 * Abstract base for asynchronous steps: subclasses implement execute, reset and stop and report
 * through a Result, while this class only stores lifecycle flags. Nothing here calls
 * executeStarted or executeFinished, so the flags change only when a caller or subclass invokes
 * them.
 */
package it.midetra.talk.eime.core.foundations.async;

import it.midetra.talk.eime.core.foundations.callback.Result;

public abstract class AsyncOperation {
    private boolean isInvalidated = false;
    private boolean isExecuting = false;
    private boolean processed = false;
    private boolean createThread = true;
    private StackTraceElement[] creationStackTrace = null;

    public boolean createThread() {
        return createThread;
    }

    /**
     * processed stays true after the first finish, and no method here clears it.
     */
    public void executeFinished() {
        isExecuting = false;
        processed = true;
    }

    public void executeStarted() {
        isExecuting = true;
    }

    public StackTraceElement[] getCreationStackTrace() {
        return creationStackTrace;
    }

    public void invalidate() {
        isInvalidated = true;
    }

    public boolean isExecuting() {
        return isExecuting;
    }

    public boolean isInvalidated() {
        return isInvalidated;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setCreateThread(boolean createThread) {
        this.createThread = createThread;
    }

    public abstract void execute(Result result);

    public abstract void reset();

    public abstract void stop();
}
