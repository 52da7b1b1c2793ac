package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Forwards the inner step's outcome to the parent's val$result. A null result silently drops it.
 */
class AccountManagerImpl$1$1 extends Result<Object, Object> {
    public final AccountManagerImpl$1 parent;

    public AccountManagerImpl$1$1(AccountManagerImpl$1 accountManagerImpl$1) {
        this.parent = accountManagerImpl$1;
    }

    public void onSuccess(Object obj) {
        if (this.parent.val$result != null) {
            this.parent.val$result.success(obj);
        }
    }

    public void onFail(Object obj) {
        if (this.parent.val$result != null) {
            this.parent.val$result.failure(obj);
        }
    }
}
