/*
 * Base class for a chat channel. It holds the channel's info, properties and messaging parts, its
 * member list and its parent channels, and hands searches, removal, initialization and update on
 * to subclasses. Subclasses build the three parts through the abstract factory methods, which the
 * constructors call, and do the removal, initialization and update work in onRemove, onInitialize
 * and onUpdate. Initialization and update are each guarded by a flag and finished by a small
 * completion object that clears the flag and notifies listeners through one of the two observers.
 * Removal is finished by RemoveResult, which updates the parents and then the caller's result.
 * Searches run on the member list, either on the calling thread or on a new thread per call that
 * hands the outcome to a Completion.
 */
package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.domain.DomainClass;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.domain.channel.searching.policies.DirectChildrenSearchMode;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.ConditionalConsumer;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;
import it.midetra.talk.eime.core.services.device.dao.DAO;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

abstract public class AbstractChannel implements Channel, DomainClass {

    // Package-private so the callback classes of this package can reset the flags
    boolean initializing;
    /**
     * Set by update() and cleared by UpdateCompletion; while it is true, a further update() call
     * returns at once, so no second onUpdate is started before the first completes.
     */
    boolean updating;
    private ChannelInfo channelInfo;
    private ChannelProperties channelProperties;
    private ChannelMessaging channelMessaging;
    private Date lastMessageDate;
    /**
     * Never null after construction: it is either the list passed in, re-owned by this channel, or
     * a new empty one; searches and both forEach methods delegate to it.
     */
    private ChannelMembers members;
    private Observer<ChannelEventsListener> observer;
    private Observer<ChannelUpdateListener> updateObserver;
    /**
     * Live set returned by getParentsSet; RemoveResult walks it to take this channel out of each
     * parent's members.
     */
    private Set<Channel> parents;
    private Lock lock = new ReentrantLock();

    /**
     * Order matters here: members are settled before the factory methods run, and
     * channelProperties must exist before the six flags are copied into it, so
     * createChannelProperties must not return null.
     */
    public AbstractChannel(String id, String name, String subject, String description, String imageUrl, String type, boolean isdeletable, boolean isSearchable, boolean isMutable, boolean isOpen, boolean isPublic,
                           boolean isJoined, Date lastMessageDate, ChannelMembers members) {

        this.updating = false;
        this.initializing = false;

        this.observer = new Observer<>();
        this.updateObserver = new Observer<>();
        this.channelInfo = null;
        this.channelMessaging = null;
        this.channelProperties = null;
        this.parents = new HashSet<>();

        this.lastMessageDate = lastMessageDate;
        this.members = members;
        // A supplied member list is pointed back at this channel with setOwner; only a missing one
        // is replaced by a fresh list owned by this channel.
        if (this.members == null) {
            this.members = new ChannelMembers(this);
        }
        else
            this.members.setOwner(this);

        // The factory methods are called from this base constructor, so a subclass's
        // implementations run before the subclass's own constructor body and cannot rely on fields
        // set there.
        this.channelInfo = createChannelInfo(id, name, subject, description, imageUrl, type);
        this.channelMessaging = createChannelMessaging();
        this.channelProperties = createChannelProperties();
        this.channelProperties.setDeletable(isdeletable);
        this.channelProperties.setSearchable(isSearchable);
        this.channelProperties.setPublic(isPublic);
        this.channelProperties.setMutable(isMutable);
        this.channelProperties.setOpen(isOpen);
        this.channelProperties.setJoined(isJoined);
    }

    abstract public ChannelInfo createChannelInfo();

    abstract public ChannelInfo createChannelInfo(String id, String name, String subject, String description, String imageUrl, String type);

    abstract public ChannelMessaging createChannelMessaging();

    abstract public ChannelProperties createChannelProperties();

    abstract public void onRemove(Result result);

    /**
     * Always throws InstantiationException, whatever the arguments, so channels must be built
     * through a subclass constructor instead.
     */
    public static Channel create(String id, String name, String description, String subject, String imageUrl, String type,
                                 boolean isDeletable, boolean isSearchable, boolean isMutable, boolean isOpen,
                                 boolean isPublic, boolean isJoined, Date lastMessageDate, ChannelMembers members)
                                 throws InstantiationException {
        throw new InstantiationException("Not yet implemented.");
    }

