/*
 * Shows one support chat conversation inside a ChatActivity: it renders the messages, lets the
 * user send text, images and documents, and opens links that the chat emits. onCreate resolves the
 * Conversation from the MSISDN_PARAM argument through the activity's ChatViewModel, and
 * onCreateView then wires the list adapter, the input, the attachment sheet and the live message
 * stream to it, so conversation must be set before the view is built. Each send goes through
 * ImFacade with a JSON metadata string from buildRequestJson, and uploads also carry headers from
 * buildHeaders. Image and file picks come back through onActivityResult, and storage permission
 * through onRequestPermissionsResult. The two RxJava subscriptions and the text watcher are
 * released in onDestroyView.
 */
package app.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import app.dea.DeaAuthManager
import app.dea.TriplettaHelper
import app.databinding.FragmentChatBinding
import app.im.viewholder.FileIncomingViewHolder
import app.im.viewholder.FileOutcomingViewHolder
import app.im.viewholder.NoticeViewHolder

import dialogs.ConfirmDialog

import io.reactivex.disposables.Disposable

import it.midetra.adam.module.im.ImFacade
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.UserProfile
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.helper.Constant
import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.DynamicMessageRenderer
import it.midetra.adam.module.im.helper.imagepicker.ImagePicker
import it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.adam.module.im.helper.imagepicker.util.PermissionUtil
import it.midetra.adam.module.im.ui.components.messages.MessageHolderConfig
import it.midetra.adam.module.im.ui.components.messages.MessageHolders
import it.midetra.adam.module.im.ui.components.messages.MessageInput
import it.midetra.adam.module.im.ui.components.messages.MessagesListAdapter
import it.midetra.adam.module.im.ui.components.utils.BottomSheetAttachment
import it.midetra.adam.module.im.ui.components.utils.BottomSheetAttachmentItem
import it.midetra.adam.module.im.ui.components.utils.BottomSheetAttachmentUtils
import it.midetra.adam.module.im.ui.components.utils.DateFormatter
import it.midetra.adam.module.im.ui.components.utils.FileCallbackEvents
import it.midetra.adam.very.config.AdamApp
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.module.pushcamp.PushcampFacade
import it.very.mobile.R
import it.dalvara.dea.view.support.chat.ChatActivity
import it.dalvara.dea.view.support.chat.ChatViewModel

import java.io.File
import java.util.Date

/**
 * Acts as its own TextWatcher to recolor the send option, as the input's InputListener for
 * submitted text, and as the date-header formatter for the message list.
 */
