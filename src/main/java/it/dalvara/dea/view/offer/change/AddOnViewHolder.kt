/*
 * Keeps a card's data binding and its button, found once by id, or null when the layout has none.
 */
package it.dalvara.dea.view.offer.change

import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class AddOnViewHolder(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {
    var button: Button? = itemView.findViewById(R.id.button)
}
