/*
 * Shows a list of add-on options as cards, picking one of several card layouts for each option
 * from its status code and binding the option into that card. getItemViewType supplies the code,
 * onCreateViewHolder turns it into a layout and wraps the binding in an AddOnViewHolder, and
 * onBindViewHolder sets the option and wires the card's button. Tapping that button hands the
 * selected option to the callback and then logs a select-content analytics event. updateAddons
 * swaps in a new list and redraws every row.
 */
package it.dalvara.dea.view.offer.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.analytics.AnalyticsConstants
import app.helpers.getStatusCode

class AddOnAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    private var addons: List<TalbeBexViewModel.SelectedOption>,
    private val callback: (TalbeBexViewModel.SelectedOption) -> Unit
) : RecyclerView.Adapter<AddOnViewHolder>() {

    /**
     * The option decides its own view type, so its status code picks the layout inflated in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = addons[position].item.getStatusCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        // Codes 1 to 3 pick cards without a ribbon and 4 to 6 cards with a ribbon, each group in
        // travel, standard, recurring order. Any other code, for example 0 or 7, falls back to the
        // recurring card without a ribbon, the same layout as code 3.
        val binding = when (viewType) {
            1 -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_travel,
                parent, false
            )
            2 -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_standard,
                parent, false
            )
            3 -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_recurring,
                parent, false
            )
            4 -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_with_ribbon_addon_travel, parent, false
            )
            5 -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_with_ribbon_addon_standard, parent, false
            )
            6 -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_with_ribbon_addon_recurring, parent, false
            )
            else -> DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cardview_without_ribbon_addon_recurring,
                parent, false
            )
        }
        // The owner is set only when one was given, so LiveData used in the layout follows that
        // owner's lifecycle. With a null owner the binding is left without one.
        lifecycleOwner?.let {
            binding.lifecycleOwner = lifecycleOwner
        }
        return AddOnViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        // 5 is the data-binding variable id of the option
        holder.binding.setVariable(5, addons[position].item)
        holder.button?.apply {
            // The callback runs before the analytics event is sent. The event's item_id is the
            // code of the option's item.
            setOnClickListener {
                callback(addons[position])
                holder.button?.let {
                    applicationComponent.analyticsManager.trackEventWithBundle(AnalyticsConstants.SELECT_CONTENT, Bundle().apply {
                        putString(
                            "content_type",
                            "offerta_gestisci"
                        )
                        putString(
                            "item_id",
                            addons[position].item.code
                        )
                    })
                }
            }
        }
    }

    /**
     * notifyDataSetChanged computes no diff and rebinds all rows. getItemCount and
     * onBindViewHolder read the new list after this call.
     */
    fun updateAddons(addons: List<TalbeBexViewModel.SelectedOption>) {
        this.addons = addons
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = addons.size
}
