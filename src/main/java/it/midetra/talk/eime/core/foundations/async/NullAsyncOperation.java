/*
 * An operation that does no work and reports success with a null value at once on the calling
 * thread, ignoring a null Result.
 */
package it.midetra.talk.eime.core.foundations.async;

import it.midetra.talk.eime.core.foundations.callback.Result;

public class NullAsyncOperation extends AsyncOperation {
    @Override
    public void execute(Result result) {
        if (result != null) {
            result.success(null);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void stop() {

    }
}
