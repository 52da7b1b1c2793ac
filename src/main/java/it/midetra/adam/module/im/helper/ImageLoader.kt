package it.midetra.adam.module.im.helper

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import f1.j_2

object ImageLoader {
    /**
     * The same placeholder resource id is passed to both calls that take it.
     */
    fun loadImage(context: Context, view: ImageView, url: String, placeholder: Int) {
        Glide.t(context).p(url)
            .e(j_2.c_3)
            .Q(placeholder)
            .g(placeholder)
            .p0(view)
    }
}
