/*
 * Resolves resources against one context for style subclasses. Dimensions come back as whole
 * pixels, and colours and drawables come through the compat helpers. The accent colour is read
 * from the context's theme each time the property is read, not cached.
 */
package it.midetra.adam.module.im.ui.components.commons

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * Base of the list and input styles: keeps the context and attributes and turns resource ids
 * into pixel sizes, colours and drawables for the styles' defaults.
 */
abstract class Style protected constructor(
    context: Context?,
    @JvmField protected val attrs: AttributeSet?
) {
    /**
     * A null context throws IllegalArgumentException here, at construction, so every helper below
     * uses context with no null checks.
     */
    @JvmField
    protected val context: Context = requireNotNull(context)

    @JvmField
    protected val resources: Resources = this.context.resources

    /** The theme's colorAccent. */
    @get:ColorInt
    val systemAccentColor: Int
        get() = themeColor(androidx.appcompat.R.attr.colorAccent)

    fun getDimension(@DimenRes dimen: Int): Int = resources.getDimensionPixelSize(dimen)

    @ColorInt
    fun getColor(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    fun getDrawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)

    /**
     * AppCompatResources inflates vector drawables on every API level the library supports; the !!
     * throws if the id yields no drawable, unlike getDrawable above, which returns null.
     */
    fun getVectorDrawable(@DrawableRes drawable: Int): Drawable =
        AppCompatResources.getDrawable(context, drawable)!!

    private fun themeColor(attr: Int): Int {
        // With resolveRefs true a reference is followed to its final value, so data holds the
        // colour; if the theme lacks the attribute, data keeps its initial 0.
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
