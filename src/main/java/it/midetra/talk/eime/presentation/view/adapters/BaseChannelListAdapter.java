/*
 * Backs a RecyclerView of channels whose rows are drawn by renderers picked per partition from the
 * library's UI configuration. setChannelsList stores the full list and then runs filter, which
 * rebuilds the visible list mAppChannels from mChannels with a case-insensitive name match. Item
 * counts, positions and channel lookups all use that visible list. Selection is a map keyed by
 * channel identifier, and changes to it or to the visible list post notifyDataSetChanged through
 * UtilsApp.runOnUIThread.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.customerspecific.config.LibraryConfiguration;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.presentation.BaseActivity;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.rendering.channels.ChannelRenderer;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;
import it.midetra.talk.eime.presentation.view.events.SearchEventsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BaseChannelListAdapter extends BaseAdapter implements SearchEventsListener {
    /**
     * The visible, filtered channels that adapter positions index into. filter clears and refills
     * this list in place instead of replacing it.
     */
    public List<Channel> mAppChannels;
    public OnItemClickListener onItemClickListener;
    public String partition;
    /**
     * The source list that filter reads from, replaced by each setChannelsList call.
     */
    private List<Channel> mChannels;
    /**
     * Addresses of channels to show as selected and not clickable. This may be null, and then no
     * channel is forced selected.
     */
    private List<String> mSelectedChannelList;
    /**
     * Holds the identifiers of selected channels. Only the keys matter, because every put stores
     * true.
     */
    private HashMap<String, Boolean> mSelectedItemsIds = new HashMap<String, Boolean>();
    private BaseFragment mFragment;

    public BaseChannelListAdapter(BaseFragment baseFragment, String partition) {
        this.mAppChannels = this.mChannels = new ArrayList<Channel>();
        mFragment = baseFragment;
        this.partition = partition;
    }

    private void notifyData() {

        // The refresh goes through UtilsApp.runOnUIThread instead of being called directly on the
        // caller's thread.
        UtilsApp.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                BaseChannelListAdapter.this.notifyDataSetChanged();
            }
        });


    }

    private void selectView(String uid, boolean check) {
        if (check) {
            mSelectedItemsIds.put(uid, true);
        } else {
            mSelectedItemsIds.remove(uid);
        }

        notifyData();
    }

    @Override
    public void filter(String charText) {

        // If ErrorManager.check returns false for a null query, the visible list is left
        // unchanged.
        if (!ErrorManager.check(charText != null)) {
            return;
        }

        // The query is lowercased with the default locale, and names are lowercased the same way
        // below. For example, "Ab" becomes "ab", which matches a channel named "Lab Team".
        charText = charText.toLowerCase(Locale.getDefault());
        mAppChannels.clear();
        List<Channel> originalChannels = new ArrayList<Channel>(mChannels);
        // An empty query shows every channel, including channels that have no name at all.
        if (charText.length() == 0) {
            mAppChannels.addAll(originalChannels);
        } else {
            for (Channel channelItem : originalChannels) {

                // Uses the name, and falls back to the alternate name only when the name is null.
                // A channel with neither is never matched by a non-empty query.
                String name = (channelItem.getChannelInfo().getName() != null) ? channelItem.getChannelInfo().getName() : channelItem.getChannelInfo().getAlternateName();
                if (name != null) {
                    if (name.toLowerCase(Locale.getDefault()).contains(charText)) {
                        mAppChannels.add(channelItem);
                    }
                }
            }
        }

        notifyData();
    }

    /**
     * Searches only the visible, filtered list, so a channel hidden by the current query returns
     * null.
     */
    public Channel getChannel(String channelIdentifier) {
        for (Channel channel : mAppChannels) {
            if (channel.getChannelInfo().getIdentifier().equals(channelIdentifier)) {
                return channel;
            }
        }
        return null;
    }

    public List<Channel> getChannels() {
        return mAppChannels;
    }

    @Override
    public int getItemCount() {
        return mAppChannels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the renderer chosen for this partition and channel.
        // onCreateViewHolder passes that same value to getViewHolderFactory.
        return LibraryConfiguration.getUILayerConfiguration().getChannelRender(partition, mAppChannels.get(position)).getViewType();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public HashMap<String, Boolean> getSelectedIds() {
        return mSelectedItemsIds;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Skips binding when the position is past the end of the visible list.
        if (i >= mAppChannels.size()) {
            return;
        }

        Channel channel = mAppChannels.get(i);
        ChannelRenderer channelRender = LibraryConfiguration.getUILayerConfiguration().getChannelRender(partition, channel);
        channelRender.setModel(channel, i);
        channelRender.setViewHolder(viewHolder);

        // A channel whose address is in the preselected list is forced selected and loses its
        // click listener, so it can't be toggled. Binding it also adds its identifier to the
        // selection map, so getSelectedCount includes it only after it has been bound.
        if (mSelectedChannelList != null && mSelectedChannelList.contains(channel.getChannelInfo().getAddress())) {
            mSelectedItemsIds.put(channel.getChannelInfo().getIdentifier(), true);
            channelRender.setSelected(true);
            channelRender.setOnItemClickListener(null);
        } else {
            channelRender.setSelected(getSelectedIds().containsKey(channel.getChannelInfo().getIdentifier()));
            channelRender.setOnItemClickListener(onItemClickListener);
        }

        channelRender.render();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return LibraryConfiguration.getUILayerConfiguration().getViewHolderFactory(i).createViewHolder(viewGroup);
    }

    public void removeSelection() {
        // Replaces the map instead of clearing it, so a map returned earlier by getSelectedIds
        // keeps its old entries.
        mSelectedItemsIds = new HashMap<String, Boolean>();
        notifyData();
    }

    public void setChannelsList(List<Channel> channels, List<String> selectedList) {
        this.mChannels = channels;
        this.mSelectedChannelList = selectedList;
        // Reapplies the current search text so the new list respects the query. With no search
        // view, the empty query shows all channels. If the fragment has no activity, filter
        // doesn't run and the visible list isn't rebuilt.
        BaseActivity baseActivity = (BaseActivity) mFragment.getActivity();

        if (baseActivity != null) {
            filter((baseActivity.getSearchView() != null) ? baseActivity.getSearchView().getQuery().toString() : "");
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void toggleSelection(String identifier) {
        // Flips the channel's state: it is selected if absent, and deselected if present.
        selectView(identifier, !mSelectedItemsIds.containsKey(identifier));
    }

}
