/*
 * Layout settings; submitted is the only mutable field, so it can change after construction.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMLayout(var submitted: Boolean,
                    val location: Location?,
                    val orientation: Orientation?,
                    val selectionMode: SelectionMode)
