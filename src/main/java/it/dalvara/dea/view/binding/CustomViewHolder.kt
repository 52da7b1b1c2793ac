/*
 * Keeps a row's data binding and uses the binding's root view as the item view.
 */
package it.dalvara.dea.view.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class CustomViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)
