package it.midetra.adam.module.im.helper

/**
 * Text helpers of the IM module.
 */
class Utils {
    companion object {

        /** [source] without the whitespace (blank lines included) at its end; spans are kept. */
        @JvmStatic
        fun trimTrailingWhitespace(source: CharSequence?): CharSequence {
            if (source == null) return ""
            var end = source.length
            while (end > 0 && Character.isWhitespace(source[end - 1])) {
                end--
            }
            return source.subSequence(0, end)
        }

        @JvmName("trimTrailingWhitespaceOf")
        fun CharSequence.trimTrailingWhitespace(): CharSequence = trimTrailingWhitespace(this)
    }
}
