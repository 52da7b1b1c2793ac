/*
 * Holds one contact row. Construction looks up the name text, status text, status image and avatar
 * views once. applyStyle copies colors, text sizes, fonts and dimensions from a ContactListStyle
 * onto those cached views. onBind hands each contact to the row's data binding, which fills in the
 * content. Styling does not depend on the bound item.
 */
package it.midetra.adam.module.im.ui.components.contact.viewholder

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding

import it.midetra.adam.module.im.databinding.RowContactBinding
import it.midetra.adam.module.im.ui.components.commons.BaseViewHolder
import it.midetra.adam.module.im.ui.components.contact.ContactListAdapter
import it.midetra.adam.module.im.ui.components.contact.ContactListStyle
import it.midetra.adam.very.R

class ContactViewHolder(binding: ViewDataBinding) : BaseViewHolder<ContactListAdapter.ContactWrapper>(binding), DefaultContactViewHolder {

    /**
     * This field and the three after it are nullable because findViewById returns null when the
     * row layout lacks the id, and each styling block below is skipped for a missing view.
     */
    private var mTextViewName: TextView? = null
    private var mTextViewStatus: TextView? = null
    private var mImageViewStatus: ImageView? = null
    private var mImageViewAvatar: ImageView? = null

    init {
        init()
    }

    private fun init() {
        mTextViewName = itemView.findViewById(R.id.message_name)
        mTextViewStatus = itemView.findViewById(R.id.text_view_status)
        mImageViewStatus = itemView.findViewById(R.id.image_view_status_contact)
        mImageViewAvatar = itemView.findViewById(R.id.image_view_avatar)
    }

    override fun applyStyle(style: ContactListStyle) {
        mTextViewName?.apply {
            setTextColor(style.contactNameTextColor)
            // The unit is raw pixels, so contactNameTextSize must already be a pixel value rather
            // than sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.contactNameTextSize.toFloat())
            typeface = ResourcesCompat.getFont(this.context, style.contactNameTextFontFamily)
        }

        mTextViewStatus?.apply {
            setTextColor(style.contactStatusTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, style.contactStatusTextSize.toFloat())
            typeface = ResourcesCompat.getFont(this.context, style.contactStatusTextFontFamily)
        }

        mImageViewStatus?.apply {
            // This mutates the existing layout params in place, so the new size is used when the
            // view is next laid out.
            layoutParams.width = style.contactStatusDrawableWidth
            layoutParams.height = style.contactStatusDrawableHeight
            ViewCompat.setBackground(this, style.retrieveContactStatusDrawable())
        }

        mImageViewAvatar?.apply {
            layoutParams.width = style.contactAvatarWidth
            layoutParams.height = style.contactAvatarHeight
        }
    }

    override fun onBind(data: ContactListAdapter.ContactWrapper) {
        // Only a RowContactBinding receives the item; any other binding type leaves the row's
        // content unset.
        if (binding is RowContactBinding)
            binding.item = data.item
    }
}
