/*
 * Adapts a list of Category rows to DetailsHolder. It passes each holder the shared context and
 * click callback when binding.
 */
package it.dalvara.dea.view.traffic

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R
import app.helpers.inflateLayout
import it.dalvara.windmanager.model.movements.Category

class RecyclerAdapterDetails : RecyclerView.Adapter<DetailsHolder>() {

    /**
     * All three lateinit properties must be assigned before the RecyclerView asks for the count or
     * binds a row. Otherwise access throws UninitializedPropertyAccessException. An empty
     * categories list gives zero rows.
     */
    lateinit var categories : List<Category>
    lateinit var context: Context
    lateinit var onCategoryClick: (Category) -> Unit


    override fun onBindViewHolder(holder: DetailsHolder, position: Int) {
        val category = categories[position]
        holder.bind(context, category, onCategoryClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsHolder {
        val v = parent.inflateLayout(R.layout.detail_item_row, attachToRoot = false)
        return DetailsHolder(v)
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
