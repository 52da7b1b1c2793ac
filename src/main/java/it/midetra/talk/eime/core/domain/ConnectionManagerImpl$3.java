package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Result that ignores both success and failure, for calls whose outcome no one waits on.
 */
class ConnectionManagerImpl$3 extends Result {
    public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl this$0;

    public ConnectionManagerImpl$3(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl) {
        super();
        this$0 = impl;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFail(Object error) {
    }
}
