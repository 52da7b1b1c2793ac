/*
 * Creates a RecyclerView view holder of type T inside the given parent.
 */
package it.midetra.talk.eime.presentation.rendering;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderFactory<T extends RecyclerView.ViewHolder> {

    T createViewHolder(ViewGroup parent);


}
