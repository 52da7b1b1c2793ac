package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.ConnectionManager;
import it.midetra.talk.eime.core.foundations.callback.Result;

class AccountManagerImpl$5 extends Result<Object, Object> {
    public final AccountManagerImpl this$0;
    public final Result val$result;

    public AccountManagerImpl$5(AccountManagerImpl accountManagerImpl, Result result) {
        this.this$0 = accountManagerImpl;
        this.val$result = result;
    }

    public void onSuccess(Object obj) {
        // Only a CONNECTED connection is disconnected first. In any other status, _access$200 runs
        // at once.
        if (AccessPoint.getConnectionManager().getStatus() == ConnectionManager.ConnectionStatus.CONNECTED) {
            AccessPoint.getConnectionManager().disconnect(new AccountManagerImpl$5$1(this));
        } else {
            AccountManagerImpl._access$200(this.this$0, this.val$result);
        }
    }

    /**
     * A failure here is reported with a fixed string, and the original failure value is dropped.
     */
    public void onFail(Object obj) {
        Result result = this.val$result;
        if (result != null) {
            result.failure("FIREBASE FAIL");
        }
    }
}
