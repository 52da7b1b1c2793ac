/*
 * Holds the appearance settings of a message input bar, read from the MessageInput styleable
 * attributes. The companion parse builds an instance, reads each attribute from a TypedArray with
 * a fallback taken from the app's dimension, color, font or drawable resources, and recycles the
 * array before returning. Icon fields store resource ids, with -1 recording that the attribute was
 * absent, and the get*Icon and get*Drawable methods turn those ids into Drawables, either swapping
 * in a bundled default or returning null. Visibility flags are mostly private and read through the
 * show* methods. An instance made with the constructor alone keeps only the field initializers, so
 * callers obtain styles through parse.
 */
package it.midetra.adam.module.im.ui.components.messages

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import it.midetra.adam.module.im.ui.components.commons.Style
import it.midetra.adam.very.R

/**
 * Style settings for the message input bar; context and attrs go straight to Style, whose
 * getDrawable, getDimension and getColor helpers the getters and parse use to resolve resource
 * ids.
 */
class MessageInputStyle(context: Context, attrs: AttributeSet?) : Style(context, attrs) {

    /**
     * The only private visibility flag that starts as true; parse also falls back to true, so the
     * send button shows unless XML turns it off.
     */
    private var showSendButtonIcon = true
    /**
     * Resource id set by parse; -1 means no sendButtonIcon attribute was given, and
     * getSendButtonIcon then substitutes the bundled selector.
     */
    private var sendButtonIcon: Int = 0
    var sendButtonMarginLeft: Int = 0
    var sendButtonMarginRight: Int = 0
    var sendButtonDimen: Int = 0

    /**
     * Left option icon id; unlike the send icon, -1 here makes the getter return null rather than
     * a default drawable.
     */
    private var leftOptionInputButtonIcon: Int = 0
    private var showLeftOptionInputButtonIcon = false
    var leftOptionInputButtonMarginLeft: Int = 0
    var leftOptionInputButtonMarginRight: Int = 0
    var leftOptionInputButtonDimen: Int = 0
    var leftOptionInputButtonPadding: Int = 0

    private var firstRightOptionInputButtonIcon: Int = 0
    private var showFirstRightOptionInputButtonIcon = false
    var firstRightOptionInputButtonMarginLeft: Int = 0
    var firstRightOptionInputButtonMarginRight: Int = 0
    var firstRightOptionInputButtonDimen: Int = 0
    var firstRightOptionInputButtonPadding: Int = 0

    private var secondRightOptionInputButtonIcon: Int = 0
    private var showSecondRightOptionInputButtonIcon = false
    var secondRightOptionInputButtonMarginLeft: Int = 0
    var secondRightOptionInputButtonMarginRight: Int = 0
    var secondRightOptionInputButtonDimen: Int = 0
    var secondRightOptionInputButtonPadding: Int = 0

    /**
     * The text right option has no icon id even though the flag name mentions one; its look comes
     * from the text, color, size and font fields below.
     */
    private var showTextRightOptionInputButtonIcon = false
    var textRightOptionInputButtonMarginLeft: Int = 0
    var textRightOptionInputButtonMarginRight: Int = 0
    var textRightOptionInputButtonPadding: Int = 0
    /**
     * Stays null when the attribute is missing, because TypedArray.getString returns null for an
     * undefined attribute.
     */
    var textRightOptionInputText: String? = null
    var textRightOptionInputTextColor: Int = 0
    var textRightOptionInputTextSize: Int = 0
    /**
     * Holds a font resource id, not a typeface; parse falls back to R.font.montserrat_regular.
     */
    var textRightOptionInputTextFontFamily: Int = 0

    var attachmentButtonMarginLeft: Int = 0
    var attachmentButtonMarginRight: Int = 0
    /**
     * Private id resolved through getAttachmentButtonIcon, which maps -1 to the attachment
     * selector drawable.
     */
    private var attachmentButtonIcon: Int = 0
    var attachmentButtonDimen: Int = 0


