package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AuthorizationResult;
import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * Once _access$100 succeeds, reports the original authorization result rather than that step's
 * value. A failure is passed through.
 */
class AccountManagerImpl$4$1 extends Result<Object, Object> {
    public final AuthorizationResult val$authorizationResult;
    public final AccountManagerImpl$4 this$1;

    public AccountManagerImpl$4$1(AccountManagerImpl$4 accountManagerImpl$4, AuthorizationResult authorizationResult) {
        this.this$1 = accountManagerImpl$4;
        this.val$authorizationResult = authorizationResult;
    }

    public void onSuccess(Object obj) {
        if (this.this$1.val$result != null) {
            this.this$1.val$result.success(this.val$authorizationResult);
        }
    }

    public void onFail(Object obj) {
        if (this.this$1.val$result != null) {
            this.this$1.val$result.failure(obj);
        }
    }
}
