package it.midetra.adam.module.im.helper

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class URLDrawable : BitmapDrawable() {

    // the drawable that you need to set, you could set the initial drawing
    // with the loading image if you need to
    var drawable: Drawable? = null

    /**
     * Only the wrapped drawable is drawn, so this draws nothing while it is null.
     */
    override fun draw(canvas: Canvas) {
        // draws the wrapped drawable, if any
        drawable?.draw(canvas)
    }
}
