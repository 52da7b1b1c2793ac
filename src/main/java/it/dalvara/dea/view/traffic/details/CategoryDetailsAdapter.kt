/*
 * Displays paged LineTrafficGDPItem rows through data binding, using a caller-given layout and
 * binding variable. An extra footer row appears while the state is LOADING or ERROR. The caller
 * pushes load states in through setState. The item count, view type and binding all treat any
 * position at or past the paged count as the footer. The footer model bundles the current state, a
 * retry label and the retry callback. Optional variables are set on every row, footer included.
 */
package it.dalvara.dea.view.traffic.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import it.midetra.talk.eime.core.foundations.android.Android
import it.very.mobile.R
import it.dalvara.dea.helpers.enums.State
import it.dalvara.dea.view.binding.CustomViewHolder
import it.dalvara.windmanager.model.movements.LineTrafficGDPItem

class CategoryDetailsAdapter(
    private val lifecycleOwner: LifecycleOwner?,
    @LayoutRes private val nameLayout: Int,
    private val dataSourceVariable: Int,
    private val optionalVariables: Map<Int, Any>?,
    @LayoutRes private val footerLayout: Int?,
    val retry: () -> Unit
) : PagedListAdapter<LineTrafficGDPItem, CustomViewHolder>(DIFF_CALLBACK) {

    /**
     * Starting at LOADING means the footer is shown before any setState call, so the count is the
     * paged count plus one.
     */
    private var state: State = State.LOADING

    private fun createFooterModel() : FooterModel {
        // The model is built at bind time from the current state, so rebinding the footer after
        // setState shows the new state.
        return FooterModel(state, Android.getContext().getString(R.string.paging_retry), retry)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LineTrafficGDPItem>() {

            // Two rows count as the same item when both calledNumber and eventDate match. Contents
            // are then compared with equals.
            override fun areItemsTheSame(oldItem: LineTrafficGDPItem, newItem: LineTrafficGDPItem) =
                oldItem.calledNumber == newItem.calledNumber && oldItem.eventDate == newItem.eventDate

            override fun areContentsTheSame(oldItem: LineTrafficGDPItem, newItem: LineTrafficGDPItem) =
                oldItem == newItem

        }
    }

    /**
     * Example with 20 paged items. LOADING to DONE removes position 20. DONE to ERROR inserts at
     * 20. LOADING to ERROR keeps the footer and marks 20 as changed.
     */
    fun setState(state: State) {
        val hadFooter = hasFooter()
        this.state = state
        // The footer always sits right after the last paged item, so its index equals the paged
        // count.
        // It is inserted or removed as it appears or disappears, else changed.
        if (hadFooter && !hasFooter()) notifyItemRemoved(super.getItemCount())
        else if (!hadFooter && hasFooter()) notifyItemInserted(super.getItemCount())
        else notifyItemChanged(super.getItemCount())
    }

    /**
     * View type 1 is a paged item and 2 is the footer. onCreateViewHolder and onBindViewHolder
     * test these same values.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < super.getItemCount()) {
            return 1//ITEM_VIEW_TYPE_ITEM
        } else {
            return 2// ITEM_VIEW_TYPE_FOOTER
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val binding = holder.dataBinding
        if (getItemViewType(position) == 1) //Default
            // getItem on a PagedListAdapter also tells the PagedList which position is being
            // shown, which can trigger loading the next page.
            binding.setVariable(dataSourceVariable, getItem(position))
        else
            // 6 is the binding variable id of the footer model
            binding.setVariable(6, createFooterModel())
        // These are applied after the main variable on both view types. A layout that lacks a
        // variable id gets false from setVariable and is otherwise unaffected.
        optionalVariables?.let {
            it.keys.forEach { variableId ->
                binding.setVariable(variableId, it[variableId])
            }
        }
        // Forces the bindings to run now, so the row is laid out with its data rather than on the
        // next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // footerLayout must be non-null whenever a footer can exist, and that includes the initial
        // LOADING state.
        val binding: ViewDataBinding = if (viewType == 1) //Default
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                nameLayout,
                parent,
                false
            )
        else
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                footerLayout!!,
                parent,
                false
            )
        // Giving the binding a lifecycle owner lets LiveData expressions in the layouts update the
        // row.
        lifecycleOwner?.let {
            binding.lifecycleOwner = lifecycleOwner
        }
        return CustomViewHolder(binding)
    }

    private fun hasFooter() = state == State.LOADING || state == State.ERROR
}
