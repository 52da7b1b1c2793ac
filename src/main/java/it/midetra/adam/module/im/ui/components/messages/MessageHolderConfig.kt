/*
 * Pairs a message view-holder class with a layout resource id; the nested enum names the two
 * message directions.
 */
package it.midetra.adam.module.im.ui.components.messages

import it.midetra.adam.module.im.ui.components.messages.viewholder.BaseMessageViewHolder

class MessageHolderConfig(
    var holder: Class<out BaseMessageViewHolder>,
    var layout: Int
) {
    enum class MessageDirectionType {
        INCOMING, OUTCOMING
    }
}
