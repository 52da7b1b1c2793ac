/*
 * Describes one attachment row: a drawable resource id that must be given, plus an optional string
 * resource, color resource and typeface, where a null keeps the row's layout default.
 */
package it.midetra.adam.module.im.ui.components.utils

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.StringRes

data class BottomSheetAttachmentItem(
    @DrawableRes @NonNull var drawableRes: Int,
    @StringRes var text: Int?,
    @ColorRes var textColor: Int?,
    var typeface: Typeface? = null
) {
    constructor(@DrawableRes @NonNull drawableRes: Int) : this(drawableRes, null, null, null)

    constructor(@DrawableRes @NonNull drawableRes: Int, @StringRes text: Int) : this(drawableRes, text, null, null)
}