    var audioButtonMarginLeft: Int = 0
    var audioButtonMarginRight: Int = 0
    private var audioButtonIcon: Int = 0
    var audioButtonDimen: Int = 0

    /**
     * Each value applies to two opposite sides at once, and parse gives both fields the same
     * default dimen.
     */
    var messageInputPaddingTopAndBottom: Int = 0
    var messageInputPaddingLeftAndRight: Int = 0

    /**
     * parse falls back to DEFAULT_MAX_LINES, so a layout without editTextMaxLines gets 5, while
     * one that sets 3 gets 3.
     */
    var editTextMaxLines: Int = 0
    var editTextHint: String? = null
    var editTextHintColor: Int = 0
    var editTextContent: String? = null
    var editTextContentFontFamily: Int = 0
    var editTextContentSize: Int = 0
    var editTextContentColor: Int = 0
    /**
     * Stored as a Drawable already, unlike the icon fields which keep ids; null when the attribute
     * is absent.
     */
    var editTextBackground: Drawable? = null
    /**
     * Integer read with getInt; defaults to DEFAULT_DELAY_TYPING_STATUS, that is 1500, when not
     * set.
     */
    var editTextDelayTyping: Int = 0
    var editTextContainerBackground: Drawable? = null

    /**
     * Private id; getMessageInputBackground returns null for -1, so no background drawable is
     * supplied when the attribute is absent.
     */
    private var messageInputBackground: Int = 0

    /**
     * Public and defaulting to false, so the attachment button is hidden unless enabled in XML or
     * set by a caller.
     */
    var showAttachmentButton: Boolean = false

    /**
     * Slide panel size and colors; parse defaults them to R.dimen.slide_dimen, R.color.blink and
     * R.color.white.
     */
    var slidePanelDimen: Int = 0
    var slidePanelBlinkingColor: Int = 0
    var slidePanelColorBackgroundColor: Int = 0

    /**
     * Cancel text settings; the text itself may be null while color, size and font always receive
     * a fallback.
     */
    var slidePanelCancelText: String? = null
    var slidePanelCancelTextColor: Int = 0
    var slidePanelCancelTextSize: Int = 0
    var slidePanelCancelTextFontFamily: Int = 0

    var slidePanelSlideCancelText: String? = null
    var slidePanelSlideCancelTextColor: Int = 0
    var slidePanelSlideCancelTextSize: Int = 0
    var slidePanelSlideCancelTextFontFamily: Int = 0

    var slidePanelCancelTimeTextColor: Int = 0
    var slidePanelCancelTimeTextSize: Int = 0
    var slidePanelCancelTimeTextFontFamily: Int = 0

    /**
     * Public resource ids, unlike the other icon ids; -1 after parse means unset, and the two
     * getRecordCircle methods replace it with bundled icons.
     */
    var recordCircleAudioIcon: Int = 0
    var recordCircleSendIcon: Int = 0

    /**
     * Example: with no attachmentButtonIcon attribute, getResourceId yielded -1, so this returns
     * the attachment_button_selector drawable; with an id set, it returns that drawable instead.
     */
    fun getAttachmentButtonIcon(): Drawable? =
            if (attachmentButtonIcon == -1)
                getDrawable(R.drawable.attachment_button_selector)
            else
                getDrawable(attachmentButtonIcon)


    /**
     * Falls back to R.drawable.ic_audio, the same default used by getRecordCircleAudioDrawable.
     */
    fun getAudioButtonIcon(): Drawable? =
            if (audioButtonIcon == -1)
                getDrawable(R.drawable.ic_audio)
            else
                getDrawable(audioButtonIcon)

    /**
     * No default exists for this button, so callers must handle null whenever the icon attribute
     * was left out.
     */
    fun getFirstRightOptionInputButtonIcon(): Drawable? =
            if (firstRightOptionInputButtonIcon == -1)
                null
            else
                getDrawable(firstRightOptionInputButtonIcon)

