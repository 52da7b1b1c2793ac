package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.domain.DomainClass;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.helpers.ConditionalConsumer;
import it.midetra.talk.eime.core.foundations.helpers.Consumer;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * A channel is defined by:
 * - a type
 * - a list of children (members)
 * - a list of parents
 * - properties
 */
public interface Channel extends DomainClass {

    /**
     * @see ChannelInfo
     * @return info
     */
    ChannelInfo getChannelInfo();

    /**
     * @see ChannelProperties
     * @return properties
     */
    ChannelProperties getChannelProperties();

    /**
     * @see ChannelMessaging
     * @return messaging
     */
    ChannelMessaging getChannelMessaging();

    Date getLastMessageDate();

    enum ChannelAvailability {
        AVAILABLE,
        UNAVAILABLE,
        SUBSCRIBE,
        SUBSCRIBED,
        UNSUBSCRIBE,
        UNSUBSCRIBED
    }


    /**
     * Creates and add a new channel giving a template
     * @param name name of ths channel
     * @param parents list of parents
     * @param templateFile template of the new channel
     * @param completion completion of the creation (sucess/failure)
     */
    void createChannel(String name, Set<Channel> parents,
                                                File templateFile, Result completion);

    /**
     * A channel has a type
     *
     * @return channel type
     * @see ChannelType
     */
    ChannelType getType();

    /**
     * A channel has a list of members (channels)
     *
     * @return list of members
     * @see Channel
     */
    ChannelMembers getMembers();

    /**
     * A channel has a list of parents
     *
     * @return list of parents
     * @see Channel
     */
    Set<Channel> getParentsSet();

    /**
     * ChannelEventsListener declares onInitializationStarted and onInitializationDone for this
     * phase.
     */
    void initialize();
    boolean isInitializing();

    /**
     * ChannelUpdateListener, registered through getUpdateObservable, declares onUpdateStarted and
     * onUpdateDone for this phase.
     */
    void update();
    boolean isUpdating();

    void setLastMessageDate(Date date);

    void remove(Result callback);

    /**
     * Both listener interfaces declare onChildRemoved(parent, child).
     */
    void removeChild(Channel child, Result completion);

    /**
     * There are two separate observables. One carries graph events such as child creation and
     * loading. The other carries update progress and single child changes.
     */
    Observable<ChannelEventsListener> getObservable();
    Observable<ChannelUpdateListener> getUpdateObservable();


    /**
     * They can be navigated nad searched with filters
     */
    Collection<Channel> find(Filter<Channel> filter);
    Collection<Channel> find(final Filter<Channel> condition,
                                             final SearchPolicy searchModel,
                                             final SortPolicy sort);

    /**
     * The extra sortInput flag chooses between sorting the children before they are searched and
     * sorting the collected result. ChannelMembers.search takes the same flag.
     */
    Collection<Channel> find(Filter<Channel> condition,
                             SearchPolicy searchPolicy, SortPolicy sort, boolean sortInput);

    /**
     * The overloads taking a Completion deliver their matches through the callback instead of
     * returning them.
     */
    void find(Filter<Channel> condition,
              SearchPolicy searchPolicy, SortPolicy sort,
              Completion<Collection<Channel>> callback);

    void find(final Filter<Channel> condition,
                                final SearchPolicy searchModel,
                                final SortPolicy sort, boolean sortInput,
                                final Completion<Collection<Channel>> callback);

    void find(Filter<Channel> condition,
                                Completion<Collection<Channel>> callback);

    Channel findFirst(final Filter<Channel> filter);

    Channel findFirst(final Filter<Channel> condition,
                                      final SearchPolicy searchModel);

    void findFirst(final Filter<Channel> condition,
                                 final SearchPolicy searchModel,
                                 final Completion<Channel> callback);

    void findFirst(final Filter<Channel> condition,
                                 Completion<Channel> callback);

    /**
     * The ConditionalConsumer variant takes a boolean from the consumer.
     * ChannelMembers.searchFirst returns false from it once a match is found, and true to keep
     * looking.
     */
    void forEach(ConditionalConsumer<Channel> iterator);
    void forEach(Consumer<Channel> iterator);
}
