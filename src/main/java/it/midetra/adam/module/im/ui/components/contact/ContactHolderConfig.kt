package it.midetra.adam.module.im.ui.components.contact

import it.midetra.adam.module.im.ui.components.contact.viewholder.ContactViewHolder

/**
 * ViewHolder configuration for {#link Contact}.
 *
 */
class ContactHolderConfig(
        var holder: Class<out ContactViewHolder>,
        var layout: Int)