    /**
     * Same rule as the right option icons: -1 gives null, any other id is resolved through
     * getDrawable.
     */
    fun getLeftOptionInputButtonIcon(): Drawable? =
            if (leftOptionInputButtonIcon == -1)
                null
            else
                getDrawable(leftOptionInputButtonIcon)

    /**
     * The test is written as != -1 with branches swapped, but the outcome follows the option
     * icons: null when unset.
     */
    fun getMessageInputBackground(): Drawable? =
            if (messageInputBackground != -1)
                getDrawable(messageInputBackground)
            else
                null
    /**
     * Returns null for an unset second right icon, so showing the button without an icon leaves
     * the caller with no drawable.
     */
    fun getSecondRightOptionInputButtonIcon(): Drawable? =
            if (secondRightOptionInputButtonIcon == -1)
                null
            else
                getDrawable(secondRightOptionInputButtonIcon)

    /**
     * Unset means -1 and resolves to R.drawable.send_button_selector; any other id is loaded as
     * given.
     */
    fun getSendButtonIcon(): Drawable? =
            if (sendButtonIcon == -1)
                getDrawable(R.drawable.send_button_selector)
            else
                getDrawable(sendButtonIcon)

    /**
     * Drawable for the audio state of the record circle, defaulting to ic_audio when
     * recordCircleAudioIcon is -1.
     */
    fun getRecordCircleAudioDrawable(): Drawable? =
            if (recordCircleAudioIcon == -1)
                getDrawable(R.drawable.ic_audio)
            else
                getDrawable(recordCircleAudioIcon)

    /**
     * Drawable for the send state of the record circle, defaulting to ic_send_message when
     * recordCircleSendIcon is -1.
     */
    fun getRecordCircleSendDrawable(): Drawable? =
            if (recordCircleSendIcon == -1)
                getDrawable(R.drawable.ic_send_message)
            else
                getDrawable(recordCircleSendIcon)

    /**
     * Returns the flag alone and does not check the icon id, so true with an unset icon pairs with
     * a null drawable.
     */
    fun showFirstRightOptionInputButton() = showFirstRightOptionInputButtonIcon

    fun showLeftOptionInputButton() = showLeftOptionInputButtonIcon

    fun showSecondRightOptionInputButton() = showSecondRightOptionInputButtonIcon

    /**
     * Reports the flag parse read, default true.
     */
    fun showSendButton() = showSendButtonIcon

    /**
     * Flag for the text option; defaults to false in both the initializer and parse.
     */
    fun showTextRightOptionInputButton() = showTextRightOptionInputButtonIcon

