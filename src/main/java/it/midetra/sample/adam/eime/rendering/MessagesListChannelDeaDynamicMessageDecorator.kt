/*
 * Renders a dynamic channel message as a chat bubble made of body text or HTML views, followed by
 * tappable choices and, in multiple-selection mode, submit buttons. render() resets the
 * per-message state, builds a vertical LinearLayout and fills it with getBodyViewByChannelMessage.
 * It then adds generateActionButton or generateActionMultiple, then manageSubmit, and attaches the
 * layout to the holder's bubble container. Choice and submit taps build a DynamicSelection, mark
 * the model's layout as submitted and persist it through setSubmitted, then fire
 * DYNAMIC_ACTION_ON_SELECTION on the global dispatcher. Multiple-choice rows and submit buttons
 * share selectedItems and mSubmitViews, and the submitted flag with visibilityAfterSubmit decides
 * whether choices are hidden or disabled on later renders.
 */
package it.midetra.sample.adam.eime.rendering

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import it.midetra.sample.adam.eime.R
import it.midetra.sample.adam.eime.domain.DynamicSelection
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import it.midetra.talk.eime.core.domain.AccessPoint
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher
import it.midetra.talk.eime.core.foundations.helpers.Utils
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDynamicMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelHtmlMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage
import it.midetra.talk.eime.core.modules.generic.messages.DynamicChoice
import it.midetra.talk.eime.core.modules.generic.messages.DynamicLayout
import it.midetra.talk.eime.core.modules.generic.messages.DynamicListChoice
import it.midetra.talk.eime.core.modules.generic.messages.InputData
import it.midetra.talk.eime.core.modules.generic.messages.SelectionMode
import it.midetra.talk.eime.core.modules.generic.messages.Type
import it.midetra.talk.eime.core.modules.generic.messages.VisibilityAfterSubmit
import it.midetra.adam.module.im.helper.URLImageParser
import it.midetra.talk.eime.presentation.helpers.html.UlTagHandler
import it.midetra.talk.eime.presentation.rendering.messages.decorators.ChannelBaseMessageViewHolder
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessageListChannelDynamicMessageDecorator
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessagesListChannelBaseMessageDecorator

/**
 * Decorates ChannelDynamicMessage models using DynamicViewHolder; the model, mActivity and the
 * bubble and tick helpers come from the base decorator.
 */
class MessagesListChannelDeaDynamicMessageDecorator : MessagesListChannelBaseMessageDecorator<MessagesListChannelDeaDynamicMessageDecorator.DynamicViewHolder, ChannelDynamicMessage<*>>() {
    /**
     * Set only through setViewHolder, and read by render and getViewHolder.
     */
    private var mHolder: DynamicViewHolder? = null
    /**
     * The next three fields are copied from the model at the start of every render and read by the
     * builders and click handlers afterwards.
     */
    private var mInputData: InputData? = null
    private var mDynamicLayout: DynamicLayout? = null
    private var mDynamicChoice: DynamicChoice? = null
    /**
     * Collects each submit button made by manageSubmit, so that every multiple-choice toggle can
     * enable or disable all of them at once.
     */
    private val mSubmitViews: MutableList<View>?
    private var selectedItems: MutableList<DynamicListChoice>? = null

    /**
     * Shared by every HTML body view; it forwards the tapped URL as a CLICK_URL_CHAT_MESSAGE event
     * and returns true to report the click as handled by this listener.
     */
    private val urlClickListener: BetterLinkMovementMethod.OnLinkClickListener

