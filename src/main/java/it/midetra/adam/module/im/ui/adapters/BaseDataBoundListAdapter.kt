/*
 * Serves RecyclerView rows from an in-memory list that subclasses fill, while subclasses create
 * the data-bound holders and bind each item. Binding runs only for positions inside the list.
 * Attach and detach events from RecyclerView are forwarded to the holder.
 */
package it.midetra.adam.module.im.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder

abstract class BaseDataBoundListAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>()
{
    /**
     * Callers change this list directly, and this class never calls notify, so whoever edits it
     * must notify the adapter.
     */
    val items: MutableList<T> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> = createBindingViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int)
    {
        // Skips binding when position is at or beyond items.size.
        if (position < itemCount)
        {
            bind(holder, items[position], position)
            // Applies binding changes at once, not on the next frame, so the row has its content
            // before RecyclerView measures it.
            holder.binding.executePendingBindings()
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<T>)
    {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<T>)
    {
        super.onViewDetachedFromWindow(holder)
        holder.markDetach()
    }

    override fun getItemCount(): Int = items.size

    abstract fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    abstract fun bind(holder: BaseViewHolder<T>, item: T, position: Int)
}
