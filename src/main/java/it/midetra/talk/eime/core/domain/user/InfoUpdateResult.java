/*
 * Adapts the outcome of a profile info update for the caller's Result, which may be null. A
 * failure is forwarded as is, a null success completes the caller directly, and any other success
 * hands the caller's Result to notifyServerForPersonalInfoChanged.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.foundations.callback.Result;

class InfoUpdateResult extends Result {
    public final UserProfileInfoImpl infoImpl;
    public final Result result;

    public InfoUpdateResult(UserProfileInfoImpl infoImpl, Result callback) {
        this.infoImpl = infoImpl;
        this.result = callback;
    }

    @Override
    public void onFail(Object data) {
        if (result != null)
            result.failure(data);
    }

    @Override
    public void onSuccess(Object data) {
        // A non-null payload does not complete the caller here; completion is deferred to the
        // server notification step.
        if (data == null) {
            if (result!=null)
                result.success(null);
        } else {
            infoImpl.notifyServerForPersonalInfoChanged(result);
        }
    }
}
