package it.midetra.talk.eime.core.foundations.callback;

/**
 * The Result abstract class represents an active callback signaled when an async operation completes.
 *
 */
public abstract class Result<T, S> {
    private boolean valid = true;

    /**
     * Called when the async operation completes successfully and passes the result to the implementation.
     *
     * @param result The completed async operation's result.
     */
    public abstract void onSuccess(T result);

    /**
     * Called when the async operation fails and passes the error string to the implementation.
     *
     * @param errorString The failed async operation's error string.
     */
    public abstract void onFail(S errorString);

    /**
     * Reports the success of the operation.
     *
     * @param result The completed operation's result.
     */
    public void success(T result) {
        // Only the first call to success or failure reaches a callback. Every later call returns
        // here.
        if (!valid) return;

        onSuccess(result);

        // The flag is cleared after the callback, so if onSuccess throws, a later call still gets
        // through.
        valid = false;
    }

    /**
     * Reports the failure of the operation.
     *
     * @param errorString The failing operation's error string.
     */
    public void failure(S errorString) {
        if (!valid) return;

        onFail(errorString);

        valid = false;
    }
}
