/*
 * Holds the thumbnail ImageView of a gallery cell, looked up once from the inflated view, along
 * with the adapter that created it.
 */
package it.midetra.talk.eime.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.R;

class GalleryMediaSharedViewHolder extends RecyclerView.ViewHolder {


    public ImageView mImageViewThumbnail;

    public final GalleryAdapter adapter;


    public GalleryMediaSharedViewHolder(GalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mImageViewThumbnail = itemView.findViewById(R.id.image_view_thumbnail);
    }
}
