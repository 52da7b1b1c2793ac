/*
 * Keeps retryable work in the operation store and runs it. initScheduler replays whatever is
 * stored, type by type, and saveOperation stores a new operation and runs it at once. execute
 * dispatches on the operation type to the channel info or the FirebaseManager, handing over a
 * callback that holds the operation. On success the callback removes the operation from the store
 * by identifier; a failure leaves it stored for the next initScheduler run. The class keeps no
 * fields, so the store is the only shared state.
 */
package it.midetra.talk.eime.core.domain.scheduler;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.scheduler.operations.FirebaseChannelSubscriptionOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SaveFirebaseTokenOperation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SendPushMessageOperation;
import it.midetra.talk.eime.core.domain.user.User;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.protocols.push.firebase.FirebaseManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;

import java.util.List;

/**
 * Runs the operations that failed once and were stored to be tried again: each is stored, then
 * run, and removed from the store only when it succeeds (the nested *Callback classes).
 */
public class SchedulerImpl implements Scheduler {
    /**
     * Log tag, also read by the nested callbacks.
     */
    static final String TAG = "Scheduler";

    /** Runs every stored operation, kind by kind. */
    @Override
    public void initScheduler() {
        // Starting order follows the enum declaration: every stored FIREBASE_CHANNEL_SUBSCRIPTION
        // operation is started before any GET_FIREBASE_TOKEN one, and so on.
        for (Operation.OperationType type : Operation.OperationType.values()) {
            List<Operation> operations = DAO.getInstance().getOperationDAO().load(type);
            // A type with no stored list is skipped; an empty list runs nothing.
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
        // The DAO answer is a Boolean that may be null; null and false both skip execute, and the
        // same value, null included, is returned to the caller.
        Boolean saved = DAO.getInstance().getOperationDAO().save(operation);
        if (saved != null && saved) {
            execute(operation);
        }
        return saved;
    }

    private void execute(Operation operation) {
        // Each case casts to the operation class of its type, so an operation must report the type
        // that matches its class or the cast throws ClassCastException. The operation itself goes
        // into each callback so its identifier can be removed later.
        switch (operation.getType()) {
            case LOAD_VCARD: {
                LoadVCardOperation loadVCardOperation = (LoadVCardOperation) operation;
                Channel channel = findChannel(loadVCardOperation.getAddress());
                // A channel no longer known keeps its operation stored for a later start.
                if (channel == null) {
                    EIMeLogger.d(TAG, "5. VCard channel not found " + loadVCardOperation.getAddress());
                    return;
                }
                // The callback also keeps the channel so it can log its address and name when the
                // load ends.
                channel.getChannelInfo().load(new VCardLoadCallback(this, channel, loadVCardOperation));
                break;
            }
            case FIREBASE_CHANNEL_SUBSCRIPTION: {
                FirebaseChannelSubscriptionOperation subscription = (FirebaseChannelSubscriptionOperation) operation;
                FirebaseManager.getInstance().manageChannelSubscription(subscription.getGroupAddress(),
                        subscription.getAddress(), subscription.isToAdd(), false, new ChannelSubscriptionCallback(this, operation));
                break;
            }
            case SEND_PUSH_MESSAGE: {
                SendPushMessageOperation push = (SendPushMessageOperation) operation;
                FirebaseManager.getInstance().sendPushMessage(push.getChild(), push.getData(), false,
                        new SendPushMessageCallback(this, operation));
                break;
            }
            case SAVE_FIREBASE_TOKEN: {
                SaveFirebaseTokenOperation save = (SaveFirebaseTokenOperation) operation;
                FirebaseManager.getInstance().saveFirebaseToken(save.getAddress(), save.getToken(), false,
                        new SaveFirebaseTokenCallback(this, operation));
                break;
            }
            case GET_FIREBASE_TOKEN:
                // No arguments are read for this type; the operation is kept only so its
                // identifier can be removed once a token arrives and is forwarded.
                FirebaseManager.getInstance().getFirebaseToken(new GetFirebaseTokenCallback(this, operation));
                break;
        }
    }

    /**
     * Returns the first channel of the current user's center whose info address equals address, or
     * null when address, the user or the center is missing or nothing matches; since equals is
     * called on address, a channel whose address is null never matches.
     */
    private static Channel findChannel(final String address) {
        User user = AccessPoint.getUserInstance();
        if (address == null || user == null || user.getChannelsCenter() == null) {
            return null;
        }
        return user.getChannelsCenter().findFirst(channel -> address.equals(channel.getChannelInfo().getAddress()));
    }

    /**
     * Removes its LOAD_VCARD operation from the store once the channel's info has loaded; a failed
     * load is only logged, so the operation stays for the next start.
     */
    static class VCardLoadCallback extends Result<Object, Object> {
        public final Channel channelFound;
        public final LoadVCardOperation loadVCardOperation;
        public final SchedulerImpl scheduler;

        public VCardLoadCallback(SchedulerImpl schedulerImpl, Channel channel, LoadVCardOperation loadVCardOperation) {
            this.scheduler = schedulerImpl;
            this.channelFound = channel;
            this.loadVCardOperation = loadVCardOperation;
        }

        /**
         * Both handlers read channel info from channelFound, so it must be non-null with channel
         * info set.
         */
        public void onSuccess(Object obj) {
            EIMeLogger.d(SchedulerImpl.TAG, "5. VCard loaded " + this.channelFound.getChannelInfo().getAddress() + ", " + this.channelFound.getChannelInfo().getName());
            DAO.getInstance().getOperationDAO().remove(this.loadVCardOperation.getIdentifier());
        }

        public void onFail(Object obj) {
            EIMeLogger.d(SchedulerImpl.TAG, "5. Error VCard loaded " + this.channelFound.getChannelInfo().getAddress() + ", " + this.channelFound.getChannelInfo().getName());
        }
    }

    /**
     * Success is the only way an operation leaves the store; onFail leaves it in place for
     * initScheduler to run again.
     */
    static class ChannelSubscriptionCallback extends Result<Object, Object> {
        public final Operation operation;
        public final SchedulerImpl scheduler;

        public ChannelSubscriptionCallback(SchedulerImpl schedulerImpl, Operation operation) {
            this.scheduler = schedulerImpl;
            this.operation = operation;
        }

        public void onSuccess(Object obj) {
            DAO.getInstance().getOperationDAO().remove(this.operation.getIdentifier());
        }

        public void onFail(Object obj) {
        }
    }

    /**
     * Same removal rule as ChannelSubscriptionCallback, for SEND_PUSH_MESSAGE operations.
     */
    static class SendPushMessageCallback extends Result<Object, Object> {
        public final Operation operation;
        public final SchedulerImpl scheduler;

        public SendPushMessageCallback(SchedulerImpl schedulerImpl, Operation operation) {
            this.scheduler = schedulerImpl;
            this.operation = operation;
        }

        public void onSuccess(Object obj) {
            DAO.getInstance().getOperationDAO().remove(this.operation.getIdentifier());
        }

        public void onFail(Object obj) {
        }
    }

    /**
     * Same removal rule, for SAVE_FIREBASE_TOKEN operations.
     */
    static class SaveFirebaseTokenCallback extends Result<Object, Object> {
        public final Operation operation;
        public final SchedulerImpl scheduler;

        public SaveFirebaseTokenCallback(SchedulerImpl schedulerImpl, Operation operation) {
            this.scheduler = schedulerImpl;
            this.operation = operation;
        }

        public void onSuccess(Object obj) {
            DAO.getInstance().getOperationDAO().remove(this.operation.getIdentifier());
        }

        public void onFail(Object obj) {
        }
    }

    static class GetFirebaseTokenCallback extends Result<String, Object> {
        public final Operation operation;
        public final SchedulerImpl scheduler;

        public GetFirebaseTokenCallback(SchedulerImpl schedulerImpl, Operation operation) {
            this.scheduler = schedulerImpl;
            this.operation = operation;
        }

        /**
         * Forwards the new token to be saved under the user's own address, then removes the
         * operation. If the user profile or its address is missing it returns before removing, so
         * the operation is run again on the next start.
         */
        public void onSuccess(String token) {
            AbstractChannel userProfile = AccessPoint.getUserInstance().getUserProfile();
            if (userProfile == null) {
                return;
            }
            String address = userProfile.getChannelInfo().getAddress();
            if (address == null) {
                return;
            }
            // This save passes true and no callback, so its outcome is not tracked here; the
            // GET_FIREBASE_TOKEN operation is removed as soon as the save has been requested.
            FirebaseManager.getInstance().saveFirebaseToken(address, token, true, null);
            DAO.getInstance().getOperationDAO().remove(this.operation.getIdentifier());
        }

        public void onFail(Object obj) {
        }
    }
}