    init {
        mSubmitViews = ArrayList()


        urlClickListener = object : BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(textView: TextView?, url: String?): Boolean {
                GlobalEventsDispatcher.getInstance().fireEvent("CLICK_URL_CHAT_MESSAGE", url)
                return true
            }
        }
    }

    /**
     * Acts only in MULTIPLE mode, adding one submit button for each text or HTML message in the
     * choice's submit list; submit messages of other types produce no button.
     */
    private fun manageSubmit(selectionMode: SelectionMode?, parent: LinearLayout) {
        if (selectionMode == SelectionMode.MULTIPLE) {
            if (mDynamicChoice?.submit != null) {
                for (msg in mDynamicChoice?.submit!!) {
                    val type = msg.type
                    val typeName = type.typeName
                    var view: View? = null

                    if (ChannelTextMessage.TYPE == typeName) {
                        view = LayoutInflater.from(mActivity).inflate(R.layout.dea_item_submit,
                                parent, false)
                        (view as Button?)!!.text = (msg as ChannelTextMessage<*>).text
                    } else if (ChannelHtmlMessage.TYPE == typeName) {
                        view = LayoutInflater.from(mActivity).inflate(R.layout.dea_item_submit,
                                parent, false)
                        val message = msg as ChannelHtmlMessage<*>
                        val spanned: Spanned?
                        val parser = URLImageParser(view,
                                view!!.context)

                        // API 24 and later use compact HTML mode, while older versions use the
                        // legacy fromHtml overload with UlTagHandler as tag handler; the button
                        // text is set only when parsing returns non-null.
                        spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(message.html, Html.FROM_HTML_MODE_COMPACT, parser, null)
                        } else {
                            Html.fromHtml(message.html, parser,
                                    UlTagHandler())
                        }
                        if (spanned != null) {
                            (view as Button?)!!.text = Utils.trimTrailingWhitespace(spanned)
                        }
                    }

                    if (view != null) {
                        view.setOnClickListener{
                            // selectedItems stays null until the first row toggle after render, so
                            // a tap before any selection does nothing.
                            if (selectedItems != null) {
                                var action: String? = null
                                val content: MutableList<ChannelMessage<*>?> = ArrayList()

                                // Content from every selected item's interaction is merged in
                                // selection order, and the action is the last non-null one; for
                                // example, items A (action "x") then B (no action) give "x", while
                                // A ("x") then B ("y") give "y".
                                for (item in selectedItems!!) {
                                    val interaction = item.interaction

                                    if (interaction != null) {
                                        if (interaction.content != null) {
                                            content.addAll(interaction.content)
                                        }
                                        if (interaction.action != null) {
                                            action = interaction.action
                                        }
                                    }
                                }

                                // Commands are collected in the order the rows were selected,
                                // which may differ from their display order.
                                val formItemIds: MutableList<String?> = ArrayList()
                                for (item in selectedItems!!) {
                                    formItemIds.add(item.command)
                                }

                                val selection = DynamicSelection(action, formItemIds, content)
                                // The layout is marked submitted and saved before the event is
                                // fired, so a re-render triggered by listeners already sees the
                                // submitted state.
                                setSubmitted()
                                GlobalEventsDispatcher.getInstance().fireEvent(
                                        MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_ON_SELECTION,
                                        selection)
                            }
                        }


                        parent.addView(view)
                        // Starts disabled; only the row click handler in generateActionMultiple
                        // enables it, once the selection count falls within the allowed range.
                        view.isEnabled = false

                        if (mSubmitViews != null) {
                            mSubmitViews.add(view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets layout.submitted on the current model and saves the whole message; it does nothing when
     * the model or its layout is null.
     */
    private fun setSubmitted() {
        val channelMessage = model

        if (channelMessage?.layout != null) {
            channelMessage.layout!!.submitted = true
            AccessPoint.getDomainStorage().saveMessage(channelMessage)
        }
    }

    /**
     * Adds one button per content message of every choice; a tap sends that choice's interaction
     * immediately, with no separate submit step. It requires render to have set mDynamicLayout
     * first.
     */
    fun generateActionButton(interactiveChoice: DynamicChoice,
                             parent: LinearLayout) {
        for (choice in interactiveChoice.list) {
            if (choice.content != null) {
                for (cm in choice.content) {
                    val buttonView = getSelectionViewByChannelMessage(interactiveChoice.visibilityAfterSubmit,
                            mDynamicLayout!!.submitted, cm, parent)
                    buttonView.setOnClickListener {
                        if (choice.interaction != null) {
                            // A missing interaction type counts as SEND_MESSAGE, and any other
                            // type makes the tap do nothing.
                            if (choice.interaction.type == null || choice.interaction.type == Type.SEND_MESSAGE) {
                                val content: MutableList<ChannelMessage<*>?> = ArrayList()

                                // The interaction's own content takes precedence; the choice-level
                                // submit messages are used only when the interaction has no
                                // content.
                                if (choice.interaction.content != null) {
                                    content.addAll(choice.interaction.content)
                                } else if (interactiveChoice.submit != null) {
                                    content.addAll(interactiveChoice.submit)
                                }

                                val formItemIds: MutableList<String?> = ArrayList()
                                formItemIds.add(choice.command)

                                val selection = DynamicSelection(choice.interaction.action, formItemIds, content)
                                setSubmitted()
                                GlobalEventsDispatcher.getInstance().fireEvent(
                                        MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_ON_SELECTION,
                                        selection)
                            }
                        }
                    }
                    parent.addView(buttonView)
                }
            }
        }
    }

    /**
     * Wraps each choice's content buttons in a clickable row that toggles its selection; choices
     * with null content get no row.
     */
    fun generateActionMultiple(interactiveChoice: DynamicChoice,
                               parent: LinearLayout) {
        for (choice in interactiveChoice.list) {
            if (choice.content == null) continue
            val childParent = LinearLayout(mActivity)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 5, 0, 5)
            childParent.layoutParams = layoutParams
            childParent.gravity = Gravity.CENTER_HORIZONTAL
            childParent.orientation = LinearLayout.VERTICAL
            // Rows are blocked only when the mode is BLOCK and the layout was already submitted; a
            // blocked row ignores taps and keeps no highlight.
            val shouldBlock = interactiveChoice.visibilityAfterSubmit === VisibilityAfterSubmit.BLOCK && mDynamicLayout!!.submitted
            childParent.isClickable = !shouldBlock
            childParent.isFocusable = !shouldBlock
            childParent.isEnabled = !shouldBlock
            for (cm in choice.content) {
                val tmbv = getSelectionViewByChannelMessage(interactiveChoice.visibilityAfterSubmit,
                        mDynamicLayout!!.submitted, cm, childParent)
                // The inner buttons are made non-clickable so that taps fall through to the row's
                // own listener.
                tmbv.isClickable = false
                tmbv.isFocusable = false
                childParent.addView(tmbv)
            }
            // The tag holds the same DynamicListChoice object that is later added to or removed
            // from selectedItems.
            childParent.tag = choice
            // A per-row toggle state captured by the listener, so each row remembers its own
            // selection independently.
            val selected = booleanArrayOf(false)
            childParent.setOnClickListener {
                // The background is chosen before the flag flips: a row becoming selected gets the
                // stroke, and a row being deselected has it cleared.
                childParent.background = if (!selected[0]) ContextCompat.getDrawable(mActivity, R.drawable.dea_background_stroke) else null
                selected[0] = !selected[0]

                // Created lazily here because render sets it back to null for every message.
                if (selectedItems == null) {
                    selectedItems = ArrayList()
                }

                if (selected[0] == true) {
                    selectedItems?.add(childParent.tag as DynamicListChoice)
                } else {
                    // Removal matches by equality, taking out one entry for this row's choice.
                    selectedItems?.remove(childParent.tag)
                }

                if (mSubmitViews != null) {
                    val selectedSize = selectedItems?.size

                    // Button mode allows a single selection; a maximum of 0 means every item may be selected
                    val maxSelection = if (mDynamicLayout?.selectionMode == SelectionMode.BUTTON) {
                        1
                    } else if (mInputData?.choice != null && mInputData?.choice?.maxSelectable == 0) {
                        mInputData?.choice?.list?.size
                    } else {
                        mInputData?.choice?.maxSelectable
                    }

                    // The minimum is 1 in BUTTON mode, a minSelectable of 0 is also raised to 1,
                    // and otherwise minSelectable is used as given.
                    val minSelection = if (mDynamicLayout?.selectionMode == SelectionMode.BUTTON) {
                        1
                    } else if (mInputData?.choice?.minSelectable == 0) {
                        1
                    } else {
                        mInputData?.choice?.minSelectable
                    }

                    // Both bounds are inclusive; for example, minSelectable 2 and maxSelectable 0
                    // with 4 choices give a range of 2 to 4, so one selection keeps submit
                    // disabled and three enable it.
                    val enabled = selectedSize!! > 0 && selectedSize >= minSelection!! && selectedSize <= maxSelection!!

                    for (s in mSubmitViews) {
                        s.isEnabled = enabled
                    }
                }
            }
            parent.addView(childParent)
        }
    }

    /**
     * Returns an inflated text or HTML view for the message, or null for any other type, in which
     * case render adds nothing.
     */
    fun getBodyViewByChannelMessage(channelMessage: ChannelMessage<*>,
                                    parent: ViewGroup): View? {
        var v: View? = null
        val type = channelMessage.type
        val typeName = type.typeName
        if (ChannelTextMessage.TYPE == typeName) {
            v = LayoutInflater.from(mActivity).inflate(R.layout.dea_item_message_text,
                    parent, false)

            val textViewMessage = v.findViewById<TextView>(R.id.text_view_message)
            val tm = channelMessage as ChannelTextMessage<*>

            textViewMessage.text = tm.text
            textViewMessage.setLinkTextColor(ContextCompat.getColor(mActivity, R.color.eime_black))

            val message = textViewMessage.text

            // The copy is rebuilt so that each URLSpan is re-applied as a MyURLSpan over the same
            // range; clearSpans drops every other span from the copy.
            if (message is Spannable) {
                val end = message.length
                val spans = message.getSpans(0, end, URLSpan::class.java)
                val ssb = SpannableStringBuilder(message)
                ssb.clearSpans()

                for (span in spans) {
                    val url = span.url
                    ssb.setSpan(MyURLSpan(url), message.getSpanStart(span),
                            message.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                textViewMessage.text = ssb
            }
        } else if (ChannelHtmlMessage.TYPE == typeName) {
            v = LayoutInflater.from(mActivity).inflate(R.layout.dea_item_message_html,
                    parent, false)
            val textViewHtmlMessage = v.findViewById<TextView>(R.id.text_view_html_message)
            val message = channelMessage as ChannelHtmlMessage<*>
            val parser = URLImageParser(textViewHtmlMessage,
                    textViewHtmlMessage.context)
            var result: Spanned

            // This uses the same API-level split as the other HTML paths: compact mode on API 24
            // and later, and UlTagHandler on older versions.
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(message.html, Html.FROM_HTML_MODE_COMPACT, parser, null)
            } else {
                Html.fromHtml(message.html, parser, UlTagHandler())
            }

            textViewHtmlMessage.text = Utils.trimTrailingWhitespace(result)
            textViewHtmlMessage.setLinkTextColor(ContextCompat.getColor(mActivity, R.color.eime_black))
            // linkifyHtml attaches a BetterLinkMovementMethod to the view, and routing its link
            // clicks to urlClickListener turns taps into dispatcher events.
            val p = BetterLinkMovementMethod.linkifyHtml(textViewHtmlMessage)
            p.setOnLinkClickListener(urlClickListener)
        }
        return v
    }

    /**
     * Builds one choice button, which is disabled and grey only when the mode is BLOCK and the
     * message is already submitted, and uses colorPrimaryDark otherwise. Text and HTML set the
     * label, and any other type leaves it empty.
     */
    fun getSelectionViewByChannelMessage(visibility: VisibilityAfterSubmit,
                                         isSubmitted: Boolean,
                                         channelMessage: ChannelMessage<*>,
                                         parent: ViewGroup): View {
        val button = LayoutInflater.from(mActivity).inflate(R.layout.dea_item_button,
                parent, false) as Button

        button.isEnabled = !(visibility === VisibilityAfterSubmit.BLOCK && isSubmitted)
        button.setTextColor(ContextCompat.getColor(mActivity,
                if (visibility === VisibilityAfterSubmit.BLOCK && isSubmitted) R.color.grey else R.color.colorPrimaryDark))
        button.gravity = Gravity.CENTER_HORIZONTAL
        var text: CharSequence? = ""
        val type = channelMessage.type
        val typeName = type.typeName

        if (ChannelTextMessage.TYPE == typeName) {
            text = (channelMessage as ChannelTextMessage<*>).text
        } else if (ChannelHtmlMessage.TYPE == typeName) {
            val message = channelMessage as ChannelHtmlMessage<*>
            val spanned: Spanned
            val parser = URLImageParser(button,
                    button.context)

            spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(message.html, Html.FROM_HTML_MODE_COMPACT, parser, null)
            } else {
                Html.fromHtml(message.html, parser,
                        UlTagHandler())
            }

            text = Utils.trimTrailingWhitespace(spanned)
        }

        button.text = text

        return button
    }

    /**
     * The empty click listener makes the root view clickable without any action attached.
     */
    override fun createViewHolder(parent: ViewGroup): DynamicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dea_item_message_base,
                parent, false)
        view.setOnClickListener { }
        return DynamicViewHolder(view)
    }

    override fun getViewHolder(): DynamicViewHolder? {
        return mHolder
    }

    override fun setViewHolder(holder: DynamicViewHolder?) {
        // A null holder makes requireNotNull throw IllegalArgumentException before the base class
        // receives it.
        mHolder = requireNotNull(holder)
        super.setViewHolder(mHolder)
    }

    /**
     * Returns the hash of ChannelDynamicMessage.TYPE, so every instance of this decorator reports
     * the same view type.
     */
    override fun getViewType(): Int {
        return TYPE
    }

    /**
     * The bubble and tick drawables are set before super.render so the base rendering can use
     * them; after that this method rebuilds the whole bubble content from scratch.
     */
    override fun render() {
        setBaseBubble(R.drawable.dea_msg_out, R.drawable.dea_msg_in)
        setBaseTick(R.drawable.ic_clock, R.drawable.ic_clock,
                R.drawable.ic_tick, R.drawable.ic_tick,
                R.drawable.eime_msg_error, R.drawable.ic_half_tick)
        super.render()

        var isSender = false
        // If reading either address fails, the error is logged as a warning and the message is
        // treated as incoming.
        try {
            val address = model?.sender?.channelInfo?.address
            isSender = address == AccessPoint.getUserInstance().userProfile.channelInfo.address
        } catch (e: Exception) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING)
        }

        if (mHolder != null) {
            mHolder!!.mImageViewAvatarIn.visibility = if (isSender) View.INVISIBLE else View.VISIBLE
        }
        if (mHolder != null) {
            mHolder!!.mImageViewAvatarOut.visibility = if (isSender) View.VISIBLE else View.INVISIBLE
        }

        val channelMessage = model as ChannelDynamicMessage<*>

        if (mHolder != null) {
            // Recycled holders still carry the previous message's views, so the container is
            // emptied before new content is added.
            mHolder!!.mAppRelativeLayoutBubbleMessage.removeAllViews()
        }
        // Clearing the selection means toggles from an earlier message never carry over into this
        // one.
        selectedItems = null

        mDynamicLayout = channelMessage.layout

        mInputData = channelMessage.inputData

        if (channelMessage.inputData?.choice != null ) {
            mDynamicChoice = channelMessage.inputData?.choice
        }

        val linearLayout = LinearLayout(mActivity)
        linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout.orientation = LinearLayout.VERTICAL

        // Body messages that are neither text nor HTML have no view and are skipped.
        for (cm in channelMessage.content) {
            getBodyViewByChannelMessage(cm, linearLayout)?.let { linearLayout.addView(it) }
        }


        // Choices are shown only when the layout has a selection mode and a choice has been set.
        if (mDynamicLayout?.selectionMode != null &&
                mDynamicChoice != null) {

            var hide = false

            // HIDE after submission drops the choices and submit buttons entirely, whereas BLOCK
            // still draws them disabled through getSelectionViewByChannelMessage.
            if (mDynamicLayout?.submitted == true &&
                    mDynamicChoice?.visibilityAfterSubmit != null &&
                    mDynamicChoice?.visibilityAfterSubmit == VisibilityAfterSubmit.HIDE) {
                hide = true
            }

            val selectionMode = mDynamicLayout?.selectionMode

            if (!hide) {
                if (selectionMode == SelectionMode.BUTTON) {
                    generateActionButton(mDynamicChoice!!, linearLayout)
                } else if (selectionMode == SelectionMode.MULTIPLE) {
                    generateActionMultiple(mDynamicChoice!!, linearLayout)
                }
                // Called in every mode, but manageSubmit itself adds buttons only for MULTIPLE.
                manageSubmit(selectionMode, linearLayout)
            }
        }

        // viewHolder resolves through getViewHolder to mHolder, so nothing is attached when no
        // holder has been set.
        viewHolder?.mAppRelativeLayoutBubbleMessage?.addView(linearLayout)
    }

    override fun onClicked(view: View?) {}

    /**
     * Holds the root view, the incoming and outgoing avatar images, and the container that render
     * refills with the message content.
     */
    inner class DynamicViewHolder(itemView: View) : ChannelBaseMessageViewHolder(itemView) {
        val mImageViewAvatarIn: ImageView
        val mImageViewAvatarOut: ImageView
        val mAppRelativeLayoutBubbleMessage: RelativeLayout

        init {
            mView = itemView
            mImageViewAvatarIn = mView.findViewById(R.id.image_view_avatar_in)
            mImageViewAvatarOut = mView.findViewById(R.id.image_view_avatar_out)
            mAppRelativeLayoutBubbleMessage = mView.findViewById(R.id.relative_layout_bubble_message)
        }
    }

    companion object {
        val TYPE = ChannelDynamicMessage.TYPE.hashCode()
    }
}
