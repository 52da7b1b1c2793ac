/*
 * Binds each item of a list into one data-binding layout for a RecyclerView, with an optional
 * footer row after the items. The footer exists only while footerLayoutRes is non-null. hasFooter
 * turns that into 0 or 1, and getItemCount, isFooterPosition and getItemViewType all build on that
 * value. onCreateViewHolder then inflates the matching layout, and onBindViewHolder skips variable
 * binding for the footer.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

open class BindingRecyclerAdapter(
    private val items: List<*>,
    private val layoutRes: Int,
    private val variableId: Int,
    private val lifecycleOwner: LifecycleOwner?,
    private val optionalVariables: Map<Int, Any?>?,
    var footerLayoutRes: Int?
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * With 3 items and a footer this gives 4, and position 3 is the footer.
     */
    override fun getItemCount() = items.size + hasFooter()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.apply {
            // Footer rows get no variables, but their pending bindings still run.
            if (!isFooterPosition(position)) {
                setVariable(variableId, getItem(position))
                // The extra variables are set on every cell after the item variable.
                optionalVariables?.keys?.forEach {
                    setVariable(it, optionalVariables[it])
                }
            }
        }.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        (if (viewType == VIEW_TYPE_FOOTER && footerLayoutRes != null) DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), footerLayoutRes!!, parent, false)
        else DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false)).apply {
            // An owner lets LiveData used in the layout update the row views.
            this@BindingRecyclerAdapter.lifecycleOwner?.let { this.lifecycleOwner = it }
        }
    )

    fun getItem(pos: Int) = items.get(pos)

    fun hasFooter() = if (footerLayoutRes == null) 0 else 1

    override fun getItemViewType(position: Int) = if (isFooterPosition(position)) VIEW_TYPE_FOOTER else VIEW_TYPE_CELL

    fun isFooterPosition(position: Int) = position == items.size && hasFooter() == 1

    companion object {
        const val VIEW_TYPE_CELL = 1
        const val VIEW_TYPE_FOOTER = 2

    }
}
