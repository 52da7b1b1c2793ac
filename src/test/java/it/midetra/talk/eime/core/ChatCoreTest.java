/*
 * Checks individual rules of the legacy chat core under Robolectric, each test standing alone. The
 * tests reach shared state through static access points such as InternalAccessPoint, DAO,
 * TransportManager, GlobalEventsDispatcher and ModelTranslatorsBase. Several tests drive
 * asynchronous parts through latches, held completion listeners or a manual looper idle, rather
 * than waiting on real servers. setUp installs a freshly built Activity as the current one before
 * each test.
 */
package it.midetra.talk.eime.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.jxmpp.jid.impl.JidCreate;

import it.midetra.talk.eime.core.domain.center.ChannelsCenterImpl;
import it.midetra.talk.eime.core.domain.TransportManager;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelEventsListener;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.queue.classic.types.ExecutionQueue;
import it.midetra.talk.eime.core.foundations.async.DataModelAsyncOperation;
import it.midetra.talk.eime.core.foundations.queue.eventDriven.EventDrivenExecutionQueue;
import it.midetra.talk.eime.core.foundations.queue.eventDriven.cache.nonPersisted.VolatileCache;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDateMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage;
import it.midetra.talk.eime.core.foundations.events.EventsDispatcherListener;
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher;
import it.midetra.talk.eime.core.foundations.helpers.CalendarUtils;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.Settings;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.RealmStandardChannelTranslator;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.RealmEventChannelTranslator;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.AclTable;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.EventChannel;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandGetBroadcastChannelListMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandSubscribeToBroadcastChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.commands.CommandUnsubscribeToBroadcastChannelMessage;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.presentation.activities.SharePositionActivity;
import it.midetra.talk.eime.presentation.fragments.SharePositionFragment;
import it.midetra.talk.eime.presentation.view.dialog.BaseDialogFragment;
import it.dalvara.dea.helpers.eime.EimeManager;
import it.dalvara.windmanager.WindManager;
import it.dalvara.windmanager.data.WindResponse;
import it.dalvara.windmanager.data.WindServiceResponse;

/** Rules of the legacy chat SDK's core: typed settings in the device storage, the channels center's update. */
@RunWith(RobolectricTestRunner.class)
public class ChatCoreTest {

