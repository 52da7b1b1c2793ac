/*
 * Lets a RecyclerViewBindAdapterGeneral list mix two item kinds plus a footer. PayPalAgreement
 * items bind through a second layout and a second variable, and everything else is handled by the
 * parent. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sets the matching variable, so all three must agree on VIEW_TYPE_SECOND_LIST.
 */
package it.dalvara.dea.view.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import it.dalvara.dea.view.binding.CustomViewHolder
import it.dalvara.dea.view.binding.RecyclerViewBindAdapterGeneral
import app.model4.PayPalAgreement

class PaymentMethodsAdapter(
        items: MutableList<*>,
        firstNameLayout: Int,
        val secondNameLayout:Int,
        firstDataSourceVariable: Int,
        val secondDataSourceVariable: Int,
        val lifecycleOwner2: LifecycleOwner?,
        val optionalVariables2: Map<Int, Any>?,
        footerLayout:Int?
    ) : RecyclerViewBindAdapterGeneral(items, firstNameLayout, firstDataSourceVariable,lifecycleOwner2, optionalVariables2,footerLayout) {

        override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if(viewType == VIEW_TYPE_SECOND_LIST) {
                holder.dataBinding.setVariable(secondDataSourceVariable, getItem(position))
                // Each optionalVariables2 entry is set after the item, so a key equal to
                // secondDataSourceVariable would overwrite the item.
                optionalVariables2?.keys?.forEach { key ->
                    holder.dataBinding.setVariable(key, optionalVariables2[key])
                }
            }else{
                super.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
            val viewHolder: CustomViewHolder
            if(viewType == VIEW_TYPE_SECOND_LIST){
                val dataView = DataBindingUtil.inflate(LayoutInflater.from(parent.context), secondNameLayout, parent, false) as ViewDataBinding
                // Without a lifecycle owner, LiveData expressions in the second layout are not
                // observed and do not update.
                lifecycleOwner2?.let { dataView.lifecycleOwner = it }
                viewHolder = CustomViewHolder(dataView)
            }else{
                viewHolder = super.onCreateViewHolder(parent, viewType)
            }
            return viewHolder
        }

        // 2 = footer, 1 = first list
        override fun getItemViewType(position: Int): Int =
            when {
                // The footer check runs first, so getItem is never called for the footer position.
                // A PayPalAgreement gets type 3, and any other item gets 1.
                isFooterPosition(position) -> 2
                getItem(position) is PayPalAgreement -> VIEW_TYPE_SECOND_LIST
                else -> 1
            }
    
        companion object {
            const val VIEW_TYPE_SECOND_LIST = 3
        }
    }
