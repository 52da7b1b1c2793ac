/*
 * Acts as a channel-wide messaging hub: it relays message events from each registered channel's
 * messaging onto one shared observable, and on each reconnect it recovers outgoing messages and
 * pending delivery receipts from the message DAO. A connection listener, added in the constructor
 * and removed in dispose, drives the recovery. On connect it arms a 20-second timer that turns
 * SENT messages back into SENDING. It then either resends NOT_SENT and SENDING messages and sends
 * receipts at once, or defers that work until the send-messages queue reports empty. Most
 * ChannelMessaging operations here do nothing or return null or zero.
 */
package it.midetra.talk.eime.core.domain.center;

import android.os.Handler;
import android.os.Looper;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.ConnectionListener;
import it.midetra.talk.eime.core.domain.ConnectionManager;
import it.midetra.talk.eime.core.domain.ResendListener;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDeliveryReceiptMessage;
import it.midetra.talk.eime.core.services.common.Queues;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.Server;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChannelsCenterMessagingImpl implements ChannelMessaging {
    public static final String TAG = ChannelsCenterMessagingImpl.class.getSimpleName();

    /**
     * Created lazily by getMessagingObservable; the code below reads it through that method rather
     * than directly, so it is never used while null.
     */
    private Observer<ChannelMessagingListener> observer;

    private Channel channel;


    /**
     * True from when manageSentMessages starts the timer thread until the delayed runnable runs.
     * It stops a second reconnect from starting another timer while one is pending, and it is
     * written both on the calling thread and on the timer thread.
     */
    boolean processRunning = false;
    /**
     * Listeners told through onResendCompleted after an immediate resend on reconnect; exposed as
     * an Observable through getResendObserver.
     */
    Observer<ResendListener> resendObserver = new Observer<>();

    /**
     * One instance is kept so dispose removes exactly the listener the constructor added.
     */
    private ConnectionListener connectionListener = new ReconnectListener(this);

    public ChannelsCenterMessagingImpl(Channel channel) {
        if (channel == null) {
            throw new IllegalArgumentException();
        }
        this.channel = channel;
        // Reconnect handling starts here and lasts until dispose is called; without dispose the
        // listener stays registered with the connection manager.
        AccessPoint.getConnectionManager().getStatusObserver().add(this.connectionListener);
    }

    // After a delay, puts messages still in SENT state back to SENDING
    private void createHandler() {
        // The timer runs on a fresh thread with its own Looper, so the 20-second wait blocks
        // neither the caller nor the main thread. Looper.loop at the end keeps the thread alive
        // until the runnable quits it.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();// a Handler needs a Looper on this thread
                final Handler handler = new Handler();
                // The delay of 20000 ms means the reset happens 20 seconds after the timer is
                // armed.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        handler.removeCallbacks(this);
                        Looper looper = Looper.myLooper();
                        // quit ends the loop once this runnable returns, so the steps below still
                        // run and the thread then finishes.
                        looper.quit();
                        // Cleared before the reload, so a reconnect arriving during the reload can
                        // arm a new timer.
                        processRunning = false;

                        // The list is reloaded rather than taken from manageSentMessages, so
                        // messages that left SENT during the wait are not touched.
                        final List<ChannelMessage> messages = DAO.getInstance().getMessageDAO().load(false, null, Collections.singletonList(MessageProperties.State.SENT), null, null);

                        for (ChannelMessage message : messages) {
                            // Back in SENDING, these are picked up by the next
                            // resendMessagesNotSentOrPending pass; nothing here sends them.
                            message.getProperties().setState(MessageProperties.State.SENDING);
                            DAO.getInstance().getMessageDAO().save(message);
                        }

                    }
                }, 20000);
                Looper.loop();
            }
        }.start();
    }

    @Override
    public void dispose() {
        // Undoes only the constructor's registration; listeners added by registerChannel are not
        // removed here.
        AccessPoint.getConnectionManager().getStatusObserver().remove(connectionListener);
    }

    public Observable<ResendListener> getResendObserver() {
        return resendObserver;
    }


    /**
     * Arms the SENT-to-SENDING timer only when at least one SENT message exists and no timer is
     * pending; a null or empty result does nothing. Example: two reconnects 5 seconds apart, both
     * with SENT messages, start one thread, and its runnable fires 20 seconds after the first
     * reconnect.
     */
    final void manageSentMessages() {

        final List<ChannelMessage> messages = DAO.getInstance().getMessageDAO().load(false, null, Collections.singletonList(MessageProperties.State.SENT), null, null);

        if (messages != null && !messages.isEmpty()) {
            if (!processRunning) {
                processRunning = true;
                createHandler();
            }
        }
    }

    /**
     * Each message is sent through its own channel's messaging, because this center's own
     * sendMessage does nothing. The null Result passes no completion callback. Both callers run
     * this only once the send queue is empty.
     */
    final void resendMessagesNotSentOrPending() {
        final List<ChannelMessage> messagesPending = DAO.getInstance().getMessageDAO().load(false, null, Arrays.asList(MessageProperties.State.NOT_SENT, MessageProperties.State.SENDING), null, null);

        for (ChannelMessage message : messagesPending) {
            ChannelMessaging messaging = message.getChannel().getChannelMessaging();
            messaging.sendMessage(message, null);
        }
    }

    /**
     * Acknowledges incoming messages that are RECEIVED but whose receipt is still NOT_SENT. Each
     * original gets its own receipt message, sent independently of the others.
     */
    final void sendChannelDeliveryReceiptMessages() {

        final List<ChannelMessage> messages = DAO.getInstance().getMessageDAO().load(false, Collections.singletonList(MessageProperties.Direction.INCOMING), Collections.singletonList(MessageProperties.State.RECEIVED), Collections.singletonList(MessageProperties.ReceiptStatus.NOT_SENT), null);
        for (final ChannelMessage message : messages) {


            final ChannelDeliveryReceiptMessage deliveryMessage = new ChannelDeliveryReceiptMessage();
            // Copies the original's server id, sender and channel; the send date is the current
            // time.
            deliveryMessage.setServerId(message.getServerId());
            deliveryMessage.setSendDate(new Date());
            deliveryMessage.setSender(message.getSender());
            deliveryMessage.setChannel(message.getChannel());
            deliveryMessage.getProperties().setDirection(MessageProperties.Direction.OUTGOING);
            deliveryMessage.getProperties().setState(MessageProperties.State.SENDING);
            // NO_NEEDED keeps the receipt out of this method's NOT_SENT receipt query, and
            // OUTGOING keeps it out of the INCOMING filter, so a receipt never gets a receipt of
            // its own.
            deliveryMessage.getProperties().setReceiptStatus(MessageProperties.ReceiptStatus.NO_NEEDED);
            deliveryMessage.getProperties().setReadStatus(MessageProperties.ReadStatus.NOT_APPLICABLE);

            // Saved as SENDING before the network call, so while it is pending it also matches
            // resendMessagesNotSentOrPending's SENDING query.
            DAO.getInstance().getMessageDAO().save(deliveryMessage);
            Server.getInstance().sendMessage(deliveryMessage, new Result() {
                @Override
                public void onSuccess(Object response) {
                    // update message receipt message status
                    message.getProperties().setReceiptStatus(MessageProperties.ReceiptStatus.SENT);
                    // Persists only the changed properties, keyed by the original's server id.
                    DAO.getInstance().getMessageDAO().changeMessageProperties(message.getServerId(), message.getProperties());

                    // notify changes
                    ChannelsCenterMessagingImpl.this.getMessagingObservable().fire(new Observer.Fireable<ChannelMessagingListener>() {
                        @Override
                        public void onFire(ChannelMessagingListener messagingListener) {
                            EIMeLogger.i(TAG, "onMessageChanged" + message);

                            if (messagingListener != null) {
                                messagingListener.onMessageChanged(message);
                            }
                        }
                    });
                }

                // Nothing is recorded on failure: the original keeps ReceiptStatus NOT_SENT, so
                // the next reconnect or queue-empty pass builds a new receipt for it.
                @Override
                public void onFail(Object error) {

                }
            });
        }
    }

    /**
     * A single shared instance, so ReconnectListener's add and onQueueEmpty's remove refer to the
     * same object.
     */
    ExecutionQueueInterface.ExecutionQueueEventListener executionQueueEventListener = new SendQueueEmptyListener(this);

    /**
     * Each call adds a new relay listener to the channel's messaging observable, so registering
     * the same channel twice relays each event twice. A channel whose messaging is null is
     * accepted and then ignored.
     */
    public void registerChannel(final Channel channel) {
        if (channel == null) {
            throw new IllegalArgumentException();
        }

        if (channel.getChannelMessaging() != null) {
            channel.getChannelMessaging().getMessagingObservable().add(new ChannelMessagingListener() {
                @Override
                public void onMessageSent(final ChannelMessage message) {

                    // Looked up when the event arrives, so listeners added to this center after
                    // registration still receive it.
                    final Observer<ChannelMessagingListener> observable = ChannelsCenterMessagingImpl.this.getMessagingObservable();
                    observable.fire(new Observer.Fireable<ChannelMessagingListener>() {
                        @Override
                        public void onFire(final ChannelMessagingListener channelMessagingListener) {
                            channelMessagingListener.onMessageSent(message);
                        }
                    });
                }

                @Override
                public void onMessageRemoved(final ChannelMessage message) {
                    final Observer<ChannelMessagingListener> observable = ChannelsCenterMessagingImpl.this.getMessagingObservable();
                    observable.fire(new Observer.Fireable<ChannelMessagingListener>() {
                        @Override
                        public void onFire(final ChannelMessagingListener channelMessagingListener) {
                            channelMessagingListener.onMessageRemoved(message);
                        }
                    });
                }

                @Override
                public void onMessageReceived(final ChannelMessage message) {

                    final Observer<ChannelMessagingListener> observable = ChannelsCenterMessagingImpl.this.getMessagingObservable();
                    observable.fire(new Observer.Fireable<ChannelMessagingListener>() {
                        @Override
                        public void onFire(final ChannelMessagingListener channelMessagingListener) {
                            channelMessagingListener.onMessageReceived(message);
                        }
                    });
                }

                @Override
                public void onMessageChanged(final ChannelMessage message) {

                    final Observer<ChannelMessagingListener> observable = ChannelsCenterMessagingImpl.this.getMessagingObservable();
                    observable.fire(new Observer.Fireable<ChannelMessagingListener>() {
                        @Override
                        public void onFire(final ChannelMessagingListener channelMessagingListener) {
                            channelMessagingListener.onMessageChanged(message);
                        }
                    });
                }
            });
        }
    }

    @Override
    public Observer<ChannelMessagingListener> getMessagingObservable() {
        // Creates the observer on the first call and stores it, and every later call returns that
        // same instance. Listeners added through one call are therefore fired through any other.
        Observer<ChannelMessagingListener> channelsInfoObservable = observer;
        if (channelsInfoObservable == null) {
            channelsInfoObservable = new Observer<>();
        }
        observer = channelsInfoObservable;
        return channelsInfoObservable;
    }

    @Override
    public ChannelMessage getLastMessage() {
        return null;
    }

    @Override
    public void changeMessage(ChannelMessage message, Result result) {

    }

    @Override
    public void resetUnReadMessages() {

    }

    @Override
    public void saveDraft(ChannelMessage draft) {

    }

    @Override
    public ChannelMessage getLastMessage(List<MessageProperties.Direction> directions) {
        return null;
    }

    /**
     * size, the unread count and the find overloads below return zero or null whatever the DAO
     * holds.
     */
    @Override
    public long size() {
        return 0;
    }

    @Override
    public long size(List<String> senders) {
        return 0;
    }

    @Override
    public void incrementUnReadMessagesCount(int unReadMessages) {

    }

    @Override
    public int getUnReadMessagesCount() {
        return 0;
    }

    @Override
    public void removeAllMessages() {

    }

    @Override
    public void removeMessage(ChannelMessage message, Result result) {

    }

    @Override
    public void changeChatState(ChatState chatState, Result result) {

    }

    /**
     * Does nothing, so a message routed to this center is neither saved nor sent.
     */
    @Override
    public void sendMessage(ChannelMessage message, Result result) {

    }

    @Override
    public Collection<ChannelMessage> find(List<String> messagesServerIds, boolean messageWithUris) {
        return null;
    }

    @Override
    public Collection<ChannelMessage> find(long startTimestamp, long endTimestamp, boolean messageWithUris) {
        return null;
    }

    @Override
    public Collection<ChannelMessage> find(long startTimestamp, boolean messageWithUris) {
        return null;
    }

    @Override
    public Collection<ChannelMessage> find(long startTimestamp, long endTimestamp, List<String> senders, List<String> messagesServerIds, boolean messageWithUris) {
        return null;
    }

    @Override
    public Collection<ChannelMessage> find(long startTimestamp, long endTimestamp, List<String> senders, List<String> messagesServerIds, List<MessageProperties.Direction> directions, List<MessageProperties.State> states, List<MessageProperties.ReceiptStatus> receiptStates, List<MessageProperties.ReadStatus> readStates, boolean messageWithUris) {
        return null;
    }

    /**
     * A static nested class that holds an explicit back-reference to the center. It reacts only to
     * CONNECTED; other statuses do nothing.
     */
    static class ReconnectListener implements ConnectionListener {
        public final ChannelsCenterMessagingImpl center;

        public ReconnectListener(ChannelsCenterMessagingImpl channelsCenterMessagingImpl) {
            this.center = channelsCenterMessagingImpl;
        }

        public void onConnectionStatusChanged(final ConnectionManager.ConnectionStatus connectionStatus) {
            if (connectionStatus == ConnectionManager.ConnectionStatus.CONNECTED) {
                // Runs first and whatever the queue holds, so the 20-second timer is armed even
                // when resends are deferred.
                this.center.manageSentMessages();
                // Resends and delivery receipts run only after the send queue has drained. Until then,
                // SendQueueEmptyListener waits for the empty queue.
                if (Queues.getSendMessagesQueue().isEmpty()) {
                    this.center.resendMessagesNotSentOrPending();
                    // Fired only on this immediate path, right after the resend calls return. The
                    // deferred path in SendQueueEmptyListener does not notify resend listeners.
                    this.center.resendObserver.fire(new Observer.Fireable<ResendListener>() {
                        public void onFire(final ResendListener resendListener) {
                            resendListener.onResendCompleted();
                        }
                    });
                    // Receipts follow the resends on both the immediate and the deferred path.
                    this.center.sendChannelDeliveryReceiptMessages();
                }
                else {
                    // The listener removes itself on the next empty event, so the deferred work
                    // runs once for each registration.
                    Queues.getSendMessagesQueue().addEventListener(this.center.executionQueueEventListener);
                }
            }
        }

        /**
         * The end of the offline loop triggers nothing here.
         */
        public void onOfflineLoopFinished() {
        }
    }

    /**
     * The deferred half of reconnect handling: only onQueueEmpty acts, and the other queue
     * callbacks are ignored.
     */
    static class SendQueueEmptyListener implements ExecutionQueueInterface.ExecutionQueueEventListener {
        public final ChannelsCenterMessagingImpl center;

        public SendQueueEmptyListener(ChannelsCenterMessagingImpl channelsCenterMessagingImpl) {
            this.center = channelsCenterMessagingImpl;
        }

        public void onOperationExecuted(final ExecutionQueueInterface executionQueueInterface, final ExecutionQueueInterface.QueueElement queueElement, final boolean success) {
        }

        public void onOperationExecuting(final ExecutionQueueInterface executionQueueInterface, final ExecutionQueueInterface.QueueElement queueElement) {
        }

        public void onQueueEmpty(final ExecutionQueueInterface executionQueueInterface) {
            // Removed before the work, so a later empty event does not repeat it unless
            // ReconnectListener registers the listener again.
            Queues.getSendMessagesQueue().removeEventListener(this.center.executionQueueEventListener);
            this.center.resendMessagesNotSentOrPending();
            this.center.sendChannelDeliveryReceiptMessages();
        }

        public void onQueuePaused(final ExecutionQueueInterface executionQueueInterface) {
        }

        public void onQueueStarted(final ExecutionQueueInterface executionQueueInterface) {
        }

        public void onQueueStopped(final ExecutionQueueInterface executionQueueInterface) {
        }
    }
}
