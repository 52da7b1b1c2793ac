/*
 * Lets the user select several channels to forward to, drawn from child channels that pass the
 * forward filter. The list is shown with sticky headers supplied by ForwardAdapter. Both taps and
 * long presses toggle selection. The first selection starts a toolbar action mode that shows the
 * selected count, and the last deselection finishes it. The list is loaded in onStart.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.searching.SortPolicy;
import it.midetra.talk.eime.core.foundations.callback.Completion;
import it.midetra.talk.eime.core.modules.generic.filters.ForwardChannelListFilter;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.AlphabeticalSortPolicy;
import it.midetra.talk.eime.core.modules.generic.filters.sorting.LastMessageDateSortPolicy;
import it.midetra.talk.eime.core.modules.generic.search.ChildrenSearchPolicy;
import it.midetra.talk.eime.presentation.view.actionmode.ToolbarForwardActionModeCallback;
import it.midetra.talk.eime.presentation.view.adapters.ForwardAdapter;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

public class ForwardFragment extends BaseChannelListFragment {

   public static final String TAG = BaseChatFragment.class.getSimpleName();

    /**
     * Non-null while selection mode is active. It is cleared only through setNullToActionMode, so
     * the next selection can start a new mode.
     */
    private ActionMode mActionMode;


    public static ForwardFragment newInstance() {
        return new ForwardFragment();
    }

    /************
     * CHAT METHODS
     ************/

    final void onListItemSelect(String channelIdentifier) {
        getBaseChannelListAdapter().toggleSelection(channelIdentifier);

        boolean hasSelectedItems = getBaseChannelListAdapter().getSelectedCount() > 0;

        if (hasSelectedItems && mActionMode == null) {

            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ToolbarForwardActionModeCallback(this, getBaseChannelListAdapter()));

        } else if (!hasSelectedItems && mActionMode != null) {
            mActionMode.finish();
        }
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(getBaseChannelListAdapter().getSelectedCount()));
        }
    }

    private void refreshChannelsList() {

        // The search returns channels sorted alphabetically, and they are then sorted again by
        // last message date, newest first.
        AccessPoint.getUserInstance().getChannelsCenter().find(new ForwardChannelListFilter(), new ChildrenSearchPolicy(), new AlphabeticalSortPolicy(), new Completion<Collection<Channel>>() {
            @Override
            public void completed(Collection<Channel> channels) {

                ArrayList<Channel> channelList = new ArrayList<>(channels);

                // Collections.sort is stable, so channels with equal last-message dates keep the
                // alphabetical order from the search.
                Collections.sort(channelList, new LastMessageDateSortPolicy(SortPolicy.Ordering.DESCENDING));

                getBaseChannelListAdapter().setChannelsList(channelList, null);
            }
        });
    }

    /************
     * OVERRIDDEN METHODS
     ************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPartition("CONTACTS_LIST");
        // The adapter is installed before super.onCreate, so the base class uses this
        // ForwardAdapter instead of a default one. It must stay a ForwardAdapter because
        // onCreateView casts it.
        setBaseChannelListAdapter(new ForwardAdapter(this, getPartition()));
        super.onCreate(savedInstanceState);

        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //aggiungo sticky header
        addItemDecoration(new StickyRecyclerHeadersDecoration((ForwardAdapter) getBaseChannelListAdapter()));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        refreshChannelsList();
    }

    /*****************
     * ATTRIBUTES
     *****************/

    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Unlike the threads list, a plain tap never opens a chat here and only toggles
            // selection.
            Channel channel = getBaseChannelListAdapter().getChannels().get(position);

            onListItemSelect(channel.getChannelInfo().getIdentifier());
        }

        @Override
        public void onItemLongClick(View view, int position) {
            Channel channel = getBaseChannelListAdapter().getChannels().get(position);

            onListItemSelect(channel.getChannelInfo().getIdentifier());
        }
    };

    public void setNullToActionMode() {
        if (mActionMode != null) {
            mActionMode = null;
        }
    }


}
