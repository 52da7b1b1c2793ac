/*
 * Lets a contact row accept a ContactListStyle applied to its views.
 */
package it.midetra.adam.module.im.ui.components.contact.viewholder

import it.midetra.adam.module.im.ui.components.contact.ContactListStyle

interface DefaultContactViewHolder {

    fun applyStyle(style: ContactListStyle)
}
