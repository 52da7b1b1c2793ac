/*
 * Hosts a support chat screen on top of BaseChatFragment. It sends typed text, picked files and
 * dynamic-interaction answers to the channel, and each carries an AuthDataPayload built from the
 * msisdn argument and the app settings. The host must be a ChatActivity, whose view model supplies
 * the line state used for the payment method and for authorization. Listeners are registered in
 * onViewCreated and removed in onDestroyView; they react to link clicks, dynamic selections, date
 * inputs and incoming messages. After these events, after list refreshes and after cancelled
 * pickers, showLastInteraction checks whether the last message is an unsubmitted date input and,
 * if so, offers the date entry again. Attachments pass through a permission check, a system
 * picker, size and type checks and a copy into the chat file folder, and are then sent as a file
 * message.
 */
package it.dalvara.dea.view.support.chat

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import it.midetra.sample.adam.eime.domain.AuthDataPayload
import it.midetra.sample.adam.eime.domain.DynamicSelection
import it.midetra.talk.eime.core.domain.AccessPoint
import it.midetra.talk.eime.core.domain.ResendListener
import it.midetra.talk.eime.core.domain.UploadFileConfiguration
import it.midetra.talk.eime.core.domain.center.ChannelsCenterMessagingImpl
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener
import it.midetra.talk.eime.core.foundations.android.Android
import it.midetra.talk.eime.core.foundations.android.permissions.OnPermissionCallback
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.foundations.events.EventsDispatcherListener
import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher
import it.midetra.talk.eime.core.foundations.helpers.CalendarUtils
import it.midetra.talk.eime.core.foundations.storage.DirectoryManager
import it.midetra.talk.eime.core.foundations.storage.Storage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDateMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelDynamicMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelFileMessage
import it.midetra.talk.eime.core.modules.generic.messages.ChannelTextMessage
import it.midetra.talk.eime.core.modules.generic.messages.DynamicInteraction
import it.midetra.talk.eime.core.modules.generic.messages.DynamicOptions
import it.midetra.talk.eime.core.modules.generic.messages.SelectionMode
import it.midetra.talk.eime.core.modules.generic.messages.Type
import it.midetra.talk.eime.presentation.BaseActivity
import it.midetra.talk.eime.presentation.fragments.BaseChatFragment
import it.midetra.talk.eime.presentation.helpers.AttachModel
import it.midetra.talk.eime.presentation.helpers.UtilsApp
import it.midetra.talk.eime.presentation.rendering.messages.decorators.MessageListChannelDynamicMessageDecorator
import it.midetra.talk.eime.presentation.view.adapters.ChatAdapter
import it.midetra.talk.eime.presentation.view.events.OnItemClickListener
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.helpers.eime.EimeHelper
import it.dalvara.dea.helpers.eime.EimeManager
import it.dalvara.dea.helpers.os.KeyboardHelper
import it.dalvara.dea.view.common.GenericNotificationDialog

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date

/**
 * Implements TextWatcher so that onTextChanged can recolour the send button. onClick receives taps
 * from the send button, the attachment button and the attachment dialog entries.
 */
class ChatFragment : BaseChatFragment(), TextWatcher {

    /**
     * Shared with the host ChatActivity and assigned in onCreate. getPaymentMethod,
     * observeLoadingState and the link listener all read it, so none of them may run before
     * onCreate.
     */
    private lateinit var chatViewModel: ChatViewModel
    /**
     * Read from the MSISDN_PARAM argument in onCreateView. While it is null, createAuthPayload
     * returns null, so messages are built with a null payload.
     */
    private var msisdn: String? = null

    /**
     * Copied from the SHOW_INPUT_CHAT argument in onCreate and false when that argument is absent.
     * It decides the main container's visibility and whether an expired session is reset on
     * creation.
     */
    private var showInputChat: Boolean = false

    private var sendButton: TextView? = null

    private var attachmentButton: ImageView? = null

    /**
     * Optional callback set by the host through setLoadingEvent. While it is null, authorization
     * emissions only toggle the input visibility.
     */
    private var loadingEvent : ChatLoadingEvent? = null

    private var mainContainer: LinearLayout? = null

