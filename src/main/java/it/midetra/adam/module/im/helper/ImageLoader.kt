/*
 * Loads a URL into an ImageView through Glide without disk caching, using one placeholder resource
 * both while loading and when loading fails.
 */
package it.midetra.adam.module.im.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageLoader {
    fun loadImage(context: Context, view: ImageView, url: String, placeholder: Int) {
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholder)
            .error(placeholder)
            .into(view)
    }
}
