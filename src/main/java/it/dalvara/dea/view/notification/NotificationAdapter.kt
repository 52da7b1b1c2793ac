/*
 * Shows a list of News items in a RecyclerView, with every row inflated from one notification
 * layout and bound to a NotificationHolder. setNews supplies the data and redraws the list. At
 * bind time the row background shows whether the item is read, and a tap on the row passes that
 * News to the listener given at construction.
 */
package it.dalvara.dea.view.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R

class NotificationAdapter(val listener: (News) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var news: List<News>? = null

    fun setNews(list: List<News>, mContext: Context?) {
        this.news = list
        // No diff is computed, so every row is redrawn on each update.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return news?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // When news is null the item count is 0, so no row is bound.
        val item = news!![position]

        if (holder is NotificationHolder) {
            //populate the holder's view
            holder.titleView?.text = item.title
            holder.textView?.text = item.shortDescription

            if (item.isRead) {
                holder.containerLayout?.setBackgroundResource(R.drawable.border_notification)
            } else {
                holder.containerLayout?.setBackgroundResource(R.drawable.border_unread_notification)
            }

            holder.itemView.setOnClickListener {
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType returns the layout resource id, so viewType is the layout to inflate.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return NotificationHolder(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notification_row
    }

    interface OnItemViewClicked<T> {
    }
}
