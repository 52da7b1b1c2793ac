/*
 * Binds a row when its binding is a RowParticipantBinding, and does nothing otherwise. It passes
 * in the item, the style stored by applyStyle and the selection and owner flags.
 */
package it.midetra.adam.module.im.ui.components.group.viewholder

import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.RowParticipantBinding
import it.midetra.adam.module.im.ui.components.group.ParticipantListAdapter

open class ParticipantViewHolder(binding: ViewDataBinding) : BaseParticipantViewHolder(binding) {
    override fun onBind(data: ParticipantListAdapter.ParticipantWrapper) {
        (binding as? RowParticipantBinding)?.let{
            it.item = data.item
            it.style = style
            it.setSelected(isSelected)
            // Removal is shown only when isEditMode is true and imOwner is false.
            it.setRemoved(!imOwner && isEditMode)
            it.imOwner = imOwner
            // Also sets the selected state of the root view, so state-based drawables on the row
            // follow the flag.
            it.root.isSelected = isSelected
        }
    }
}
