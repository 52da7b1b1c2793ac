/*
 * Items match by id. Contents use equals, which for Header, not a data class, compares references.
 */
package it.midetra.adam.module.im.ui.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ForwardDiffCallback : DiffUtil.ItemCallback<DataItem>()
{
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem.id == newItem.id
}
