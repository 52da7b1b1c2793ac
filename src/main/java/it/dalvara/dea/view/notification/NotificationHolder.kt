/*
 * Holds the title, text and container views of one notification row, found by id once when the
 * holder is built; a view the layout lacks stays null.
 */
package it.dalvara.dea.view.notification

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class NotificationHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

    var titleView: TextView? = itemView.findViewById<TextView>(R.id.title_notification)
    var textView: TextView? = itemView.findViewById<TextView>(R.id.text_notification)
    var containerLayout: ConstraintLayout? =
        itemView.findViewById<ConstraintLayout>(R.id.container_notification)

    init {
        // The adapter's bind sets a new click listener on this same view, which replaces this one.
        v.setOnClickListener(this)
    }

    override fun onClick(v: View) {
    }
}
