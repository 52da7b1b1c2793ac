package it.midetra.adam.module.im.ui.components.contact

import android.view.View
import android.view.ViewGroup
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.contact.viewholder.ContactViewHolder
import it.midetra.adam.very.R

/**
 * Containers of <@link ViewHolder> implementation which provide the layout and functions to use for
 * <@link Contact> classes.
 *
 */
class ContactHolders {

    /**
     * This config object is changed in place by the setters below, so changes affect only holders
     * created afterwards.
     */
    private var contactConfig = ContactHolderConfig(ContactViewHolder::class.java, R.layout.row_contact)

    /**
     * Bind method for examine the data of contact and bind to the correct <@link ViewHolder>
     * @param holder Current holder that is binding the content.
     * @param contact The contact from which obtains the data.
     * @param onContactClickListener OnClickListener for contact item.
     */
    fun bind(
            holder: BaseViewHolder<ContactListAdapter.ContactWrapper>,
            contact: ContactListAdapter.ContactWrapper,
            onContactClickListener: View.OnClickListener?) {
        // Set on every bind so a recycled row gets the listener for its current contact; null
        // clears any earlier listener.
        holder.itemView.setOnClickListener(onContactClickListener)
        holder.onBind(contact)
    }

    /**
     * Internal method for match the correct holder to use and customize it to use and apply the style.
     * @param parent Parent for inflate view.
     * @param viewType View type id.
     * @param contactListStyle Parent and custom style for the view holder.
     * @return Correct holder based on the viewType.
     */
    fun getHolder(
            parent: ViewGroup,
            viewType: Int,
            contactListStyle: ContactListStyle) = when (viewType) {
        // 1 is the only view type, matching getViewType; any other value throws.
        1 -> getHolder(parent, contactConfig.layout, contactConfig.holder, contactListStyle)
        else -> throw IllegalStateException("Wrong contact view type.")
    }

    /**
     * Customize either holder and layout of contact.
     * @param holder Holder class to subclass of <@link ContactViewHolder>.
     * @param layout Layout id for inflate the view of that holder.
     * @return Current instance of holders.
     */
    fun setContactConfig(
            holder: Class<out ContactViewHolder>, layout: Int): ContactHolders {
        contactConfig.holder = holder
        contactConfig.layout = layout
        return this
    }

    /**
     * Retrieve the view type of given contact to check to which holder it belong.
     * @param contact Contact which you want retrieve data.
     * @return current holder viewType.
     */
    fun getViewType(contact: User): Int = 1

    /**
     * Set a new custom <@link ViewHolder> for contact items.
     * @param holder Class of new holder to use.
     * @return Current instance of holders.
     */
    fun setContactHolder(holder: Class<out ContactViewHolder>): ContactHolders {
        // The class needs a constructor taking a ViewDataBinding, or creating the holder throws
        // UnsupportedOperationException.
        contactConfig.holder = holder
        return this
    }

    /**
     * Set a new custom view layout for contact items.
     * @param layout Id of layout to use.
     * @return Current instance of holders.
     */
    fun setContactLayout(layout: Int): ContactHolders {
        // The layout must be a data-binding layout that the chosen holder class can bind.
        contactConfig.layout = layout
        return this
    }

}
