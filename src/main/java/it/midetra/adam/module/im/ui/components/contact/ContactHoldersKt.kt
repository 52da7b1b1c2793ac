/*
 * Inflates a contact row, wraps it in a data binding and builds the requested holder class around
 * it by reflection; ContactHolders.getHolder forwards here with its configured layout and class.
 */
@file:JvmName("ContactHoldersKt")

package it.midetra.adam.module.im.ui.components.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.contact.viewholder.DefaultContactViewHolder

/**
 * Custom for <@link ContactListAdapter> for create the binding of different holders.
 *
 * @param HOLDER Holder class you want use for this adapter
 */
@Suppress("UNCHECKED_CAST")
fun <HOLDER : BaseViewHolder<ContactListAdapter.ContactWrapper>> getHolder(
        parent: ViewGroup,
        layout: Int,
        holderClass: Class<HOLDER>,
        style: ContactListStyle?): BaseViewHolder<ContactListAdapter.ContactWrapper> {
    // DataBindingUtil.bind returns null when the layout is not a data binding layout, and that
    // null then reaches the constructor and the !! below.
    val binding = DataBindingUtil.bind<ViewDataBinding>(LayoutInflater
            .from(parent.context)
            .inflate(layout, parent, false))

    try {
        // The holder class must declare a constructor taking exactly one ViewDataBinding; any
        // failure here or below is rethrown as UnsupportedOperationException.
        val constructor = holderClass.getDeclaredConstructor(ViewDataBinding::class.java)
        constructor.isAccessible = true

        val holder = constructor.newInstance(binding)
        if (holder is DefaultContactViewHolder) {
            if (style != null) {
                holder.applyStyle(style)
            }
        }

        // Bound LiveData then follows the holder's own lifecycle, which markAttach and markDetach
        // drive.
        binding!!.lifecycleOwner = holder

        return holder as BaseViewHolder<ContactListAdapter.ContactWrapper>
    } catch (e: Exception) {
        throw UnsupportedOperationException("Somehow we couldn't create the ViewHolder for contact.", e)
    }

}
