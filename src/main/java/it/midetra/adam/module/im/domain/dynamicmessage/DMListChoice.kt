package it.midetra.adam.module.im.domain.dynamicmessage

/**
 * None of these fields is nullable, so every entry needs a command, content and interaction.
 */
data class DMListChoice(val command: String,
                        val content: List<DMContent>,
                        val interaction: DMInteraction)
