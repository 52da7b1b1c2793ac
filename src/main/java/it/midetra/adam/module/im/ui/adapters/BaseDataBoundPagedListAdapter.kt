/*
 * Same contract as the list-based base adapter, but items come from a PagedList through
 * PagedListAdapter. The subclass passes the DiffUtil callback to the constructor, and that
 * callback decides how list updates are animated. Creation and binding are left to subclasses, and
 * attach and detach events are forwarded to the holder.
 */
package it.midetra.adam.module.im.ui.adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder

abstract class BaseDataBoundPagedListAdapter<T> : PagedListAdapter<T, BaseViewHolder<T>>
{
    constructor(diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> = createBindingViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int)
    {
        if (position < itemCount)
        {
            // getItem returns null for placeholders that are not loaded yet, and the unchecked
            // cast lets null through, so bind must handle a null item when placeholders are
            // enabled.
            @Suppress("UNCHECKED_CAST")
            bind(holder, getItem(position) as T, position)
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

    abstract fun createBindingViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    abstract fun bind(holder: BaseViewHolder<T>, item: T, position: Int)
}
