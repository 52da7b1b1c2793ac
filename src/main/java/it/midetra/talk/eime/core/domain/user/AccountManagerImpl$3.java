package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.AuthorizationResult;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.device.dao.DAO;

class AccountManagerImpl$3 extends Result<AuthorizationResult, Object> {
    public final AccountManagerImpl this$0;
    public final Result val$result;

    public AccountManagerImpl$3(AccountManagerImpl accountManagerImpl, Result result) {
        this.this$0 = accountManagerImpl;
        this.val$result = result;
    }

    public void onSuccess(AuthorizationResult authorizationResult) {
        // The returned token replaces the stored password before the user is persisted. The caller
        // is told whether that update was stored.
        if (authorizationResult.succeded()) {
            String token = authorizationResult.getReturnValue().getBody().getToken();
            User userInstance = AccessPoint.getUserInstance();
            userInstance.setPassword(token);
            boolean updateUser = DAO.getInstance().getUserDAO().updateUser(userInstance);
            Result result = this.val$result;
            if (result != null) {
                // The caller is answered before the reconnect starts, so success does not mean the
                // new connection is up.
                if (updateUser) {
                    result.success(null);
                } else {
                    result.failure(null);
                }
            }
            // Reconnect so the new credentials are used
            AccessPoint.getConnectionManager().disconnect(new AccountManagerImpl$3$1(this));
        } else if (this.val$result != null) {
            this.val$result.failure(authorizationResult);
        }
    }

    public void onFail(Object obj) {
        Result result = this.val$result;
        if (result != null) {
            result.failure(obj);
        }
    }
}