    /**
     * Unlike the other constructor, members are created after the factory methods and no property
     * flags are set, so properties keep whatever createChannelProperties produced.
     */
    public AbstractChannel() {
        this.updating = false;
        this.initializing = false;

        this.observer = new Observer<>();
        this.updateObserver = new Observer<>();
        this.channelInfo = null;
        this.channelMessaging = null;
        this.channelProperties = null;
        this.parents = new HashSet<>();
        this.channelInfo = createChannelInfo();
        this.channelMessaging = createChannelMessaging();
        this.channelProperties = createChannelProperties();
        this.members = new ChannelMembers(this);
    }

    @Override
    public boolean isInitializing() {
        return initializing;
    }

    @Override
    public ChannelMembers getMembers() {
        return members;
    }

    @Override
    public boolean isUpdating(){
        return updating;
    }

    /**
     * Only the three parts are compared, each with its own equals; lastMessageDate, members and
     * parents are ignored, so two channels with different members can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Channel
                && getChannelInfo().equals(((Channel) o).getChannelInfo())
                && getChannelMessaging().equals(((Channel) o).getChannelMessaging())
                && getChannelProperties().equals(((Channel) o).getChannelProperties());
    }

    @Override
    public int hashCode() {
        // Equal channels share their messaging object, so its hash keeps them alike; info and
        // properties change while a channel sits in members and parents sets, so they are left out.
        return getChannelMessaging() != null ? getChannelMessaging().hashCode() : 0;
    }

    /**
     * The default policy limits the search to direct children.
     */
    @Override
    public Channel findFirst(Filter<Channel> predicate) {
        return findFirst(predicate, new DirectChildrenSearchMode());
    }

    @Override
    public Collection<Channel> find(Filter<Channel> predicate) {
        return find(predicate, new DirectChildrenSearchMode(), null);
    }

    /**
     * A null predicate or policy throws IllegalArgumentException before any search; this channel
     * itself is passed to the member list as the starting point.
     */
    @Override
    public Channel findFirst(Filter<Channel> predicate, SearchPolicy t) {
        if(predicate == null)
            throw new IllegalArgumentException();
        if(t == null)
            throw new IllegalArgumentException();
        return this.members.searchFirst(this, predicate, t);
    }

    @Override
    public Collection<Channel> find(Filter<Channel> predicate, SearchPolicy t, SortPolicy sortPolicy) {
        return find(predicate, t, sortPolicy, false);
    }

    /**
     * sortPolicy may be null, because the shorter overloads pass null; the three-argument find
     * passes false for sortBeforeScan.
     */
    @Override
    public Collection<Channel> find(Filter<Channel> predicate, SearchPolicy t, SortPolicy sortPolicy, boolean sortBeforeScan) {
        if(predicate == null)
            throw new IllegalArgumentException();
        if(t == null)
            throw new IllegalArgumentException();
        return this.members.search(this, predicate, t, sortPolicy, sortBeforeScan);
    }

    /**
     * The joined flag is cleared and the DAO entry removed before the subclass's onRemove runs,
     * and neither step is undone if onRemove later reports failure through RemoveResult.
     */
    @Override
    public void remove(final Result result) {
        getChannelProperties().setJoined(false);
        DAO.getInstance().getChannelDAO().remove(getChannelInfo().getAddress());
        onRemove(new RemoveResult(this, result));
    }

    /**
     * Only the three parts are disposed; members, parents and both observers are left as they are.
     */
    public void dispose()
    {
        this.channelInfo.dispose();
        this.channelMessaging.dispose();
        this.channelProperties.dispose();
    }

    @Override
    public Observable<ChannelEventsListener> getObservable() {
        return this.observer;
    }

    public Observer<ChannelEventsListener> getObserver() {
        return this.observer;
    }

    /**
     * Returns the live set rather than a copy, so changes made through it also change what
     * RemoveResult walks on removal.
     */
    @Override
    public Set<Channel> getParentsSet() {
        return this.parents;
    }

    @Override
    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public ChannelMessaging getChannelMessaging() {
        return channelMessaging;
    }

    @Override
    public ChannelProperties getChannelProperties() {
        return channelProperties;
    }

    @Override
    public void forEach(Consumer<Channel> consumer) {
        this.members.forEach(consumer);
    }

