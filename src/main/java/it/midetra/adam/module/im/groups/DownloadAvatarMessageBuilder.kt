/*
 * Turns the last workflow message into a DOWNLOAD request for a group avatar, carrying the image
 * URL, the group_id and a target path in the avatar directory.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime
import java.io.File

object DownloadAvatarMessageBuilder: (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val message = EimeMessage("DOWNLOAD", domain = "chat", subject = "avatar")
        val path = DirectoryManager.getDirectoryBySubject("avatar", EimeRuntime.androidContext)
        val imageUrl = context.last.arguments?.getString(AdamChatMapper.IMAGE_URL)
        // The extension taken from the URL goes with the avatar directory to FileUtil.getFile,
        // whose path becomes the path argument.
        val fileExtension = FileUtil.getFileExtension(imageUrl)
        val filePath = FileUtil.getFile(File(path), fileExtension).path
        // These adds use safe calls, so nothing is added if the new message has no arguments
        // object.
        message.arguments?.add("path", filePath)
        message.arguments?.add("group_id", context.last.arguments?.getString("group_id"))
        message.arguments?.add(AdamChatMapper.IMAGE_URL, imageUrl)
        return message
    }
}
