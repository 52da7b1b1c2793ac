/*
 * Adapts a fixed list of operators to a list view. Each row shows the operator's commercial name,
 * and tapping a row passes its operator to the callback.
 */
package app.mnp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.changeorder.Operator
import it.very.mobile.R

class OperatorListAdapter(context: Context, private val operators: List<Operator>, private val onOperatorSelected: (Operator)->Unit) : BaseAdapter() {
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val operator = getItem(position) as Operator
        // A fresh row is inflated on every call and convertView is never reused, which the
        // ViewHolder lint suppression acknowledges.
        val view = inflater.inflate(R.layout.select_operator_list_item, parent, false)
        view.findViewById<TextView>(R.id.txt_operator_name).text = operator.commercialName
        val arrow = view.findViewById<ImageView>(R.id.img_operator_arrow).apply {
            this.setImageResource(R.drawable.ic_arrow_up_24)
            // Only the first row shows the arrow; for example, position 0 is VISIBLE and position
            // 3 is GONE.
            if (position != 0) {
                this.visibility = View.GONE
            } else this.visibility = View.VISIBLE
        }
        view.setOnClickListener { onItemClicked(operator, it) }
        return view
    }

    private fun onItemClicked(item: Operator, view: View) {
        onOperatorSelected(item)
    }

    override fun getCount(): Int {
        return operators.size
    }

    override fun getItem(position: Int): Any {
        return operators[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so row 2 has id 2.
        return position.toLong()
    }
}
