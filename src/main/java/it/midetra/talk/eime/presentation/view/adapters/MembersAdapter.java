/*
 * Shows the members of a group as channel rows and flags the rows that belong to group owners.
 * Each bind gets the renderer configured for this partition and channel, gives it the model,
 * holder, selection state and shared click listener, sets the owner flag and then renders.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.core.customerspecific.config.LibraryConfiguration;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.rendering.channels.ChannelRenderer;
import it.midetra.talk.eime.presentation.rendering.channels.decorators.contactslist.ContactsListMemberChannelDecorator;

public class MembersAdapter extends BaseChannelListAdapter {

    private final GroupChannel mGroupChannel;

    public MembersAdapter(BaseFragment fragment, String partition, GroupChannel groupChannel) {
        super(fragment,partition);
        this.mGroupChannel = groupChannel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Skips positions past the current list.
        if (mAppChannels.size() <= position) {
            return;
        }

        Channel channel = mAppChannels.get(position);

        ChannelRenderer channelDecorator = LibraryConfiguration.getUILayerConfiguration().getChannelRender(partition, channel);
        channelDecorator.setModel(channel, position);
        channelDecorator.setViewHolder(viewHolder);

        channelDecorator.setSelected(getSelectedIds().containsKey(channel.getChannelInfo().getIdentifier()));

        channelDecorator.setOnItemClickListener(onItemClickListener);

        // Ownership is tested by looking up the row's Channel object in the owners collection, so
        // it relies on how Channel defines equality. The next line's cast needs the configured
        // renderer to be a ContactsListMemberChannelDecorator.
        boolean isOwner = mGroupChannel.getOwners().contains(getChannels().get(position));
        ((ContactsListMemberChannelDecorator) channelDecorator).setOwner(isOwner);
        channelDecorator.render();
    }


}
