/*
 * Wraps an option card's binding and looks up the card's button once, at construction. The button
 * stays null when the layout has no view with that id.
 */
package app.talbebex

import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

@StabilityInferred(parameters = 0)
class AddOnChangeViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    var button: Button? = null

    init {
        button = itemView.findViewById(R.id.button)
    }
}
