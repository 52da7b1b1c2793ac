/*
 * Holds the resolved look of a chat message list: margins, paddings, colors, text sizes, font
 * resource ids and drawable resource ids for incoming and outcoming bubbles, media rows, headers,
 * status icons and dynamic buttons. The companion parse reads the values from the MessagesList
 * styleable attributes, falls back to resource defaults when an attribute is absent, and recycles
 * the TypedArray before returning. Public fields are read directly by the views that render
 * messages, while most private fields only feed computed getters that build Drawables and
 * ColorStateLists when they are accessed. Several drawable fields are read with a default of -1,
 * and their getters treat -1 as "not configured" and substitute a built-in drawable or null. A
 * usable instance comes from parse, because the constructor alone leaves every field at its plain
 * initializer.
 */
package it.midetra.adam.module.im.ui.components.messages

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

import it.midetra.adam.module.im.ui.components.commons.Style
import it.midetra.adam.very.R

/**
 * Passes context and attrs to Style; the inherited getColor, getDimension, getDrawable,
 * getVectorDrawable and systemAccentColor are what parse and the getters below use to turn
 * resource ids into defaults and drawables.
 */
class MessagesListStyle(context: Context,
                        attrs: AttributeSet?) : Style(context, attrs) {

    /**
     * Outer margins of each message row in pixels; parse reads them with getDimensionPixelSize,
     * which converts the dimension to whole pixels, and uses the message_root_margin_* dimensions
     * when an attribute is absent.
     */
    var rootMarginLeft: Int = 0
    var rootMarginTop: Int = 0
    var rootMarginRight: Int = 0
    var rootMarginBottom: Int = 0

    /**
     * Read with getInt and a default of 0, so an absent textAutoLink attribute leaves the mask at
     * 0.
     */
    var textAutoLinkMask: Int = 0

    /**
     * Link colors for plain and HTML text on each side; parse gives all four systemAccentColor
     * when the matching attribute is absent.
     */
    @ColorInt
    var incomingTextLinkColor: Int = 0
    @ColorInt
    var incomingHtmlTextLinkColor: Int = 0
    @ColorInt
    var outcomingTextLinkColor: Int = 0
    @ColorInt
    var outcomingHtmlTextLinkColor: Int = 0

    /**
     * Custom incoming bubble resource id, or -1 from parse when none is given; -1 makes
     * incomingBubbleImage and rowViewDrawable build a tinted shape instead. Only -1 is checked, so
     * the initializer 0 is not treated as unset by those getters.
     */
    private var incomingBubbleDrawable: Int = 0
    /**
     * These three private colors are used only as tint inputs to getMessageSelector, in the order
     * normal, selected, pressed, and so only matter while incomingBubbleDrawable is -1.
     */
    private var incomingDefaultBubbleColor: Int = 0
    private var incomingDefaultBubblePressedColor: Int = 0
    private var incomingDefaultBubbleSelectedColor: Int = 0
    /**
     * Inner bubble padding in pixels; the defaults are the same message_padding_* dimensions the
     * outcoming side uses.
     */
    var incomingDefaultBubblePaddingLeft: Int = 0
    var incomingDefaultBubblePaddingRight: Int = 0
    var incomingDefaultBubblePaddingTop: Int = 0
    var incomingDefaultBubblePaddingBottom: Int = 0

    /**
     * Each text kind below has a color, a pixel size and a font resource id; parse defaults the
     * font ids to montserrat_regular or montserrat_bold, so these fields hold resource ids, not
     * loaded typefaces.
     */
    @ColorInt
    var incomingTextColor: Int = 0
    var incomingTextSize: Int = 0
    var incomingTextFontFamily: Int = 0

    @ColorInt
    var incomingHtmlTextColor: Int = 0
    var incomingHtmlTextSize: Int = 0
    var incomingHtmlTextFontFamily: Int = 0

    @ColorInt
    var incomingTimeTextColor: Int = 0
    var incomingTimeTextSize: Int = 0
    var incomingTimeTextFontFamily: Int = 0

    @ColorInt
    var incomingFileExtensionTextColor: Int = 0
    var incomingFileExtensionTextSize: Int = 0
    var incomingFileExtensionTextFontFamily: Int = 0

    @ColorInt
    var incomingFileNameTextColor: Int = 0
    var incomingFileNameTextSize: Int = 0
    var incomingFileNameTextFontFamily: Int = 0

    @ColorInt
    var incomingFileSizeTextColor: Int = 0
    var incomingFileSizeTextSize: Int = 0
    var incomingFileSizeTextFontFamily: Int = 0

    @ColorInt
    var incomingImageTextColor: Int = 0
    var incomingImageTextSize: Int = 0
    var incomingImageTextFontFamily: Int = 0

    @ColorInt
    var incomingLocationTextColor: Int = 0
    var incomingLocationTextSize: Int = 0
    var incomingLocationTextFontFamily: Int = 0

    @ColorInt
    var incomingContactNameTextColor: Int = 0
    var incomingContactNameTextSize: Int = 0
    var incomingContactNameTextFontFamily: Int = 0

    @ColorInt
    var incomingContactNumberTextColor: Int = 0
    var incomingContactNumberTextSize: Int = 0
    var incomingContactNumberTextFontFamily: Int = 0

    /**
     * Contact icon resource id; -1 after parse means unset, and incomingContactImage then loads
     * ic_contact_message.
     */
    var incomingContactIcon: Int = 0

    @ColorInt
    var incomingVideoTextColor: Int = 0
    var incomingVideoTextSize: Int = 0
    var incomingVideoTextFontFamily: Int = 0

    @ColorInt
    var incomingAudioTimeTextColor: Int = 0
    var incomingAudioTimeTextSize: Int = 0
    var incomingAudioTimeTextFontFamily: Int = 0
    /**
     * Seek bar drawable ids for audio messages; -1 means unset and is resolved by the matching
     * *Image getters to seekbar_thumb and seekbar_progress.
     */
    var incomingAudioSeekBarThumbDrawable: Int = 0
    var incomingAudioSeekBarProgressDrawable: Int = 0
    /**
     * Avatar drawable ids for both sides; -1 gives ic_placeholder_avatar for the placeholder
     * getters but null for the background getters, so an unset background means no background.
     */
    var incomingMessageAvatarPlaceholderDrawable: Int = 0
    var incomingMessageAvatarBackgroundDrawable: Int = 0
    var outcomingMessageAvatarPlaceholderDrawable: Int = 0
    var outcomingMessageAvatarBackgroundDrawable: Int = 0

    /**
     * Mirror of the incoming bubble fields; -1 makes outcomingBubbleImage tint
     * shape_outcoming_message with the three private colors below.
     */
    private var outcomingBubbleDrawable: Int = 0
    private var outcomingDefaultBubbleColor: Int = 0
    private var outcomingDefaultBubblePressedColor: Int = 0
    private var outcomingDefaultBubbleSelectedColor: Int = 0
    /**
     * Defaults match the incoming paddings, so both bubble kinds share one inset unless one side
     * is overridden.
     */
    var outcomingDefaultBubblePaddingLeft: Int = 0
    var outcomingDefaultBubblePaddingRight: Int = 0
    var outcomingDefaultBubblePaddingTop: Int = 0
    var outcomingDefaultBubblePaddingBottom: Int = 0
    @ColorInt
    var outcomingTextColor: Int = 0
    var outcomingTextSize: Int = 0
    var outcomingTextFontFamily: Int = 0
    @ColorInt
    var outcomingHtmlTextColor: Int = 0
    var outcomingHtmlTextSize: Int = 0
    var outcomingHtmlTextFontFamily: Int = 0
    /**
     * Parse defaults this to white60, unlike the warm_grey_four default of the incoming time text.
     */
    @ColorInt
    var outcomingTimeTextColor: Int = 0
    var outcomingTimeTextSize: Int = 0
    var outcomingTimeTextFontFamily: Int = 0

    @ColorInt
    var outcomingFileExtensionTextColor: Int = 0
    var outcomingFileExtensionTextSize: Int = 0
    var outcomingFileExtensionTextFontFamily: Int = 0

    @ColorInt
    var outcomingFileNameTextColor: Int = 0
    var outcomingFileNameTextSize: Int = 0
    var outcomingFileNameTextFontFamily: Int = 0

    @ColorInt
    var outcomingFileSizeTextColor: Int = 0
    var outcomingFileSizeTextSize: Int = 0
    var outcomingFileSizeTextFontFamily: Int = 0

    @ColorInt
    var outcomingImageTextColor: Int = 0
    var outcomingImageTextSize: Int = 0
    var outcomingImageTextFontFamily: Int = 0

    @ColorInt
    var outcomingLocationTextColor: Int = 0
    var outcomingLocationTextSize: Int = 0
    var outcomingLocationTextFontFamily: Int = 0

    @ColorInt
    var outcomingContactNameTextColor: Int = 0
    var outcomingContactNameTextSize: Int = 0
    var outcomingContactNameTextFontFamily: Int = 0

    @ColorInt
    var outcomingContactNumberTextColor: Int = 0
    var outcomingContactNumberTextSize: Int = 0
    var outcomingContactNumberTextFontFamily: Int = 0
    var outcomingContactIcon: Int = 0

    @ColorInt
    var outcomingVideoTextColor: Int = 0
    var outcomingVideoTextSize: Int = 0
    var outcomingVideoTextFontFamily: Int = 0

    /**
     * Parse defaults this color to black, while the incoming audio time text defaults to white.
     */
    @ColorInt
    var outcomingAudioTimeTextColor: Int = 0
    var outcomingAudioTimeTextSize: Int = 0
    var outcomingAudioTimeTextFontFamily: Int = 0
    var outcomingAudioSeekBarThumbDrawable: Int = 0
    var outcomingAudioSeekBarProgressDrawable: Int = 0

    /**
     * Unlike the -1 fields, this id and the fallback ids below default in parse straight to real
     * drawables such as ic_download and ic_file, and no getter wraps them, so callers use the ids
     * directly.
     */
    var fileDownloadIcon: Int = 0

    var fileIcon: Int = 0

    var imageFallback: Int = 0

    var locationFallback: Int = 0

    var videoFallback: Int = 0

    /**
     * Play and pause ids default to -1 in parse; read them through videoPlayIcon, audioPlayImage
     * and pausePlayIcon, which map -1 to ic_play_button, ic_media_play and ic_media_pause.
     */
    var viewPlayIcon: Int = 0

    var audioPlayIcon: Int = 0

    var audioPauseIcon: Int = 0

    /**
     * Notice text defaults in parse to dark_grey_two, message_text_size and montserrat_bold.
     */
    @ColorInt
    var noticeTextColor: Int = 0
    var noticeTextSize: Int = 0
    var noticeTextFontFamily: Int = 0

    @ColorInt
    var infoGroupTextColor: Int = 0
    var infoGroupTextSize: Int = 0
    var infoGroupTextFontFamily: Int = 0
    /**
     * Background resource id for group info text; -1 makes infoGroupTextBackgroundImage return
     * background_info_group_message.
     */
    var infoGroupTextBackground: Int = 0

    @ColorInt
    var incomingUnknownTextColor: Int = 0

    var incomingUnknownTextSize: Int = 0

    var incomingUnknownTextFontFamily: Int = 0

    /**
     * Null when the attribute is absent; unknownText then falls back to the unknown_lbl string
     * resource.
     */
    var incomingUnknownText: String? = null

    /**
     * The false initializer is replaced by parse, which defaults this attribute to true.
     */
    var dynamicOptionsInsideBubble: Boolean = false

    var dynamicButtonTextAllCaps: Boolean = false

    /**
     * The four private text colors feed the five rows of dynamicButtonTextColor, with the pressed
     * color filling two of them.
     */
    private var dynamicButtonTextDefaultColor: Int = 0

    private var dynamicButtonTextPressedColor: Int = 0

    private var dynamicButtonTextDisabledColor: Int = 0

    private var dynamicButtonTextSelectedColor: Int = 0

    var dynamicButtonTextSize: Int = 0

    var dynamicButtonTextFontFamily: Int = 0

    /**
     * Raw attribute string; dynamicButtonGravityValue parses it with Integer.parseInt, so it must
     * be a decimal integer string, and null yields Gravity.CENTER.
     */
    private var dynamicButtonGravity: String? = null

    /**
     * Background colors for each button state, applied as a tint list over the shape in
     * dynamicButtonBackgroundShape.
     */
    private var dynamicButtonBackgroundDefault: Int = 0

    private var dynamicButtonBackgroundPressed: Int = 0

    private var dynamicButtonBackgroundDisabled: Int = 0

    private var dynamicButtonBackgroundSelected: Int = 0

    /**
     * Shape resource id, defaulting to shape_dynamic_button; it is loaded through
     * getVectorDrawable each time dynamicButtonBackground is read.
     */
    private var dynamicButtonBackgroundShape: Int = 0

    /**
     * Parse sets this from a PorterDuff.Mode constant name, MULTIPLY when absent, so it is
     * non-null after parse; the getter still checks for null and then leaves the drawable's tint
     * mode as it was.
     */
    private var dynamicButtonBackgroundTintMode: PorterDuff.Mode? = null

    /**
     * Submit button fields mirror the dynamic button fields and feed dynamicSubmitButtonTextColor
     * and dynamicSubmitButtonBackground.
     */
    private var dynamicSubmitButtonTextDefaultColor: Int = 0

    private var dynamicSubmitButtonTextPressedColor: Int = 0

    private var dynamicSubmitButtonTextDisabledColor: Int = 0

    private var dynamicSubmitButtonTextSelectedColor: Int = 0

    var dynamicSubmitButtonTextSize: Int = 0

    var dynamicSubmitButtonTextFontFamily: Int = 0

    private var dynamicSubmitButtonBackgroundDefault: Int = 0

    private var dynamicSubmitButtonBackgroundPressed: Int = 0

    private var dynamicSubmitButtonBackgroundDisabled: Int = 0

    private var dynamicSubmitButtonBackgroundSelected: Int = 0

    private var dynamicSubmitButtonBackgroundShape: Int = 0

    /**
     * Parse defaults this to SRC_OVER, unlike the MULTIPLY default of the plain dynamic button.
     */
    private var dynamicSubmitButtonBackgroundTintMode: PorterDuff.Mode? = null


    /**
     * Status icon ids default in parse to ic_sending, ic_sent, ic_delivered, ic_read and
     * ic_sending_error; no getter wraps them.
     */
    var statusMessageSendingIcon: Int = 0
    var statusMessageSentIcon: Int = 0
    var statusMessageDeliveredIcon: Int = 0
    var statusMessageReadIcon: Int = 0
    var statusMessageSendingErrorIcon: Int = 0

    /**
     * Date pattern string from the attribute, or null when absent; the private setter limits
     * assignment to this class and its companion parse.
     */
    var dateHeaderFormat: String? = null
        private set

    @ColorInt
    var dateHeaderTextColor: Int = 0
    var dateHeaderTextSize: Int = 0
    var dateHeaderTextFontFamily: Int = 0
    /**
     * Background id for the date header; -1 makes dateHeaderBackground return null rather than a
     * default drawable.
     */
    var dateHeaderBackgroundDrawable: Int = 0
    var dateHeaderTextAllCaps: Boolean = false
    /**
     * Parse gives all four paddings and dateHeaderMargin the message_root_margin_top dimension
     * when unset.
     */
    var dateHeaderPaddingLeft: Int = 0
    var dateHeaderPaddingRight: Int = 0
    var dateHeaderPaddingTop: Int = 0
    var dateHeaderPaddingBottom: Int = 0
    var dateHeaderMargin: Int = 0
    /**
     * Read with getFloat in parse, 1 when the attribute is absent.
     */
    var dateHeaderAlpha: Float = 1f


    @ColorInt
    var senderHeaderTextColor: Int = 0
    var senderHeaderTextSize: Int = 0
    var senderHeaderTextFontFamily: Int = 0


    var actionModeDeleteIcon: Int = 0
    var actionModeCopyIcon: Int = 0
    var actionModeForwardIcon: Int = 0

    /**
     * Parse reads this with getFloat and a default of 0.5, so the 0 initializer only remains
     * without parse.
     */
    var messageAvatarPosition: Float = 0f
    var messageAvatarDim: Int = 0
    /**
     * Nullable on purpose: parse assigns it only when the attribute has a value, so null means not
     * configured, while an explicit 0dp gives 0.
     */
    var messageAvatarPadding: Int? = null
    var messageAvatarMargin: Int = 0

    /**
     * Rebuilds the background on each access: the shape from getVectorDrawable is wrapped and
     * mutated so the tint list applies to this drawable and not to the state shared with other
     * drawables loaded from the same resource, then the optional tint mode is set.
     */
    val dynamicButtonBackground: Drawable
        get() {
            // ColorStateList picks the first row whose states all match, where a negative id means
            // that state must be absent. An enabled, pressed, unselected button matches row two
            // and gets the pressed color; enabled, pressed and selected matches row three, again
            // the pressed color; only enabled, unpressed and selected reaches the selected color.
            val colors = arrayOf(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_enabled)
            )
            // Holds the disabled background color, which goes with the last row, matched whenever
            // state_enabled is absent, whatever the other states.
            val stateDrawable = dynamicButtonBackgroundDisabled
            // Colors pair with the rows above by index, so this array must keep five entries in
            // the same order as the state rows.
            val stateColors = intArrayOf(dynamicButtonBackgroundDefault, dynamicButtonBackgroundPressed, dynamicButtonBackgroundPressed, dynamicButtonBackgroundSelected, stateDrawable)
            val stateList = ColorStateList(colors, stateColors)
            val background = DrawableCompat.wrap(getVectorDrawable(dynamicButtonBackgroundShape)).mutate()
            DrawableCompat.setTintList(background, stateList)
            // Copied to a local so the null check smart-casts; the mutable property itself cannot
            // be smart-cast.
            val tintMode = dynamicButtonBackgroundTintMode
            if (tintMode != null)
                DrawableCompat.setTintMode(background, tintMode)
            return background
        }

    /**
     * Java callers see this getter as getDynamicButtonGravity.
     */
    @get:JvmName("getDynamicButtonGravity")
    val dynamicButtonGravityValue: Int
        get() = if (dynamicButtonGravity == null) {
            Gravity.CENTER
        } else Integer.parseInt(dynamicButtonGravity)

    /**
     * Uses the same five-row state table as the background, so text and background change
     * together: both take their pressed value whenever the button is pressed, whether it is
     * selected or not.
     */
    val dynamicButtonTextColor: ColorStateList
        get() {
            val colors = arrayOf(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_enabled)
            )
            // Holds the disabled text color, paired with the last row that matches when
            // state_enabled is absent.
            val stateDrawable = dynamicButtonTextDisabledColor
            val stateColors = intArrayOf(dynamicButtonTextDefaultColor, dynamicButtonTextPressedColor, dynamicButtonTextPressedColor, dynamicButtonTextSelectedColor, stateDrawable)

            return ColorStateList(colors, stateColors)
        }

    /**
     * Built the same way as dynamicButtonBackground, from the submit shape and colors; its tint
     * mode defaults to SRC_OVER in parse rather than MULTIPLY.
     */
    val dynamicSubmitButtonBackground: Drawable
        get() {
            val colors = arrayOf(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_enabled)
            )
            val stateDrawable = dynamicSubmitButtonBackgroundDisabled
            val stateColors = intArrayOf(dynamicSubmitButtonBackgroundDefault, dynamicSubmitButtonBackgroundPressed, dynamicSubmitButtonBackgroundPressed, dynamicSubmitButtonBackgroundSelected, stateDrawable)
            val stateList = ColorStateList(colors, stateColors)
            val background = DrawableCompat.wrap(getVectorDrawable(dynamicSubmitButtonBackgroundShape)).mutate()
            DrawableCompat.setTintList(background, stateList)
            val tintMode = dynamicSubmitButtonBackgroundTintMode
            if (tintMode != null)
                DrawableCompat.setTintMode(background, tintMode)
            return background
        }

    /**
     * Parse defaults all four submit text colors to white, so the state rows only produce
     * different colors when the attributes override them.
     */
    val dynamicSubmitButtonTextColor: ColorStateList
        get() {
            val colors = arrayOf(
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, -android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_enabled)
            )
            val stateDrawable = dynamicSubmitButtonTextDisabledColor
            val stateColors = intArrayOf(dynamicSubmitButtonTextDefaultColor, dynamicSubmitButtonTextPressedColor, dynamicSubmitButtonTextPressedColor, dynamicSubmitButtonTextSelectedColor, stateDrawable)

            return ColorStateList(colors, stateColors)
        }

    /**
     * Java sees this as getIncomingBubbleDrawable. With -1 it tints shape_incoming_message through
     * getMessageSelector; otherwise the custom resource is loaded untinted, and the private bubble
     * colors are ignored.
     */
    @get:JvmName("getIncomingBubbleDrawable")
    val incomingBubbleImage: Drawable?
        get() {
            return if (incomingBubbleDrawable == -1) getMessageSelector(incomingDefaultBubbleColor, incomingDefaultBubbleSelectedColor, incomingDefaultBubblePressedColor, R.drawable.shape_incoming_message) else getDrawable(incomingBubbleDrawable)
        }

    /**
     * Null when unset, so callers must handle a missing background; any other id is loaded through
     * getDrawable.
     */
    val incomingMessageAvatarBackground: Drawable?
        get() {
            return if (incomingMessageAvatarBackgroundDrawable == -1) null else getDrawable(incomingMessageAvatarBackgroundDrawable)
        }

    /**
     * -1 falls back to ic_placeholder_avatar, the same default the outcoming placeholder uses.
     */
    val incomingMessageAvatarPlaceholder: Drawable?
        get() {
            return if (incomingMessageAvatarPlaceholderDrawable == -1) getDrawable(R.drawable.ic_placeholder_avatar) else getDrawable(incomingMessageAvatarPlaceholderDrawable)
        }

    /**
     * Java sees this as getOutcomingBubbleDrawable; -1 tints shape_outcoming_message with the
     * outcoming normal, selected and pressed colors.
     */
    @get:JvmName("getOutcomingBubbleDrawable")
    val outcomingBubbleImage: Drawable?
        get() {
            return if (outcomingBubbleDrawable == -1) getMessageSelector(outcomingDefaultBubbleColor, outcomingDefaultBubbleSelectedColor, outcomingDefaultBubblePressedColor, R.drawable.shape_outcoming_message) else getDrawable(outcomingBubbleDrawable)
        }

    /**
     * Returns null when unset, as on the incoming side.
     */
    val outcomingMessageAvatarBackground: Drawable?
        get() {
            return if (outcomingMessageAvatarBackgroundDrawable == -1) null else getDrawable(outcomingMessageAvatarBackgroundDrawable)
        }

    val outcomingMessageAvatarPlaceholder: Drawable?
        get() {
            return if (outcomingMessageAvatarPlaceholderDrawable == -1) getDrawable(R.drawable.ic_placeholder_avatar) else getDrawable(outcomingMessageAvatarPlaceholderDrawable)
        }

    /**
     * Resolves exactly as incomingBubbleImage, from the same incoming fields, so changing the
     * incoming bubble settings changes this drawable too.
     */
    val rowViewDrawable: Drawable?
        get() {
            return if (incomingBubbleDrawable == -1) getMessageSelector(incomingDefaultBubbleColor, incomingDefaultBubbleSelectedColor, incomingDefaultBubblePressedColor, R.drawable.shape_incoming_message) else getDrawable(incomingBubbleDrawable)
        }

    val unknownText: String
        get() {
            // Copied to a local so the null check smart-casts the mutable property; a null value
            // falls back to the unknown_lbl string from resources.
            val incomingUnknownText = this.incomingUnknownText
            return if (incomingUnknownText == null) {
                context.resources.getString(R.string.unknown_lbl)
            } else incomingUnknownText
        }

    /**
     * Reads viewPlayIcon; -1 loads ic_play_button.
     */
    val videoPlayIcon: Drawable?
        get() {
            return if (viewPlayIcon == -1) getDrawable(R.drawable.ic_play_button) else getDrawable(viewPlayIcon)
        }

    /**
     * -1 loads ic_media_play; any other id is loaded as configured.
     */
    val audioPlayImage: Drawable?
        get() {
            return if (audioPlayIcon == -1) getDrawable(R.drawable.ic_media_play) else getDrawable(audioPlayIcon)
        }

    /**
     * Reads audioPauseIcon; -1 loads ic_media_pause.
     */
    val pausePlayIcon: Drawable?
        get() {
            return if (audioPauseIcon == -1) getDrawable(R.drawable.ic_media_pause) else getDrawable(audioPauseIcon)
        }

    /**
     * The incoming and outcoming seek bar getters share the same seekbar_progress and
     * seekbar_thumb defaults.
     */
    val incomingAudioSeekBarProgressImage: Drawable?
        get() {
            return if (incomingAudioSeekBarProgressDrawable == -1) getDrawable(R.drawable.seekbar_progress) else getDrawable(incomingAudioSeekBarProgressDrawable)
        }

    val incomingAudioSeekBarThumbImage: Drawable?
        get() {
            return if (incomingAudioSeekBarThumbDrawable == -1) getDrawable(R.drawable.seekbar_thumb) else getDrawable(incomingAudioSeekBarThumbDrawable)
        }

    /**
     * -1 loads ic_contact_message, the same default as outcomingContactImage.
     */
    val incomingContactImage: Drawable?
        get() {
            return if (incomingContactIcon == -1) getDrawable(R.drawable.ic_contact_message) else getDrawable(incomingContactIcon)
        }

    val outcomingAudioSeekBarProgressImage: Drawable?
        get() {
            return if (outcomingAudioSeekBarProgressDrawable == -1) getDrawable(R.drawable.seekbar_progress) else getDrawable(outcomingAudioSeekBarProgressDrawable)
        }

    val outcomingAudioSeekBarThumbImage: Drawable?
        get() {
            return if (outcomingAudioSeekBarThumbDrawable == -1) getDrawable(R.drawable.seekbar_thumb) else getDrawable(outcomingAudioSeekBarThumbDrawable)
        }

    val outcomingContactImage: Drawable?
        get() {
            return if (outcomingContactIcon == -1) getDrawable(R.drawable.ic_contact_message) else getDrawable(outcomingContactIcon)
        }

    /**
     * -1 loads background_info_group_message.
     */
    val infoGroupTextBackgroundImage: Drawable?
        get() {
            return if (infoGroupTextBackground == -1) getDrawable(R.drawable.background_info_group_message) else getDrawable(infoGroupTextBackground)
        }

    /**
     * Returns null when unset, so the date header has no background unless one is configured.
     */
    val dateHeaderBackground: Drawable?
        get() {
            return if (dateHeaderBackgroundDrawable == -1) null else getDrawable(dateHeaderBackgroundDrawable)
        }

    /**
     * Row order decides precedence: a view both selected and pressed matches the selected row
     * first and takes selectedColor, pressed alone takes pressedColor, and the last row needs both
     * states absent and takes normalColor. Parameters run normal, selected, pressed, and the
     * bubble getters pass them in that order.
     */
    private fun getMessageSelector(normalColor: Int, selectedColor: Int, pressedColor: Int, shapeResId: Int): Drawable {
        // Wrapped and mutated so the tint list stays on this drawable instead of spreading to
        // other drawables loaded from the same shape resource.
        val drawable = DrawableCompat.wrap(getVectorDrawable(shapeResId)).mutate()
        DrawableCompat.setTintList(drawable,
                ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_selected)),
                        intArrayOf(selectedColor, pressedColor, normalColor)))
        return drawable
    }

    companion object {
        /**
         * Builds a style and fills each field from the MessagesList styleable, using the second
         * argument of each read when the attribute has no value. Every read must happen before
         * recycle, and fields not read here keep their initializers.
         */
        fun parse(context: Context, attrs: AttributeSet?): MessagesListStyle {
            val style = MessagesListStyle(context, attrs)
            val array = context.obtainStyledAttributes(attrs, R.styleable.MessagesList)

            // The default comes from style.getDimension and is returned as is when the attribute
            // is absent; a set attribute is converted to pixels by getDimensionPixelSize.
            style.rootMarginLeft = array.getDimensionPixelSize(R.styleable.MessagesList_rootMarginLeft, style.getDimension(R.dimen.message_root_margin_left))
            style.rootMarginRight = array.getDimensionPixelSize(R.styleable.MessagesList_rootMarginRight, style.getDimension(R.dimen.message_root_margin_right))
            style.rootMarginTop = array.getDimensionPixelSize(R.styleable.MessagesList_rootMarginTop, style.getDimension(R.dimen.message_root_margin_top))
            style.rootMarginBottom = array.getDimensionPixelSize(R.styleable.MessagesList_rootMarginBottom, style.getDimension(R.dimen.message_root_margin_bottom))
            // 0 when textAutoLink is absent.
            style.textAutoLinkMask = array.getInt(R.styleable.MessagesList_textAutoLink, 0)
            // Link colors default to systemAccentColor, read from the freshly built style before
            // any other field is set.
            style.incomingTextLinkColor = array.getColor(R.styleable.MessagesList_incomingTextLinkColor, style.systemAccentColor)
            style.incomingHtmlTextLinkColor = array.getColor(R.styleable.MessagesList_incomingHtmlTextLinkColor, style.systemAccentColor)
            style.outcomingTextLinkColor = array.getColor(R.styleable.MessagesList_outcomingTextLinkColor, style.systemAccentColor)
            style.outcomingHtmlTextLinkColor = array.getColor(R.styleable.MessagesList_outcomingHtmlTextLinkColor, style.systemAccentColor)

            // -1 is the unset marker that incomingBubbleImage and rowViewDrawable check.
            style.incomingBubbleDrawable = array.getResourceId(R.styleable.MessagesList_incomingBubbleDrawable, -1)
            // Default and pressed colors both fall back to white_two, so with no overrides
            // pressing the incoming bubble does not change its color; only selection changes it,
            // to cornflower_blue_two_24.
            style.incomingDefaultBubbleColor = array.getColor(R.styleable.MessagesList_incomingDefaultBubbleColor, style.getColor(R.color.white_two))
            style.incomingDefaultBubblePressedColor = array.getColor(R.styleable.MessagesList_incomingDefaultBubblePressedColor, style.getColor(R.color.white_two))
            style.incomingDefaultBubbleSelectedColor = array.getColor(R.styleable.MessagesList_incomingDefaultBubbleSelectedColor, style.getColor(R.color.cornflower_blue_two_24))
            style.incomingDefaultBubblePaddingLeft = array.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingLeft, style.getDimension(R.dimen.message_padding_left))
            style.incomingDefaultBubblePaddingRight = array.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingRight, style.getDimension(R.dimen.message_padding_right))
            style.incomingDefaultBubblePaddingTop = array.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingTop, style.getDimension(R.dimen.message_padding_top))
            style.incomingDefaultBubblePaddingBottom = array.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingBottom, style.getDimension(R.dimen.message_padding_bottom))
            style.incomingTextColor = array.getColor(R.styleable.MessagesList_incomingTextColor, style.getColor(R.color.dark_grey_two))
            style.incomingTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingTextSize, style.getDimension(R.dimen.message_text_size))
            // getResourceId stores a font resource id, defaulting to montserrat_regular; names
            // with bold default to montserrat_bold.
            style.incomingTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingTextFontFamily, R.font.montserrat_regular)
            style.incomingHtmlTextColor = array.getColor(R.styleable.MessagesList_incomingHtmlTextColor, style.getColor(R.color.dark_grey_two))
            style.incomingHtmlTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingHtmlTextSize, style.getDimension(R.dimen.message_html_text_size))
            style.incomingHtmlTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingHtmlTextFontFamily, R.font.montserrat_regular)
            style.incomingTimeTextColor = array.getColor(R.styleable.MessagesList_incomingTimeTextColor, style.getColor(R.color.warm_grey_four))
            style.incomingTimeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingTimeTextSize, style.getDimension(R.dimen.message_time_text_size))
            style.incomingTimeTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingTimeTextFontFamily, R.font.montserrat_regular)
            style.incomingFileExtensionTextColor = array.getColor(R.styleable.MessagesList_incomingFileExtensionTextColor, style.getColor(R.color.silverChalice))
            style.incomingFileExtensionTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingFileExtensionTextSize, style.getDimension(R.dimen.message_file_mine_text_size))
            style.incomingFileExtensionTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingFileExtensionTextFontFamily, R.font.montserrat_regular)
            style.incomingFileNameTextColor = array.getColor(R.styleable.MessagesList_incomingFileNameTextColor, style.getColor(R.color.black))
            style.incomingFileNameTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingFileNameTextSize, style.getDimension(R.dimen.message_file_name_text_size))
            style.incomingFileNameTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingFileNameTextFontFamily, R.font.montserrat_bold)
            style.incomingFileSizeTextColor = array.getColor(R.styleable.MessagesList_incomingFileSizeTextColor, style.getColor(R.color.silverChalice))
            style.incomingFileSizeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingFileSizeTextSize, style.getDimension(R.dimen.message_file_size_text_size))
            style.incomingFileSizeTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingFileSizeTextFontFamily, R.font.montserrat_regular)
            style.incomingImageTextColor = array.getColor(R.styleable.MessagesList_incomingImageTextColor, style.getColor(R.color.white))
            style.incomingImageTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingImageTextSize, style.getDimension(R.dimen.message_image_text_size))
            style.incomingImageTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingImageTextFontFamily, R.font.montserrat_regular)
            style.incomingLocationTextColor = array.getColor(R.styleable.MessagesList_incomingLocationTextColor, style.getColor(R.color.white))
            style.incomingLocationTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingLocationTextSize, style.getDimension(R.dimen.message_location_text_size))
            style.incomingLocationTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingLocationTextFontFamily, R.font.montserrat_regular)
            style.incomingContactNameTextColor = array.getColor(R.styleable.MessagesList_incomingContactNameColor, style.getColor(R.color.black))
            style.incomingContactNameTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingContactNameSize, style.getDimension(R.dimen.message_contact_name_text_size))
            style.incomingContactNameTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingContactNameFontFamily, R.font.montserrat_bold)
            style.incomingContactNumberTextColor = array.getColor(R.styleable.MessagesList_incomingContactNumberColor, style.getColor(R.color.black))
            style.incomingContactNumberTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingContactNumberSize, style.getDimension(R.dimen.message_contact_number_text_size))
            style.incomingContactNumberTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingContactNumberFontFamily, R.font.montserrat_regular)
            // -1 makes incomingContactImage load ic_contact_message.
            style.incomingContactIcon = array.getResourceId(R.styleable.MessagesList_incomingContactIcon, -1)
            style.incomingVideoTextColor = array.getColor(R.styleable.MessagesList_incomingVideoTextColor, style.getColor(R.color.white))
            style.incomingVideoTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingVideoTextSize, style.getDimension(R.dimen.message_video_text_size))
            style.incomingVideoTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingVideoTextFontFamily, R.font.montserrat_regular)
            style.incomingAudioTimeTextColor = array.getColor(R.styleable.MessagesList_incomingAudioTimeTextColor, style.getColor(R.color.white))
            style.incomingAudioTimeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingAudioTimeTextSize, style.getDimension(R.dimen.message_audio_time_text_size))
            style.incomingAudioTimeTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingAudioTimeTextFontFamily, R.font.montserrat_regular)
            // The four ids read here and the two after them default to -1, resolved later by the
            // seek bar and avatar getters.
            style.incomingAudioSeekBarThumbDrawable = array.getResourceId(R.styleable.MessagesList_incomingAudioSeekBarThumbDrawable, -1)
            style.incomingAudioSeekBarProgressDrawable = array.getResourceId(R.styleable.MessagesList_incomingAudioSeekBarProgressDrawable, -1)
            style.incomingMessageAvatarPlaceholderDrawable = array.getResourceId(R.styleable.MessagesList_incomingMessageAvatarPlaceholder, -1)
            style.incomingMessageAvatarBackgroundDrawable = array.getResourceId(R.styleable.MessagesList_incomingMessageAvatarBackground, -1)
            style.outcomingMessageAvatarPlaceholderDrawable = array.getResourceId(R.styleable.MessagesList_outcomingMessageAvatarPlaceholder, -1)
            style.outcomingMessageAvatarBackgroundDrawable = array.getResourceId(R.styleable.MessagesList_outcomingMessageAvatarBackground, -1)
            // -1 makes outcomingBubbleImage tint shape_outcoming_message.
            style.outcomingBubbleDrawable = array.getResourceId(R.styleable.MessagesList_outcomingBubbleDrawable, -1)
            // Default and pressed outcoming colors both fall back to cornflower_blue_two;
            // selection defaults to cornflower_blue_two_24.
            style.outcomingDefaultBubbleColor = array.getColor(R.styleable.MessagesList_outcomingDefaultBubbleColor, style.getColor(R.color.cornflower_blue_two))
            style.outcomingDefaultBubblePressedColor = array.getColor(R.styleable.MessagesList_outcomingDefaultBubblePressedColor, style.getColor(R.color.cornflower_blue_two))
            style.outcomingDefaultBubbleSelectedColor = array.getColor(R.styleable.MessagesList_outcomingDefaultBubbleSelectedColor, style.getColor(R.color.cornflower_blue_two_24))
            style.outcomingDefaultBubblePaddingLeft = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingLeft, style.getDimension(R.dimen.message_padding_left))
            style.outcomingDefaultBubblePaddingRight = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingRight, style.getDimension(R.dimen.message_padding_right))
            style.outcomingDefaultBubblePaddingTop = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingTop, style.getDimension(R.dimen.message_padding_top))
            style.outcomingDefaultBubblePaddingBottom = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingBottom, style.getDimension(R.dimen.message_padding_bottom))
            style.outcomingTextColor = array.getColor(R.styleable.MessagesList_outcomingTextColor, style.getColor(R.color.white))
            style.outcomingTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingTextSize, style.getDimension(R.dimen.message_text_size))
            style.outcomingTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingTextFontFamily, R.font.montserrat_regular)
            style.outcomingHtmlTextColor = array.getColor(R.styleable.MessagesList_outcomingHtmlTextColor, style.getColor(R.color.white))
            style.outcomingHtmlTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingHtmlTextSize, style.getDimension(R.dimen.message_html_text_size))
            style.outcomingHtmlTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingHtmlTextFontFamily, R.font.montserrat_regular)
            style.outcomingTimeTextColor = array.getColor(R.styleable.MessagesList_outcomingTimeTextColor, style.getColor(R.color.white60))
            style.outcomingTimeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingTimeTextSize, style.getDimension(R.dimen.message_time_text_size))
            style.outcomingTimeTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingTimeTextFontFamily, R.font.montserrat_regular)
            style.outcomingFileExtensionTextColor = array.getColor(R.styleable.MessagesList_outcomingFileExtensionTextColor, style.getColor(R.color.silverChalice))
            style.outcomingFileExtensionTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingFileExtensionTextSize, style.getDimension(R.dimen.message_file_mine_text_size))
            style.outcomingFileExtensionTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingFileExtensionTextFontFamily, R.font.montserrat_regular)
            style.outcomingFileNameTextColor = array.getColor(R.styleable.MessagesList_outcomingFileNameTextColor, style.getColor(R.color.black))
            style.outcomingFileNameTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingFileNameTextSize, style.getDimension(R.dimen.message_file_name_text_size))
            style.outcomingFileNameTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingFileNameTextFontFamily, R.font.montserrat_bold)
            style.outcomingFileSizeTextColor = array.getColor(R.styleable.MessagesList_outcomingFileSizeTextColor, style.getColor(R.color.silverChalice))
            style.outcomingFileSizeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingFileSizeTextSize, style.getDimension(R.dimen.message_file_size_text_size))
            style.outcomingFileSizeTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingFileSizeTextFontFamily, R.font.montserrat_regular)
            style.outcomingImageTextColor = array.getColor(R.styleable.MessagesList_outcomingImageTextColor, style.getColor(R.color.white))
            style.outcomingImageTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingImageTextSize, style.getDimension(R.dimen.message_image_text_size))
            style.outcomingImageTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingImageTextFontFamily, R.font.montserrat_regular)
            style.outcomingLocationTextColor = array.getColor(R.styleable.MessagesList_outcomingLocationTextColor, style.getColor(R.color.white))
            style.outcomingLocationTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingLocationTextSize, style.getDimension(R.dimen.message_location_text_size))
            style.outcomingLocationTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingLocationTextFontFamily, R.font.montserrat_regular)
            style.outcomingContactNameTextColor = array.getColor(R.styleable.MessagesList_outcomingContactNameColor, style.getColor(R.color.black))
            style.outcomingContactNameTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingContactNameSize, style.getDimension(R.dimen.message_contact_name_text_size))
            style.outcomingContactNameTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingContactNameFontFamily, R.font.montserrat_bold)
            style.outcomingContactNumberTextColor = array.getColor(R.styleable.MessagesList_outcomingContactNumberColor, style.getColor(R.color.black))
            style.outcomingContactNumberTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingContactNumberSize, style.getDimension(R.dimen.message_contact_number_text_size))
            style.outcomingContactNumberTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingContactNumberFontFamily, R.font.montserrat_regular)
            style.outcomingContactIcon = array.getResourceId(R.styleable.MessagesList_outcomingContactIcon, -1)
            style.outcomingVideoTextColor = array.getColor(R.styleable.MessagesList_outcomingVideoTextColor, style.getColor(R.color.white))
            style.outcomingVideoTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingVideoTextSize, style.getDimension(R.dimen.message_video_text_size))
            style.outcomingVideoTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingVideoTextFontFamily, R.font.montserrat_regular)
            style.outcomingAudioTimeTextColor = array.getColor(R.styleable.MessagesList_outcomingAudioTimeTextColor, style.getColor(R.color.black))
            style.outcomingAudioTimeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_outcomingAudioTimeTextSize, style.getDimension(R.dimen.message_audio_time_text_size))
            style.outcomingAudioTimeTextFontFamily = array.getResourceId(R.styleable.MessagesList_outcomingAudioTimeTextFontFamily, R.font.montserrat_regular)
            style.outcomingAudioSeekBarThumbDrawable = array.getResourceId(R.styleable.MessagesList_outcomingAudioSeekBarThumbDrawable, -1)
            style.outcomingAudioSeekBarProgressDrawable = array.getResourceId(R.styleable.MessagesList_outcomingAudioSeekBarProgressDrawable, -1)

            // These ids default straight to drawables, so they are never -1 unless an attribute
            // sets that value.
            style.fileDownloadIcon = array.getResourceId(R.styleable.MessagesList_fileDownloadIcon, R.drawable.ic_download)
            style.fileIcon = array.getResourceId(R.styleable.MessagesList_fileIcon, R.drawable.ic_file)
            // videoPlayIcon is stored in the viewPlayIcon field, which videoPlayIcon the getter
            // reads.
            style.viewPlayIcon = array.getResourceId(R.styleable.MessagesList_videoPlayIcon, -1)
            style.imageFallback = array.getResourceId(R.styleable.MessagesList_imageFallback, R.drawable.ic_placeholder_avatar)
            style.locationFallback = array.getResourceId(R.styleable.MessagesList_locationFallback, R.drawable.ic_place_holder_map)
            style.videoFallback = array.getResourceId(R.styleable.MessagesList_videoFallback, R.drawable.ic_placeholder_avatar)
            style.audioPlayIcon = array.getResourceId(R.styleable.MessagesList_audioPlayIcon, -1)
            style.audioPauseIcon = array.getResourceId(R.styleable.MessagesList_audioPauseIcon, -1)
            style.noticeTextColor = array.getColor(R.styleable.MessagesList_noticeTextColor, style.getColor(R.color.dark_grey_two))
            style.noticeTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_noticeTextSize, style.getDimension(R.dimen.message_text_size))
            style.noticeTextFontFamily = array.getResourceId(R.styleable.MessagesList_noticeTextFontFamily, R.font.montserrat_bold)
            style.infoGroupTextColor = array.getColor(R.styleable.MessagesList_infoGroupTextColor, style.getColor(R.color.white))
            style.infoGroupTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_infoGroupTextSize, style.getDimension(R.dimen.message_info_group_text_size))
            style.infoGroupTextFontFamily = array.getResourceId(R.styleable.MessagesList_infoGroupTextFontFamily, R.font.montserrat_regular)
            // -1 makes infoGroupTextBackgroundImage load background_info_group_message.
            style.infoGroupTextBackground = array.getResourceId(R.styleable.MessagesList_infoGroupTextBackground, -1)
            style.incomingUnknownTextColor = array.getColor(R.styleable.MessagesList_incomingUnknownTextColor, style.getColor(R.color.black))
            style.incomingUnknownTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_incomingUnknownTextSize, style.getDimension(R.dimen.message_unknown_text_size))
            style.incomingUnknownTextFontFamily = array.getResourceId(R.styleable.MessagesList_incomingUnknownTextFontFamily, R.font.montserrat_regular)
            // getString returns null when the attribute is absent, leaving unknownText to use
            // unknown_lbl.
            style.incomingUnknownText = array.getString(R.styleable.MessagesList_incomingUnknownText)
            // Default true here overrides the field's false initializer.
            style.dynamicOptionsInsideBubble = array.getBoolean(R.styleable.MessagesList_dynamicOptionsInsideBubble, true)
            style.dynamicButtonTextAllCaps = array.getBoolean(R.styleable.MessagesList_dynamicButtonTextAllCaps, false)
            style.dynamicButtonTextDefaultColor = array.getColor(R.styleable.MessagesList_dynamicButtonTextDefaultColor, style.getColor(R.color.colorPrimary))
            style.dynamicButtonTextPressedColor = array.getColor(R.styleable.MessagesList_dynamicButtonTextPressedColor, style.getColor(R.color.colorAccent))
            style.dynamicButtonTextDisabledColor = array.getColor(R.styleable.MessagesList_dynamicButtonTextDisabledColor, style.getColor(R.color.grey2))
            style.dynamicButtonTextSelectedColor = array.getColor(R.styleable.MessagesList_dynamicButtonTextSelectedColor, style.getColor(R.color.colorAccent))
            style.dynamicButtonTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_dynamicButtonTextSize, style.getDimension(R.dimen.message_text_size))
            style.dynamicButtonTextFontFamily = array.getResourceId(R.styleable.MessagesList_dynamicButtonTextFontFamily, R.font.montserrat_regular)
            // Stored as the raw string; parsing to an int is deferred to
            // dynamicButtonGravityValue.
            style.dynamicButtonGravity = array.getString(R.styleable.MessagesList_dynamicButtonGravity)
            style.dynamicButtonBackgroundDefault = array.getColor(R.styleable.MessagesList_dynamicButtonBackgroundDefault, style.getColor(R.color.colorPrimary))
            style.dynamicButtonBackgroundPressed = array.getColor(R.styleable.MessagesList_dynamicButtonBackgroundPressed, style.getColor(R.color.colorAccent))
            style.dynamicButtonBackgroundDisabled = array.getColor(R.styleable.MessagesList_dynamicButtonBackgroundDisabled, style.getColor(R.color.grey2))
            style.dynamicButtonBackgroundSelected = array.getColor(R.styleable.MessagesList_dynamicButtonBackgroundSelected, style.getColor(R.color.colorAccent))
            style.dynamicButtonBackgroundShape = array.getResourceId(R.styleable.MessagesList_dynamicButtonBackgroundShape, R.drawable.shape_dynamic_button)
            // A missing attribute gives "MULTIPLY". valueOf needs the exact constant name, such as
            // "SRC_IN"; any other text throws IllegalArgumentException during parse.
            style.dynamicButtonBackgroundTintMode = PorterDuff.Mode.valueOf(array.getString(R.styleable.MessagesList_dynamicButtonBackgroundTintMode) ?: "MULTIPLY")
            style.dynamicSubmitButtonTextDefaultColor = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonTextDefaultColor, style.getColor(R.color.white))
            style.dynamicSubmitButtonTextPressedColor = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonTextPressedColor, style.getColor(R.color.white))
            style.dynamicSubmitButtonTextDisabledColor = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonTextDisabledColor, style.getColor(R.color.white))
            style.dynamicSubmitButtonTextSelectedColor = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonTextSelectedColor, style.getColor(R.color.white))
            style.dynamicSubmitButtonTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_dynamicSubmitButtonTextSize, style.getDimension(R.dimen.message_text_size))
            style.dynamicSubmitButtonTextFontFamily = array.getResourceId(R.styleable.MessagesList_dynamicSubmitButtonTextFontFamily, R.font.montserrat_regular)
            style.dynamicSubmitButtonBackgroundDefault = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonBackgroundDefault, style.getColor(R.color.colorPrimary))
            style.dynamicSubmitButtonBackgroundPressed = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonBackgroundPressed, style.getColor(R.color.colorAccent))
            style.dynamicSubmitButtonBackgroundDisabled = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonBackgroundDisabled, style.getColor(R.color.grey2))
            style.dynamicSubmitButtonBackgroundSelected = array.getColor(R.styleable.MessagesList_dynamicSubmitButtonBackgroundSelected, style.getColor(R.color.colorAccent))
            // Both button kinds default to the same shape_dynamic_button shape and differ by
            // colors and tint mode.
            style.dynamicSubmitButtonBackgroundShape = array.getResourceId(R.styleable.MessagesList_dynamicSubmitButtonBackgroundShape, R.drawable.shape_dynamic_button)
            // A missing attribute gives "SRC_OVER"; the same exact-name rule for valueOf applies.
            style.dynamicSubmitButtonBackgroundTintMode = PorterDuff.Mode.valueOf(array.getString(R.styleable.MessagesList_dynamicSubmitButtonBackgroundTintMode) ?: "SRC_OVER")
            style.statusMessageSendingIcon = array.getResourceId(R.styleable.MessagesList_statusMessageSendingIcon, R.drawable.ic_sending)
            style.statusMessageSentIcon = array.getResourceId(R.styleable.MessagesList_statusMessageSentIcon, R.drawable.ic_sent)
            style.statusMessageDeliveredIcon = array.getResourceId(R.styleable.MessagesList_statusMessageDeliveredIcon, R.drawable.ic_delivered)
            style.statusMessageReadIcon = array.getResourceId(R.styleable.MessagesList_statusMessageReadIcon, R.drawable.ic_read)
            style.statusMessageSendingErrorIcon = array.getResourceId(R.styleable.MessagesList_statusMessageSendingErrorIcon, R.drawable.ic_sending_error)
            // Null when absent; only parse assigns this field.
            style.dateHeaderFormat = array.getString(R.styleable.MessagesList_dateHeaderFormat)
            style.dateHeaderTextColor = array.getColor(R.styleable.MessagesList_dateHeaderTextColor, style.getColor(R.color.black))
            style.dateHeaderTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderTextSize, style.getDimension(R.dimen.message_date_header_text_size))
            style.dateHeaderTextFontFamily = array.getResourceId(R.styleable.MessagesList_dateHeaderTextFontFamily, R.font.montserrat_regular)
            style.dateHeaderBackgroundDrawable = array.getResourceId(R.styleable.MessagesList_dateHeaderBackgroundDrawable, -1)
            style.dateHeaderTextAllCaps = array.getBoolean(R.styleable.MessagesList_dateHeaderTextAllCaps, false)
            style.senderHeaderTextColor = array.getColor(R.styleable.MessagesList_senderHeaderTextColor, style.getColor(R.color.black))
            // Sender header size reuses the message_date_header_text_size dimension, so both
            // headers share a size by default.
            style.senderHeaderTextSize = array.getDimensionPixelSize(R.styleable.MessagesList_senderHeaderTextSize, style.getDimension(R.dimen.message_date_header_text_size))
            style.senderHeaderTextFontFamily = array.getResourceId(R.styleable.MessagesList_senderHeaderTextFontFamily, R.font.montserrat_bold)
            // Date header paddings and margin all default to message_root_margin_top.
            style.dateHeaderPaddingLeft = array.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderPaddingLeft, style.getDimension(R.dimen.message_root_margin_top))
            style.dateHeaderPaddingRight = array.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderPaddingRight, style.getDimension(R.dimen.message_root_margin_top))
            style.dateHeaderPaddingTop = array.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderPaddingTop, style.getDimension(R.dimen.message_root_margin_top))
            style.dateHeaderPaddingBottom = array.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderPaddingBottom, style.getDimension(R.dimen.message_root_margin_top))
            style.dateHeaderMargin = array.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderMargin, style.getDimension(R.dimen.message_root_margin_top))
            // Full opacity, 1, when the attribute is absent.
            style.dateHeaderAlpha = array.getFloat(R.styleable.MessagesList_dateHeaderAlpha, 1f)
            style.actionModeDeleteIcon = array.getResourceId(R.styleable.MessagesList_actionModeDeleteMessagesIcon, R.drawable.ic_menu_delete)
            style.actionModeCopyIcon = array.getResourceId(R.styleable.MessagesList_actionModeCopyIcon, R.drawable.ic_menu_copy)
            style.actionModeForwardIcon = array.getResourceId(R.styleable.MessagesList_actionModeForwardIcon, R.drawable.ic_menu_forward)
            // Default 0.5 when the attribute is absent.
            style.messageAvatarPosition = array.getFloat(R.styleable.MessagesList_messageAvatarPosition, 0.5F)
            style.messageAvatarDim = array.getDimensionPixelSize(R.styleable.MessagesList_messageAvatarDim, style.getDimension(R.dimen.message_avatar_dim))
            // hasValue separates an absent attribute, which leaves the field null, from one
            // explicitly set to 0.
            if (array.hasValue(R.styleable.MessagesList_messageAvatarPadding)) {
                style.messageAvatarPadding = array.getDimensionPixelSize(R.styleable.MessagesList_messageAvatarPadding, 0)
            }
            // Margin defaults to message_avatar_margin, independent of the padding check above.
            style.messageAvatarMargin = array.getDimensionPixelSize(R.styleable.MessagesList_messageAvatarMargin, style.getDimension(R.dimen.message_avatar_margin))
            // Releases the TypedArray; it must not be read after this call, so any new attribute
            // read belongs above it.
            array.recycle()
            return style
        }
    }
}
