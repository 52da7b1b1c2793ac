package it.midetra.adam.module.im.domain.dynamicmessage

/**
 * command and content are always set; interaction is null for a plain choice that has none.
 */
data class DMListChoice(val command: String,
                        val content: List<DMContent>,
                        val interaction: DMInteraction?)
