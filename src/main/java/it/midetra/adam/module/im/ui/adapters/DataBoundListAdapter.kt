/*
 * A ListAdapter base whose rows each hold a data binding. onCreateViewHolder asks the subclass for
 * a new binding, and onBindViewHolder hands that binding the item at the position. The bindings
 * are then run before the call returns. Which rows change on a new list is decided by the diff
 * callback passed to the constructor.
 */
package it.midetra.adam.module.im.ui.adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A ListAdapter whose rows are data-bound layouts: subclasses inflate the binding and bind an item to it. */
abstract class DataBoundListAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, DataBoundListAdapter.DataBoundViewHolder>(diffCallback) {

    class DataBoundViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    protected abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    protected abstract fun bind(binding: ViewDataBinding, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder =
        DataBoundViewHolder(createBinding(parent, viewType))

    override fun onBindViewHolder(holder: DataBoundViewHolder, position: Int) {
        bind(holder.binding, getItem(position), position)
        // Applies the pending bindings now instead of on a later frame, so the row shows its new
        // item before it is measured and drawn; a recycled row does not keep the previous item's
        // content meanwhile.
        holder.binding.executePendingBindings()
    }
}
