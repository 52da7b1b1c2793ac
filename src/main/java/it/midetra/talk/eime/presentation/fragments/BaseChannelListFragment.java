/*
 * Shows the channels of one partition in a RecyclerView backed by BaseChannelListAdapter.
 * setPartition must be called before onCreate. onCreate creates the adapter unless
 * setBaseChannelListAdapter injected one, and registers it as the hosting BaseActivity's search
 * listener when visible. onCreateView binds the adapter to the RecyclerView.
 * refreshBaseChannelList queries a main channel and pushes the results into the adapter.
 * updateStatusMessagesChannelList copies properties from an incoming message onto the matching
 * channel's last message and redraws the list. isVisibleToUser is shared between
 * setUserVisibleHint and onCreate, so whichever of them runs with an activity available registers
 * the adapter.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.searching.SearchPolicy;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.adapters.BaseChannelListAdapter;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseChannelListFragment extends BaseFragment {

    private static final String TAG = BaseChannelListFragment.class.getSimpleName();
    public BaseChannelListAdapter mBaseChannelListAdapter;
    public View mView;
    private RecyclerView mRecyclerViewBase;
    private String partition;
    /**
     * Defaults to true, so a fragment that never receives a visibility hint still registers its
     * adapter in onCreate.
     */
    private boolean isVisibleToUser = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // A hint can arrive before the fragment is attached. In that case registration is skipped
        // here and left to onCreate, which reads the stored flag.
        if (isVisibleToUser && getActivity() != null) {
            ((BaseActivity) getActivity()).setSearchEventsListener(mBaseChannelListAdapter);
        }
    }

    /**
     * Only messages carrying a server id are applied; a null message or null id is reported by
     * ErrorManager.check and ignored.
     */
    public void updateStatusMessagesChannelList(ChannelMessage aMessage) {

        if (!ErrorManager.check(aMessage != null)) {
            return;
        }
        if (!ErrorManager.check(aMessage.getServerId() != null)) {
            return;
        }
        try {
            // The channel is looked up by identifier among the adapter's channels; a channel the
            // adapter does not hold is silently skipped.
            Channel channel = mBaseChannelListAdapter.getChannel(aMessage.getChannel().getChannelInfo().getIdentifier());
            if (channel != null) {
                ChannelMessage channelMessage = channel.getChannelMessaging().getLastMessage();

                // The properties are written onto the channel's current last message, whatever
                // that message is, rather than one matched by id. Any exception in this chain goes
                // to ErrorManager instead of propagating.
                channelMessage.setProperties(aMessage.getProperties());
                // Posted to the UI thread because this update may come from a messaging thread.
                UtilsApp.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mBaseChannelListAdapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            ErrorManager.exception(e);
        }
    }

    /**
     * Needs mView from onCreateView and the adapter from onCreate or setBaseChannelListAdapter.
     */
    public void initializeBaseElements() {
        mRecyclerViewBase = (RecyclerView) mView.findViewById(R.id.recycler_view_base);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewBase.setHasFixedSize(true);
        mRecyclerViewBase.setLayoutManager(linearLayoutManager);
        mRecyclerViewBase.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewBase.setAdapter(mBaseChannelListAdapter);
    }

    /**
     * Same as the overload below, with no preselected channels.
     */
    public void refreshBaseChannelList(Channel aMainChannel, Filter<Channel> aFilter, SearchPolicy aSearchPolicy, SortPolicy aSortPolicy, Completion<List<Channel>> completion) {

        refreshBaseChannelList(aMainChannel, aFilter, aSearchPolicy, aSortPolicy, null, completion);
    }

    /**
     * Does nothing if no adapter exists yet, and then completion is never called. The result is
     * copied once into an ArrayList, so the adapter and completion receive the same list instance.
     * For example, three found channels reach both the adapter and the caller as one three-element
     * list.
     */
    public void refreshBaseChannelList(Channel aMainChannel, Filter<Channel> aFilter, SearchPolicy aSearchPolicy, SortPolicy aSortPolicy, final List<String> selectedChannelList, final Completion<List<Channel>> completion) {
        if (mBaseChannelListAdapter != null) {
            aMainChannel.find(aFilter, aSearchPolicy, aSortPolicy, new Completion<Collection<Channel>>() {
                @Override
                public void completed(Collection<Channel> result) {
                    List<Channel> list = new ArrayList<>(result);

                    mBaseChannelListAdapter.setChannelsList(list, selectedChannelList);

                    if (completion != null) completion.completed(list);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (partition == null) {
            throw new RuntimeException("Partition cannot be null");
        }
        // An adapter injected through setBaseChannelListAdapter before onCreate is kept, not
        // replaced.
        if  (mBaseChannelListAdapter == null) {
            mBaseChannelListAdapter = new BaseChannelListAdapter(this, partition);

        }
        if (isVisibleToUser) {
            ((BaseActivity) this.getActivity()).setSearchEventsListener(mBaseChannelListAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.eime_fragment_base_channel_list, container, false);
        initializeBaseElements();
        return mView;
    }

    /**
     * The adapter must already exist, from onCreate or injection.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        mBaseChannelListAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setBaseChannelListAdapter(BaseChannelListAdapter baseChannelListAdapter) {

        mBaseChannelListAdapter = baseChannelListAdapter;
    }

    public BaseChannelListAdapter getBaseChannelListAdapter() {

        return mBaseChannelListAdapter;
    }

    /**
     * Only valid after onCreateView has found the RecyclerView.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {

        mRecyclerViewBase.addItemDecoration(itemDecoration);
    }

    /**
     * Must be called before onCreate, which throws if partition is still null.
     */
    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getPartition() {
        return partition;
    }
}
