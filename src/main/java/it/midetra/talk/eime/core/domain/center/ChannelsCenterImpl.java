/*
 * Builds a root channel whose children come from an optional initializer and drives them through
 * shared per-center state. onInitialize attaches each child (member, parent link, event relay,
 * info listener) and then initializes it. onUpdate snapshots the members and runs each child
 * through AddUpdateListenerConsumer in one full pass before any child goes through
 * ChannelUpdateConsumer. Those helpers reach the center through static accessors: a lazily made
 * forwarder, a pending-update counter that stays at zero or above, and a one-shot completion slot.
 */
package it.midetra.talk.eime.core.domain.center;

import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelEventsListener;
import it.midetra.talk.eime.core.domain.channel.ChannelType;
import it.midetra.talk.eime.core.domain.channel.ChannelTypeImpl;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of a user's channels: its children are the containers its initializer configures.
 * Initializing it adds and initializes them; updating it updates them all and completes when the
 * last one reports done (ChannelUpdateForwarder). The events of the children are relayed to the
 * center's own listeners, and a change of the address book updates the center.
 */
public class ChannelsCenterImpl extends AbstractChannel implements ChannelsCenter {
    /**
     * May stay null; onInitialize then adds no children but still completes.
     */
    private ChannelsCenterInitializer initializer;
    private ChannelUpdateForwarder updateListener;
    private CompletionListener completion;
    /**
     * Read and written only through the static synchronized accessors below, which lock on the
     * class, not on this instance.
     */
    private int pendingUpdates;
    private final Observer<ChannelUpdateListener> allUpdatesDoneListeners = new Observer<>();
    private ContentChangeObserver contentObserver;
    /**
     * TYPE is a compile-time constant, so its value is already available here even though it is
     * declared after this field.
     */
    private final ChannelType type = new ChannelTypeImpl<ChannelsCenterImpl>(TYPE, ChannelsCenterImpl.class);

    public static final String TYPE = "CHANNEL_CENTER";

    public ChannelsCenterImpl() {
        super();
    }

    // Registries the center's helpers fire: the update events go to the center's update
    // listeners, the child events to its events listeners.
    static Observer<ChannelUpdateListener> getUpdateListeners(ChannelsCenterImpl center) {
        return center.getUpdateObserver();
    }

    /**
     * These four and getUpdateListeners all return the same getUpdateObserver() registry, so a
     * listener added through any of them hears every event fired through the others.
     */
    static Observer<ChannelUpdateListener> getUpdateStartedListeners(ChannelsCenterImpl center) {
        return center.getUpdateObserver();
    }

    static Observer<ChannelUpdateListener> getChildAddedListeners(ChannelsCenterImpl center) {
        return center.getUpdateObserver();
    }

    static Observer<ChannelUpdateListener> getChildRemovedUpdateListeners(ChannelsCenterImpl center) {
        return center.getUpdateObserver();
    }

    static Observer<ChannelUpdateListener> getChildrenAddedListeners(ChannelsCenterImpl center) {
        return center.getUpdateObserver();
    }

    /**
     * Told when every child has finished updating; the center's own update listeners hear it once,
     * from the update's completion.
     */
    static Observer<ChannelUpdateListener> getAllUpdateDoneListeners(ChannelsCenterImpl center) {
        return center.allUpdatesDoneListeners;
    }

    /**
     * Both child-event accessors return the same getObserver() registry.
     */
    static Observer<ChannelEventsListener> getChildCreatedListeners(ChannelsCenterImpl center) {
        return center.getObserver();
    }

    static Observer<ChannelEventsListener> getChildRemovedListeners(ChannelsCenterImpl center) {
        return center.getObserver();
    }

    /**
     * Creates one forwarder per center on the first call and returns that same instance on every
     * later call; the class-wide lock keeps two threads from each creating one.
     */
    static synchronized ChannelUpdateListener getUpdateListener(ChannelsCenterImpl center) {
        if (center.updateListener == null) {
            center.updateListener = new ChannelUpdateForwarder(center);
        }
        return center.updateListener;
    }

    static synchronized void incrementPendingUpdates(ChannelsCenterImpl center) {
        center.pendingUpdates++;
    }