    private var attachmentContainer: LinearLayout? = null
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell file picker results from gallery results.
     */
    val filePickerRequestCode = 532
    val galleryRequestCode = 533
    /**
     * Sends a dynamic message for a choice made inside a rendered dynamic message. obj is cast to
     * DynamicSelection without a check, so another payload on this key throws. A selection without
     * an interaction is ignored. Otherwise the message carries the chosen list and action, a fresh
     * auth payload and disabled push, and is then sent and shown in the adapter.
     */
    private val selectionListener = object : EventsDispatcherListener {
        override fun onEvent(key: String?, obj: Any?) {
            if (key == MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_ON_SELECTION) {
                val (action, list, dynamicInteraction) = obj as DynamicSelection
                if (dynamicInteraction != null) {
                    val message = ChannelDynamicMessage<AuthDataPayload>(dynamicInteraction, list)
                    message.setDataPayload(createAuthPayload(msisdn))
                    message.setAction(action)
                    message.canSendPush = false
                    mChannel.channelMessaging.sendMessage(message, null)
                    mChatAdapter?.addOrUpdateStatusMessage(message)
                }
            }
        }
    }

    private val urlClickListener = object : EventsDispatcherListener {
        override fun onEvent(key: String?, obj: Any?) {
            // Text without an http, https or www prefix is treated as a chat action. While the view
            // model reports the chat as not supported, the activity is closed.
            if (obj is String && activity != null && !requireActivity().isFinishing) {
                if (
                    !obj.startsWith("http://")
                    && !obj.startsWith("https://")
                    && !obj.startsWith("www")
                ) {
                    if (!chatViewModel.isSupported) {
                        requireActivity().finish()
                    }
                } else {
                    // Links open through ACTION_VIEW on the parsed text. If startActivity throws,
                    // for example because no activity handles the URI, the catch shows a
                    // notification dialog titled with the app name instead.
                    try {
                        val openBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(obj))
                        requireActivity().startActivity(openBrowserIntent)
                    } catch (e: Exception) {
                        GenericNotificationDialog.newInstance(
                            title = getString(R.string.app_name),
                            message = getString(R.string.detail_popup)
                        ).show(
                            requireActivity().supportFragmentManager,
                            "click_url_event_error"
                        )
                    }
                }
            }
        }
    }


    /**
     * Offers a pending date input again. This happens only when the channel's last message is a
     * ChannelDynamicMessage whose layout is unsubmitted and in INPUT selection mode, with non-null
     * selectedChoices and a parsed interaction that has a type. It is called after view creation,
     * list refreshes, received messages, a cancelled date picker and any cancelled activity
     * result, so each of these can bring the prompt back.
     */
    private fun showLastInteraction(){
        if (mChannel != null && mChannel.channelMessaging.lastMessage != null
            && mChannel.channelMessaging.lastMessage is ChannelDynamicMessage<*>
        ) {
            val channelDynamicMessage =
                mChannel.channelMessaging.lastMessage as ChannelDynamicMessage<*>
            val interactiveAbstractLayout = channelDynamicMessage.layout
            if (interactiveAbstractLayout != null) {
                //discard if last interaction is submitted
                if (!interactiveAbstractLayout.submitted
                    && interactiveAbstractLayout.selectionMode != null
                    && interactiveAbstractLayout.selectionMode == SelectionMode.INPUT
                    && channelDynamicMessage.selectedChoices != null
                    && channelDynamicMessage.inputData.interaction != null
                ) {
                    val lastParsedLayout: DynamicInteraction =
                        channelDynamicMessage.inputData.interaction
                    if (lastParsedLayout.type != null) {
                        showDateInteraction(lastParsedLayout)
                    }
                }
            }
        }
    }

    /**
     * Builds a one-entry attachment list for INPUT_DATE interactions; any other type shows
     * nothing. The entry carries the date type (DATETIME when options give none), the
     * interaction's action and each non-null start or end date and time limit under its
     * CalendarUtils key. When options is null no data is attached, so onClick later finds no
     * DateType and opens no picker.
     */
    private fun showDateInteraction(interactiveInteraction: DynamicInteraction) {
        val type = interactiveInteraction.type
        val options: DynamicOptions? = interactiveInteraction.options
        if (type == Type.INPUT_DATE) {
            val actions = arrayOf(getString(R.string.eime_action_date))
            val labels = arrayOf(getString(R.string.eime_action_string_date))
            val icons: MutableList<Int> = ArrayList()
            icons.add(R.drawable.eime_ic_date)
            val interactiveModels: MutableList<AttachModel> = ArrayList()
            // actions, labels and icons are parallel lists of one element each, so the loop yields
            // exactly one model; adding an entry needs all three extended together.
            for (i in actions.indices) {
                val action = actions[i]
                val label = labels[i]
                val icon = icons[i]
                val model = AttachModel(icon, label, action)
                if (options != null) {
                    model.addData(
                        CalendarUtils.DATE_TYPE_KEY,
                        options.dateType ?: ChannelDateMessage.DateType.DATETIME
                    )
                    interactiveInteraction.action?.let { model.addData(CalendarUtils.MESSAGE_ACTION_KEY, it) }
                    options.minStartDate?.let { model.addData(CalendarUtils.DATE_START_MIN_KEY, it) }
                    options.maxStartDate?.let { model.addData(CalendarUtils.DATE_START_MAX_KEY, it) }
                    options.minEndDate?.let { model.addData(CalendarUtils.DATE_END_MIN_KEY, it) }
                    options.maxEndDate?.let { model.addData(CalendarUtils.DATE_END_MAX_KEY, it) }
                    options.minStartTime?.let { model.addData(CalendarUtils.TIME_START_MIN_KEY, it) }
                    options.maxStartTime?.let { model.addData(CalendarUtils.TIME_START_MAX_KEY, it) }
                    options.minEndTime?.let { model.addData(CalendarUtils.TIME_END_MIN_KEY, it) }
                    options.maxEndTime?.let { model.addData(CalendarUtils.TIME_END_MAX_KEY, it) }
                }
                interactiveModels.add(model)
            }
            showAttachments(interactiveModels)
        }
    }

    // shows the attachment dialog once the soft keyboard is hidden; cancelling it closes the activity
    fun showAttachments(attachModels: List<AttachModel>?) {
        if (attachModels != null) {
            mEditTextMessage.setSoftKeyboardVisible(false)
            mEditTextMessage.hideSoftKeyboard()
            // The 200 ms delay gives the keyboard time to hide before the dialog appears. The
            // activity is checked again inside the runnable because it may finish during the wait.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    if (activity != null && !requireActivity().isFinishing) {
                        requireActivity().runOnUiThread {
                            showAttachmentDialog(
                                attachModels,
                                false,
                                DialogInterface.OnCancelListener { requireActivity().finish() }
                            )
                        }
                    }
                },
                200
            )
        }
    }

    /**
     * Observes the authorization LiveData for the current line id and the device id, bound to the
     * view lifecycle. Nothing is observed when the view model has no line yet or the fragment has
     * no context. Each non-null emission sets the input visibility to the emitted value and then
     * reports start for true or finish for false to loadingEvent.
     */
    fun observeLoadingState() {
        val line = chatViewModel.stateLiveData.value
        if (line != null && context != null) {
            EimeHelper.authorizeEime(applicationComponent.deaManager, line.id, EimeManager.getDeviceId())
                .observe(this@ChatFragment.viewLifecycleOwner) { isLoading ->
                    if (isLoading != null) {
                        setInputVisible(isLoading)
                        loadingEvent.let {
                            if (isLoading) {
                                it?.onLoadingStarted()
                            } else {
                                it?.onLoadingFinished()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Returns null when the msisdn check fails. Otherwise the token is set only when the setting
     * hashed_tripletta_<msisdn> is present, the payment method comes from the line state, and
     * resetSession is false when the session_reset setting is missing. useChatDynamic is always
     * true.
     */
    private fun createAuthPayload(msisdn: String?): AuthDataPayload? {
        if (!ErrorManager.check(msisdn != null)) {
            return null
        }
        return msisdn?.let { msisdnNotNullable ->
            AuthDataPayload().apply {
                (AccessPoint.getSettings().get("hashed_tripletta_$msisdnNotNullable") as String?)
                    ?.let { hashedTripletta ->
                        this.token = hashedTripletta
                    }
                this.paymentMethod = getPaymentMethod()
                this.resetSession =
                    AccessPoint.getSettings().get("session_reset") as Boolean?
                        ?: false

                this.useChatDynamic = true
                this.appVersion = "2.3.0"

                // A stored true is copied into this payload and then written back as false, so
                // payloads built later read false unless the setting is raised again.
                if (this.resetSession == true) {
                    AccessPoint.getSettings().set("session_reset", false)
                }
            }
        }
    }

    /**
     * Returns null until the view model has line state. A non-mobile line always yields the
     * literal FISSO, and a mobile line yields its strPaymentTypeValue.
     */
    private fun getPaymentMethod(): String? {
        val line = chatViewModel.stateLiveData.value

        return if (line != null) {
            if (!line.isMobile) {
                "FISSO"
            } else {
                line.strPaymentTypeValue
            }
        } else {
            null
        }
    }

    /**
     * Called by the host to receive loading start and finish callbacks from observeLoadingState; a
     * later call replaces the earlier callback.
     */
    fun setLoadingEvent(loadingEvent: ChatLoadingEvent){
        this.loadingEvent = loadingEvent
    }

    /**
     * Switches the base view mView between VISIBLE and GONE on the UI thread. It is skipped when
     * the fragment is detached or the activity is finishing.
     */
    private fun setInputVisible(isVisible: Boolean){
        if (activity != null && !requireActivity().isFinishing) {
            requireActivity().runOnUiThread { mView.visibility = if (isVisible) View.VISIBLE else View.GONE }
        }
    }

    /**
     * Dispatches by view id: the send button, attachment dialog entries (linear_layout_container
     * views tagged with an AttachModel) and the attachment button. Any other id goes to
     * BaseChatFragment.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.view_send) {
            val text = if (mEditTextMessage.text != null) {
                val chars = mEditTextMessage.text.toString()
                // trim with it <= ' ' strips spaces and control characters at both ends, so input
                // made only of whitespace is never sent.
                chars.trim { it <= ' ' }
            } else {
                ""
            }
            if (text.isNotEmpty()) {
                val message = ChannelTextMessage(text, createAuthPayload(msisdn))
                message.canSendPush = false
                mChannel.channelMessaging.sendMessage(message, null)
                // The message is sent whether or not the adapter exists, but the input is cleared
                // and the keyboard hidden only when it does.
                mChatAdapter?.let { adapter ->
                    adapter.addOrUpdateStatusMessage(message)

                    mEditTextMessage.setText("")
                    activity?.let {
                        KeyboardHelper.hideKeyboard(it)
                    }
                }
            }
        } else if (v.id == R.id.linear_layout_container) {
            // The dialog is dismissed for any tap on an entry. An entry without an AttachModel tag
            // then does nothing more.
            if (mDialogAttachment != null) {
                mDialogAttachment.dismiss()
            }
            if (v.tag is AttachModel) {
                val model = v.tag as AttachModel
                val attachLabel = model.action
                val undetermined: String = getResources().getString(R.string.eime_action_date)
                val document: String = getResources().getString(R.string.eime_action_document)
                val photo: String = getResources().getString(R.string.eime_action_gallery_photo)
                // The model's action is compared with string resources of the current locale, so
                // an entry reaches a branch only when its action equals the matching eime_action_*
                // string.
                if (attachLabel == undetermined) {
                    val dateType = model.getData(CalendarUtils.DATE_TYPE_KEY)

                    // Each DateType maps to a range, time, date-time or date picker, and all of
                    // them report to datePickerListener. Without a DateType under DATE_TYPE_KEY no
                    // picker opens, yet the method still returns here.
                    if (dateType is ChannelDateMessage.DateType) {
                        when (dateType) {
                            ChannelDateMessage.DateType.TIME_RANGE -> {
                                CalendarUtils.showRangePicker(
                                    CalendarUtils.RangeType.TIME,
                                    activity,
                                    model,
                                    datePickerListener
                                )
                            }
                            ChannelDateMessage.DateType.DATE_RANGE -> {
                                CalendarUtils.showRangePicker(
                                    CalendarUtils.RangeType.DATE,
                                    activity,
                                    model,
                                    datePickerListener
                                )
                            }
                            ChannelDateMessage.DateType.DATETIME_RANGE -> {
                                CalendarUtils.showRangePicker(
                                    CalendarUtils.RangeType.DATETIME,
                                    activity,
                                    model,
                                    datePickerListener
                                )
                            }
                            ChannelDateMessage.DateType.TIME -> {
                                CalendarUtils.showTimePicker(activity, model, datePickerListener)
                            }
                            ChannelDateMessage.DateType.DATETIME -> {
                                CalendarUtils.showDateTimePicker(
                                    activity,
                                    model,
                                    datePickerListener
                                )
                            }
                            ChannelDateMessage.DateType.DATE -> {
                                CalendarUtils.showDatePicker(activity, model, datePickerListener)
                            }
                            else -> {
                                CalendarUtils.showDatePicker(activity, model, datePickerListener)
                            }
                        }
                    }
                    return
                }

                if (attachLabel == document) {
                    // Index 0 holds WRITE_EXTERNAL_STORAGE below API 30 (R), and index 1 holds
                    // READ_EXTERNAL_STORAGE from API 16 (JELLY_BEAN). On API 28, for example, both
                    // are requested.
                    var permissions = arrayOfNulls<String>(1)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        permissions = arrayOfNulls(2)
                        permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    // checkPermission gets a callback that opens the picker once the permissions
                    // are accepted. When it returns false the method stops here; otherwise the
                    // picker opens at once.
                    if (!(activity as BaseActivity).checkPermission(permissions, object : OnPermissionCallback {
                            override fun onResult(accepted: Boolean) {
                                if (accepted) {
                                    openFilePicker()
                                }
                            }
                        })
                    ) {
                        return
                    }
                    openFilePicker()
                    return
                }

                // Gallery photos follow the same permission flow as documents and end in
                // openGalleryPicker instead.
                if (attachLabel == photo) {
                    var permissions = arrayOfNulls<String>(1)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        permissions = arrayOfNulls(2)
                        permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }
                    if (!(activity as BaseActivity).checkPermission(permissions, object : OnPermissionCallback {
                            override fun onResult(accepted: Boolean) {
                                if (accepted) {
                                    openGalleryPicker()
                                }
                            }
                        })
                    ) {
                        return
                    }
                    openGalleryPicker()
                    return
                }

                // Tagged entries with any other action fall back to the BaseChatFragment handling.
                super.onClick(v)
            }
            return
        }

        else if (v.id == R.id.dea_image_button_attachment) {
            // Builds one AttachModel per entry of list_attachments, taking the action and the icon
            // at the same index. list_attachments_actions therefore needs at least as many
            // entries, and a missing icon gives -1.
            val afterSelectionMessage: Array<String> =
                getResources().getStringArray(R.array.list_attachments_actions)
            val attachments: Array<String> =
                getResources().getStringArray(R.array.list_attachments)

            val iconsTypedArray: TypedArray = getResources().obtainTypedArray(R.array.list_attachments_icons)
            val ids: MutableList<AttachModel?> = ArrayList()
            for (i in attachments.indices) {
                val action = afterSelectionMessage[i]
                val attach = attachments[i]
                val icon = iconsTypedArray.getResourceId(i, -1)
                ids.add(AttachModel(icon, attach, action))
            }
            // The TypedArray is recycled as soon as the ids are read, as the platform requires;
            // the models keep only plain resource ids.
            iconsTypedArray.recycle()
            showEmojiKeyboard = false
            mEditTextMessage.setSoftKeyboardVisible(false)
            mEditTextMessage.hideSoftKeyboard()
            // Handler() without a looper binds to the calling thread's looper, which for a click
            // callback is the UI thread. The dialog appears after 200 ms, and only if the activity
            // is still alive.
            Handler().postDelayed(
                Runnable {
                    if (activity != null && !requireActivity().isFinishing) {
                        requireActivity().runOnUiThread {
                            showAttachmentDialog(ids, R.color.white, R.color.black, R.color.colorPrimary, R.color.grey3, true, null)
                        }
                    }
                },
                200
            )
        }
        else {
            super.onClick(v)
        }
    }

    /**
     * Completes a date message delivered on the DYNAMIC_ACTION_INPUT_DATE event. obj is cast to
     * ChannelMessage without a check. Push is turned off and a fresh auth payload is attached
     * before the message is sent and shown.
     */
    private val inputDateListener = object : EventsDispatcherListener {
        override fun onEvent(key: String?, obj: Any) {
            val message = obj as ChannelMessage<Any>
            message.setCanSendPush(false)
            message.setDataPayload(createAuthPayload(msisdn))
            mChannel.channelMessaging.sendMessage(message, null)
            mChatAdapter?.addOrUpdateStatusMessage(message)
        }
    }

    //date picker interface
    private val datePickerListener = object : CalendarUtils.OnDataPickerListener {
        // Selections are handed to CalendarUtils.sendDateMessage together with the action that
        // showDateInteraction stored on the model.
        override fun onDateSelectedListener(calendar: Calendar, datetime: ChannelDateMessage.DateType, action: String) {
            CalendarUtils.sendDateMessage(calendar, datetime, action)
        }

        // Cancelling runs showLastInteraction, which offers the same date entry again while the
        // interaction stays unsubmitted.
        override fun onDateCancelListener() {
            showLastInteraction()
        }

        override fun onRangeDateSelectedListener(
            calendarStart: Calendar,
            calendarEnd: Calendar,
            dateType: ChannelDateMessage.DateType,
            action: String
        ) {
            CalendarUtils.sendDateMessage(calendarStart, calendarEnd, dateType, action)
        }
    }
    /**
     * Only incoming messages matter here, because each may be a new date input; sent, removed and
     * changed messages are ignored.
     */
    private val messagingListener = object : ChannelMessagingListener {
        override fun onMessageReceived(message: ChannelMessage<*>?) {
            showLastInteraction()
        }
        override fun onMessageSent(message: ChannelMessage<*>?) {}
        override fun onMessageRemoved(message: ChannelMessage<*>?) {}
        override fun onMessageChanged(message: ChannelMessage<*>?) {}
    }

    /**
     * The four registrations made here and the removals in onDestroyView must stay paired key for
     * key, with the same listener instances.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // local bottom padding
        mRecyclerViewChat.setPadding(0, 0, 0, 10)

        chatAdapter.setMessageListRefreshed(object : ChatAdapter.MessageListRefreshEvent {
            override fun onRefreshed() {
                showLastInteraction()
            }
        })
        // Checks the last message at once, in addition to every later list refresh reported by the
        // adapter.
        showLastInteraction()
        mChannel.channelMessaging.messagingObservable.add(messagingListener)
        GlobalEventsDispatcher.getInstance().registerListener("CLICK_URL_CHAT_MESSAGE", urlClickListener)
        GlobalEventsDispatcher.getInstance()
            .registerListener(
                MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_ON_SELECTION,
                selectionListener
            )

        GlobalEventsDispatcher.getInstance()
            .registerListener(MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_INPUT_DATE, inputDateListener)

        // mainContainer was found in onCreateView, which runs before this, so the SHOW_INPUT_CHAT
        // flag can be applied to it here.
        mainContainer?.visibility = if (showInputChat) View.VISIBLE else View.GONE
    }
    override fun onDestroyView() {
        super.onDestroyView()
        GlobalEventsDispatcher.getInstance().unregisterListener("CLICK_URL_CHAT_MESSAGE", urlClickListener)
        GlobalEventsDispatcher.getInstance()
            .unregisterListener(MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_ON_SELECTION, selectionListener)
        GlobalEventsDispatcher.getInstance()
            .unregisterListener(MessageListChannelDynamicMessageDecorator.DYNAMIC_ACTION_INPUT_DATE, inputDateListener)
        mChannel.channelMessaging.messagingObservable.remove(messagingListener)
    }

    /**
     * A cancelled result of any request code offers a pending date input again. Only RESULT_OK
     * with data is processed further. Any exception in either branch, including a rejected file
     * name, is logged and ends in a save-failed toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_CANCELED) {
            showLastInteraction()
        }

        if (requestCode == filePickerRequestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                try {
                    // The query, since it only applies to a single document, will only return the metadata (name and size).
                    val selectedFile = data.data
                    // The cursor supplies DISPLAY_NAME and SIZE from its first row. If the cursor
                    // is null or empty, size stays 0 and name stays empty.
                    val returnCursor: Cursor? =
                        requireActivity().contentResolver.query(selectedFile!!, null, null, null, null)
                    var size: Long = 0
                    var name: String? = ""

                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                        name = returnCursor.getString(nameIndex)
                        size = returnCursor.getLong(sizeIndex)
                    }
                    returnCursor?.close()
                    // Uses integer division in decimal megabytes: 9,999,999 bytes gives 9 and
                    // passes, while 10,000,000 bytes gives 10 and is rejected with a centred
                    // toast.
                    if (size / 1000 / 1000 >= 10) {
                        val toast = Toast.makeText(
                            Android.getContext(), R.string.chat_file_error_size, Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return
                    }
                    val allowedExtensions = listOf("zip", "rar", "mp3", "pdf", "doc", "docx")
                    // For content URIs the extension comes from the resolver's MIME type; for
                    // other URIs it comes from the path text.
                    val ext: String? = if (selectedFile.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                        //If scheme is a content
                        val mime = MimeTypeMap.getSingleton()
                        mime.getExtensionFromMimeType(requireActivity().contentResolver.getType(selectedFile))
                    } else {
                        //If scheme is a File
                        MimeTypeMap.getFileExtensionFromUrl(
                            Uri.fromFile(
                                File(selectedFile.path!!)
                            ).toString());
                    }
                    // contains is an exact match against the lowercase list, and a null extension
                    // is never contained, so content without a known MIME type is rejected.
                    if (!allowedExtensions.contains(ext)) {
                        val toast = Toast.makeText(
                            Android.getContext(),
                            R.string.eime_error_unsupported_attachment,
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return
                    }
                    copyToChatFolder(selectedFile, name!!)
                    // size fits in an Int because anything at or above 10,000,000 bytes was
                    // already rejected.
                    uploadFile(size.toInt(), name)
                } catch (e: Exception) {
                    ErrorManager.exception(e)
                    UtilsApp.showToast(R.string.chat_file_error_save)
                }
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                try {
                    // The query, since it only applies to a single document, will only return the metadata (name and size).
                    val selectedFile = data.data
                    val returnCursor: Cursor? =
                        requireActivity().contentResolver.query(selectedFile!!, null, null, null, null)
                    var size: Long = 0
                    var name: String? = ""

                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                        name = returnCursor.getString(nameIndex)
                        size = returnCursor.getLong(sizeIndex)
                    }
                    returnCursor?.close()
                    // Gallery picks get the same size limit but no extension check.
                    if (size / 1000 / 1000 >= 10) {
                        val toast = Toast.makeText(
                            Android.getContext(), R.string.chat_file_error_size, Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return
                    }
                    copyToChatFolder(selectedFile, name!!)
                    uploadFile(size.toInt(), name)
                } catch (e: Exception) {
                    ErrorManager.exception(e)
                    UtilsApp.showToast(R.string.chat_file_error_save)
                }
            }
        }
    }

    /**
     * Copies the picked content into the chat's file folder under name (checked by
     * destinationFileIn). Both streams are closed when the copy ends or fails.
     */
    private fun copyToChatFolder(selectedFile: Uri, name: String) {
        val dirPath: String = Storage.getDirectoryManager(DirectoryManager.Directory.FILE).getPath()
        // destinationFileIn throws IllegalArgumentException for a name that resolves outside
        // dirPath, before any stream is opened.
        val destinationFile = destinationFileIn(dirPath, name)
        requireActivity().contentResolver.openInputStream(selectedFile).use { inputStream ->
            destinationFile.createNewFile()
            FileOutputStream(destinationFile).use { output -> inputStream?.copyTo(output) }
        }
    }

    /**
     * Accepts name only if the canonical parent of dirPath/name equals the canonical dirPath.
     * report.pdf passes, while ../report.pdf and sub/report.pdf resolve to another parent and make
     * require throw.
     */
    private fun destinationFileIn(dirPath: String, name: String): File {
        val destinationFile = File(dirPath, name)
        val baseDir = File(dirPath, ".").canonicalFile
        require(destinationFile.canonicalFile.parentFile == baseDir) { "Invalid file name" }
        return destinationFile
    }

    /**
     * Lets the user choose any openable document; the result returns with filePickerRequestCode.
     * When no activity matches, a generic error toast is shown instead.
     */
    fun openFilePicker() {
        val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        filePickerIntent.type = "*/*"
        filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
        try {
            startActivityForResult(filePickerIntent, filePickerRequestCode)
        } catch (e: ActivityNotFoundException) {
            ErrorManager.exception(e)
            UtilsApp.showToast(R.string.eime_error_generic)
        }
    }

    /**
     * Does nothing when the fragment is detached or no app can handle ACTION_PICK on external
     * images. Otherwise the result returns with galleryRequestCode.
     */
    fun openGalleryPicker() {
        if (isAdded()) {
            val attachImageIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            if (UtilsApp.canResolveIntent(
                    getActivity(),
                    attachImageIntent
                )
            ) startActivityForResult(attachImageIntent, galleryRequestCode)
        }
    }
    /**
     * Sends the file as a chat message, uploading it to the chat server.
     *
     * @param size size of the file in bytes.
     * @param newFilename name of the file.
     */
    fun uploadFile(size: Int, newFilename: String) {
        val fileConfiguration = UploadFileConfiguration()
        // The upload URL is a fixed base, then the channel's serverAddress, then /upload.
        fileConfiguration.url =
            "https://backend.chat.example/api/" + mChannel.channelInfo.serverAddress + "/upload"
        val fields: MutableMap<String?, String?> = HashMap()
        var address: String = mChannel.channelInfo.address
        // Keeps only the part before the first |£| separator, so abc|£|def becomes abc; an address
        // without the separator is used whole.
        if (address.contains("|£|")) {
            address = address.substring(0, address.indexOf("|£|"))
        }
        // The user field is the own profile's channel address, a colon and the trimmed channel
        // address.
        fields["user"] =
            AccessPoint.getUserInstance().userProfile.channelInfo.address + ":" + address
        fileConfiguration.additionalData = fields
        // The extension is the text after the last dot, taken only when the first dot is not at
        // index 0 and something follows the last dot. report.pdf gives pdf, while .profile,
        // report. and a name without dots all give an empty extension.
        val lastIndex: Int = newFilename.lastIndexOf(".") + 1
        var fileExtension = ""
        if (newFilename.indexOf(".") > 0 && lastIndex < newFilename.length) {
            fileExtension = newFilename.substring(lastIndex)
        }
        val message =
            ChannelFileMessage<AuthDataPayload>(null, newFilename, fileExtension, size, fileConfiguration, createAuthPayload(msisdn))
        message.canSendPush = false
        // The cast throws ClassCastException if the channels center uses another messaging
        // implementation.
        val channelMessagingImpl = AccessPoint.getUserInstance().channelsCenter.channelMessaging as ChannelsCenterMessagingImpl
        // Nothing is sent right away. The listener waits for the next completed resend, removes
        // itself so that it runs only once, and then sends the file message and adds it to the
        // adapter.
        channelMessagingImpl.resendObserver.add(object : ResendListener {
            override fun onResendCompleted() {
                channelMessagingImpl.resendObserver.remove(this)
                mChannel.channelMessaging.sendMessage(message, null)
                mChatAdapter?.addOrUpdateStatusMessage(message)
            }
        })
    }

    // text watcher on input message: updates the send button colour
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        if (mEditTextMessage != null && mEditTextMessage.text != null) {
            // Whitespace-only input counts as empty and greys the send button, while input such as
            // " hi " gives the primary colour. The container background is reset on every change.
            val length = mEditTextMessage.text.toString()
                .trim { it <= ' ' }.length == 0

            val context = context
            if (context != null) {
                sendButton?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (length) R.color.eime_grey_light else R.color.colorPrimary
                    )
                )
            }
            attachmentContainer?.setBackgroundResource(R.drawable.write_message_box)
        }
    }
    companion object {

        @JvmField
        val TAG = ChatFragment::class.java.simpleName

        fun getTag() = TAG

        /**
         * The arguments stored here are read back in onCreate (SHOW_INPUT_CHAT), in onCreateView
         * (MSISDN_PARAM) and under BaseChatFragment's ADDRESS_PARAM key.
         */
        fun newInstance(address: String, msisdn: String, showInputChat: Boolean) = ChatFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(BaseChatFragment.ADDRESS_PARAM, address)
                    putString("MSISDN_PARAM", msisdn)
                    putBoolean("SHOW_INPUT_CHAT", showInputChat)
                }
            }
    }

    /**
     * Implemented by the host to follow authorization: onLoadingStarted runs on a true emission
     * and onLoadingFinished on a false one.
     */
    interface ChatLoadingEvent{
        fun onLoadingStarted()
        fun onLoadingFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException unless the host is a ChatActivity, then shares that
        // activity's view model, so the fragment cannot be attached to any other activity.
        if (activity !is ChatActivity) throw IllegalStateException("ChatFragment attach only to a ChatActivity")
        else chatViewModel = (activity as ChatActivity).chatViewModel

        // Item clicks and long clicks on messages are registered with empty handlers.
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

            }

            override fun onItemLongClick(view: View, position: Int) {

            }
        })

        arguments?.apply {
            if (containsKey("SHOW_INPUT_CHAT")) {
                // The cast throws if the argument holds a value of another type.
                showInputChat = get("SHOW_INPUT_CHAT") as Boolean
            }
        }


        val lastUserMessageDate: Date?
        val lastMessageDate = mChannel?.channelMessaging?.lastMessage?.sendDate
        val receiveDate = mChannel?.channelMessaging?.lastMessage?.receiveDate
        // The last message's send date, or its receive date when there is none, is passed to
        // resetSessionIfExpired; both are null when there is no channel or no last message.
        lastUserMessageDate = lastMessageDate ?: receiveDate
        if (showInputChat) {
            EimeManager.getOrCreate(applicationComponent.deaManager)
                .resetSessionIfExpired(lastUserMessageDate, mChannel)
            (activity as ChatActivity).refreshViews()
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view is the base view mView. This fragment's own layout is inflated
        // separately and appended to it, which needs mView to be a LinearLayout.
        super.onCreateView(inflater, container, savedInstanceState)

        val view: View = inflater.inflate(R.layout.fragment_chat, container, false)

        if (arguments != null && requireArguments().containsKey("MSISDN_PARAM")) {
            msisdn = requireArguments().getString("MSISDN_PARAM")
        }

        attachmentContainer = view.findViewById(R.id.linear_layout_container)
        mainContainer = view.findViewById(R.id.linear_layout_container_main)
        attachmentButton = view.findViewById<ImageView>(R.id.dea_image_button_attachment)
        // Both buttons route their taps to onClick through this fragment.
        attachmentButton?.setOnClickListener(this)
        sendButton = view.findViewById<TextView>(R.id.view_send)
        sendButton?.setOnClickListener(this)
        val layout: LinearLayout = mView as LinearLayout
        layout.addView(view)
        setStackFromEnd(false)


        // The input stays hidden until the authorization LiveData emits. observeLoadingState
        // depends on the view model that onCreate assigned.
        setInputVisible(false)
        observeLoadingState()

        return mView
    }
}
