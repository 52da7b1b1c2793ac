package it.midetra.talk.eime.presentation.view.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the chat SDK's list adapters: rows of any RecyclerView holder type.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
