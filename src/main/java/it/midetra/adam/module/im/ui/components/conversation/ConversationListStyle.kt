/*
 * Turns the ConversationList XML attributes of a view into resolved colours, pixel sizes, font ids
 * and drawable ids for drawing conversation rows and their action-mode menu. The only way to get
 * an instance is the companion parse. It builds the style first so that its inherited colour and
 * dimension lookups can supply defaults, then reads every attribute from one TypedArray and
 * recycles it. Attributes that name optional drawables are stored as -1 when absent, and the
 * getter methods swap that -1 for a bundled drawable each time they are called. The row background
 * is either a drawable given in XML or a shape tinted by the row's selected and pressed state from
 * three stored colours.
 */
package it.midetra.adam.module.im.ui.components.conversation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.graphics.drawable.DrawableCompat

import it.midetra.adam.module.im.ui.components.commons.Style
import it.midetra.adam.very.R

/**
 * parse is the only caller of the private constructor and assigns every field before returning, so
 * no caller ever sees the initial 0 values.
 */
class ConversationListStyle private constructor(context: Context?, attrs: AttributeSet?) : Style(context, attrs) {

    /**
     * Colours are packed ARGB ints, sizes are whole pixels from getDimensionPixelSize, and the
     * FontFamily fields hold font resource ids; this colour, size and font triple repeats for the
     * name, last message, time, unread count and archived label.
     */
    var conversationNameTextColor = 0
    var conversationNameTextSize = 0
    var conversationNameTextFontFamily = 0
    var conversationLastMessageTextColor = 0
    var conversationLastMessageTextSize = 0
    var conversationLastMessageTextFontFamily = 0
    var conversationLastMessageTimeTextColor = 0
    var conversationLastMessageTimeTextSize = 0
    var conversationLastMessageTimeTextFontFamily = 0
    var conversationCountUnreadMessageTextColor = 0
    var conversationCountUnreadMessageTextSize = 0
    var conversationCountUnreadMessageTextFontFamily = 0
    /**
     * Holds -1 when the attribute is absent; read it through getConversationUnreadCountBackground,
     * which maps -1 to the bundled full-radius background. Because the var is public, setting it
     * back to -1 later restores that fallback.
     */
    var conversationCountUnreadMessageBackgroundDrawable: Int = 0
    /**
     * Badge height and width are pixel sizes kept apart from the drawable, so a custom badge
     * drawable does not change them.
     */
    var conversationCountUnreadMessageBackgroundHeight = 0
    var conversationCountUnreadMessageBackgroundWidth = 0
    var conversationAvatarHeight = 0
    var conversationAvatarWidth = 0
    /**
     * Uses the same -1 sentinel as the unread background;
     * getViewConversationDrawableConversationSelected resolves it.
     */
    var conversationSelectedDrawable: Int = 0
    var conversationSelectedDrawableHeight = 0
    var conversationSelectedDrawableWidth = 0
    /**
     * Only getConversationBackgroundDrawable reads this: a real id here wins and the three colours
     * below are ignored, while -1 means the tinted selector is built from them.
     */
    private var conversationDefaultBackgroundDrawable: Int = 0
    private var conversationDefaultBackgroundColor = 0
    /**
     * Selected and pressed colours default to the same resource, so unless the XML sets them
     * apart, a selected row and a pressed row look the same.
     */
    private var conversationDefaultBackgroundSelectedColor = 0
    private var conversationDefaultBackgroundPressedColor = 0

    var conversationArchivedLabelTextColor = 0
    var conversationArchivedLabelTextSize = 0
    var conversationArchivedLabelTextFontFamily = 0
    /**
     * Set to -1 when the attribute is unset; getArchivedLabelBackground then swaps in
     * background_archive_text_view.
     */
    private var conversationArchivedLabelBackground: Int = 0

    /**
     * The action-mode icon ids default directly to bundled ic_menu drawables rather than to -1, so
     * callers use them as they are, with no resolving getter.
     */
    var actionModePinnedIcon: Int = 0
    var actionModeUnPinnedIcon: Int = 0
    var actionModeMuteIcon: Int = 0
    var actionModeUnMuteIcon: Int = 0
    var actionModeArchiveIcon: Int = 0
    var actionModeDeleteIcon: Int = 0
    var actionModeExtractIcon: Int = 0

    /**
     * Resolves the selected-row marker: the -1 sentinel from parse selects ic_row_selected, and
     * any other id is loaded as given through Style's getDrawable.
     */
    fun getViewConversationDrawableConversationSelected(): Drawable? {
        return if(conversationSelectedDrawable == -1){
            getDrawable(R.drawable.ic_row_selected)
        } else {
            getDrawable(conversationSelectedDrawable)
        }
    }

    /**
     * Follows the same -1 rule for the archived label background.
     */
    fun getArchivedLabelBackground(): Drawable? {
        return if(conversationArchivedLabelBackground == -1){
            getDrawable(R.drawable.background_archive_text_view)
        } else {
            getDrawable(conversationArchivedLabelBackground)
        }
    }

