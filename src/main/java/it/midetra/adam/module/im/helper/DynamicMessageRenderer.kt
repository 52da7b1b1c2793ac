/*
 * Turns a dynamic message payload into chat views: each content item becomes an inflated text,
 * HTML or image view in the given parent, and when the payload has a layout and a choice, a
 * RecyclerView of choices and, for multiple selection, submit buttons are added. The singleton
 * keeps the context, repositories and style as shared mutable state, so invoke(context) must run
 * before renderMessage, and renderMessage sets the style before any helper reads it. A submit
 * click marks a copy of the payload as submitted, stores it through the message repository, then
 * hands the selection to dynamicMessageEvent.
 */
package it.midetra.adam.module.im.helper

import it.midetra.talk.eime.presentation.helpers.html.UlTagHandler
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.dynamicmessage.ContentTypes
import it.midetra.adam.module.im.domain.dynamicmessage.DMChoice
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.domain.dynamicmessage.DMInputData
import it.midetra.adam.module.im.domain.dynamicmessage.DMLayout
import it.midetra.adam.module.im.domain.dynamicmessage.DMSelection
import it.midetra.adam.module.im.domain.dynamicmessage.Orientation
import it.midetra.adam.module.im.domain.dynamicmessage.SelectionMode
import it.midetra.adam.module.im.domain.dynamicmessage.VisibilityAfterSubmit
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle
import it.midetra.adam.very.R
import it.midetra.eime.core.runtime.EimeRuntime

