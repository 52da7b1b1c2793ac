package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Passes the outcome on to the caller's Result, which may be null. The payload and error are not
 * forwarded, so the caller always gets null.
 */
class ConnectionManagerImpl$4 extends Result {
    public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl this$0;
    public final Result val$result;

    public ConnectionManagerImpl$4(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl, Result result) {
        super();
        this$0 = impl;
        val$result = result;
    }

    @Override
    public void onSuccess(Object result) {
        if (val$result != null)
            val$result.success(null);
    }

    @Override
    public void onFail(Object error) {
        if (val$result != null)
            val$result.failure(null);
    }
}
