/*
 * Declares a top-level VIEW_TYPE_SECOND_LIST equal to the adapter's own constant 3.
 */
package it.dalvara.dea.view.common

const val VIEW_TYPE_SECOND_LIST = 3
