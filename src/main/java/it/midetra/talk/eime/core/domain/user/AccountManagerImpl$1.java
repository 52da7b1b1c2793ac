package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Two-step chain. _access$000 runs with val$finalAddress and val$password only after the first
 * step succeeds. A first-step failure goes straight to the caller.
 */
class AccountManagerImpl$1 extends Result<Object, Object> {
    public final AccountManagerImpl this$0;
    public final String val$finalAddress;
    public final String val$password;
    public final Result val$result;

    public AccountManagerImpl$1(AccountManagerImpl accountManagerImpl, String address, String password, Result result) {
        this.this$0 = accountManagerImpl;
        this.val$finalAddress = address;
        this.val$password = password;
        this.val$result = result;
    }

    public void onSuccess(Object obj) {
        AccountManagerImpl._access$000(this.this$0, this.val$finalAddress, this.val$password, new AccountManagerImpl$1$1(this));
    }

    public void onFail(Object obj) {
        if (this.val$result != null) {
            this.val$result.failure(obj);
        }
    }
}
