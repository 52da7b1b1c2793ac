package app.dashboard

/**
 * Banner content: whether to show it, title, message, and whether it has a link.
 */
data class UserStatus(val show: Boolean, val title: String?, val message: String?, val hasLink: Boolean)
