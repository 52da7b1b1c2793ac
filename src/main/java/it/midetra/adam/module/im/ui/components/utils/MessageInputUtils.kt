/*
 * Builds "SEND_MESSAGE" EimeMessages for audio and file input and hands them to the IM component's
 * "INPUT" port. For both kinds, the sender is the stored user profile's id and the recipient is
 * the user mapped to the conversation. Audio takes its ACTION from the last message received in
 * that chat. Files are first checked for extension and size; a failure is reported through
 * FileCallbackEvents and nothing is sent.
 */
package it.midetra.adam.module.im.ui.components.utils

import android.content.Context
import android.text.format.Formatter
import it.midetra.adam.module.im.ImComponent
import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.data.repository.UserRepository
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.dynamicmessage.InteractionType
import it.midetra.adam.module.im.helper.imagepicker.util.FileUriUtils
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.runtime.EimeRuntime
import java.util.Locale

class MessageInputUtils(private val context: Context) {
  private val messageRepository = MessageRepository(context)
  private val userRepository = UserRepository(context)
  /**
   * Resolved once at construction; both send methods deliver through its "INPUT" port.
   */
  private val imFacade: ImComponent = EimeRuntime.getAppComponents().get(ImComponent::class)

  companion object {
    // Used when the caller passes a null list; it is matched against the lowercased extension.
    internal val FILE_SUPPORTED = arrayOf("pdf")
    // Equals 10,485,760 bytes (10 MiB), used when fileMaxSize is null.
    const val FILE_MAX_SIZE = 10 * 1024 * 1024L
  }

  fun onSendAudioTap(filePath: String, conversationId: String) {
    // Stays empty unless the chat's last received message carries a TAKE_AUDIO interaction; it is
    // sent as ACTION either way.
    var action = ""
    EimeRuntime.getAppComponents().get(ImComponent::class).getLastMessagesReceived()[conversationId]?.let { lastAgentMessage ->
      (lastAgentMessage.payload as? DynamicMessagePayloadModel)?.inputData?.interaction?.let { interaction ->
        when (interaction.type) {
          InteractionType.TAKE_AUDIO -> {
            action = interaction.action
          }
          else -> {}
        }
      }
    }

    val userProfile = userRepository.findUserProfile()
    val toId = userRepository.findUserIdByConversationId(conversationId)

    val eimeMessage = EimeMessage("SEND_MESSAGE", toId, userProfile!!.user.id, "IM", "audio")
    // The arguments are added through safe calls, so if arguments is null the message is still
    // sent without them.
    eimeMessage.arguments?.add("CHAT_ID", conversationId)
    eimeMessage.arguments?.add("ACTION", action)
    eimeMessage.arguments?.add("filePath", filePath)

    // The mime type is added only when it can be resolved from the path.
    FileUtil.getMimeType(filePath)?.let {
      eimeMessage.arguments?.add("mime", it)
    }

    imFacade.inPort("INPUT").receiveMessage(eimeMessage)
  }

  fun onSendFileTap(
    fileName: String,
    filePath: String,
    errorListener: FileCallbackEvents?,
    conversationId: String,
    fileSupported: Array<String>?,
    fileMaxSize: Long?,
    uploadUrl: String?,
    additionalData: Map<String, String>?,
    data: String?,
    action: String?
  ) {
    val userProfile = userRepository.findUserProfile()
    val toId = userRepository.findUserIdByConversationId(conversationId)

    val extension: String = FileUriUtils.getFileExtension(filePath)
    // The extension matches case-insensitively, so "PDF" passes the default list; a blank
    // extension, or one such as "docx", triggers errorSelectFile and returns.
    if (extension.isBlank() || !(fileSupported ?: FILE_SUPPORTED).contains(extension.lowercase(Locale.getDefault()))) {
      errorListener?.errorSelectFile()
      return
    }

    val fileSize = FileUtil.getSize(filePath)
    val maxFileSize = fileMaxSize ?: FILE_MAX_SIZE
    // The check is strict, so a file exactly at the limit is accepted.
    if (fileSize > maxFileSize) {
      // The limit is turned into readable text for the user's locale before it is passed to the
      // listener.
      val formattedFileMaxSize = Formatter.formatShortFileSize(context, maxFileSize)
      errorListener?.errorSelectFileMaxSize(formattedFileMaxSize)
      return
    }

    val msg = EimeMessage("SEND_MESSAGE", toId, userProfile!!.user.id, "IM", "file")
    msg.arguments?.add("CHAT_ID", conversationId)
    // A null action is sent as an empty string, matching the audio path's default.
    msg.arguments?.add("ACTION", action ?: "")
    msg.arguments?.add("text", fileName)
    msg.arguments?.add("path", filePath)

    FileUtil.getMimeType(filePath)?.let {
      msg.arguments?.add("mime", it)
    }

    msg.arguments?.add("size", fileSize)

    // url, additionalData and data are added only when they are non-null; the map's entries are
    // copied into an EimeMessageObject key by key.
    uploadUrl?.let { msg.arguments?.add("url", it) }
    additionalData?.let {
      val eimeMessageObject = EimeMessageObject()
      for ((key, value) in it) {
        eimeMessageObject.add(key, value)
      }
      msg.arguments?.add("additionalData", eimeMessageObject)
    }
    data?.let { msg.arguments?.add("data", it) }

    imFacade.inPort("INPUT").receiveMessage(msg)
  }
}
