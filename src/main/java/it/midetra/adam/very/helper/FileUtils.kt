/*
 * Builds display strings for file sizes and file names.
 */
package it.midetra.adam.very.helper

import android.content.Context
import android.text.format.Formatter
import it.midetra.adam.module.im.domain.FileMessagePayloadModel

object FileUtils {

    /**
     * A null or zero size gives an empty string.
     */
    fun getSizeFormatted(size: Long?, context: Context) =
        if (size == null || size == 0L) "" else Formatter.formatShortFileSize(context, size)

    /**
     * Cuts at the last dot, so "a.b.pdf" becomes "a.b"; text without a dot is kept whole, and null
     * gives an empty string.
     */
    fun getFileName(payload: FileMessagePayloadModel?) =
        payload?.text?.substringBeforeLast('.') ?: ""


}
