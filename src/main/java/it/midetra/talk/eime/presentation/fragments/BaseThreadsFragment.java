/*
 * Shows the user's conversation threads as a list of channels that pass the active filter, sorted
 * by last message date, and keeps the list current. Three listeners are registered on the channels
 * center in onCreate and removed in onDestroy. Each listener either reloads the whole list or
 * updates one message's status. Long-pressing an item starts a toolbar action mode for
 * multi-selection. The action mode's callback can then clear the messages of the selected channels
 * or remove those channels, and each completion closes the action mode and reloads the list.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ActiveChannelListFilter;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.LastMessageDateSortPolicy;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.activities.ChatActivity;
import it.midetra.talk.eime.presentation.helpers.Navigator;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.actionmode.ToolbarThreadsListActionModeCallback;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class BaseThreadsFragment extends BaseChannelListFragment {

    private static final String TAG = BaseThreadsFragment.class.getSimpleName();

    /**
     * Stays non-null from the first selection until setNullToActionMode clears it, so both
     * onListItemSelect and the item click listener use it as the "selection mode is on" flag.
     */
    ActionMode mActionMode;
    private ToolbarThreadsListActionModeCallback callback = null;

    private SortPolicy sortPolicy;
    private Filter<Channel> channelFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The default partition is applied only when none was set beforehand, and always before
        // super.onCreate runs.
        if (getPartition() == null) {
            setPartition("THREADS_LIST");
        }
        super.onCreate(savedInstanceState);
        setOnItemClickListener(onItemClickListener);
        // Filter and sort policy are reset here on every creation, so values given to
        // setChannelFilter or setSortPolicy before onCreate are overwritten.
        channelFilter = new ActiveChannelListFilter();
        sortPolicy = new LastMessageDateSortPolicy(SortPolicy.Ordering.DESCENDING);

        // Each of these three listeners refreshes or updates the list. They are removed again in
        // onDestroy.
        AccessPoint.getUserInstance().getChannelsCenter().getUpdateObservable().add(channelUpdateListener);
        AccessPoint.getUserInstance().getChannelsCenter().getChannelMessaging().getMessagingObservable().add(channelEventsListener);
        AccessPoint.getUserInstance().getChannelsCenter().getChannelInfo().getObserver().add(channelInfoListener);
    }

    /**
     * A new Result is built on each call. Failure shows a generic error toast, ends the action
     * mode and hides the loading dialog without reloading. Success ends the action mode, hides the
     * dialog and reloads the list.
     */
    final Result getRemoveChannelResult() {
        return new Result() {
            @Override
            public void onFail(Object o) {
                UtilsApp.showToast(R.string.eime_error_generic);

                if (mActionMode != null) {
                    mActionMode.finish();
                }

                dismissDialogLoading();
            }

            @Override
            public void onSuccess(Object o) {
                finishActionModeAndRefreshThreadsList();
            }
        };
    }

    public static BaseThreadsFragment newInstance() {
        return new BaseThreadsFragment();
    }

    /**
     * Reloads from the channels center, searching child channels through the current filter and
     * sort policy, so later calls to the setters take effect here.
     */
    final void refreshThreadsList() {
        refreshBaseChannelList(AccessPoint.getUserInstance().getChannelsCenter(), channelFilter, new ChildrenSearchPolicy(), sortPolicy, null);
    }

    final void updateStatusMessageThreadsList(ChannelMessage responseMessage) {
        updateStatusMessagesChannelList(responseMessage);
    }

    /**
     * Walks every selected id and looks up its channel in the adapter. The loading dialog is shown
     * once, before the loop.
     */
    private void clearChannelsMessages(boolean isRemoveAction) {

        HashMap<String, Boolean> list = getBaseChannelListAdapter().getSelectedIds();

        showDialogLoading();

        for (Map.Entry<String, Boolean> item : list.entrySet()) {
            String channelId = item.getKey();

            final Channel selectedChannel = getBaseChannelListAdapter().getChannel(channelId);

            // For removal, a group channel that still allows chatting goes through
            // manageRemoveGroup. Any other channel first has its messages deleted and is then
            // removed, and each outcome is passed on to a fresh removal Result.
            if (isRemoveAction) {
                // Without braces, the first else pairs with the canChat check and the second else
                // pairs with the GroupChannel check.
                if (selectedChannel instanceof GroupChannel)
                    if (selectedChannel.getChannelProperties().canChat()) {
                        ((GroupChannel) selectedChannel).manageRemoveGroup(getRemoveChannelResult());
                    } else {
                        selectedChannel.getChannelMessaging().removeAllMessages();
                        selectedChannel.remove(new Result() {
                            @Override
                            public void onFail(Object o) {
                                getRemoveChannelResult().failure(null);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                getRemoveChannelResult().success(null);
                            }
                        });
                    }
                else {
                    selectedChannel.getChannelMessaging().removeAllMessages();
                    selectedChannel.remove(getRemoveChannelResult());
                }
            } else {
                // Clearing only deletes messages, so the channel stays in the list and the refresh
                // that follows shows it emptied.
                selectedChannel.getChannelMessaging().removeAllMessages();
                finishActionModeAndRefreshThreadsList();
            }
        }
    }

    public ActionMode getActionMode() {
        return mActionMode;
    }

    public void finishActionModeAndRefreshThreadsList() {
        if (mActionMode != null) {
            mActionMode.finish();
        }

        dismissDialogLoading();
        refreshThreadsList();
    }

    public void removeChannels() {
        clearChannelsMessages(true);
    }

    public void clearChannelsMessages() {
        clearChannelsMessages(false);
    }

    /**
     * Toggles the item, then keeps the action mode in step with the selection count. A first
     * selection from none (count 1) starts the mode with title "1". A toggle that brings the count
     * to 0 finishes the mode. Otherwise only the title changes.
     */
    public void onListItemSelect(String channelIdentifier) {
        getBaseChannelListAdapter().toggleSelection(channelIdentifier);

        int count = getBaseChannelListAdapter().getSelectedCount();
        boolean hasMultipleSelectedItem = count > 0;

        if (hasMultipleSelectedItem && mActionMode == null) {
            callback = new ToolbarThreadsListActionModeCallback(this, getBaseChannelListAdapter());

            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(callback);
        } else if (!hasMultipleSelectedItem && mActionMode != null) {
            mActionMode.finish();
        }
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(count));
        }
        // callback is only non-null once an action mode has been started, and a positive count
        // means this method or an earlier call has started one.
        if (count > 0) {
            callback.checkAndUpdateMenu();
        }
    }

    /**
     * Dropping the reference lets the next selection start a new action mode instead of reusing a
     * finished one.
     */
    public void setNullToActionMode() {
        if (mActionMode != null) {
            mActionMode = null;
        }
    }


    /************
     * OVERRIDDEN METHODS
     ************/

    @Override
    public void onResume() {
        super.onResume();

        // onStart also reloads, so on a normal start the list is loaded twice, and only once when
        // the fragment only resumes.
        refreshThreadsList();
    }

    @Override
    public void onStart() {
        super.onStart();

        refreshThreadsList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Rimuove i listeners registrati in onCreate per evitare memory leaks.
        AccessPoint.getUserInstance().getChannelsCenter().getUpdateObservable().remove(channelUpdateListener);
        AccessPoint.getUserInstance().getChannelsCenter().getChannelMessaging().getMessagingObservable().remove(channelEventsListener);
        AccessPoint.getUserInstance().getChannelsCenter().getChannelInfo().getObserver().remove(channelInfoListener);
    }

    /*****************
     * ATTRIBUTES
     *****************/

    public ChannelMessagingListener channelEventsListener = new ChannelMessagingListener() {
        @Override
        public void onMessageReceived(ChannelMessage message) {
            refreshThreadsList();
        }

        @Override
        public void onMessageChanged(ChannelMessage message) {
            // A changed message only updates its status in the current rows, without reloading the
            // list.
            updateStatusMessageThreadsList(message);
        }

        @Override
        public void onMessageSent(ChannelMessage message) {
            refreshThreadsList();
        }

        @Override
        public void onMessageRemoved(ChannelMessage message) {
            refreshThreadsList();
        }
    };

    public ChannelUpdateListener channelUpdateListener = new ChannelUpdateListener() {
        @Override
        public void onUpdateStarted(Channel channel) {

        }

        @Override
        public void onUpdateDone(Channel channel) {
            refreshThreadsList();
        }

        @Override
        public void onChildAdded(Channel receiverChannel, Channel newChannel) {

        }

        @Override
        public void onChildRemoved(Channel receiverChannel, Channel removedChannel) {

        }

        @Override
        public void onChildrenAdded() {

        }
    };

    public ChannelInfoListener channelInfoListener = new ChannelInfoListener() {
        @Override
        public void onInfoChanged(Channel channel) {
            refreshThreadsList();
        }

        @Override
        public void onAvailabilityChanged(Channel channel, Channel.ChannelAvailability channelAvailability) {

        }

        @Override
        public void onStateChanged(Channel channel, ChannelMessaging.ChatState state) {

        }
    };

    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current channel list, so it must match what is
            // shown.
            Channel channel = getBaseChannelListAdapter().getChannels().get(position);

            // While selecting, a tap toggles the item. Otherwise it opens the chat, passing the
            // channel address under "ADDRESS_PARAM".
            if (mActionMode != null) {
                onListItemSelect(channel.getChannelInfo().getIdentifier());
            } else {
                String address = channel.getChannelInfo().getAddress();
                Navigator.goToWithLeftAnimation(getActivity(), ChatActivity.class, "ADDRESS_PARAM", address);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {
            Channel channel = getBaseChannelListAdapter().getChannels().get(position);

            // A long press always toggles selection, which is how selection mode begins.
            onListItemSelect(channel.getChannelInfo().getIdentifier());
        }
    };

    public void setChannelFilter(Filter<Channel> channelFilter) {
        this.channelFilter = channelFilter;
    }

    public void setSortPolicy(SortPolicy sortPolicy) {
        this.sortPolicy = sortPolicy;
    }
}