    /**
     * With no custom drawable, this returns a tinted copy of shape_p2p_conversation whose colour
     * follows the row's selected and pressed states. A custom drawable is returned untinted, so
     * the three colour attributes then have no effect.
     */
    fun getConversationBackgroundDrawable(): Drawable? {
        return if(conversationDefaultBackgroundDrawable == -1){
            getConversationSelector(conversationDefaultBackgroundColor,
                conversationDefaultBackgroundSelectedColor, conversationDefaultBackgroundPressedColor,
                R.drawable.shape_p2p_conversation)
        } else {
            getDrawable(this.conversationDefaultBackgroundDrawable)
        }
    }

    /**
     * A -1 sentinel falls back to the primary-colour full-radius badge background.
     */
    fun getConversationUnreadCountBackground(): Drawable? {
        return if(conversationCountUnreadMessageBackgroundDrawable == -1){
            getDrawable(R.drawable.background_full_radius_primary_color)
        } else {
            getDrawable(this.conversationCountUnreadMessageBackgroundDrawable)
        }
    }

    /**
     * ColorStateList takes the first spec that matches, checking them in order. A row that is both
     * selected and pressed gets selectedColor, a row that is only pressed gets pressedColor, and
     * every other state, for example focused only, falls to the third spec. The third spec's
     * negated ids mean neither selected nor pressed.
     */
    private fun getConversationSelector(
        defaultColor: Int, selectedColor: Int, pressedColor: Int, drawableSrc: Int
    ): Drawable {
        // wrap adds tint support on older platforms, and mutate gives this drawable its own state,
        // so tinting it does not recolour other users of the same loaded vector.
        val drawableInput = DrawableCompat.wrap(this.getVectorDrawable(drawableSrc)).mutate()
        // The state and colour arrays pair up by index: spec 0 with selectedColor, spec 1 with
        // pressedColor, and spec 2 with defaultColor.
        DrawableCompat.setTintList(drawableInput, ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_selected)
            ), intArrayOf(
                selectedColor,
                pressedColor,
                defaultColor
            )
        ))
        // The wrapper is the object that carries the tint list, so it must be the one set on the
        // view.
        return drawableInput
    }

    companion object {
        /**
         * With null attrs, values come only from the context's theme, and any attribute the theme
         * does not set takes the default passed to each read.
         */
        fun parse(context: Context, attrs: AttributeSet?): ConversationListStyle {
            // The style is built before the array is read because the defaults below come from its
            // inherited getColor and getDimension.
            val style = ConversationListStyle(
                context, attrs
            )
            // Every read below must happen before the recycle at the end; the indices are
            // positions in the ConversationList styleable.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConversationList)

            //Name attributes
            style.conversationNameTextColor = typedArray.getColor(
                R.styleable.ConversationList_conversationNameTextColor,
                style.getColor(R.color.black)
            )
            // getDimensionPixelSize rounds the dimension to whole pixels, so 15.4px becomes 15,
            // and it never turns a non-zero size into 0.
            style.conversationNameTextSize = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationNameTextSize,
                style.getDimension(R.dimen.dimen_conversation_name_text)
            )
            // getResourceId returns the default when the attribute is missing or is not a resource
            // reference, so a font given as a plain string falls back to montserrat_regular.
            style.conversationNameTextFontFamily = typedArray.getResourceId(
                R.styleable.ConversationList_conversationNameTextFontFamily,
                R.font.montserrat_regular
            )

            //Last message attributes
            style.conversationLastMessageTextColor = typedArray.getColor(
                R.styleable.ConversationList_conversationLastMessageTextColor,
                style.getColor(R.color.dark_grey)
            )
            style.conversationLastMessageTextSize = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationLastMessageTextSize,
                style.getDimension(R.dimen.dimen_conversation_last_message_text)
            )
            style.conversationLastMessageTextFontFamily = typedArray.getResourceId(
                R.styleable.ConversationList_conversationLastMessageTextFontFamily,
                R.font.montserrat_regular
            )

            //Last message time attributes
            style.conversationLastMessageTimeTextColor = typedArray.getColor(
                R.styleable.ConversationList_conversationLastMessageTimeTextColor,
                style.getColor(R.color.silverChalice)
            )
            style.conversationLastMessageTimeTextSize = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationLastMessageTimeTextSize,
                style.getDimension(R.dimen.dimen_conversation_time_last_message_text)
            )
            style.conversationLastMessageTimeTextFontFamily = typedArray.getResourceId(
                R.styleable.ConversationList_conversationLastMessageTimeTextFontFamily,
                R.font.montserrat_regular
            )

            //Unread messages attributes
            style.conversationCountUnreadMessageTextColor = typedArray.getColor(
                R.styleable.ConversationList_conversationCountUnreadMessageTextColor,
                style.getColor(R.color.white)
            )
            style.conversationCountUnreadMessageTextSize = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationCountUnreadMessageTextSize,
                style.getDimension(R.dimen.dimen_conversation_unread_message_text)
            )
            // Only the unread count defaults to the bold font; every other text default is
            // regular.
            style.conversationCountUnreadMessageTextFontFamily = typedArray.getResourceId(
                R.styleable.ConversationList_conversationCountUnreadMessageTextFontFamily,
                R.font.montserrat_bold
            )
            style.conversationCountUnreadMessageBackgroundHeight = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationCountUnreadMessageBackgroundHeight,
                style.getDimension(R.dimen.dimen_conversation_container_unread_messages_height)
            )
            style.conversationCountUnreadMessageBackgroundWidth = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationCountUnreadMessageBackgroundWidth,
                style.getDimension(R.dimen.dimen_conversation_container_unread_messages_width)
            )
            // Defaulting to -1 instead of a real drawable id lets
            // getConversationUnreadCountBackground tell an unset attribute apart from a chosen
            // drawable.
            style.conversationCountUnreadMessageBackgroundDrawable = typedArray.getResourceId(
                R.styleable.ConversationList_conversationCountUnreadMessageBackgroundDrawable,
                -1
            )

            //Selected conversation width
            style.conversationSelectedDrawableWidth = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationSelectedDrawableWidth,
                style.getDimension(R.dimen.dimen_row_select_image_view_width)
            )

            //Selected conversation height
            style.conversationSelectedDrawableHeight = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationSelectedDrawableHeight,
                style.getDimension(R.dimen.dimen_row_select_image_view_height)
            )

            //Selected conversation drawable
            style.conversationSelectedDrawable = typedArray.getResourceId(
                R.styleable.ConversationList_conversationSelectedDrawable,
                -1
            )

            //Avatar height
            style.conversationAvatarHeight = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationAvatarHeight,
                style.getDimension(R.dimen.dimen_conversation_avatar_height)
            )

            //Avatar width
            style.conversationAvatarWidth = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationAvatarWidth,
                style.getDimension(R.dimen.dimen_conversation_avatar_width)
            )

            //Conversation background drawable
            style.conversationDefaultBackgroundDrawable = typedArray.getResourceId(
                R.styleable.ConversationList_conversationDefaultBackgroundDrawable,
                -1
            )

            //Conversation background color
            style.conversationDefaultBackgroundColor = typedArray.getColor(
                R.styleable.ConversationList_conversationDefaultBackgroundColor,
                style.getColor(R.color.white)
            )

            //Conversation background selected color
            style.conversationDefaultBackgroundSelectedColor = typedArray.getColor(
                R.styleable.ConversationList_conversationDefaultBackgroundSelectedColor,
                style.getColor(R.color.backGroundSelectedMessage)
            )

            //Conversation background pressed color
            style.conversationDefaultBackgroundPressedColor = typedArray.getColor(
                R.styleable.ConversationList_conversationDefaultBackgroundPressedColor,
                style.getColor(R.color.backGroundSelectedMessage)
            )

            //Archived label chat list
            style.conversationArchivedLabelTextColor = typedArray.getColor(
                R.styleable.ConversationList_conversationArchivedLabelTextColor,
                style.getColor(R.color.black)
            )
            // Reuses the conversation-name dimension as its default, so the label matches the name
            // size unless the XML overrides it.
            style.conversationArchivedLabelTextSize = typedArray.getDimensionPixelSize(
                R.styleable.ConversationList_conversationArchivedLabelTextSize,
                style.getDimension(R.dimen.dimen_conversation_name_text)
            )
            style.conversationArchivedLabelTextFontFamily = typedArray.getResourceId(
                R.styleable.ConversationList_conversationArchivedLabelTextFontFamily,
                R.font.montserrat_regular
            )
            //Archived label background
            style.conversationArchivedLabelBackground = typedArray.getResourceId(
                R.styleable.ConversationList_conversationArchivedLabelBackground,
                -1
            )
            //Actionmode icon
            style.actionModePinnedIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModePinnedIcon,
                R.drawable.ic_menu_pinned
            )

            // Each icon pair, such as pinned and unpinned, is read independently, so overriding
            // one icon leaves its partner at the bundled default.
            style.actionModeUnPinnedIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModeUnPinnedIcon,
                R.drawable.ic_menu_unpinned
            )

            style.actionModeMuteIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModeMuteIcon,
                R.drawable.ic_menu_mute
            )

            style.actionModeUnMuteIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModeUnMuteIcon,
                R.drawable.ic_menu_unmute
            )

            style.actionModeArchiveIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModeArchiveIcon,
                R.drawable.ic_menu_archive
            )

            style.actionModeDeleteIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModeDeleteIcon,
                R.drawable.ic_menu_delete
            )

            style.actionModeExtractIcon = typedArray.getResourceId(
                R.styleable.ConversationList_actionModeExtractIcon,
                R.drawable.ic_menu_extract
            )

            // recycle hands the TypedArray back for reuse, and reading from it afterwards throws,
            // so any new attribute must be read before this call.
            typedArray.recycle()
            // The returned style has every field set, while the -1 sentinels stay in the drawable
            // fields until a getter resolves them on each call.
            return style
        }
    }

}
