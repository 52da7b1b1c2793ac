package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.foundations.callback.Result;

class AccountManagerImpl$5$1 extends Result<Object, Object> {
    public final AccountManagerImpl$5 parent;

    public AccountManagerImpl$5$1(AccountManagerImpl$5 accountManagerImpl$5) {
        this.parent = accountManagerImpl$5;
    }

    /**
     * Continues with _access$200 only after the disconnect finishes. A failed disconnect ends the
     * chain with a fixed message.
     */
    public void onSuccess(Object obj) {
        AccountManagerImpl$5 accountManagerImpl$5 = this.parent;
        AccountManagerImpl._access$200(accountManagerImpl$5.this$0, accountManagerImpl$5.val$result);
    }

    public void onFail(Object obj) {
        if (this.parent.val$result != null) {
            this.parent.val$result.failure("Connection DISCONNECT FAIL");
        }
    }
}
