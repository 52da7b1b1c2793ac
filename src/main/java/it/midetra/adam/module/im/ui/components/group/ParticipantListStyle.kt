/*
 * Reads the ParticipantList XML attributes into a style object that participant rows use for their
 * text, sizes and backgrounds. The companion parse method is the only way to build one, because
 * the constructor is private. Each attribute it does not find falls back to a built-in resource.
 * The three drawable ids fall back to -1 instead, and the getters turn -1 into a built-in
 * drawable. View holders then read the public fields and call the drawable getters when they apply
 * the style.
 */
package it.midetra.adam.module.im.ui.components.group

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.graphics.drawable.DrawableCompat

import it.midetra.adam.module.im.ui.components.commons.Style
import it.midetra.adam.very.R

class ParticipantListStyle private constructor(context: Context, attrs: AttributeSet?) : Style(context, attrs) {

    /**
     * Resource id of the selection indicator, or -1 when the attribute is absent. It is public, so
     * callers can replace it after parsing.
     */
    var participantSelectedDrawable = 0

    /**
     * Resource id of the row background, or -1. When it is -1, the three default background colors
     * below are used to build a tinted selector.
     */
    private var participantDefaultBackgroundDrawable = 0
    @ColorInt
    private var participantDefaultBackgroundColor: Int = 0
    @ColorInt
    private var participantDefaultBackgroundSelectedColor: Int = 0
    @ColorInt
    private var participantDefaultBackgroundPressedColor: Int = 0

    /**
     * Resource id of the owner badge background, or -1 to use the built-in background_owner
     * drawable.
     */
    private var participantOwnerBackgroundDrawable = 0
    @ColorInt
    var participantOwnerTextColor: Int = 0
    var participantOwnerTextSize: Int = 0
    @FontRes
    var participantOwnerTextFontFamily: Int = 0

    @ColorInt
    var participantNameTextColor: Int = 0
    var participantNameTextSize: Int = 0
    @FontRes
    var participantNameTextFontFamily: Int = 0

    var participantAvatarWidth: Int = 0
    var participantAvatarHeight: Int = 0

    var participantSelectedDrawableWidth: Int = 0
    var participantSelectedDrawableHeight: Int = 0

    /**
     * Builds a new drawable on each call. The -1 sentinel selects the built-in ic_row_selected
     * icon.
     */
    fun getViewParticipantDrawableSelected(): Drawable? {
        return if (participantSelectedDrawable == -1) getDrawable(R.drawable.ic_row_selected) else getDrawable(participantSelectedDrawable)
    }

    /**
     * With no custom drawable, tints shape_participant with the default, selected and pressed
     * colors. A custom drawable is returned as is, and those colors are ignored.
     */
    fun getParticipantBackgroundDrawable(): Drawable? {
        return if (participantDefaultBackgroundDrawable == -1) {
            getParticipantSelector(participantDefaultBackgroundColor, participantDefaultBackgroundSelectedColor,
                    participantDefaultBackgroundPressedColor, R.drawable.shape_participant)
        } else getDrawable(participantDefaultBackgroundDrawable)
    }

    fun getParticipantOwnerBackgroundDrawable(): Drawable? {
        return if (participantOwnerBackgroundDrawable == -1) getDrawable(R.drawable.background_owner) else getDrawable(participantOwnerBackgroundDrawable)
    }

