/*
 * Wraps an active option card's binding and caches its state label, action button and date text by
 * id at construction. Any of the three stays null when the inflated layout lacks that view, and
 * the adapter skips that part of the row.
 */
package app.talbebex

import android.widget.Button
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

@StabilityInferred(parameters = 0)
class AddOnViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    var stateText: TextView? = null
    var actionButton: Button? = null
    var dataText: TextView? = null

    init {
        stateText = itemView.findViewById(R.id.addOnState)
        actionButton = itemView.findViewById(R.id.button)
        dataText = itemView.findViewById(R.id.tv_data)
    }
}
