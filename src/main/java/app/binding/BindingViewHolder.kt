/*
 * Wraps a data binding so its root view becomes the row and the binding stays reachable for
 * rebinding.
 */
package app.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
