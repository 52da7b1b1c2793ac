/*
 * Reads ContactList XML attributes into pixel sizes, color ints and font or drawable resource ids.
 * When an attribute is absent, it falls back to the module's dimen, color and font resources. The
 * constructor is private, so parse is the only entry point. ContactList parses once per view and
 * passes the result to the adapter, which hands it to every new holder.
 */
package it.midetra.adam.module.im.ui.components.contact

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import it.midetra.adam.module.im.ui.components.commons.Style
import it.midetra.adam.very.R

/**
 * Style file for <@link ContactList> view.
 */
class ContactListStyle private constructor(context: Context, attrs: AttributeSet?) : Style(context, attrs) {

    /**
     * Pixel size from getDimensionPixelSize, as are the other size fields.
     */
    var contactAvatarHeight: Int = 0

    var contactAvatarWidth: Int = 0

    /**
     * A resolved color int, not a color resource id.
     */
    var contactNameTextColor: Int = 0

    var contactNameTextSize: Int = 0

    /**
     * A font resource id, defaulting to montserrat_bold.
     */
    var contactNameTextFontFamily: Int = 0

    var contactStatusTextColor: Int = 0

    var contactStatusTextSize: Int = 0

    var contactStatusTextFontFamily: Int = 0

    var contactStatusDrawableHeight: Int = 0

    var contactStatusDrawableWidth: Int = 0

    /**
     * A drawable resource id, or -1 when the attribute is absent.
     */
    var contactStatusDrawable: Int = 0

    /**
     * The -1 marker selects bg_circle_availability; any other value is loaded as given.
     */
    fun retrieveContactStatusDrawable(): Drawable? {
        return if (contactStatusDrawable == -1) {
            //Default drawable;
            getDrawable(R.drawable.bg_circle_availability)
        } else {
            getDrawable(contactStatusDrawable)
        }
    }

    companion object {

        fun parse(context: Context, attrs: AttributeSet?): ContactListStyle {
            val style = ContactListStyle(context, attrs)
            // When attrs is null, the typed array holds no XML values, so each getter returns the
            // fallback below unless the theme supplies that attribute.
            val array = context.obtainStyledAttributes(attrs, R.styleable.ContactList)

            style.contactAvatarHeight = array.getDimensionPixelSize(R.styleable.ContactList_contactAvatarHeight,
                    style.getDimension(R.dimen.dimen_contact_avatar_height))

            style.contactAvatarWidth = array.getDimensionPixelSize(R.styleable.ContactList_contactAvatarWidth,
                    style.getDimension(R.dimen.dimen_contact_avatar_width))

            style.contactNameTextColor = array.getColor(R.styleable.ContactList_contactNameTextColor,
                    style.getColor(R.color.black))

            style.contactNameTextSize = array.getDimensionPixelSize(R.styleable.ContactList_contactNameTextSize,
                        style.getDimension(R.dimen.dimen_contact_name_text))

            style.contactNameTextFontFamily = array.getResourceId(R.styleable.ContactList_contactNameTextFontFamily,
                    R.font.montserrat_bold)

            style.contactStatusTextColor = array.getColor(R.styleable.ContactList_contactStatusTextColor,
                    style.getColor(R.color.dark_grey))

            style.contactStatusTextSize = array.getDimensionPixelSize(R.styleable.ContactList_contactStatusTextSize,
                    style.getDimension(R.dimen.dimen_contact_status_text))

            style.contactStatusTextFontFamily = array.getResourceId(R.styleable.ContactList_contactStatusTextFontFamily,
                    R.font.montserrat_regular)

            // -1 is used instead of a resource default so that retrieveContactStatusDrawable can
            // pick the drawable when it is asked for.
            style.contactStatusDrawable = array.getResourceId(R.styleable.ContactList_contactStatusDrawable, -1)

            style.contactStatusDrawableHeight = array.getDimensionPixelSize(R.styleable.ContactList_contactStatusDrawableHeight,
                    style.getDimension(R.dimen.dimen_contact_availability_height))

            style.contactStatusDrawableWidth = array.getDimensionPixelSize(R.styleable.ContactList_contactStatusDrawableWidth,
                    style.getDimension(R.dimen.dimen_contact_availability_width))

            // Must come after every read, because a recycled TypedArray throws if it is read
            // again.
            array.recycle()
            // All fields are public vars, so callers may still change them after parsing.
            return style
        }

    }
}
