/*
 * Shows a forward-target list that mixes header rows and conversation rows, diffed by
 * ForwardDiffCallback through ListAdapter. getItemViewType maps each DataItem subtype to a view
 * type, and onCreateViewHolder builds the matching holder. onBindViewHolder casts the item to
 * match that holder. Selection state lives in a map keyed by conversationId; selectItem toggles
 * entries, and each body row reads the map when it is bound.
 */
package it.midetra.adam.module.im.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.midetra.adam.module.im.databinding.HeaderForwardBinding
import it.midetra.adam.module.im.databinding.RowForwardBinding
import it.midetra.adam.module.im.domain.ForwardData
import it.midetra.adam.module.im.ui.interaction.ForwardInteraction

class ForwardAdapter(val interaction: ForwardInteraction,
                     val context: Context) : ListAdapter<DataItem, RecyclerView.ViewHolder>(ForwardDiffCallback())
{
    /**
     * Written only by selectItem and read during binding. Entries are not cleared when a new list
     * is submitted.
     */
    internal val hashMapSelectedItems = HashMap<String, ForwardData>()

    /**
     * 0 is a header and 1 is a conversation; these values must match the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position))
    {
        is DataItem.Header -> 0
        is DataItem.ForwardDataItem -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        when (holder)
        {
            is BodyViewHolder ->
            {
                val item = getItem(position) as DataItem.ForwardDataItem
                holder.bind(item.forwardData, interaction, hashMapSelectedItems)
            }
            is HeaderViewHolder ->
            {
                val item = getItem(position) as DataItem.Header
                holder.bind(item.headerText)
            }
        }
    }

    /**
     * Any view type other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType)
    {
        0 -> HeaderViewHolder.from(parent)
        1 -> BodyViewHolder.from(parent)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * Toggles selection: the first call with conversationId "a" adds it, and a second call removes
     * it. It does not rebind rows, so the caller must notify the adapter for the checkmark to
     * update.
     */
    fun selectItem(forwardData: ForwardData)
    {
        if (!hashMapSelectedItems.containsKey(forwardData.conversationId))
            hashMapSelectedItems[forwardData.conversationId] = forwardData
        else
            hashMapSelectedItems.remove(forwardData.conversationId)
    }

    class HeaderViewHolder private constructor(val binding: HeaderForwardBinding) : RecyclerView.ViewHolder(binding.root)
    {
        companion object
        {
            fun from(parent: ViewGroup): HeaderViewHolder
            {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = HeaderForwardBinding.inflate(layoutInflater, parent, false)
                return HeaderViewHolder(binding)
            }
        }

        fun bind(item: String)
        {
            binding.item = item

            binding.executePendingBindings()
        }
    }

    class BodyViewHolder private constructor(val binding: RowForwardBinding) : RecyclerView.ViewHolder(binding.root)
    {
        companion object
        {
            fun from(parent: ViewGroup): BodyViewHolder
            {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RowForwardBinding.inflate(layoutInflater, parent, false)
                return BodyViewHolder(binding)
            }
        }

        fun bind(item: ForwardData, interaction: ForwardInteraction, hashMapSelectedItems: HashMap<String, ForwardData>)
        {
            binding.item = item
            // Selection is computed when the row is bound, so a visible row only changes after it
            // is rebound.
            binding.selected = hashMapSelectedItems.containsKey(item.conversationId)
            // Listeners are set again on every bind so that a recycled view reports its current
            // item, not an earlier one.
            binding.messageContainer.setOnClickListener()
            {
                interaction.onForwardConversationSelected(item)
            }
            binding.messageContainer.setOnLongClickListener()
            {
                interaction.onForwardConversationOptionsSelected(item)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }

            binding.executePendingBindings()
        }
    }
}
