/*
 * Supplies operator rows to a list view. Each row shows the operator's commercial name, and a tap
 * passes that Operator to the callback given at construction. Every getView call inflates a row
 * from select_operator_list_item, and each item's ID equals its position.
 */
package it.dalvara.dea.view.mnp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import it.very.mobile.R
import it.dalvara.windmanager.model.offers.Operator

class MnpOperatorsAdapter(
    private val context: Context,
    private val operators: List<Operator>,
    currentOperator: String?,
    private val callback: (Operator) -> Unit
) : BaseAdapter() {

    /**
     * Looked up once from the context and reused for every row.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return operators.size
    }

    override fun getItem(position: Int): Any {
        return operators[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val operator: Operator = getItem(position) as Operator
        val itemView = inflater.inflate(R.layout.select_operator_list_item, parent, false)

        val operatorNameTextView: TextView = itemView.findViewById(R.id.txt_operator_name)
        operatorNameTextView.text = operator.commercialName

        val arrowImageView: ImageView = itemView.findViewById(R.id.img_operator_arrow)
        arrowImageView.setImageResource(R.drawable.ic_arrow_up_24)
        // Only the first row shows the up arrow and every other row hides it, so with a single
        // operator the arrow is always visible.
        if (position != 0)
            arrowImageView.visibility = View.GONE
        else
            arrowImageView.visibility = View.VISIBLE

        itemView.setOnClickListener {
            callback(operator)
        }
        return itemView
    }
}
