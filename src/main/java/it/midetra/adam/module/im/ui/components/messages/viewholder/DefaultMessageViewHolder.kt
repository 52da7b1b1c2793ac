/*
 * Contract both base holders implement to receive a MessagesListStyle.
 */
package it.midetra.adam.module.im.ui.components.messages.viewholder

import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle

interface DefaultMessageViewHolder {
    fun applyStyle(style: MessagesListStyle)
}
