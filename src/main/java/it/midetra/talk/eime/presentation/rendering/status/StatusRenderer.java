package it.midetra.talk.eime.presentation.rendering.status;

import androidx.recyclerview.widget.RecyclerView;

import it.midetra.talk.eime.presentation.rendering.Renderer;
import it.midetra.talk.eime.presentation.rendering.ViewHolderFactory;
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener;

/**
 * Base interface for rendering items on the status list.
 */
public interface StatusRenderer<T extends RecyclerView.ViewHolder, S> extends ViewHolderFactory<T>, Renderer<S> {

    /**
     * Renders the item on view.
     */
    void render();

    /**
     * Sets the item click listener.
     *
     * @param onItemClickListener the item listener.
     */
    void setOnItemClickListener(OnItemClickListener onItemClickListener);
    /**
     * Gets the view type.
     *
     * @return the view type id.
     */
    int getViewType();

    /**
     * Sets the view holder instance.
     *
     * @param viewHolder the view holder instance.
     */
    void setViewHolder(T viewHolder);

    /**
     * Sets whether the item is selected. StatusListDecorator and NullStatusRenderer both ignore
     * it.
     */
    void setSelected(boolean isSelected);
}
