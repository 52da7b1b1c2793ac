/*
 * An immutable value with equality that pairs visibility and link flags with two nullable texts.
 */
package it.dalvara.dea.view.dashboard

data class UserStatus(val show: Boolean, val title: String?, val message: String?, val hasLink: Boolean)
