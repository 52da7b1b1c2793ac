/*
 * Linkify transform filter that ignores the match and returns whatever url holds, null until it is
 * set.
 */
package it.dalvara.dea.helpers.data

import android.text.util.Linkify
import java.util.regex.Matcher

class UrlTransformFilter: Linkify.TransformFilter {
    var url: String? = null

    override fun transformUrl(match: Matcher?, url: String?): String? {
        return this.url
    }
}
