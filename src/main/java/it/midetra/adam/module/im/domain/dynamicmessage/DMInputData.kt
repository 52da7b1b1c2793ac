/*
 * Pairs an optional choice and an optional interaction; either or both may be null.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMInputData(val choice: DMChoice?, val interaction: DMInteraction?)
