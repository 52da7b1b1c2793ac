package it.midetra.talk.eime.core.domain.scheduler;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.device.dao.DAO;

/**
 * Removes the stored operation by identifier on success. On failure it stays stored and nothing is
 * reported.
 */
class SchedulerImpl$2 extends Result<Object, Object> {
    public final Operation val$operation;
    public final SchedulerImpl this$0;

    public SchedulerImpl$2(SchedulerImpl schedulerImpl, Operation operation) {
        this.this$0 = schedulerImpl;
        this.val$operation = operation;
    }

    public void onSuccess(Object obj) {
        DAO.getInstance().getOperationDAO().remove(this.val$operation.getIdentifier());
    }

    public void onFail(Object obj) {
    }
}
