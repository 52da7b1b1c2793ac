/*
 * Binds a list to RecyclerView rows through data binding, inflating one layout per item and an
 * optional footer row after the last item. Positions and view types follow from items.size and
 * footerLayout: when footerLayout is set, the footer takes the slot just past the items. Normal
 * rows get their item under dataSourceVariable plus every optionalVariables entry, while the
 * footer row gets neither.
 */
package it.dalvara.dea.view.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewBindAdapterGeneral(
    private val items: List<*>,
    private val nameLayout: Int,
    private val dataSourceVariable: Int,
    private val lifecycleOwner: LifecycleOwner?,
    private val optionalVariables: Map<Int, Any>?,
    var footerLayout: Int?
) : RecyclerView.Adapter<CustomViewHolder>() {

    fun getItem(pos: Int): Any? = items[pos]

    /**
     * Returned as 0 or 1 so getItemCount can add it straight to the item count.
     */
    fun hasFooter(): Int = if (footerLayout != null) 1 else 0

    /**
     * With 3 items and a footer, positions 0 to 2 are items and position 3 is the footer.
     */
    fun isFooterPosition(position: Int) = position == items.size && hasFooter() == 1

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val binding = holder.dataBinding
        if (!isFooterPosition(position)) {
            binding.setVariable(dataSourceVariable, items[position])
            // Bind the optional variables, if any
            optionalVariables?.keys?.forEach {
                binding.setVariable(it, optionalVariables[it])
            }
        }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding =
            if (viewType == VIEW_TYPE_FOOTER && footerLayout != null) {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    footerLayout!!,
                    parent,
                    false
                )
            } else {
                // false -> attach to Parent / must be false for RecyclerView
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    nameLayout,
                    parent,
                    false
                )
            }

        lifecycleOwner?.let {
            binding.lifecycleOwner = it
        }
        return CustomViewHolder(binding)
    }

    override fun getItemCount() = items.size + hasFooter()

    override fun getItemViewType(position: Int): Int =
        if (isFooterPosition(position)) VIEW_TYPE_FOOTER else VIEW_TYPE_NORMAL

    companion object {
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_FOOTER = 2
    }
}
