/*
 * Shows News items in a RecyclerView and forwards row taps to onItemClick. update swaps the list
 * in; each row is inflated from the layout id that getItemViewType returns and is bound as a
 * NewsViewHolder.
 */
package notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R

/**
 * It is just adapter for recycler and manager click on all items
 */
class NewsAdapter(val onItemClick: (news: News) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<News>? = null

    var context: Context? = null

    /**
     * Replaces the whole list and redraws every row, since no per-item change tracking is done.
     */
    fun update(items: List<News>, context: Context?) {
        this.items = items
        this.context = context
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero rows until update is first called.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items!![position].let { news ->
            if (holder is NewsViewHolder) {
                holder.title!!.text = news.title
                holder.text!!.text = news.shortDescription
                // Read state picks between two border drawables on each bind.
                if (news.isRead) {
                    holder.container!!.setBackgroundResource(R.drawable.border_notification)
                } else {
                    holder.container!!.setBackgroundResource(R.drawable.border_unread_notification)
                }
                // Set again on each bind so a recycled row reports its current item.
                holder.itemView.setOnClickListener {
                    onItemClick(news)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return NewsViewHolder(view)
    }

    /**
     * The layout id doubles as the view type that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notification_row
    }
}
