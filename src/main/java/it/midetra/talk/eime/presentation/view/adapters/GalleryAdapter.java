/*
 * Shows a grid of image-message thumbnails and reports taps, with their position, to an optional
 * listener. onCreateViewHolder inflates a thumbnail cell. onBindViewHolder finds the message's
 * thumbnail file in the thumbnail directory and loads it, with a contact drawable as the
 * placeholder. The adapter keeps a reference to the caller's list, so later changes to that list
 * show up after the adapter is notified.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager;
import it.midetra.talk.eime.core.foundations.storage.Storage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelImageMessage;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {

    OnItemClickListener mOnItemClickListener;
    private List<ChannelMessage> mChannelMessages;

    public GalleryAdapter(List<ChannelMessage> channelMessageList, OnItemClickListener onItemClickListener) {
        this.mChannelMessages = channelMessageList;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mChannelMessages.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GalleryMediaSharedViewHolder viewHolder = (GalleryMediaSharedViewHolder) holder;

        // Every element must be a ChannelImageMessage, or this cast throws ClassCastException.
        ChannelImageMessage channelMessage = (ChannelImageMessage) mChannelMessages.get(position);
        // The thumbnail name is the message filename with a "thumb_" prefix, so "a.jpg" becomes
        // "thumb_a.jpg". A null filename passes a null file to the loader.
        File bitmap = channelMessage.getFilename() != null ? Storage.getDirectoryManager(DirectoryManager.Directory.THUMB).getFile("thumb_" + channelMessage.getFilename()) : null;
        ImageLoader.loadImage(viewHolder.mImageViewThumbnail, bitmap, ImageLoader.ImageLoaderType.FILE, R.drawable.eime_ic_contact, false, null);

        // A new click listener is set on every bind, and it captures the position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public GalleryMediaSharedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eime_item_gallery_thumbnail, parent, false);
        return new GalleryMediaSharedViewHolder(this, view);
    }
}
