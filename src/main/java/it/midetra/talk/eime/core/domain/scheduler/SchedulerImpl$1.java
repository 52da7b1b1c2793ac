package it.midetra.talk.eime.core.domain.scheduler;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.services.device.dao.DAO;

/**
 * Callback for a vCard load. On success the stored LoadVCardOperation is removed by its
 * identifier.
 */
class SchedulerImpl$1 extends Result<Object, Object> {
    public final Channel val$channelFound;
    public final LoadVCardOperation val$loadVCardOperation;
    public final SchedulerImpl this$0;

    public SchedulerImpl$1(SchedulerImpl schedulerImpl, Channel channel, LoadVCardOperation loadVCardOperation) {
        this.this$0 = schedulerImpl;
        this.val$channelFound = channel;
        this.val$loadVCardOperation = loadVCardOperation;
    }

    /**
     * Both handlers read channel info from val$channelFound, so it must be non-null with channel
     * info set.
     */
    public void onSuccess(Object obj) {
        EIMeLogger.d(SchedulerImpl.TAG, "5. VCard loaded " + this.val$channelFound.getChannelInfo().getAddress() + ", " + this.val$channelFound.getChannelInfo().getName());
        DAO.getInstance().getOperationDAO().remove(this.val$loadVCardOperation.getIdentifier());
    }

    /**
     * A failure is only logged and the operation is never removed, so its stored record remains.
     */
    public void onFail(Object obj) {
        EIMeLogger.d(SchedulerImpl.TAG, "5. Error VCard loaded " + this.val$channelFound.getChannelInfo().getAddress() + ", " + this.val$channelFound.getChannelInfo().getName());
    }
}
