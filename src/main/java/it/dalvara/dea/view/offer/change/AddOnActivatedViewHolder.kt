/*
 * Holds the data binding of one add-on card plus its state label, action button and date views,
 * found by id once; a view the layout lacks leaves its field null, and the adapter reaches each of
 * them with safe calls.
 */
package it.dalvara.dea.view.offer.change

import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class AddOnActivatedViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    val binding: ViewDataBinding = viewDataBinding
    var stateView: TextView? = itemView.findViewById<TextView>(R.id.addOnState)
    var button: Button? = itemView.findViewById<Button>(R.id.button)
    var dataView: TextView? = itemView.findViewById<TextView>(R.id.tv_data)
}
