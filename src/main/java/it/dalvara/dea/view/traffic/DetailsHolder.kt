/*
 * Shows one traffic category as a list row. The row's icon and HTML-formatted title depend on the
 * category type. A click arrow and a tap handler appear only when the count is above zero. The
 * adapter calls bind for each row, and bind always replaces the click listener set in init.
 */
package it.dalvara.dea.view.traffic

import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import it.very.mobile.R
import app.helpers.hide
import app.helpers.show
import it.dalvara.windmanager.model.movements.Category
import it.dalvara.windmanager.model.movements.CategoryType

class DetailsHolder(v: View) : RecyclerView.ViewHolder(v),
    View.OnClickListener {

    val titleText : TextView = itemView.findViewById(R.id.txt_detail_title)
    val rowImage : ImageView = itemView.findViewById(R.id.img_row)
    val clickImage : ImageView = itemView.findViewById(R.id.img_detail_click)

    init {
        v.setOnClickListener(this)
    }

    fun bind(context: Context, category : Category, listener: (Category) -> Unit){
        var titleDescription : Spanned
        // messaggio and SMS share the envelope icon and an SMS text built from count alone. Every
        // other type gets the phone icon and a text built from count and then duration.
        when (category.getType()) {
            CategoryType.messaggio,
            CategoryType.SMS -> {
                rowImage.setImageResource(R.drawable.icons_envelope_default)
                // The resource is filled in by String.format first and only then parsed as HTML,
                // so markup in the pattern survives into the Spanned title.
                titleDescription = HtmlCompat.fromHtml(String.format(context.getString(R.string.consume_sms), category.count), HtmlCompat.FROM_HTML_MODE_LEGACY)

            }
            else -> {
                rowImage.setImageResource(R.drawable.icons_phone_ringing)
                titleDescription = HtmlCompat.fromHtml(String.format(context.getString(R.string.consume_voice), category.count, category.duration), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

        }

        // Rows without traffic are not clickable
        if(category.count == 0) {
            // Visibility is set explicitly in both branches because a recycled holder keeps
            // whatever state its previous row left.
            clickImage.hide()
            itemView.setOnClickListener(null)
        } else {
            clickImage.show()
            // The listener is attached only in this branch; rows with a count of zero have any
            // previous tap handler cleared by bind.
            itemView.setOnClickListener { listener(category) }
        }

        // titleDescription is assigned in every branch of the when, so it is always set here.
        titleText.text = titleDescription
    }

    override fun onClick(v: View) {
    }
}
