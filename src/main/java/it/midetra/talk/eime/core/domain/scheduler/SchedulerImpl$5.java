package it.midetra.talk.eime.core.domain.scheduler;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;

class SchedulerImpl$5 extends Result<String, Object> {
    public final Operation val$operation;
    public final SchedulerImpl this$0;

    public SchedulerImpl$5(SchedulerImpl schedulerImpl, Operation operation) {
        this.this$0 = schedulerImpl;
        this.val$operation = operation;
    }

    /**
     * Receives a token and saves it under the current user's address.
     */
    public void onSuccess(String token) {
        AbstractChannel userProfile = AccessPoint.getUserInstance().getUserProfile();
        // Without a user profile or an address, the token is dropped and the operation stays
        // stored.
        if (userProfile == null) {
            return;
        }
        String address = userProfile.getChannelInfo().getAddress();
        if (address == null) {
            return;
        }
        FirebaseManager.getInstance().saveFirebaseToken(address, token, true, null);
        // The operation is removed only after the save call has been issued.
        DAO.getInstance().getOperationDAO().remove(this.val$operation.getIdentifier());
    }

    public void onFail(Object obj) {
    }
}
