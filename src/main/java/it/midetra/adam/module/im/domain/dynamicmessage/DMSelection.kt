/*
 * Pairs an action string with its command strings and DMContent entries.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMSelection(
    val action: String,
    val commands: List<String>,
    val content: List<DMContent>
)
