package it.midetra.adam.module.im.ui.components.group.viewholder

import it.midetra.adam.module.im.ui.components.group.ParticipantListStyle

/**
 * Lets callers style any participant row through a single method.
 */
interface DefaultParticipantViewHolder {
    fun applyStyle(style: ParticipantListStyle)
}
