/*
 * Parcelable image reference by url or path; either may be null.
 */
package it.midetra.adam.module.im.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdamImage(val url: String?,
                     val path: String?): Parcelable {
}
