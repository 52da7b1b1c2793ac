/*
 * Shows paged LineTrafficGdpItem rows through data binding and appends one footer row while the
 * load state is LOADING or ERROR. The row count and view types come from the paged list size plus
 * that optional footer: positions below the list size are data rows, and the position equal to it
 * is the footer. setLoadState() changes the state and tells the RecyclerView whether the footer
 * row was inserted, removed or changed. The footer is bound to a FooterModel that carries the
 * state, the retry text and the retry callback.
 */
package app.model2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingViewHolder
import app.detail.LineTrafficGdpItem
import it.very.mobile.R
import subscription.LoadState

/**
 * optionalVariables are bound on every row, data and footer alike; footerLayout must be non-null
 * whenever the footer can show.
 */
class PagedAdapter(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner?,
    private val nameLayout: Int,
    private val dataSourceVariable: Int,
    private val optionalVariables: Map<Int, Any?>?,
    private val footerLayout: Int?,
    private val retry: () -> Unit
) : PagedListAdapter<LineTrafficGdpItem, BindingViewHolder>(
    ITEM_CALLBACK
) {

    /**
     * Starts as LOADING, so the footer is visible before the first setLoadState call.
     */
    private var loadState: LoadState = LoadState.LOADING

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        val binding = holder.binding

        if (this.getItemViewType(position) == ITEM_VIEW_TYPE_DATA) {
            binding.setVariable(dataSourceVariable, this.getItem(position))
        } else {
            // data-binding variable id of the footer model
            binding.setVariable(23, this.createRetryItem())
        }
        // These are applied after the row's own variable, for both view types.
        optionalVariables?.keys?.forEach {
            binding.setVariable(it, optionalVariables[it])
        }

        // Bindings run at once, so a recycled view shows its new values before layout.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding = when (viewType) {
            // Any view type other than data inflates footerLayout, which throws when it is null.
            ITEM_VIEW_TYPE_DATA -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), nameLayout, parent, false
            )
            else -> DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), footerLayout!!, parent, false
            )
        }
        // Without an owner, LiveData values used in the layout are not observed.
        lifecycleOwner?.let { binding.lifecycleOwner = it }
        return BindingViewHolder(binding)
    }

    fun setLoadState(state: LoadState) {
        // Visibility is read before loadState changes, so the old and new visibility can pick the
        // right notification.
        val hadFooter = isFooterVisible
        loadState = state
        // The data count is the footer's position: with 20 items, the footer is index 20.
        // The footer row is inserted or removed as it appears or disappears, else changed.
        if (hadFooter && !isFooterVisible) notifyItemRemoved(super.getItemCount())
        else if (!hadFooter && isFooterVisible) notifyItemInserted(super.getItemCount())
        else notifyItemChanged(super.getItemCount())
    }

    private fun createRetryItem(): FooterModel {
        // A new model is built on each footer bind, so it reflects the current loadState.
        return FooterModel(currentState = loadState, textRetry = context.getString(R.string.paging_retry), retry = retry)
    }

    /**
     * Any state other than LOADING or ERROR hides the footer.
     */
    private val isFooterVisible: Boolean
        get() = loadState === LoadState.LOADING || loadState === LoadState.ERROR

    override fun getItemCount(): Int {
        // Example: 20 loaded items in state ERROR give 21 rows.
        return super.getItemCount() + if (isFooterVisible) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // super.getItemCount() is the paged list size without the footer.
        return if (position < super.getItemCount()) {
            ITEM_VIEW_TYPE_DATA
        } else {
            ITEM_VIEW_TYPE_FOOTER
        }
    }

    companion object {
        val ITEM_CALLBACK: DiffUtil.ItemCallback<LineTrafficGdpItem> =
            object : DiffUtil.ItemCallback<LineTrafficGdpItem>() {
                override fun areItemsTheSame(
                    oldItem: LineTrafficGdpItem,
                    newItem: LineTrafficGdpItem
                ): Boolean {
                    // Rows match by called number and event date together, so two events to the
                    // same number at different times are different items.
                    return (oldItem.calledNumber == newItem.calledNumber) && (oldItem.eventDate == newItem.eventDate)
                }

                override fun areContentsTheSame(
                    oldItem: LineTrafficGdpItem,
                    newItem: LineTrafficGdpItem
                ): Boolean {
                    // Content changes are detected with LineTrafficGdpItem's equals.
                    return oldItem == newItem
                }
            }
        const val ITEM_VIEW_TYPE_DATA = 1
        const val ITEM_VIEW_TYPE_FOOTER = 2
    }

}
