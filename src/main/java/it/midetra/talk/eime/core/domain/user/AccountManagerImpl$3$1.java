package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Reconnects once the disconnect succeeds. A failed disconnect leaves the connection as is, and
 * nothing is reported.
 */
class AccountManagerImpl$3$1 extends Result<Object, Object> {
    public final AccountManagerImpl$3 parent;

    public AccountManagerImpl$3$1(AccountManagerImpl$3 accountManagerImpl$3) {
        this.parent = accountManagerImpl$3;
    }

    public void onSuccess(Object obj) {
        AccessPoint.getConnectionManager().connect();
    }

    public void onFail(Object obj) {
    }
}