    @Before public void setUp() {
        // setup() drives the Activity through create, start and resume before it is handed to
        // Android.setCurrentActivity.
        Android.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Each value comes back as the type it was set with; a null text or date removes the key. */
    @Test public void settingsKeepTheirTypeAndNullRemovesTheKey() {
        Settings settings = InternalAccessPoint.getSettings();
        Date date = new Date(1_700_000_000_000L);
        settings.set("TEST_DATE", date);
        // The value is a Long. If the store handed back an Integer, it would not equal 42L, so
        // this also checks the stored type.
        settings.set("TEST_COUNT", 42L);
        settings.set("TEST_FLAG", true);
        settings.set("TEST_TEXT", "kept");
        assertEquals(date, settings.get("TEST_DATE"));
        assertEquals(42L, settings.get("TEST_COUNT"));
        assertEquals(Boolean.TRUE, settings.get("TEST_FLAG"));
        assertEquals("kept", settings.get("TEST_TEXT"));
        // The cast picks the String overload of set; passing null through it removes the key.
        settings.set("TEST_TEXT", (String) null);
        // The cast selects the Date overload, which must also remove the key on null.
        settings.set("TEST_DATE", (Date) null);
        assertNull(settings.get("TEST_TEXT"));
        assertNull(settings.get("TEST_DATE"));
    }

    /** A contact whose update ends only when the test says so. */
    static class SlowChannel extends StandardChannel {
        /**
         * Holds the listener that onUpdate received, so the test decides when this child's update
         * ends.
         */
        CompletionListener pending;

        SlowChannel(String address) {
            // The address is used for all four text arguments; the other arguments match the ones
            // the other tests pass.
            super(address, address, address, address, null, null, true, false, false, false, false, true, null, null);
        }

        @Override public void onUpdate(CompletionListener completionListener) {
            // The update does not complete here; it completes only when the test calls
            // pending.onCompleted.
            pending = completionListener;
        }
    }

    /** The center's update is done once, when its last child is; with no children at once. */
    @Test public void centerUpdateEndsWithItsLastChild() {
        SlowChannel first = new SlowChannel("first@chat");
        SlowChannel second = new SlowChannel("second@chat");
        ChannelsCenterImpl center = new ChannelsCenterImpl();
        // initialize() takes its members from this initializer, which is why two members are
        // expected.
        center.setInitializer(() -> new ArrayList<Channel>(Arrays.asList(first, second)));
        center.initialize();
        assertEquals(2, center.getMembers().size());
        List<Channel> done = new ArrayList<>();
        // The listener sits on the center's own observable and records only onUpdateDone.
        center.getUpdateObservable().add(new ChannelUpdateListener() {
            @Override public void onUpdateStarted(Channel channel) { }
            @Override public void onUpdateDone(Channel channel) { done.add(channel); }
            @Override public void onChildAdded(Channel parent, Channel child) { }
            @Override public void onChildRemoved(Channel parent, Channel child) { }
            @Override public void onChildrenAdded() { }
        });

        center.update();
        // With one of two children finished, the center must still be updating and must not have
        // reported done.
        first.pending.onCompleted();
        assertTrue(center.isUpdating());
        assertTrue(done.isEmpty());
        second.pending.onCompleted();
        assertFalse(center.isUpdating());
        // After the last child, the center reports done once, with itself as the channel.
        assertEquals(Arrays.<Channel>asList(center), done);

        // A center with no initializer and no members must end its update at once.
        ChannelsCenterImpl empty = new ChannelsCenterImpl();
        empty.initialize();
        empty.update();
        assertFalse(empty.isUpdating());
    }

    /**
     * With no server to take it, a sent message ends NOT_SENT and its sender hears the failure; a
     * received message is kept RECEIVED and unread, once even if the server repeats it.
     */
    @Test public void messageStatesWithoutAServer() {
        // This channel is not connected to any server.
        StandardChannel contact = new StandardChannel("c1", "contact@chat", "contact@chat", "Contact", null, null,
                true, false, false, false, false, true, null, null);
        List<Object> failures = new ArrayList<>();
        ChannelTextMessage sent = new ChannelTextMessage("hello");
        contact.getChannelMessaging().sendMessage(sent, new Result() {
            @Override public void onSuccess(Object result) { }
            @Override public void onFail(Object error) { failures.add(error); }
        });
        // Checked right after sendMessage with no waiting, so the failure and the NOT_SENT state
        // are set within the call.
        assertEquals(MessageProperties.State.NOT_SENT, sent.getProperties().getState());
        assertEquals(MessageProperties.Direction.OUTGOING, sent.getProperties().getDirection());
        assertEquals(1, failures.size());

        List<ChannelMessage> received = new ArrayList<>();
        contact.getChannelMessaging().getMessagingObservable().add(new ChannelMessagingListener() {
            @Override public void onMessageChanged(ChannelMessage message) { }
            @Override public void onMessageReceived(ChannelMessage message) { received.add(message); }
            @Override public void onMessageRemoved(ChannelMessage message) { }
            @Override public void onMessageSent(ChannelMessage message) { }
        });
        ChildChannelMessagingImpl messaging = (ChildChannelMessagingImpl) contact.getChannelMessaging();
        // Two separate objects with the same server id and text; the listener must hear only one
        // of them.
        for (int copy = 0; copy < 2; copy++) {
            ChannelTextMessage incoming = new ChannelTextMessage("hi there");
            incoming.setServerId("server-1");
            messaging.onMessageReceived(contact, incoming);
        }
        assertEquals(1, received.size());
        assertEquals(MessageProperties.State.RECEIVED, received.get(0).getProperties().getState());
        assertEquals(MessageProperties.ReadStatus.NOT_READ, received.get(0).getProperties().getReadStatus());
    }

    /** A queue cleared while an operation runs goes on with the next one once that operation ends. */
    @Test public void queueRunsOnAfterAClearDuringAnOperation() throws Exception {
        ExecutionQueue queue = new ExecutionQueue("test");
        // A one-element array lets the anonymous operation hand out its Result for the test to
        // finish later.
        Result[] running = new Result[1];
        CountDownLatch started = new CountDownLatch(1), next = new CountDownLatch(1);
        queue.enqueue(new AsyncOperation() {
            @Override public void execute(Result result) { running[0] = result; started.countDown(); }
            @Override public void reset() { }
            @Override public void stop() { }
        });
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // The queue is cleared while the first operation is still running, and that operation is
        // finished only afterwards.
        queue.clear();
        running[0].success(null);
        queue.enqueue(new AsyncOperation() {
            @Override public void execute(Result result) { next.countDown(); result.success(null); }
            @Override public void reset() { }
            @Override public void stop() { }
        });
        // The operation enqueued after the clear must start, showing the queue did not stay
        // blocked on the cleared one.
        assertTrue(next.await(5, TimeUnit.SECONDS));
    }

    /** An event-driven queue whose operation throws goes on with the next one. */
    @Test public void eventQueueRunsOnAfterAnOperationThrows() throws Exception {
        EventDrivenExecutionQueue<DataModelAsyncOperation> queue = new EventDrivenExecutionQueue<>("test", new VolatileCache());
        CountDownLatch next = new CountDownLatch(1);
        DataModelAsyncOperation<Object> throwing = new DataModelAsyncOperation<Object>() {
            @Override public void execute(Result result) { throw new IllegalStateException(); }
            @Override public void reset() { }
            @Override public void stop() { }
        };
        // Retry is switched off for the throwing operation; the test then needs the second
        // operation to start within five seconds.
        throwing.setCanRetry(false);
        queue.enqueue(throwing);
        queue.enqueue(new DataModelAsyncOperation<Object>() {
            @Override public void execute(Result result) { next.countDown(); result.success(null); }
            @Override public void reset() { }
            @Override public void stop() { }
        });
        assertTrue(next.await(5, TimeUnit.SECONDS));
    }

    /** Unpacking a zip that is not there reports it to the caller. */
    @Test(expected = IOException.class) public void uncompressingAMissingZipThrows() throws Exception {
        // A relative file name that is expected not to exist in the working directory, unpacked
        // into a folder under the system temp directory.
        Storage.uncompress(new File("missing.zip").getAbsolutePath(), System.getProperty("java.io.tmpdir") + "/unzip/");
    }

    /** A member whose status changes is still found among its parent's members. */
    @Test public void memberIsFoundAfterItsStatusChanges() {
        StandardChannel contact = new StandardChannel("c2", "member@chat", "member@chat", "Member", null, null,
                true, false, false, false, false, true, null, null);
        ChannelsCenterImpl center = new ChannelsCenterImpl();
        // The contact is added straight to the members collection, without initialize.
        center.getMembers().add(contact);
        contact.getChannelInfo().setStatus("away");
        // If membership depended on a hash that covers status, changing status after the add would
        // make contains miss the contact; this checks it is still found.
        assertTrue(center.getMembers().contains(contact));
    }

    /** A received message counts once as unread, also when the count was never asked before. */
    @Test public void aReceivedMessageCountsOnceAsUnread() {
        StandardChannel contact = new StandardChannel("c2", "unread@chat", "unread@chat", "Unread", null, null,
                true, false, false, false, false, true, null, null);
        HashKey key = HashKeyHelper.key("REALM", StandardChannel.class);
        // Registers the Realm translator for StandardChannel under the REALM key only if none is
        // there, so a translator that is already registered is kept.
        if (!ModelTranslatorsBase.getInstance().exists(key)) {
            ModelTranslatorsBase.getInstance().add(key, new RealmStandardChannelTranslator());
        }
        ChildChannelMessagingImpl messaging = (ChildChannelMessagingImpl) contact.getChannelMessaging();
        ChannelTextMessage incoming = new ChannelTextMessage("one");
        incoming.setServerId("server-unread-1");
        messaging.onMessageReceived(contact, incoming);
        // One received message with a server id must give an unread count of exactly one.
        assertEquals(1, messaging.getUnReadMessagesCount());
    }

    /** A later page of stored messages holds every message from its start to its end. */
    @Test public void aLaterPageHoldsItsWholeRange() {
        // Four stored messages one second apart, at base + 0, 1000, 2000 and 3000 ms, all under
        // "page_test".
        for (int i = 0; i < 4; i++) {
            ChannelUnknownMessage stored = new ChannelUnknownMessage(new JsonObject(), "page_test");
            stored.setSendDate(new Date(1_700_000_000_000L + i * 1000L));
            DAO.getInstance().getMessageDAO().save(stored);
        }
        List<ChannelMessage> page = DAO.getInstance().getMessageDAO().load(null, 2, 2, false,
                Arrays.asList("page_test"), null, null, null, null, null);
        // The page must hold two messages, and the first must be the third stored one, at base +
        // 2000 ms.
        assertEquals(2, page.size());
        assertEquals(new Date(1_700_000_002_000L), page.get(0).getSendDate());
    }

    /** Send before this screen's first location fix returns nothing; after the fix it returns that fix. */
    @Test public void sharePositionSendsOnlyTheFixOfThisScreen() {
        SharePositionActivity activity = Robolectric.buildActivity(SharePositionActivity.class).setup().get();
        SharePositionFragment fragment = (SharePositionFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SharePositionFragment.class.getSimpleName());
        // Tapping send before any fix must keep the screen open.
        activity.findViewById(it.midetra.talk.eime.R.id.relative_layout_send_position).performClick();
        assertFalse(activity.isFinishing());
        Location fix = new Location("gps");
        fix.setLatitude(45.46);
        fix.setLongitude(9.19);
        // The fix is handed straight to the fragment's location callback.
        fragment.onMyLocationChange(fix);
        activity.findViewById(it.midetra.talk.eime.R.id.relative_layout_send_position).performClick();
        assertTrue(activity.isFinishing());
        // After the fix the screen finishes, and its result intent carries the fix's latitude
        // under "lat".
        assertEquals(45.46, shadowOf(activity).getResultIntent().getDoubleExtra("lat", 0), 0);
    }

    /** A dialog shown once under a tag that another dialog holds takes its place. */
    @Test public void aDialogShownOnceReplacesTheOneUnderItsTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseDialogFragment first = new BaseDialogFragment(), second = new BaseDialogFragment();
        first.showOnlyOnce(activity.getSupportFragmentManager(), "dialog");
        // Idling the main looper lets the fragment transaction commit before the second dialog is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        second.showOnlyOnce(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        // The second dialog must hold the tag and be added, so it took the first one's place under
        // the same tag.
        assertSame(second, activity.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertTrue(second.isAdded());
    }

    /** An incoming module message without an action is skipped; the next one, with an action, is delivered. */
    @Test public void anIncomingPacketWithoutActionIsSkipped() throws Exception {
        List<String> types = new ArrayList<>();
        // Listens under the local part of the sender JID used below, and records each delivered
        // packet's type.
        TransportManager.getInstance().listen("module-sender").subscribe(packet -> types.add(packet.getType()));
        for (String action : new String[]{null, "ping"}) {
            StandardExtensionElement.Builder oob = StandardExtensionElement.builder("x", "jabber:x:oob").addElement("payload", "{}");
            // The first pass sends an oob extension with only a payload; the second adds the
            // "ping" action.
            if (action != null) oob.addElement("action", action);
            Message message = new Message();
            message.setFrom(JidCreate.from("module-sender@chat/phone"));
            message.addExtension(oob.build());
            TransportManager.getInstance().sendPacketToModule(message);
        }
        // Only the packet with an action is delivered, and its type is the action name.
        assertEquals(Arrays.asList("ping"), types);
    }

    /** A finished initialization is told once, to listeners that find the channel no longer initializing. */
    @Test public void initializationIsDoneOnce() {
        StandardChannel contact = new StandardChannel("c3", "init@chat", "init@chat", "Init", null, null,
                true, false, false, false, false, true, null, null) {
            // Completes initialization synchronously, so the done event fires during initialize().
            @Override public void onInitialize(CompletionListener listener) { listener.onCompleted(); }
        };
        List<Boolean> initializingWhenDone = new ArrayList<>();
        contact.getObservable().add(new ChannelEventsListener() {
            @Override public void onChildCreated(Channel parent, Channel channel) { }
            @Override public void onChildRemoved(Channel parent, Channel child) { }
            @Override public void onChannelLoaded(Channel channel, Channel parent) { }
            @Override public void onInitializationDone(Channel channel) { initializingWhenDone.add(channel.isInitializing()); }
            @Override public void onInitializationStarted(Channel channel) { }
        });
        contact.initialize();
        // Exactly one done event is expected, and it must see isInitializing() already false.
        assertEquals(Arrays.asList(false), initializingWhenDone);
    }

    /** An event channel read back from its row has the owners it was saved with. */
    @Test public void eventChannelKeepsItsOwnersInItsRow() throws Exception {
        Channel owner = StandardChannel.create("o1", "event-owner@chat", "event-owner@chat", "Owner", null, null,
                true, false, false, false, false, true, null, null);
        EventChannel event = new EventChannel("e1", "event@chat", "event@chat", "Event", null, null,
                true, false, false, false, false, true, null, null, new HashSet<>(Arrays.asList(owner)));
        RealmEventChannelTranslator translator = new RealmEventChannelTranslator();
        // Translates the event channel to a table row with a fresh AclTable, then reads it back
        // with an empty set.
        ChannelTable row = translator.createChannelTable(event, new AclTable(), null);
        Set<Channel> owners = translator.createChannel(row, new HashSet<>()).getOwners();
        assertEquals(1, owners.size());
        // The owner read back must be the very instance saved, not an equal copy.
        assertSame(owner, owners.iterator().next());
    }

    /** A copy of a request for the subscribed channels only still asks for those only. */
    @Test public void aCopiedChannelListRequestKeepsOnlySubscribed() {
        CommandGetBroadcastChannelListMessage request = new CommandGetBroadcastChannelListMessage(true);
        // cloneMessage must carry over the only-subscribed flag.
        assertTrue(((CommandGetBroadcastChannelListMessage) request.cloneMessage()).isOnlySubscribed());
    }

    /** A copy of a subscribe or unsubscribe request still names its channel. */
    @Test public void aCopiedSubscriptionRequestKeepsItsChannel() {
        assertEquals("news", ((CommandSubscribeToBroadcastChannelMessage) new CommandSubscribeToBroadcastChannelMessage("news").cloneMessage()).getChannelName());
        assertEquals("news", ((CommandUnsubscribeToBroadcastChannelMessage) new CommandUnsubscribeToBroadcastChannelMessage("news").cloneMessage()).getChannelName());
    }

    /** A picked date-time goes out in UTC, the zone its 'Z' names, on a device in another zone. */
    @Test public void aSentDateTimeIsInUtc() {
        TimeZone zone = TimeZone.getDefault();
        List<Object> sent = new ArrayList<>();
        EventsDispatcherListener listener = (event, data) -> sent.add(data);
        GlobalEventsDispatcher.getInstance().registerListener("DYNAMIC_ACTION_INPUT_DATE", listener);
        try {
            // Rome is set as the device zone so a local rendering would differ from UTC; the
            // finally block restores the zone and removes the listener even if the send throws.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
            Calendar picked = Calendar.getInstance();
            picked.setTimeInMillis(1_700_000_000_000L);
            CalendarUtils.sendDateMessage(picked, ChannelDateMessage.DateType.DATETIME, null);
        } finally {
            TimeZone.setDefault(zone);
            GlobalEventsDispatcher.getInstance().unregisterListener("DYNAMIC_ACTION_INPUT_DATE", listener);
        }
        // The expected text is the UTC form of 1_700_000_000_000 ms, with milliseconds and a Z.
        // Using Rome's offset would shift the hour.
        assertEquals("2023-11-14T22:13:20.000Z", ((ChannelDateMessage) sent.get(0)).getValue());
    }

    /** The line's token is stored once it arrives; a token that comes later (another line's) leaves it. */
    @Test public void aLoadedTokenIsStoredOnce() {
        androidx.lifecycle.MutableLiveData<WindResponse<String>> hashed = new androidx.lifecycle.MutableLiveData<>();
        // A dynamic proxy stands in for WindManager: getHashedTriplet returns the LiveData the
        // test controls, and every other method returns null.
        WindManager wind = (WindManager) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WindManager.class}, (proxy, method, args) -> method.getName().equals("getHashedTriplet") ? hashed : null);
        new EimeManager(wind).getOrLoadTripletta("3401112223", new Result<Object, Object>() {
            @Override public void onSuccess(Object result) { }
            @Override public void onFail(Object errorString) { }
        });
        hashed.setValue(new WindServiceResponse<>("first"));
        // A second value on the same LiveData must leave the first stored token in place.
        hashed.setValue(new WindServiceResponse<>("other"));
        // The token is stored in the settings under hashed_tripletta_ followed by the line number.
        assertEquals("first", InternalAccessPoint.getSettings().get("hashed_tripletta_3401112223"));
    }
}
