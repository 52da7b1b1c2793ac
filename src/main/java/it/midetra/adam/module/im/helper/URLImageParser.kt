package it.midetra.adam.module.im.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Html.ImageGetter for the <img> tags of HTML messages: hands back an empty drawable at once and
 * fills it when the image has loaded, then lays the view's text out again.
 */
class URLImageParser(private val view: View, private val context: Context) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = LevelListDrawable()
        if (source.isNullOrEmpty()) return holder
        Glide.with(context).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                holder.addLevel(1, 1, resource)
                holder.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                holder.level = 1
                if (view is TextView) view.text = view.text
                view.invalidate()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        return holder
    }
}
