package it.midetra.talk.eime.core.domain.scheduler;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.scheduler.operations.FirebaseChannelSubscriptionOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SaveFirebaseTokenOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SendPushMessageOperation;
import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;

import java.util.List;

/**
 * Runs the operations that failed once and were stored to be tried again: each is stored, then
 * run, and removed from the store only when it succeeds (the SchedulerImpl$N callbacks).
 */
public class SchedulerImpl implements Scheduler {
    static final String TAG = "Scheduler";

    /** Runs every stored operation, kind by kind. */
    @Override
    public void initScheduler() {
        for (Operation.OperationType type : Operation.OperationType.values()) {
            List<Operation> operations = DAO.getInstance().getOperationDAO().load(type);
            if (operations == null) {
                continue;
            }
            for (Operation operation : operations) {
                execute(operation);
            }
        }
    }

    /** Stores the operation and runs it; false when it could not be stored. */
    @Override
    public Boolean saveOperation(Operation operation) {
        Boolean saved = DAO.getInstance().getOperationDAO().save(operation);
        if (saved != null && saved) {
            execute(operation);
        }
        return saved;
    }

    private void execute(Operation operation) {
        switch (operation.getType()) {
            case LOAD_VCARD: {
                LoadVCardOperation loadVCardOperation = (LoadVCardOperation) operation;
                Channel channel = findChannel(loadVCardOperation.getAddress());
                // A channel no longer known keeps its operation stored for a later start.
                if (channel == null) {
                    EIMeLogger.d(TAG, "5. VCard channel not found " + loadVCardOperation.getAddress());
                    return;
                }
                channel.getChannelInfo().load(new SchedulerImpl$1(this, channel, loadVCardOperation));
                break;
            }
            case FIREBASE_CHANNEL_SUBSCRIPTION: {
                FirebaseChannelSubscriptionOperation subscription = (FirebaseChannelSubscriptionOperation) operation;
                FirebaseManager.getInstance().manageChannelSubscription(subscription.getGroupAddress(),
                        subscription.getAddress(), subscription.isToAdd(), false, new SchedulerImpl$2(this, operation));
                break;
            }
            case SEND_PUSH_MESSAGE: {
                SendPushMessageOperation push = (SendPushMessageOperation) operation;
                FirebaseManager.getInstance().sendPushMessage(push.getChild(), push.getData(), false,
                        new SchedulerImpl$3(this, operation));
                break;
            }
            case SAVE_FIREBASE_TOKEN: {
                SaveFirebaseTokenOperation save = (SaveFirebaseTokenOperation) operation;
                FirebaseManager.getInstance().saveFirebaseToken(save.getAddress(), save.getToken(), false,
                        new SchedulerImpl$4(this, operation));
                break;
            }
            case GET_FIREBASE_TOKEN:
                FirebaseManager.getInstance().getFirebaseToken(new SchedulerImpl$5(this, operation));
                break;
        }
    }

    private static Channel findChannel(final String address) {
        User user = AccessPoint.getUserInstance();
        if (address == null || user == null || user.getChannelsCenter() == null) {
            return null;
        }
        return user.getChannelsCenter().findFirst(channel -> address.equals(channel.getChannelInfo().getAddress()));
    }
}