    @Override
    public void forEach(ConditionalConsumer<Channel> consumer) {
        this.members.forEach(consumer);
    }

    /**
     * The started event is fired before onInitialize runs, so listeners always see it before the
     * done event. If onInitialize completes synchronously, the done event arrives within this same
     * call.
     */
    @Override
    public void initialize() {
        if (this.initializing) {
            return;
        }
        this.initializing = true;
        this.observer.fire(new InitializationStartedFireable(this));
        onInitialize(new InitializationCompletion(this));
    }

    @Override
    public void update() {
        // If the update is already in progress then nothing has to been done
        if (this.updating) {
            return;
        }
        this.updating = true;
        onUpdate(new UpdateCompletion(this));
    }

    /**
     * This default never calls the listener. With it, initializing stays true, no done event is
     * fired, and every later initialize() returns at once, so an overriding subclass must call
     * onCompleted when it finishes.
     */
    public void onInitialize(CompletionListener completionListener) {

    }

    /**
     * Completes at once, so with this default, update() clears the updating flag and fires
     * onUpdateDone to the update listeners before it returns.
     */
    public void onUpdate(CompletionListener completionListener) {
        completionListener.onCompleted();
    }

    @Override
    public void setLastMessageDate(Date lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    @Override
    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    @Override
    public Observable<ChannelUpdateListener> getUpdateObservable() {
        return this.updateObserver;
    }

    public Observer<ChannelUpdateListener> getUpdateObserver() {
        return this.updateObserver;
    }

    /**
     * In this base class the call always throws, whatever the arguments, and result is never
     * called.
     */
    @Override
    public void createChannel(String name, Set<Channel> parents, File image, Result result) {
        throw new IllegalArgumentException("Cannot add channel to itself as a child.");
    }

    /**
     * Does nothing in this base class; the child stays in place and result is never called.
     */
    @Override
    public void removeChild (Channel channel, Result result) {
    }

    /**
     * Asynchronous form using direct children only; the find overload below also passes a null
     * sort policy.
     */
    @Override
    public void findFirst(final Filter<Channel> predicate, final Completion<Channel> result) {
        findFirst(predicate, new DirectChildrenSearchMode(), result);
    }

    @Override
    public void find(final Filter<Channel> predicate, final Completion<Collection<Channel>> result) {
        find(predicate, new DirectChildrenSearchMode(), null, result);
    }

    /**
     * Each call starts a new thread, and the completion is called on that thread, not the
     * caller's. A null predicate or policy makes the check throw inside that thread, so the
     * completion is never called and the caller sees no exception.
     */
    @Override
    public void findFirst(final Filter<Channel> predicate, final SearchPolicy t, final Completion<Channel> result) {
        Runnable runnable = new FindFirstTask(this, predicate, t, result);

        new Thread(runnable).start();
    }

    @Override
    public void find(final Filter<Channel> predicate, final SearchPolicy t, final SortPolicy sortPolicy, final Completion<Collection<Channel>> result) {
        this.find(predicate, t, sortPolicy, false, result);
    }

    @Override
    public void find(final Filter<Channel> predicate, final SearchPolicy t, final SortPolicy sortPolicy, final boolean sortBeforeScan, final Completion<Collection<Channel>> result) {
        // Same threading as findFirst: one new thread per call, and the completion is called on
        // the worker thread with the collection from the synchronous four-argument find.
        new Thread(new FindTask(this, predicate, t, sortPolicy, sortBeforeScan, result)).start();
    }

    /**
     * Result passed to the subclass's onRemove; it reports the outcome back to this channel's
     * parents and to the caller's result, which may be null.
     */
    static class RemoveResult extends Result {
        public final AbstractChannel channel;
        public final Result result;

        public RemoveResult(AbstractChannel channel, Result result) {
            this.channel = channel;
            this.result = result;
        }

        @Override
        public void onFail(Object error) {
            if (this.result != null) {
                this.result.failure(null);
            }
        }

        @Override
        public void onSuccess(Object result) {
            for (Channel parent : this.channel.getParentsSet()) {
                if (parent != null) {
                    if (this.channel.getChannelProperties().isDeletable()) {
                        parent.getMembers().remove(this.channel);
                    }
                }
            }
            if (this.result != null) {
                this.result.success(null);
            }
        }
    }

    /**
     * Observer calls onFire once per registered listener; this one reports that initialization of
     * the given channel has begun.
     */
    static class InitializationStartedFireable implements Observer.Fireable<ChannelEventsListener> {
        public final AbstractChannel channel;

        public InitializationStartedFireable(AbstractChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onFire(ChannelEventsListener observer) {
            observer.onInitializationStarted(this.channel);
        }
    }

    static class InitializationCompletion implements CompletionListener {
        public final AbstractChannel channel;

        class InitializationDoneFireable implements Observer.Fireable<ChannelEventsListener> {
            public InitializationDoneFireable() {
            }

            @Override
            public void onFire(ChannelEventsListener observer) {
                observer.onInitializationDone(InitializationCompletion.this.channel);
            }
        }

        /**
         * Skips null listeners instead of calling them; this is the fireable that onCompleted uses
         * for the done event.
         */
        class NullSafeInitializationDoneFireable implements Observer.Fireable<ChannelEventsListener> {
            public NullSafeInitializationDoneFireable() {
            }

            @Override
            public void onFire(ChannelEventsListener observer) {
                if (observer != null) {
                    observer.onInitializationDone(InitializationCompletion.this.channel);
                }
            }
        }

        public InitializationCompletion(AbstractChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onCompleted() {
            // Cleared before firing, so listeners see the channel no longer initializing.
            this.channel.initializing = false;
            this.channel.getObserver().fire(new NullSafeInitializationDoneFireable());
        }
    }

    /**
     * As with initialization, the flag is cleared before the event fires, so an onUpdateDone
     * listener may call update() again and start a new round.
     */
    static class UpdateCompletion implements CompletionListener {
        public final AbstractChannel channel;

        class UpdateDoneFireable implements Observer.Fireable<ChannelUpdateListener> {
            public UpdateDoneFireable() {
            }

            @Override
            public void onFire(ChannelUpdateListener observer) {
                // Unlike the initialization done event, listeners are called here without a null
                // check.
                observer.onUpdateDone(UpdateCompletion.this.channel);
            }
        }

        public UpdateCompletion(AbstractChannel channel) {
            this.channel = channel;
        }

        @Override
        public void onCompleted() {
            this.channel.updating = false;
            this.channel.getUpdateObserver().fire(new UpdateDoneFireable());
        }
    }

    /**
     * Runs the synchronous four-argument find on a worker thread. With a null completion, the
     * search still runs and its result is dropped.
     */
    static class FindTask implements Runnable {
        public final AbstractChannel channel;
        public final Filter filter;
        public final SearchPolicy searchPolicy;
        public final SortPolicy sortPolicy;
        public final boolean sortBeforeScan;
        public final Completion result;

        public FindTask(AbstractChannel channel, Filter filter, SearchPolicy searchPolicy, SortPolicy sortPolicy, boolean sortBeforeScan, Completion completion) {
            this.channel = channel;
            this.filter = filter;
            this.searchPolicy = searchPolicy;
            this.sortPolicy = sortPolicy;
            this.sortBeforeScan = sortBeforeScan;
            this.result = completion;
        }

        @Override
        public void run() {
            // Filter and Completion are held as raw types, so the element types are not checked
            // when this call is made or when the result is handed on.
            Collection<Channel> channels = this.channel.find(this.filter, this.searchPolicy, this.sortPolicy, this.sortBeforeScan);
            if (this.result != null) {
                this.result.completed(channels);
            }
        }
    }

    /**
     * Counterpart of FindTask for findFirst: it runs the synchronous search on the worker thread
     * and passes the single channel it returns to the completion, if one was given.
     */
    static class FindFirstTask implements Runnable {
        public final AbstractChannel channel;
        public final Filter filter;
        public final SearchPolicy searchPolicy;
        public final Completion result;

        public FindFirstTask(AbstractChannel channel, Filter filter, SearchPolicy searchPolicy, Completion completion) {
            this.channel = channel;
            this.filter = filter;
            this.searchPolicy = searchPolicy;
            this.result = completion;
        }

        @Override
        public void run() {
            Channel channel = this.channel.findFirst(this.filter, this.searchPolicy);
            if (this.result != null) {
                this.result.completed(channel);
            }
        }
    }
}