    static synchronized void decrementPendingUpdates(ChannelsCenterImpl center) {
        // Clamped at zero: an extra decrement with the count at 0 leaves it at 0 instead of -1.
        if (center.pendingUpdates > 0) {
            center.pendingUpdates--;
        }
    }

    static synchronized int getPendingUpdates(ChannelsCenterImpl center) {
        return center.pendingUpdates;
    }

    /** What the running update reports its end to; nothing while no update runs. */
    static CompletionListener getCompletionSubject(final ChannelsCenterImpl center) {
        // Each call returns a new lambda, but all of them share the center's completion slot: the
        // first to run clears it and calls the stored listener, and later runs find null and do
        // nothing. If it runs twice for one update, only the first run reaches the listener.
        return () -> {
            CompletionListener listener = center.completion;
            center.completion = null;
            if (listener != null) {
                listener.onCompleted();
            }
        };
    }

    @Override
    public ChannelType getType() {
        return type;
    }

    @Override
    public void setInitializer(ChannelsCenterInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new ChannelsCenterInfoImpl(this);
    }

    @Override
    public ChannelInfo createChannelInfo(String id, String name, String subject, String description, String imageUrl, String type) {
        // The arguments are ignored; the result is the same as from the no-argument overload.
        return new ChannelsCenterInfoImpl(this);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new ChannelsCenterMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        return new BaseChannelProperties(this) {
        };
    }

    /** The center itself cannot be removed. */
    @Override
    public void onRemove(Result result) {
        // Removal is refused through the callback; with a null result the call does nothing at
        // all.
        if (result != null) {
            result.failure("The channels center cannot be removed");
        }
    }

    /** Adds the configured containers, relays their events, initializes them. */
    @Override
    public void onInitialize(CompletionListener completionListener) {
        // Without an initializer the list is empty, yet the address book is still watched and
        // completion is still reported.
        List<Channel> children = initializer == null ? new ArrayList<Channel>() : initializer.configure();
        // The cast relies on getChannelInfo returning what createChannelInfo built, which in this
        // class is always a ChannelsCenterInfoImpl.
        ChannelsCenterInfoImpl info = (ChannelsCenterInfoImpl) getChannelInfo();
        for (Channel child : children) {
            getMembers().add(child);
            child.getParentsSet().add(this);
            child.getObservable().add(new ChannelEventsRelay(this, child));
            child.getChannelInfo().getObserver().add(info.childInfoListener);
            // Initialize is called only after the relay and the info listener are attached, so any
            // event the child fires while initializing already reaches the center.
            child.initialize();
        }
        watchAddressBook();
        // Completion is reported right after the loop; it does not wait on any callback from the
        // children's initialize calls.
        completionListener.onCompleted();
    }

    /** Updates every child; completes when the last one is done. */
    @Override
    public void onUpdate(CompletionListener completionListener) {
        // The members are copied first, so both passes below walk the same fixed list.
        List<Channel> children = new ArrayList<>();
        forEach((Consumer<Channel>) children::add);
        if (children.isEmpty()) {
            // With no children the update completes at once and the completion slot is left
            // untouched.
            completionListener.onCompleted();
            return;
        }
        // Stored before any child starts, so a child that ends right away still finds the
        // listener; a second onUpdate before the first ends replaces it.
        this.completion = completionListener;
        AddUpdateListenerConsumer attach = new AddUpdateListenerConsumer(this);
        ChannelUpdateConsumer start = new ChannelUpdateConsumer(this);
        for (Channel child : children) {
            attach.accept(child);
        }
        // This loop starts only after every child has been through the first pass, so no child
        // starts before all of them have what that pass adds.
        for (Channel child : children) {
            start.accept(child);
        }
    }

    private void watchAddressBook() {
        // Registers at most once per center, and not at all when there is no Android context.
        if (contentObserver != null || Android.getContext() == null) {
            return;
        }
        // The Handler on the main looper makes the observer's change callbacks run on the main
        // thread.
        contentObserver = new ContentChangeObserver(this, new Handler(Looper.getMainLooper()));
        try {
            // notifyForDescendants is true, so a change to any entry under the contacts URI is
            // reported, not only to the URI itself.
            Android.getContext().getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver);
        } catch (SecurityException noContactsPermission) {
            // Without contacts permission the observer is dropped, so a later call tries to
            // register again.
            contentObserver = null;
        }
    }
}
