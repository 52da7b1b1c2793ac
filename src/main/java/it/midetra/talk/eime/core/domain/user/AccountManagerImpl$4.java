package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AuthorizationResult;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.protocols.http.models.response.ServerBodyResponseModel;

class AccountManagerImpl$4 extends Result<AuthorizationResult, Object> {
    public final AccountManagerImpl this$0;
    public final String val$node;
    public final Result val$result;

    public AccountManagerImpl$4(AccountManagerImpl accountManagerImpl, String node, Result result) {
        this.this$0 = accountManagerImpl;
        this.val$node = node;
        this.val$result = result;
    }

    public void onSuccess(AuthorizationResult authorizationResult) {
        // On success, the token and the joined API tokens go to _access$100 with val$node. The
        // caller is answered only from that callback.
        if (authorizationResult.succeded()) {
            ServerBodyResponseModel body = authorizationResult.getReturnValue().getBody();
            String token = body.getToken();
            // API token and refresh token are stored together, separated by "|"
            AccountManagerImpl._access$100(this.this$0, this.val$node, token, body.getApiToken() + "|" + body.getApiRefreshToken(), new AccountManagerImpl$4$1(this, authorizationResult));
            return;
        }
        // An authorization that did not succeed is reported as a failure with null, not with the
        // response.
        Result result = this.val$result;
        if (result != null) {
            result.failure(null);
        }
    }

    public void onFail(Object obj) {
        Result result = this.val$result;
        if (result != null) {
            result.failure(obj);
        }
    }
}
