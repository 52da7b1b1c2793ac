/*
 * Holds the title, text and container views of one notification row, looked up by id once when the
 * holder is built.
 */
package notification

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R

class NewsViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
    var title: TextView? = null
    var text: TextView? = null
    var container: ConstraintLayout? = null
    override fun onClick(v: View) {

    }

    init {
        v.setOnClickListener(this)
        // The casts are nullable, so a missing id leaves the field null instead of throwing.
        title = itemView.findViewById<View>(R.id.title_notification) as TextView?
        text = itemView.findViewById<View>(R.id.text_notification) as TextView?
        container = itemView.findViewById<View>(R.id.container_notification) as ConstraintLayout?
    }
}