class ChatFragment : Fragment(), TextWatcher, MessageInput.InputListener,
    DateFormatter.Formatter {

    companion object {

        val TAG: String = ChatFragment::class.java.simpleName

        /**
         * The bundle keys written here must match the ones read in onCreate and onCreateView.
         * showInput controls both whether the input container is visible and whether the
         * session-expiry check runs in onCreate; address is stored but never read in this class.
         */
        fun newInstance(address: String, msisdn: String, showInput: Boolean): ChatFragment {
            val chatFragment = ChatFragment()
            val args = Bundle()
            args.putString("ADDRESS_PARAM", address)
            args.putString("MSISDN_PARAM", msisdn)
            args.putBoolean("SHOW_INPUT_CHAT", showInput)
            chatFragment.arguments = args
            return chatFragment
        }
    }

    /**
     * Assigned in onCreateView, so any code touching binding or messageInput assumes the view has
     * been created; onDestroyView relies on messageInput already being initialized.
     */
    private lateinit var binding: FragmentChatBinding
    private lateinit var messagesAdapter: MessagesListAdapter
    private lateinit var messageInput: MessageInput
    /**
     * Null until onCreate resolves it from MSISDN_PARAM; setupChat, buildHeaders and the upload
     * paths dereference it with !! and throw if that argument was missing.
     */
    private var conversation: Conversation? = null
    private var showInputChat = false
    /**
     * Read in onCreateView, separately from onCreate, and used as the suffix of the
     * "hashed_tripletta_" settings key that supplies the request token.
     */
    private var msisdn: String? = null
    private var viewModel: ChatViewModel? = null

    /**
     * Optional; it is only notified from observeSessionState, so a listener set after that result
     * arrives misses the current state.
     */
    private var loadingListener: LoadingListener? = null

    /**
     * Kept so onDestroyView can dispose both subscriptions; otherwise they would keep delivering
     * events after the view is gone.
     */
    private var messageDisposable: Disposable? = null
    private var urlEventDisposable: Disposable? = null

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. Images are checked against it here, and document
     * uploads pass it to the facade, which does the check for files.
     */
    private val maxFileSize: Long = 10 * 1024 * 1024
    private val imFacade = AdamApp.getFacade(ImFacade::class)
    private val pushcampFacade = AdamApp.getFacade(PushcampFacade::class)

    interface LoadingListener {
        fun onLoadingStarted()
        fun onLoadingFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment only works in a ChatActivity because the view model comes from it; any
        // other host fails fast with IllegalStateException.
        if (activity is ChatActivity) {
            viewModel = (activity as ChatActivity).chatViewModel
        } else {
            throw IllegalStateException("ChatFragment attach only to a ChatActivity")
        }

        if (arguments != null) {
            // Only an MSISDN_PARAM argument yields a conversation; without it, conversation stays
            // null and the later !! dereferences throw.
            if (requireArguments().containsKey("MSISDN_PARAM")) {
                conversation =
                    TriplettaHelper.getConversation(
                        viewModel?.deaRepository!!,
                        requireArguments().getString("MSISDN_PARAM")!!
                    )
            }
        }

        val showInputChatArgs = arguments
        if (showInputChatArgs != null && showInputChatArgs.containsKey("SHOW_INPUT_CHAT")) {
            // Bundle.get returns Any?, so the value is cast to Boolean; a missing key leaves
            // showInputChat false.
            showInputChat = showInputChatArgs.get("SHOW_INPUT_CHAT") as Boolean
        }

        // Null when there is no conversation or it has no last message; the session check receives
        // that null as is.
        val lastMessageDate = conversation?.lastMessage?.date
        // The expiry check runs only for an interactive chat, and it runs before the activity
        // refreshes its views so the refresh sees any reset. The !! here also requires
        // MSISDN_PARAM.
        if (showInputChat) {
            DeaAuthManager.getInstanceWith(viewModel?.deaRepository!!)
                .resetSessionIfExpired(requireContext(), lastMessageDate, conversation!!)
            (activity as ChatActivity?)?.refreshViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_chat,
            container,
            false
        )
        // Binding to the fragment's lifecycle lets LiveData expressions in the layout update while
        // the fragment is started.
        binding.lifecycleOwner = this

        /* IM Initialization */

        if (arguments != null) {
            if (requireArguments().containsKey("MSISDN_PARAM"))
                msisdn = requireArguments().getString("MSISDN_PARAM")
        }

        // setupChat hides the content at the end; observeSessionState is registered afterwards and
        // is what makes it visible again once the triplet load reports true.
        setupChat()
        observeSessionState()
        return binding.root
    }

    /**
     * Reads the line from stateLiveData once, at call time, rather than observing it, so it
     * registers nothing if no line is loaded yet or the fragment is detached. The load result is
     * observed with viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun observeSessionState() {
        val line = viewModel?.stateLiveData?.value ?: return
        val ctx = context ?: return
        DeaAuthManager.getInstanceWith(viewModel?.deaRepository!!)
            .getDeviceId(ctx)
            .let { deviceId ->
                TriplettaHelper.loadTripletta(ctx, viewModel?.deaRepository!!, line.id, deviceId)
                    .observe(viewLifecycleOwner) {
                        // Null emissions are ignored. true shows the content and calls
                        // onLoadingStarted; false hides it and calls onLoadingFinished.
                        it?.let {
                            setContentVisible(it)
                            if (it) {
                                loadingListener?.onLoadingStarted()
                            } else {
                                loadingListener?.onLoadingFinished()
                            }
                        }
                    }
            }
    }

    private fun setupChat() {
        messageInput = binding.messageInput
        messageInput.setInputListener(this)

        // NOTICE messages use the same holder and layout in both directions, while FILE messages
        // get a separate holder and layout per direction.
        val holders = MessageHolders()
        holders.setMessageConfig(
            NoticeViewHolder::class.java,
            R.layout.dea_item_message_notice,
            MessageType.NOTICE,
            MessageHolderConfig.MessageDirectionType.INCOMING
        )
            .setMessageConfig(
                NoticeViewHolder::class.java,
                R.layout.dea_item_message_notice,
                MessageType.NOTICE,
                MessageHolderConfig.MessageDirectionType.OUTCOMING
            )
            .setMessageConfig(
                FileIncomingViewHolder::class.java,
                R.layout.dea_item_incoming_file_message,
                MessageType.FILE,
                MessageHolderConfig.MessageDirectionType.INCOMING
            )
            .setMessageConfig(
                FileOutcomingViewHolder::class.java,
                R.layout.dea_item_outcoming_file_message,
                MessageType.FILE,
                MessageHolderConfig.MessageDirectionType.OUTCOMING
            )

        messagesAdapter = MessagesListAdapter(holders)
        messagesAdapter.setAvatar(MessagesListAdapter.AvatarEnabled.BOTH)
        messagesAdapter.setDateHeadersFormatter(this)

        val messagesList = binding.messagesList
        messagesList.setAdapter(messagesAdapter, true, true)

        // The whole input container is hidden for read-only chats, so no text or attachment can be
        // sent from them.
        binding.container.visibility = when(showInputChat){
            true -> View.VISIBLE
            else -> View.GONE
        }

        // Each emission replaces the whole adapter list. If at least one message still has status
        // RECEIVED, all messages in the conversation are marked read in a single call; for
        // example, two SENT and one RECEIVED lead to one setAllMessagesRead. An empty id skips the
        // marking.
        imFacade.getMessages(conversation!!.id).observe(
            viewLifecycleOwner
        ) { messages ->
            messagesAdapter.setMessagesList(messages)
            if (conversation!!.id.isNotEmpty()) {
                val unMessages = messages.filter {
                    it.status == MessageStatus.RECEIVED
                }
                if (unMessages.isNotEmpty()) {
                    imFacade.setAllMessagesRead(conversation!!.id)
                }
            }
        }
        subscribeEvents(conversation!!.id)

        // Content starts hidden until observeSessionState reports a true load result.
        setContentVisible(false)
        // The watcher is attached to the inner EditText; onDestroyView removes the same listener
        // from the same view.
        messageInput.findViewById<EditText>(R.id.edit_text_input).addTextChangedListener(this)
        // The renderer gets its dynamicMessageEvent property assigned, not added to, so the most
        // recent fragment to run this receives the callbacks. Each forwarded send builds fresh
        // metadata, which can consume the session-reset flag.
        DynamicMessageRenderer.invoke(requireContext())
            .dynamicMessageEvent = object : DynamicMessageRenderer.DynamicMessageEvent {
                override fun onSendDynamicMessage(
                    conversationId: String,
                    content: List<DMContent>,
                    action: String,
                    selectedChoices: List<String>
                ) {
                    imFacade.onSendDynamicMessage(
                        conversationId,
                        content,
                        action,
                        selectedChoices,
                        buildRequestJson()
                    )
                }
            }
        // Forces pending binding expressions to be applied now rather than on the next frame.
        binding.executePendingBindings()
        messageInput.setEditTextOptionsListener(object : MessageInput.EditTextOptionsListener {
            override fun onActionSecondRightOption() {
                // Both attachment items share this color and the same font.
                @ColorRes val itemAttachmentColorDefault: Int = R.color.black
                BottomSheetAttachment.Builder()
                    .setOnClickListener(object : BottomSheetAttachment.BottomSheetInteraction {
                        override fun onSelectFileClickListener() {
                            // From API 29 (Q) the read permission is requested; on older versions
                            // the write permission is requested.
                            val writeStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            } else {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }
                            if (ContextCompat.checkSelfPermission(
                                    context!!,
                                    writeStorage
                                ) == PackageManager.PERMISSION_DENIED
                            ) {
                                // Handled in onRequestPermissionsResult
                                ActivityCompat.requestPermissions(
                                    activity!!,
                                    arrayOf(writeStorage),
                                    Constant.PERMISSION_INTENT_REQ_CODE_FILE
                                )
                            } else {
                                // When the permission is already held, the file picker opens
                                // straight away; its result returns as Constant.FILE_CODE in
                                // onActivityResult.
                                BottomSheetAttachmentUtils.onSelectFile(activity!!)
                            }
                        }

                        override fun onSelectContactClickListener() {
                        }

                        override fun onSelectImageClickListener() {
                            // The image result comes back through the non-FILE_CODE branch of
                            // onActivityResult.
                            openImagePicker()
                        }

                        override fun onSelectLocationClickListener() {
                        }

                        override fun onSelectVideoClickListener() {
                        }
                    })
                    .setAttachmentItemSelectImage(
                        BottomSheetAttachmentItem(
                            R.drawable.ic_chatbot_gallery,
                            R.string.eime_action_string_gallery_photo,
                            itemAttachmentColorDefault,
                            ResourcesCompat.getFont(context!!, R.font.nunito_sans_regular)
                        )
                    )
                    .setAttachmentItemSelectFile(
                        BottomSheetAttachmentItem(
                            R.drawable.ic_chatbot_document,
                            R.string.eime_action_string_document,
                            itemAttachmentColorDefault,
                            ResourcesCompat.getFont(context!!, R.font.nunito_sans_regular)
                        )
                    )
                    .build()
                    .show(activity!!.supportFragmentManager, BottomSheetAttachment.BOTTOM_SHEET_TAG)
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun subscribeEvents(id: String?) {
        // This local shadows the field but is obtained through the same getFacade call.
        val imFacade: ImFacade = AdamApp.getFacade(ImFacade::class)

        // No scheduler is given, so each callback runs on whatever thread the observable emits on.
        messageDisposable =
            imFacade.getMessageObservable().subscribe { message ->
                onMessageReceived(
                    message
                )
            }

        urlEventDisposable =
            imFacade.getUrlEventObservable().subscribe { url ->
                handleUrlEvent(
                    url
                )
            }
    }

    /**
     * Makes sure the image directory exists before the picker writes into it, then limits the
     * gallery to PNG and JPEG.
     */
    private fun openImagePicker() {
        val parentPath =
            DirectoryManager.getDirectory(DirectoryManager.Directory.IMAGE, requireActivity())
        val tempDir = File(parentPath)
        if (!tempDir.isDirectory) {
            tempDir.mkdirs()
        }
        ImagePicker.with(requireActivity())
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .galleryOnly()
            .saveDir(tempDir)
            .crop(0f, 0f)
            .start()
    }

    private fun onMessageReceived(message: Message){

    }

    private fun handleUrlEvent(url: String?) {
        // Events that arrive after the activity is gone or while it is finishing are dropped.
        if (url == null || activity == null || requireActivity().isFinishing) {
            return
        }
        // Strings with an http/https scheme or starting with "www" are handed to the system as a
        // VIEW intent; any exception from startActivity shows an error dialog instead. For example
        // "tel:123" takes the other branch.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www")) {
            try {
                val i =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                requireActivity().startActivity(i)
            } catch (e: java.lang.Exception) {
                val dialog: ConfirmDialog =
                    ConfirmDialog.factory.newInstance(
                        getString(R.string.app_name),
                        getString(R.string.detail_popup)
                    )
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "click_url_event_error"
                )
            }
        } else {
            // Any other string only has an effect when the view model reports the chat as
            // unsupported, in which case the host activity is closed.
            if (!viewModel?.isSupported!!) {
                requireActivity().finish()
            }
        }
    }

    private fun applyVisibility(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Checks that an activity is attached and not finishing, then posts to the UI thread, so
     * observers on any thread may call it.
     */
    fun setContentVisible(visible: Boolean) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        requireActivity().runOnUiThread(Runnable { applyVisibility(visible) })
    }

    /**
     * Date headers read as the today or yesterday string, and otherwise use the day-month-year
     * template.
     */
    override fun format(date: Date?): String? {
        return if (DateFormatter.isToday(date)) {
            getString(R.string.msg_today)
        } else if (DateFormatter.isYesterday(date)) {
            getString(R.string.msg_yesterday)
        } else {
            DateFormatter.format(
                date,
                DateFormatter.Template.STRING_DAY_MONTH_YEAR
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AdamLogger.i("SENDIMAGE", "onActivityResult $requestCode - $resultCode - $data")
        // Only a picker error is reported to the user; a cancelled pick returns silently.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == ImagePicker.RESULT_ERROR) {
                AdamLogger.i("SENDIMAGE", "onActivityResult RESULT_ERROR")
                Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            AdamLogger.i("SENDIMAGE", "onActivityResult RESULT_OK")

            // FILE_CODE means a document chosen through BottomSheetAttachmentUtils.onSelectFile;
            // any other OK result is treated as an image from ImagePicker.
            if (requestCode == Constant.FILE_CODE) {
                if (data != null) {
                    val uri = data.data
                    AdamLogger.d("ChatActivity", "File Uri: $uri")
                    val fileDirectory: String? = DirectoryManager.getDirectory(
                        DirectoryManager.Directory.FILE,
                        requireContext()
                    )
                    val tempDir = File(fileDirectory)
                    if (!tempDir.isDirectory) tempDir.mkdirs()
                    // Resolves the content URI to a path inside the file directory; if no path can
                    // be obtained, the selection is dropped without any message.
                    val path: String? =
                        FileUriUtils.getRealPath(requireContext(), uri, tempDir, true)
                    if (path == null) {
                        return
                    }
                    AdamLogger.d("ChatActivity", "File Path: $path")
                    val imFacade: ImFacade =
                        AdamApp.getFacade(ImFacade::class)
                    // Extension and size checks happen inside the facade, which reports failures
                    // through the callbacks below as toasts. Only zip, rar, mp3, pdf, doc and docx
                    // are allowed, up to maxFileSize.
                    imFacade.onSendMessageFile(
                        requireContext(), path, conversation!!.id, buildRequestJson(),
                        object : FileCallbackEvents {
                            override fun errorSelectFile() {
                                Toast.makeText(
                                    context,
                                    R.string.error_attachment_file_not_supported,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun errorSelectFileMaxSize(fileMaxSize: String) {
                                Toast.makeText(
                                    context,
                                    getString(
                                        R.string.error_attachment_file_max_size,
                                        fileMaxSize
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        },
                        arrayOf("zip", "rar", "mp3", "pdf", "doc", "docx"),
                        maxFileSize,
                        "https://backend.chatservice.example/api/",
                        buildHeaders()
                    )
                }
            } else {
                // The image branch needs a URI with a path, since the size is read from that path.
                if (data != null && data.data != null && data.data!!
                        .path != null
                ) {
                    AdamLogger.i("SENDIMAGE", "onActivityResult ${data.data?.path}")
                    // If the size cannot be read, nothing is sent and no message is shown.
                    val fileSizeBytes = data.data!!.path?.let { FileUtil.getSize(it) }
                    if (fileSizeBytes != null) {
                        AdamLogger.i(
                            "SENDIMAGE",
                            "onActivityResult size $fileSizeBytes"
                        )
                        // For example, 12,000,000 bytes exceeds 10,485,760, so a toast shows the
                        // limit formatted as a human-readable size and nothing is uploaded.
                        if (fileSizeBytes > maxFileSize) {
                            val readableFileMaxSize = Formatter.formatShortFileSize(
                                context,
                                maxFileSize
                            )
                            Toast.makeText(
                                requireContext(),
                                getString(
                                    R.string.error_attachment_file_max_size,
                                    readableFileMaxSize
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            AdamLogger.i(
                                "SENDIMAGE",
                                "onActivityResult onSendMessageImage $conversation!!.id"
                            )
                            imFacade.onSendMessageImage(
                                data.data?.path,
                                null,
                                conversation!!.id,
                                buildRequestJson(),
                                "https://backend.chatservice.example/api/",
                                buildHeaders()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Produces the metadata JSON sent with every text, dynamic, file and image message.
     * mutableMapOf keeps insertion order, so the keys come out as token, resetSession, appVersion,
     * apiVersion, os, useChatDynamic and paymentMethod, with token and paymentMethod left out when
     * null.
     */
    private fun buildRequestJson(): String {
        val extendedMeta = mutableMapOf<String, Any?>()
        val hashedDeaMsisdn =
            pushcampFacade.getStringSettings("hashed_tripletta_" + msisdn)
        if (hashedDeaMsisdn != null) {
            extendedMeta["token"] = hashedDeaMsisdn
        }
        // The reset flag is read once and consumed: if session_reset is true, this call sends true
        // and writes false back, so only the first message after a reset carries it.
        val resetSession: Boolean =
            pushcampFacade.getSettings("session_reset")
        extendedMeta["resetSession"] = resetSession
        if (resetSession) {
            pushcampFacade.addSettings("session_reset", false)
        }
        extendedMeta["appVersion"] = "3.1.2"
        extendedMeta["apiVersion"] = 2
        extendedMeta["os"] = "android"
        extendedMeta["useChatDynamic"] = true
        val paymentMethod = getPaymentMethod()
        if (paymentMethod != null) {
            extendedMeta["paymentMethod"] = paymentMethod
        }
        return Gson().toJson(extendedMeta)
    }

    /**
     * A fixed line always reports the literal "FISSO"; otherwise the line's own payment type value
     * is used, which may be null. No loaded line yields null, and the key is then omitted.
     */
    private fun getPaymentMethod(): String? {
        val line = viewModel?.stateLiveData?.value
        return if (line != null) {
            if (line.isFixed) {
                "FISSO"
            } else {
                line.strPaymentTypeValue
            }
        } else {
            null
        }
    }

    /**
     * The user header joins the profile's user id and the conversation id with a colon, for
     * example user 42 in conversation "c1" gives "42:c1". The token header uses the same settings
     * key as buildRequestJson and may hold a null value.
     */
    private fun buildHeaders(): Map<String, String?> {
        val headers: MutableMap<String, String?> = mutableMapOf()
        val userProfile: UserProfile? =
            AdamApp.getFacade(ImFacade::class).getUserProfile()
        headers["user"] = "${userProfile?.user?.id}:${conversation!!.id}"
        headers["token"] =
            pushcampFacade.getStringSettings("hashed_tripletta_" + msisdn)

        return headers
    }

    /**
     * Disposing here ties both facade subscriptions to the view's lifetime, matching where they
     * are created in setupChat.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        messageDisposable?.dispose()
        urlEventDisposable?.dispose()
        messageInput.findViewById<EditText>(R.id.edit_text_input)
            .removeTextChangedListener(this)
    }

    /**
     * Acts only while attached and only for the file request code. The grant state is judged by
     * PermissionUtil from the permission names, not from grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AdamLogger.i("ChatFragment", "context -> $context")

        if (context != null) {
            if (requestCode == Constant.PERMISSION_INTENT_REQ_CODE_FILE) {
                if (PermissionUtil.isPermissionGranted(
                        requireContext(),
                        permissions
                    )
                ) {
                    AdamLogger.i("ChatFragment", "open onSelectFile")
                    // Once permission is granted, the picker opens without a second tap on the
                    // attachment sheet.
                    BottomSheetAttachmentUtils.onSelectFile(requireActivity())
                } else {
                    AdamLogger.i("ChatFragment", "Toast denied")
                    Toast.makeText(
                        requireContext(),
                        R.string.permission_file_denied,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Each submit builds fresh metadata, so the first message after a session reset carries
     * resetSession true. The Boolean that is returned comes from the facade's send call.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        val message = input.toString()
        return  imFacade.onSendMessageText(message, conversation?.id, null, buildRequestJson())
    }

    /**
     * Views are looked up on each change. Text that trims to empty, where trim drops every
     * character up to ' ' so "   " counts as blank, greys out the send option; any other text
     * gives it the primary color.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val inputText: EditText? = binding.messageInput.findViewById(R.id.edit_text_input)
        if (inputText != null && inputText.text != null) {
            val isBlank = inputText.text.toString().trim { it <= ' ' }.isEmpty()
            val context: Context? = context
            if (context != null) {
                val textViewOption: TextView =
                    binding.messageInput.findViewById(R.id.text_view_input_right_option)
                @ColorInt val colorInt: Int =
                    ContextCompat.getColor(
                        context,
                        if (isBlank) R.color.eime_grey_light
                        else R.color.colorPrimary
                    )
                textViewOption.setTextColor(colorInt)
            }
        }
    }

    /**
     * Required by TextWatcher; only onTextChanged is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Replaces any earlier listener; only the last one set receives loading events.
     */
    fun setLoadingListener(loadingEvent: LoadingListener) {
        loadingListener = loadingEvent
    }
}
