package it.midetra.talk.eime.core.foundations.callback;

/**
 * The Completion abstract class represents an active callback signaled when an operation completes.
 *
 */
public abstract class Completion<T> {
    /**
     * Called when the operation is completed.
     *
     * @param result The completed operation's result.
     */
    public abstract void completed(T result);
}
