/*
 * Shows the user's contacts as a channel list and opens a chat when one is tapped. onCreate sets
 * alphabetical sorting, children search and the standard list filter, takes the channels center as
 * the root, and subscribes to its updates and to info changes of the first standard channel. Those
 * events and onStart all call refreshBaseContactsList, which hands the current root, filter,
 * search, sort and result callback to the base class. The setters only take effect on the next
 * refresh, and onCreate overwrites any of them except the result that were set before it runs.
 * onDestroy removes both listeners.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelListFilter;
import it.midetra.talk.eime.core.modules.generic.filters.StandardChannelsFilter;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.AlphabeticalSortPolicy;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.activities.ChatActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.List;

public class BaseContactsFragment extends BaseChannelListFragment {

    private static final String TAG = BaseContactsFragment.class.getSimpleName();
    /**
     * Optional callback passed through to the base refresh; it stays null until setResult is
     * called.
     */
    private Completion<List<Channel>> result = null;
    private SearchPolicy searchPolicy;
    private Channel channel;
    /**
     * First channel matching StandardChannelsFilter, kept so onDestroy can remove the same info
     * listener; null when no such channel exists.
     */
    private Channel privateChannel;
    private SortPolicy sortPolicy;
    private Filter<Channel> channelFilter;

    public static BaseContactsFragment newInstance() {
        return new BaseContactsFragment();
    }

    final void refreshBaseContactsList() {
        refreshBaseChannelList(channel, channelFilter, searchPolicy, sortPolicy, result);
    }

    /**
     * Only a finished update or newly added children trigger a refresh; update start and
     * single-child events are ignored.
     */
    public ChannelUpdateListener channelUpdateListener = new ChannelUpdateListener() {
        @Override
        public void onUpdateStarted(Channel channel) {

        }

        @Override
        public void onUpdateDone(Channel channel) {
           refreshBaseContactsList();
        }

        @Override
        public void onChildrenAdded() {
            refreshBaseContactsList();
        }

        @Override
        public void onChildAdded(Channel channel, Channel child) {

        }

        @Override
        public void onChildRemoved(Channel channel, Channel child) {

        }
    };
    /**
     * Refreshes when the private channel's info changes; availability and chat state changes leave
     * the list as it is.
     */
    public ChannelInfoListener channelInfoListener = new ChannelInfoListener() {
        @Override
        public void onInfoChanged(Channel channel) {
            refreshBaseContactsList();
        }

        @Override
        public void onAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {

        }

        @Override
        public void onStateChanged(Channel channel, ChannelMessaging.ChatState state) {

        }
    };
    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current channel list, so a tap resolves to that
            // channel's address, which is passed to ChatActivity under ADDRESS_PARAM.
            String address = getBaseChannelListAdapter().getChannels().get(position).getChannelInfo().getAddress();
            Navigator.goToWithLeftAnimation(getActivity(), ChatActivity.class, "ADDRESS_PARAM", address);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate; a partition assigned earlier is kept, otherwise
        // CONTACTS_LIST is used.
        if (getPartition() == null) {
            setPartition("CONTACTS_LIST");
        }
        super.onCreate(savedInstanceState);
        setOnItemClickListener(onItemClickListener);
        sortPolicy = new AlphabeticalSortPolicy();
        searchPolicy = new ChildrenSearchPolicy();
        channelFilter = new StandardChannelListFilter();
        // The channels center is only the default root; setChannel can point later refreshes
        // elsewhere, while the update listener stays on the channels center.
        channel = AccessPoint.getUserInstance().getChannelsCenter();
        AccessPoint.getUserInstance().getChannelsCenter().getUpdateObservable().add(channelUpdateListener);
        privateChannel = AccessPoint.getUserInstance().getChannelsCenter().findFirst(new StandardChannelsFilter());
        // The info listener is attached only when a standard channel exists; onDestroy repeats
        // this null check.
        if (privateChannel != null) {
            privateChannel.getChannelInfo().getObserver().add(channelInfoListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped entirely without a user instance; the channel found in onCreate is used.
        if (AccessPoint.getUserInstance() != null) {
            AccessPoint.getUserInstance().getChannelsCenter().getUpdateObservable().remove(channelUpdateListener);
            if (privateChannel != null) {
                privateChannel.getChannelInfo().getObserver().remove(channelInfoListener);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start rebuilds the list, so it also picks up settings changed after onCreate.
        refreshBaseContactsList();
    }

    /**
     * The setters only store the value; it is applied by the next refresh, from onStart or a
     * listener event.
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setChannelFilter(Filter<Channel> channelFilter) {
        this.channelFilter = channelFilter;
    }

    public void setResult(Completion<List<Channel>> result) {
        this.result = result;
    }

    public void setSearchPolicy(SearchPolicy searchPolicy) {
        this.searchPolicy = searchPolicy;
    }

    public void setSortPolicy(SortPolicy sortPolicy) {
        this.sortPolicy = sortPolicy;
    }
}
