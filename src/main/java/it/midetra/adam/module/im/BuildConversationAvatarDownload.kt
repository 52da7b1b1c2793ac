/*
 * Builds the DOWNLOAD request for a conversation avatar from the last message in the workflow
 * context. It takes the avatar URL from the body, derives a target file in the avatar directory
 * that keeps the URL's extension, and puts path and URL both in the message arguments and in the
 * context data.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import java.io.File

internal val BuildConversationAvatarDownload: (AdamWorkflowContext) -> EimeMessage = { context ->
    AdamLogger.i("getConversations", "avatarUrl exist")

    EimeMessage(
        verb = "DOWNLOAD",
        domain = "chat",
        subject = "avatar"
    ).apply {
        val directory = DirectoryManager.getDirectoryBySubject(subject, EimeRuntime.androidContext)

        val url = (context.last as EimeMessageObject).getObject("body").getString("avatarUrl")
        val ext = FileUtil.getFileExtension(url)
        val path = FileUtil.getFile(File(directory), ext).path
        arguments.add("path", path)
        arguments.add("url", url)

        // Kept in context data so StoreConversationAvatar can read path and url back once the
        // download step succeeds.
        context.data.add("path", path)
        context.data.add("url", url)
        AdamLogger.i("getConversations", "send DOWNLOAD")
    }
}