    companion object {
        /**
         * Fallback values used only inside parse for editTextDelayTyping and editTextMaxLines.
         */
        private const val DEFAULT_DELAY_TYPING_STATUS = 1500
        private const val DEFAULT_MAX_LINES = 5

        /**
         * The style is created before the TypedArray is read because its getDimension and getColor
         * calls supply the fallbacks. Every attribute the array holds no value for takes its
         * fallback, and the array is recycled once all reads are done.
         */
        fun parse(context: Context, attrs: AttributeSet?): MessageInputStyle {
            val style = MessageInputStyle(context, attrs)
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageInput)
            // -1 is the marker the getter checks; getResourceId returns it when the attribute is
            // missing.
            style.messageInputBackground =
                    typedArray.getResourceId(R.styleable.MessageInput_messageInputBackground, -1)
            // Both padding axes fall back to the same message_input_container_padding dimen.
            style.messageInputPaddingTopAndBottom =
                    typedArray.getDimensionPixelSize(R.styleable.MessageInput_messageInputPaddingTopAndBottom, style.getDimension(R.dimen.message_input_container_padding))
            style.messageInputPaddingLeftAndRight =
                    typedArray.getDimensionPixelSize(R.styleable.MessageInput_messageInputPaddingLeftAndRight, style.getDimension(R.dimen.message_input_container_padding))

            // Send button group: icon id, size, both margins and visibility, each with its own
            // fallback.
            style.sendButtonIcon = typedArray.getResourceId(R.styleable.MessageInput_sendButtonIcon, -1)
            style.sendButtonDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_sendButtonDimen, style.getDimension(R.dimen.send_button_dimen))
            style.sendButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_sendButtonMarginLeft, style.getDimension(R.dimen.send_button_margin))
            style.sendButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_sendButtonMarginRight, style.getDimension(R.dimen.send_button_margin))
            // Default true matches the field initializer, so the send button is visible unless XML
            // disables it.
            style.showSendButtonIcon = typedArray.getBoolean(R.styleable.MessageInput_showSendButtonIcon, true)

            // Left option group; visibility defaults to false, so the button stays hidden unless
            // showLeftOptionInputButton is set.
            style.leftOptionInputButtonIcon = typedArray.getResourceId(R.styleable.MessageInput_leftOptionInputButtonIcon, -1)
            style.leftOptionInputButtonDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_leftOptionInputButtonDimen, style.getDimension(R.dimen.left_option_input_button_dimen))
            style.leftOptionInputButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_leftOptionInputButtonMarginLeft, style.getDimension(R.dimen.left_option_input_button_margin))
            style.leftOptionInputButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_leftOptionInputButtonMarginRight, style.getDimension(R.dimen.left_option_input_button_margin))
            style.leftOptionInputButtonPadding = typedArray.getDimensionPixelSize(R.styleable.MessageInput_leftOptionInputButtonPadding, style.getDimension(R.dimen.left_option_input_button_padding))
            style.showLeftOptionInputButtonIcon = typedArray.getBoolean(R.styleable.MessageInput_showLeftOptionInputButton, false)


            // First right option group, following the same pattern with its own dimens and a false
            // visibility default.
            style.firstRightOptionInputButtonIcon = typedArray.getResourceId(R.styleable.MessageInput_firstRightOptionInputButtonIcon, -1)
            style.firstRightOptionInputButtonDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_firstRightOptionInputButtonDimen, style.getDimension(R.dimen.first_right_option_input_button_dimen))
            style.firstRightOptionInputButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_firstRightOptionInputButtonMarginLeft, style.getDimension(R.dimen.first_right_option_input_button_margin))
            style.firstRightOptionInputButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_firstRightOptionInputButtonMarginRight, style.getDimension(R.dimen.first_right_option_input_button_margin))
            style.firstRightOptionInputButtonPadding = typedArray.getDimensionPixelSize(R.styleable.MessageInput_firstRightOptionInputButtonPadding, style.getDimension(R.dimen.first_right_option_input_button_padding))
            style.showFirstRightOptionInputButtonIcon = typedArray.getBoolean(R.styleable.MessageInput_showFirstRightOptionInputButton, false)

            // Second right option group; its margin and padding dimens are reused below as text
            // option defaults.
            style.secondRightOptionInputButtonIcon = typedArray.getResourceId(R.styleable.MessageInput_secondRightOptionInputButtonIcon, -1)
            style.secondRightOptionInputButtonDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_secondRightOptionInputButtonDimen, style.getDimension(R.dimen.second_right_option_input_button_dimen))
            style.secondRightOptionInputButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_secondRightOptionInputButtonMarginLeft, style.getDimension(R.dimen.second_right_option_input_button_margin))
            style.secondRightOptionInputButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_secondRightOptionInputButtonMarginRight, style.getDimension(R.dimen.second_right_option_input_button_margin))
            style.secondRightOptionInputButtonPadding = typedArray.getDimensionPixelSize(R.styleable.MessageInput_secondRightOptionInputButtonPadding, style.getDimension(R.dimen.second_right_option_input_button_padding))
            style.showSecondRightOptionInputButtonIcon = typedArray.getBoolean(R.styleable.MessageInput_showSecondRightOptionInputButton, false)

            // The text option has no dimens of its own: margins and padding fall back to the
            // second right option's values, text size to edit_text_content_size.
            style.textRightOptionInputText = typedArray.getString(R.styleable.MessageInput_textRightOptionInputText)
            style.textRightOptionInputButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_textRightOptionInputButtonMarginLeft, style.getDimension(R.dimen.second_right_option_input_button_margin))
            style.textRightOptionInputButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_textRightOptionInputButtonMarginRight, style.getDimension(R.dimen.second_right_option_input_button_margin))
            style.textRightOptionInputButtonPadding = typedArray.getDimensionPixelSize(R.styleable.MessageInput_textRightOptionInputButtonPadding, style.getDimension(R.dimen.second_right_option_input_button_padding))
            style.showTextRightOptionInputButtonIcon = typedArray.getBoolean(R.styleable.MessageInput_showTextRightOptionInputButtonIcon, false)
            style.textRightOptionInputTextSize = typedArray.getDimensionPixelSize(R.styleable.MessageInput_textRightOptionInputTextSize, style.getDimension(R.dimen.edit_text_content_size))
            // Text color fallback is R.color.dark_grey_two, the same default as the edit text
            // content color.
            style.textRightOptionInputTextColor = typedArray.getColor(R.styleable.MessageInput_textRightOptionInputTextColor, style.getColor(R.color.dark_grey_two))
            style.textRightOptionInputTextFontFamily = typedArray.getResourceId(R.styleable.MessageInput_textRightOptionInputTextFontFamily, R.font.montserrat_regular)

            //attachment button attributes
            style.showAttachmentButton = typedArray.getBoolean(R.styleable.MessageInput_showAttachmentButton, false)
            // -1 when the attribute is absent; getAttachmentButtonIcon then uses the attachment
            // selector.
            style.attachmentButtonIcon = typedArray.getResourceId(R.styleable.MessageInput_attachmentButtonIcon, -1)
            style.attachmentButtonDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_attachmentButtonDimen, style.getDimension(R.dimen.attachment_button_dimen))
            style.attachmentButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_attachmentButtonMarginLeft, style.getDimension(R.dimen.attachment_button_margin))
            style.attachmentButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_attachmentButtonMarginRight, style.getDimension(R.dimen.attachment_button_margin))

            //audio button attributes
            style.audioButtonIcon = typedArray.getResourceId(R.styleable.MessageInput_audioButtonIcon, -1)
            style.audioButtonDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_audioButtonDimen, style.getDimension(R.dimen.audio_button_dimen))
            style.audioButtonMarginLeft = typedArray.getDimensionPixelSize(R.styleable.MessageInput_audioButtonMarginLeft, style.getDimension(R.dimen.audio_button_margin))
            style.audioButtonMarginRight = typedArray.getDimensionPixelSize(R.styleable.MessageInput_audioButtonMarginRight, style.getDimension(R.dimen.audio_button_margin))

            //input attributes
            style.editTextMaxLines = typedArray.getInt(R.styleable.MessageInput_editTextMaxLines, DEFAULT_MAX_LINES)
            // Hint and content strings stay null unless the layout provides them.
            style.editTextHint = typedArray.getString(R.styleable.MessageInput_editTextHint)
            // Hint color defaults to R.color.warm_grey_three.
            style.editTextHintColor = typedArray.getColor(R.styleable.MessageInput_editTextHintColor, style.getColor(R.color.warm_grey_three))
            style.editTextContent = typedArray.getString(R.styleable.MessageInput_editTextContent)
            style.editTextContentSize = typedArray.getDimensionPixelSize(R.styleable.MessageInput_editTextContentSize, style.getDimension(R.dimen.edit_text_content_size))
            style.editTextContentColor = typedArray.getColor(R.styleable.MessageInput_editTextContentColor, style.getColor(R.color.dark_grey_two))
            style.editTextContentFontFamily = typedArray.getResourceId(R.styleable.MessageInput_editTextContentFontFamily, R.font.montserrat_regular)
            // TypedArray.getDrawable returns null for a missing attribute, so both background
            // fields may stay null.
            style.editTextBackground = typedArray.getDrawable(R.styleable.MessageInput_editTextBackground)
            // Read as a plain integer, falling back to 1500 through DEFAULT_DELAY_TYPING_STATUS.
            style.editTextDelayTyping = typedArray.getInt(R.styleable.MessageInput_editTextDelayTyping, DEFAULT_DELAY_TYPING_STATUS)
            style.editTextContainerBackground = typedArray.getDrawable(R.styleable.MessageInput_editTextContainerBackground)

            //slide panel attributes
            style.slidePanelDimen = typedArray.getDimensionPixelSize(R.styleable.MessageInput_slidePanelDimen, style.getDimension(R.dimen.slide_dimen))
            // Blinking color and background color of the slide panel, each with a color resource
            // fallback.
            style.slidePanelBlinkingColor = typedArray.getColor(R.styleable.MessageInput_slidePanelBlinkingColor, style.getColor(R.color.blink))
            style.slidePanelColorBackgroundColor = typedArray.getColor(R.styleable.MessageInput_slidePanelColorBackgroundColor, style.getColor(R.color.white))
            // Cancel text may be null, while its color defaults to R.color.colorPrimary and its
            // size to font_normal.
            style.slidePanelCancelText = typedArray.getString(R.styleable.MessageInput_slidePanelCancelText)
            style.slidePanelCancelTextColor = typedArray.getColor(R.styleable.MessageInput_slidePanelCancelTextColor, style.getColor(R.color.colorPrimary))
            style.slidePanelCancelTextSize = typedArray.getDimensionPixelSize(R.styleable.MessageInput_slidePanelCancelTextSize, style.getDimension(R.dimen.font_normal))
            style.slidePanelCancelTextFontFamily = typedArray.getResourceId(R.styleable.MessageInput_slidePanelCancelTextFontFamily, R.font.montserrat_regular)
            // Slide-to-cancel text, also nullable, with color fallback R.color.alto2 and the
            // shared font_normal size.
            style.slidePanelSlideCancelText = typedArray.getString(R.styleable.MessageInput_slidePanelSlideCancelText)
            style.slidePanelSlideCancelTextColor = typedArray.getColor(R.styleable.MessageInput_slidePanelSlideCancelTextColor, style.getColor(R.color.alto2))
            style.slidePanelSlideCancelTextSize = typedArray.getDimensionPixelSize(R.styleable.MessageInput_slidePanelSlideCancelTextSize, style.getDimension(R.dimen.font_normal))
            style.slidePanelSlideCancelTextFontFamily = typedArray.getResourceId(R.styleable.MessageInput_slidePanelSlideCancelTextFontFamily, R.font.montserrat_regular)
            // Cancel time text takes black, font_normal and montserrat_regular when its attributes
            // are not set.
            style.slidePanelCancelTimeTextColor = typedArray.getColor(R.styleable.MessageInput_slidePanelCancelTimeTextColor, style.getColor(R.color.black))
            style.slidePanelCancelTimeTextSize = typedArray.getDimensionPixelSize(R.styleable.MessageInput_slidePanelCancelTimeTextSize, style.getDimension(R.dimen.font_normal))
            style.slidePanelCancelTimeTextFontFamily = typedArray.getResourceId(R.styleable.MessageInput_slidePanelCancelTimeTextFontFamily, R.font.montserrat_regular)

            // Both record circle ids default to -1, which their getters replace with ic_audio and
            // ic_send_message.
            style.recordCircleAudioIcon = typedArray.getResourceId(R.styleable.MessageInput_recordCircleAudioIcon, -1)
            style.recordCircleSendIcon = typedArray.getResourceId(R.styleable.MessageInput_recordCircleSendIcon, -1)

            // Must stay after the last typedArray read; the array is handed back for reuse and
            // must not be read afterwards.
            typedArray.recycle()

            // The returned style carries every value read above; values the layout left out hold
            // their fallbacks.
            return style
        }
    }
}
