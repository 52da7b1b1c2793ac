/*
 * An action string with its InteractionType, plus optional options and content items.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMInteraction(val action: String,
                         val options: DMOptions?,
                         val type: InteractionType,
                         val content: List<DMContent>?)
