/*
 * Lists POIs through DataBoundListAdapter with a diff callback that matches rows by id. It
 * inflates row_poi and hands each row its POI and the interaction handler, which the layout uses
 * for user actions.
 */
package it.midetra.adam.module.im.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import it.midetra.adam.module.im.databinding.RowPoiBinding
import it.midetra.adam.module.im.domain.POI
import it.midetra.adam.module.im.ui.interaction.SharePositionInteraction
import it.midetra.adam.very.R

class SharePositionAdapter(val interaction: SharePositionInteraction) : DataBoundListAdapter<POI>(object : DiffUtil.ItemCallback<POI>()
{
    /**
     * Only these six fields count as contents; a change in any other POI field does not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: POI, newItem: POI): Boolean = oldItem.name == newItem.name &&
            oldItem.icon == newItem.icon &&
            oldItem.id == newItem.id &&
            oldItem.lat == newItem.lat &&
            oldItem.lng == newItem.lng &&
            oldItem.vicinity == newItem.vicinity

    override fun areItemsTheSame(oldItem: POI, newItem: POI): Boolean = oldItem.id == newItem.id
})
{
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding
    {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_poi,
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: POI, position: Int)
    {
        // createBinding always inflates row_poi, so this check only guards against other binding
        // types, which are left untouched.
        if (binding is RowPoiBinding)
        {
            binding.item = item
            binding.interaction = interaction
        }
    }
}
