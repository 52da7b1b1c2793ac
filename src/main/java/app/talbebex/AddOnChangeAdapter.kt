/*
 * Shows the options the user can switch to as cards in a RecyclerView, with each option's status
 * code picking one of six card layouts. A tap on a card's button is reported to the caller's
 * callback and to analytics. getItemViewType gives the code, onCreateViewHolder turns that code
 * into an inflated binding, and onBindViewHolder puts the option's item on the binding and wires
 * the button. The whole list can be replaced through updateAddons, which redraws every row.
 */
package app.talbebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import app.helpers.getStatusCode
import it.very.mobile.R
import it.dalvara.dea.view.offer.change.TalbeBexViewModel

@StabilityInferred(parameters = 0)
class AddOnChangeAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    var addons: List<TalbeBexViewModel.SelectedOption>,
    private val analyticsManager: AnalyticsTracker,
    private val callback: (TalbeBexViewModel.SelectedOption) -> Unit
) : RecyclerView.Adapter<AddOnChangeViewHolder>() {

    override fun onBindViewHolder(holder: AddOnChangeViewHolder, position: Int) {
        // The item goes into binding variable id 3, so every layout chosen in onCreateViewHolder
        // must declare a variable with that id.
        holder.binding.setVariable(3, addons[position].item)
        holder.button?.setOnClickListener {
            // The listener looks up the option by the position it had when this row was bound.
            onAddonClick(position, holder, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnChangeViewHolder {
        // Codes 1 to 3 inflate the cards without a ribbon and codes 4 to 6 the cards with a
        // ribbon, in the order travel, standard, recurring. Any other code falls back to the
        // recurring card without a ribbon.
        val binding: ViewDataBinding = when (viewType) {
            1 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_travel,
                parent,
                false
            )

            2 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_standard,
                parent,
                false
            )

            3 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_recurring,
                parent,
                false
            )

            4 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_with_ribbon_addon_travel,
                parent,
                false
            )

            5 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_with_ribbon_addon_standard,
                parent,
                false
            )

            6 -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_with_ribbon_addon_recurring,
                parent,
                false
            )

            else -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_recurring,
                parent,
                false
            )
        }

        lifecycleOwner?.let { binding.lifecycleOwner = it }

        return AddOnChangeViewHolder(binding)
    }

    fun updateAddons( _addons: List<TalbeBexViewModel.SelectedOption>){
        this.addons = _addons
        // No diff is computed, so every visible row is rebound after a swap.
        notifyDataSetChanged()
    }

    override fun getItemCount() = addons.size

    override fun getItemViewType(position: Int): Int {
        // The item's status code is the view type, so rows with the same code share recycled
        // holders.
        return addons[position].item.getStatusCode()
    }

    private fun onAddonClick(position: Int, holder: AddOnChangeViewHolder, v: View) {
        // The caller's callback runs first, and the analytics event is sent after it.
        callback(addons[position])

        if (holder.button != null) {
            val params = Bundle()
            // The event carries a fixed content type and the option's code as item_id.
            params.putString("content_type", "offerta_gestisci")
            params.putString("item_id", addons[position].item.code)
            analyticsManager.trackEvent(AnalyticsEvents.selectContentEvent, params)
        }
    }
}
