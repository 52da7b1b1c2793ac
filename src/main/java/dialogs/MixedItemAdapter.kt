/*
 * Recycler adapter that mixes two row kinds. PayPalAgreement items are inflated and bound with the
 * second layout and data-binding variable, while other items and the footer use the base adapter's
 * handling. getItemViewType decides the type for each position, and both onCreateViewHolder and
 * onBindViewHolder branch on type 3.
 */
package dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.BindingRecyclerAdapter
import app.binding.BindingViewHolder
import app.model4.PayPalAgreement

class MixedItemAdapter(
    items: List<*>,
    firstNameLayout: Int,
    private val secondNameLayout: Int,
    firstDataSourceVariable: Int,
    private val secondDataSourceVariable: Int,
    private val lifecycleOwner2: LifecycleOwner?,
    private val optionalVariables2: Map<Int, Any?>?,

    footerLayout: Int?,
) : BindingRecyclerAdapter(
    items = items,
    layoutRes = firstNameLayout,
    variableId = firstDataSourceVariable,

    lifecycleOwner = lifecycleOwner2,
    optionalVariables = optionalVariables2,
    footerLayoutRes = footerLayout
) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (getItemViewType(position) == 3) {
                holder.binding.apply {
                    // getItem comes from the base adapter and returns the agreement at this
                    // position.
                    setVariable(secondDataSourceVariable, getItem(position))
                    // Optional variables are set after the item, so one that shares the
                    // secondDataSourceVariable id would replace the item.
                    optionalVariables2?.forEach { (variableId, variable) ->
                        setVariable(variableId, variable)
                    }
                }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == 3) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, secondNameLayout, parent, false)
            // The lifecycle owner is set only when one was supplied.
            lifecycleOwner2?.let {
                binding.lifecycleOwner = it
            }
            BindingViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    // 2 = footer, 3 = PayPal agreement row, 1 = regular item
    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer is checked first so that getItem is never called for it. For example,
            // with 3 items plus a footer, position 3 returns 2.
            isFooterPosition(position) -> 2
            getItem(position) is PayPalAgreement -> 3
            else -> 1
        }
    }
}