    /**
     * A ColorStateList uses the first state set that matches. A row that is both selected and
     * pressed therefore gets selectedColor. The third entry matches only when the row is neither
     * pressed nor selected, so every state combination gets a color. mutate() keeps this tint from
     * spreading to other drawables loaded from the same resource.
     */
    private fun getParticipantSelector(normalColor: Int, selectedColor: Int, pressedColor: Int, drawable: Int): Drawable {
        val shape = DrawableCompat.wrap(getVectorDrawable(drawable)).mutate()
        DrawableCompat.setTintList(shape, ColorStateList(
                arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_selected)
                ),
                intArrayOf(selectedColor, pressedColor, normalColor)
        )
        )
        return shape
    }

    companion object {
        /**
         * The order matters: the style must exist before the fallbacks are read, because
         * getDimension and getColor are called on it. The typed array must stay open until the
         * last attribute has been read.
         */
        fun parse(context: Context, attrs: AttributeSet?): ParticipantListStyle {

            val style = ParticipantListStyle(context, attrs)

            val ta = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ParticipantList
            )

            // Dimension values are whole pixels, which is why the view holder sets text sizes with
            // COMPLEX_UNIT_PX.
            style.participantAvatarHeight = ta.getDimensionPixelSize(R.styleable.ParticipantList_participantAvatarHeight,
                    style.getDimension(R.dimen.dimen_participant_avatar_height)
            )
            style.participantAvatarWidth = ta.getDimensionPixelSize(R.styleable.ParticipantList_participantAvatarWidth,
                    style.getDimension(R.dimen.dimen_participant_avatar_width)
            )

            style.participantNameTextColor = ta.getColor(R.styleable.ParticipantList_participantNameTextColor,
                    style.getColor(R.color.black)
            )
            style.participantNameTextSize = ta.getDimensionPixelSize(R.styleable.ParticipantList_participantNameTextSize,
                    style.getDimension(R.dimen.dimen_participant_name_text)
            )
            style.participantNameTextFontFamily = ta.getResourceId(R.styleable.ParticipantList_participantNameTextFontFamily,
                    R.font.montserrat_bold
            )

            style.participantSelectedDrawableWidth = ta.getDimensionPixelSize(R.styleable.ParticipantList_participantSelectedDrawableWidth,
                    style.getDimension(R.dimen.dimen_row_select_image_view_width))
            style.participantSelectedDrawableHeight = ta.getDimensionPixelSize(R.styleable.ParticipantList_participantSelectedDrawableHeight,
                    style.getDimension(R.dimen.dimen_row_select_image_view_height))
            // getResourceId returns -1 when the attribute is missing, and the drawable getters
            // check for exactly that value.
            style.participantSelectedDrawable = ta.getResourceId(R.styleable.ParticipantList_participantSelectedDrawable, -1)

            style.participantDefaultBackgroundDrawable = ta.getResourceId(R.styleable.ParticipantList_participantDefaultBackgroundDrawable, -1)
            // The default colors are used only if participantDefaultBackgroundDrawable stays -1.
            // By default, pressed and selected share the same color.
            style.participantDefaultBackgroundColor = ta.getColor(R.styleable.ParticipantList_participantDefaultBackgroundColor,
                    style.getColor(R.color.white))
            style.participantDefaultBackgroundSelectedColor = ta.getColor(R.styleable.ParticipantList_participantDefaultBackgroundSelectedColor,
                    style.getColor(R.color.backGroundSelectedParticipant))
            style.participantDefaultBackgroundPressedColor = ta.getColor(R.styleable.ParticipantList_participantDefaultBackgroundPressedColor,
                    style.getColor(R.color.backGroundSelectedParticipant))


            style.participantOwnerTextColor = ta.getColor(R.styleable.ParticipantList_participantOwnerTextColor,
                    style.getColor(R.color.colorPrimary)
            )
            style.participantOwnerTextSize = ta.getDimensionPixelSize(R.styleable.ParticipantList_participantOwnerTextSize,
                    style.getDimension(R.dimen.dimen_participant_owner_text)
            )
            style.participantOwnerTextFontFamily = ta.getResourceId(R.styleable.ParticipantList_participantOwnerTextFontFamily,
                    R.font.montserrat_regular
            )
            style.participantOwnerBackgroundDrawable = ta.getResourceId(R.styleable.ParticipantList_participantOwnerBackgroundDrawable, -1)

            // Recycling frees the typed array for reuse, so it must come after every read from ta
            // and before the method returns.
            ta.recycle()
            return style
        }
    }
}
