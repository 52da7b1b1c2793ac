/*
 * Capitalizes the first character of a token and returns the result.
 */
package it.dalvara.dea.common

object CapitalizeWordsFunction : (String) -> CharSequence {
    override fun invoke(token: String): CharSequence {
        return token.capitalize()
    }
}
