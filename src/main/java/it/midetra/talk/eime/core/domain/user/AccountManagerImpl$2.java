package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.response.ServerResponseModel;

/**
 * Passes the server response or the failure straight through to val$result. It does nothing when
 * no result was given.
 */
class AccountManagerImpl$2 extends Result<ServerResponseModel, Object> {
    public final AccountManagerImpl this$0;
    public final Result val$result;

    public AccountManagerImpl$2(AccountManagerImpl accountManagerImpl, Result result) {
        this.this$0 = accountManagerImpl;
        this.val$result = result;
    }

    public void onSuccess(ServerResponseModel serverResponseModel) {
        Result result = this.val$result;
        if (result != null) {
            result.success(serverResponseModel);
        }
    }

    public void onFail(Object obj) {
        Result result = this.val$result;
        if (result != null) {
            result.failure(obj);
        }
    }
}
