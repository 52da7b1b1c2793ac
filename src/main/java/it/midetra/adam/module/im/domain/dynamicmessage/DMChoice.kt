/*
 * Describes a selectable list with min/max selection limits, optional submit content and
 * post-submit visibility.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMChoice(val maxSelectable: Int,
                    val minSelectable: Int,
                    val submit: List<DMContent>?,
                    val list: List<DMListChoice>,
                    val visibilityAfterSubmit: VisibilityAfterSubmit)