/**
 * The singleton holds a Context in a field until the next invoke replaces it; the annotation
 * silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
object DynamicMessageRenderer {

    /**
     * Set only by invoke; used for inflating views and building the layout manager, so rendering
     * before invoke throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mUserRepository: UserRepository
    /**
     * Read by the submit click listener to persist the payload with its submitted flag.
     */
    lateinit var mMessageRepository: MessageRepository
    /**
     * Receives submitted selections; when it is null a submit still updates the stored payload but
     * sends nothing.
     */
    var dynamicMessageEvent: DynamicMessageEvent? = null
    /**
     * Assigned at the start of every renderMessage call; all helpers below read it, so they must
     * only run after that assignment.
     */
    private lateinit var mStyle: MessagesListStyle

    /**
     * Inflates with attachToRoot false and returns the view for the caller to add; video and file
     * types throw NotImplementedError, which aborts the whole render of a payload containing them.
     */
    private fun getContentView(parentView: ViewGroup, content: DMContent): View {

        return when (content.type) {
            ContentTypes.CHAT_TEXT -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_text_message, parentView, false)
                val messageTextView = view.findViewById<TextView>(R.id.message_text)
                view.isEnabled = true

                messageTextView.text = content.text
                // When the TextView holds its text as a Spannable, a copy is stripped of all spans
                // and only the URL spans are re-added as MyURLSpan over the same ranges, so other
                // styling spans are dropped; e.g. a URLSpan over characters 4 to 12 becomes a
                // MyURLSpan over 4 to 12.
                val text = messageTextView.getText()
                if (text is Spannable) {
                    val urls: Array<URLSpan> = text.getSpans(0, text.length, URLSpan::class.java)
                    val ssb = SpannableStringBuilder(text)
                    ssb.clearSpans()
                    for (span in urls) {
                        val myURLSpan = MyURLSpan(span.url)
                        ssb.setSpan(myURLSpan, text.getSpanStart(span), text.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                    messageTextView.text = ssb
                }

                messageTextView.setTextColor(mStyle.incomingTextColor)
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.incomingTextSize.toFloat())
                messageTextView.typeface = ResourcesCompat.getFont(messageTextView.context, mStyle.incomingTextFontFamily)
                messageTextView.autoLinkMask = mStyle.textAutoLinkMask
                messageTextView.setLinkTextColor(mStyle.incomingTextLinkColor)

                view
            }
            ContentTypes.CHAT_HTML -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_text_message, parentView, false)
                val messageTextView = view.findViewById<TextView>(R.id.message_text)
                view.isEnabled = true

                // On API 24 and later the compact mode is used with no tag handler; older versions
                // pass UlTagHandler, so list markup may render differently across versions.
                val text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Html.fromHtml(
                            content.html,
                            Html.FROM_HTML_MODE_COMPACT,
                            URLImageParser(messageTextView, messageTextView.context),
                            null
                        )
                    else @Suppress("DEPRECATION")
                    Html.fromHtml(
                        content.html,
                        URLImageParser(messageTextView, messageTextView.context),
                        UlTagHandler()
                    )
                // Trailing whitespace left by the parsed HTML is removed so the bubble does not
                // end in blank lines.
                val trimmedText = Utils.trimTrailingWhitespace(text)
                messageTextView.text = trimmedText


                messageTextView.setTextColor(mStyle.incomingTextColor)
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.incomingTextSize.toFloat())
                messageTextView.typeface = ResourcesCompat.getFont(messageTextView.context, mStyle.incomingTextFontFamily)
                messageTextView.autoLinkMask = mStyle.textAutoLinkMask
                messageTextView.setLinkTextColor(mStyle.incomingTextLinkColor)

                // forward clicked links to the IM component's URL emitter
                BetterLinkMovementMethod.linkifyHtml(messageTextView).setOnLinkClickListener { _, url ->
                    val component = EimeRuntime.appComponents[ImComponent::class]
                    val urlObservable = component.urlObservableEmitter
                    urlObservable?.onNext(url)
                    true
                }

                view
            }
            ContentTypes.CHAT_IMAGE -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.dynamic_image_message, parentView, false)
                val messageTextView = view.findViewById<TextView>(R.id.message_caption)
                val messageImage = view.findViewById<ImageView>(R.id.message_image)
                view.isEnabled = true

                // A null caption becomes an empty string so the caption view never shows stale
                // text.
                messageImage.setImageURI(Uri.parse(content.url))
                messageTextView.text = content.text ?: ""
                messageTextView.setTextColor(mStyle.incomingTextColor)
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.incomingTextSize.toFloat())
                messageTextView.typeface = ResourcesCompat.getFont(messageTextView.context, mStyle.incomingTextFontFamily)
                messageTextView.autoLinkMask = mStyle.textAutoLinkMask
                messageTextView.setLinkTextColor(mStyle.incomingTextLinkColor)

                view
            }
            ContentTypes.CHAT_VIDEO -> {
                throw NotImplementedError()
            }
            ContentTypes.CHAT_FILE -> {
                throw NotImplementedError()
            }
       }
    }

    /**
     * Decides where choices and submit buttons go: the bubble's own parent when the style puts
     * them inside the bubble, otherwise a fresh vertical container constrained below the bubble in
     * the root.
     */
    private fun getParentView(parentView: ViewGroup, contentView: ConstraintLayout): ViewGroup {

        val viewGroup: ViewGroup?
        if (mStyle.dynamicOptionsInsideBubble) {
            viewGroup = parentView
        } else {
            // The root can be rendered again, so any container left by a previous render is
            // removed first; without this, containers would stack up.
            val previousDynamicParent = contentView.findViewById<LinearLayout>(R.id.message_app_parent_dynamic)
            if (previousDynamicParent != null) contentView.removeView(previousDynamicParent)

            val dynamicParent = LinearLayout(parentView.context)
            dynamicParent.id = R.id.message_app_parent_dynamic
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dynamicParent.orientation = LinearLayout.VERTICAL
            dynamicParent.gravity = Gravity.CENTER_HORIZONTAL
            dynamicParent.layoutParams = layoutParams

            contentView.addView(dynamicParent)
            // The set is cloned after addView so it includes the new child; applyTo then writes
            // the left, right and top anchors back to the root.
            val constraintSet = ConstraintSet()
            constraintSet.clone(contentView)
            constraintSet.connect(dynamicParent.id, ConstraintSet.LEFT, R.id.bubble, ConstraintSet.LEFT)
            constraintSet.connect(dynamicParent.id, ConstraintSet.RIGHT, R.id.bubble, ConstraintSet.RIGHT)
            constraintSet.connect(dynamicParent.id, ConstraintSet.TOP, R.id.bubble, ConstraintSet.BOTTOM)
            constraintSet.constrainWidth(dynamicParent.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainHeight(dynamicParent.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.applyTo(contentView)

            viewGroup = dynamicParent
        }

        // Both branches assign viewGroup, so the non-null assertion cannot fail here.
        return viewGroup!!
    }

    /**
     * Builds a styled Button labelled from the submit content; it starts disabled and nothing in
     * this method enables it.
     */
    private fun getSubmitButtonView(parentView: ViewGroup, submitContent: DMContent): View {

        val submitView = Button(parentView.context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Weight 1 with full width lets the button share the container's space, while maxWidth
        // caps it at 200dp.
        lp.weight = 1f
        lp.gravity = Gravity.CENTER_HORIZONTAL
        lp.setMargins(
            ExtensionMethod.run { 8.toDP(parentView.context) },
            ExtensionMethod.run { 8.toDP(parentView.context) },
            ExtensionMethod.run { 8.toDP(parentView.context) },
            ExtensionMethod.run { 8.toDP(parentView.context) }
        )
        submitView.layoutParams = lp
        submitView.maxWidth = ExtensionMethod.run { 200.toDP(parentView.context) }
        submitView.minWidth = ExtensionMethod.run { 0.toDP(parentView.context) }
        submitView.minHeight = ExtensionMethod.run { 0.toDP(parentView.context) }
        submitView.setPadding(
            ExtensionMethod.run { 10.toDP(parentView.context) },
            ExtensionMethod.run { 6.toDP(parentView.context) },
            ExtensionMethod.run { 10.toDP(parentView.context) },
            ExtensionMethod.run { 6.toDP(parentView.context) }
        )
        submitView.isEnabled = false
        submitView.background = mStyle.dynamicSubmitButtonBackground
        submitView.setTextColor(mStyle.dynamicSubmitButtonTextColor)
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.dynamicSubmitButtonTextSize.toFloat())
        submitView.typeface = ResourcesCompat.getFont(submitView.context, mStyle.dynamicSubmitButtonTextFontFamily)
        submitView.gravity = Gravity.CENTER

        // The label comes from plain text or parsed, trimmed HTML; image, video and file types
        // throw, and any other type yields an empty label.
        val viewText = when (submitContent.type) {
            ContentTypes.CHAT_TEXT -> { submitContent.text }
            ContentTypes.CHAT_HTML -> {
                val text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Html.fromHtml(
                            submitContent.html,
                            Html.FROM_HTML_MODE_COMPACT,
                            URLImageParser(submitView, submitView.context),
                            null
                        )
                    else @Suppress("DEPRECATION")
                    Html.fromHtml(
                        submitContent.html,
                        URLImageParser(submitView, submitView.context),
                        UlTagHandler()
                    )
                Utils.trimTrailingWhitespace(text)
            }
            ContentTypes.CHAT_IMAGE -> {
                throw NotImplementedError()
            }
            ContentTypes.CHAT_VIDEO -> {
                throw NotImplementedError()
            }
            ContentTypes.CHAT_FILE -> {
                throw NotImplementedError()
            }
            else -> { "" }
        }

        submitView.text = viewText

        return  submitView
    }

    /**
     * Adds submit buttons only in MULTIPLE selection mode, one per submit content of the choice;
     * other or null modes and a null choice add nothing.
     */
    private fun manageSubmitView(
        parentView: ViewGroup,
        selectionMode: SelectionMode?,
        mChoice: DMChoice?,
        payload: DynamicMessagePayloadModel,
        conversationId: String,
        messageId: String,
        dynamicActionViewAdapter: DynamicActionViewAdapter
    ) {
        if (selectionMode == SelectionMode.MULTIPLE) {

            mChoice?.submit?.forEach { submitContent ->

                val submitView = getSubmitButtonView(parentView, submitContent)
                submitView.setOnClickListener {

                    // Lists are rebuilt on every click, so a second click reflects the adapter's
                    // current selection.
                    val commands = arrayListOf<String>()
                    val contents = arrayListOf<DMContent>()
                    var selectedAction = ""
                    // The last selected choice with an interaction sets the action, and it stays ""
                    // when there is none. Commands and contents follow the order of
                    // mSelectedMultipleChoices.
                    dynamicActionViewAdapter.mSelectedMultipleChoices.forEach { multipleChoice ->
                        multipleChoice.interaction?.content?.let { content -> contents.addAll(content) }
                        commands.add(multipleChoice.command)
                        selectedAction = multipleChoice.interaction?.action ?: selectedAction
                    }

                    // update a copy of the payload with the submitted flag
                    val tmpPayload: DynamicMessagePayloadModel = (Gson().fromJson(Gson().toJson(payload, DynamicMessagePayloadModel::class.java), DynamicMessagePayloadModel::class.java))
                    tmpPayload.layout?.submitted = true
                    mMessageRepository.updatePayloadMessage(messageId, ExtensionMethod.mapToJson(tmpPayload))

                    // Example: choices with commands a and b whose interactions carry actions x
                    // and null give action x and commands [a, b].
                    val selection = DMSelection(selectedAction, commands, contents)

                    dynamicMessageEvent?.onSendDynamicMessage(
                        conversationId,
                        selection.content,
                        selection.action,
                        selection.commands,
                    )

                    // disable button after submit
                    submitView.isEnabled = false
                }
                parentView.addView(submitView)
                // Registered with the adapter so it can reach the buttons.
                dynamicActionViewAdapter.mSubmitViews.add(submitView)
            }
        }
    }

    /**
     * Lets callers write DynamicMessageRenderer(context); each call replaces the context and
     * creates new repositories, then returns the same singleton for chaining.
     */
    operator fun invoke(context: Context): DynamicMessageRenderer {
        mContext = context
        mUserRepository = UserRepository(context)
        mMessageRepository = MessageRepository(mContext)
        return this
    }

    /**
     * Order matters: style first, then content views, then the choice container, then the choice
     * list and submit buttons.
     */
    fun renderMessage(root: ConstraintLayout, parent: LinearLayout, payload: DynamicMessagePayloadModel, conversationId: String, messageId: String, style: MessagesListStyle) {

        mStyle = style
        // The parent is cleared so re-rendering a reused view does not duplicate content.
        parent.removeAllViews()

        val layout: DMLayout? = payload.layout
        val inputData: DMInputData? = payload.inputData
        val mChoice: DMChoice? = inputData?.choice
        val visibilityAfterSubmit: VisibilityAfterSubmit? = mChoice?.visibilityAfterSubmit

        // Content views are always added, even when there is no layout or the choices are hidden.
        payload.content.forEach {
            val contentView = getContentView(parent, it)
            parent.addView(contentView)
        }

        // Called before the early returns, so outside-bubble mode still removes an old container
        // even when no choices follow.
        val parentView = getParentView(parent, root)

        if (layout == null) return
        // After submit, choices stay visible unless visibility is HIDE; a null visibility keeps
        // them shown.
        if (layout.submitted && visibilityAfterSubmit == VisibilityAfterSubmit.HIDE) return

        val isSelectionContainerHorizontal = layout.orientation == Orientation.HORIZONTAL
        val selectionMode = layout.selectionMode

        mChoice?.let {

            // HORIZONTAL maps to a horizontal list; any other value, including null, gives a
            // vertical one.
            val adapterOrientation = if (!isSelectionContainerHorizontal) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
            val contentLinearLayoutManager = LinearLayoutManager(mContext, adapterOrientation, false)

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.apply { weight = 1f; gravity = Gravity.CENTER_HORIZONTAL }
            val dynamicActionsRecyclerView = RecyclerView(mContext)
            // A new adapter is created on every render and receives the ids it needs to act on
            // this message.
            val dynamicActionViewAdapter = DynamicActionViewAdapter(it, layout, mStyle, payload, conversationId, messageId)

            dynamicActionsRecyclerView.layoutParams = layoutParams
            dynamicActionsRecyclerView.layoutManager = contentLinearLayoutManager
            dynamicActionsRecyclerView.adapter = dynamicActionViewAdapter

            parentView.addView(dynamicActionsRecyclerView)

            // Buttons are added after the list, so they follow it in the container.
            manageSubmitView(parentView, selectionMode, it, payload, conversationId, messageId, dynamicActionViewAdapter)
        }
    }

    /**
     * The content is every selected choice's interaction contents joined in selection order,
     * action is the last non-null action or an empty string, and selectedChoices holds the
     * commands in the same order.
     */
    interface DynamicMessageEvent {
        fun onSendDynamicMessage(conversationId: String, content: List<DMContent>, action: String, selectedChoices: List<String>)
    }
}
