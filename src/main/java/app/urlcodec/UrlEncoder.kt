/*
 * Percent-encodes a fixed set of reserved characters in a string, and can optionally turn spaces
 * into plus signs.
 */
package app.urlcodec

// Characters that get percent-encoded.
private const val RESERVED_CHARS = "!#\$%&'\"()*+,/:;=?@[]{}"

private fun encodeChar(char: Char): String {
    // Takes the char code in hex: '/' (47) gives 2f, which is uppercased to %2F.
    val code = char.code.toString(16)
    return ("%$code").uppercase()
}

fun String.encode(spaceToPlus: Boolean = false): String {
    val sb = StringBuilder()
    for (i in 0 until length) {
        val ch = this[i]

        if (RESERVED_CHARS.contains(ch)) {
            sb.append(encodeChar(ch))
        } else if (spaceToPlus && ch == ' ') {
            sb.append('+')
        } else {
            sb.append(ch)
        }
    }
    return sb.toString()
}
