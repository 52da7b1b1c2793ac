/*
 * Turns the latest workflow message into an avatar download request. It flattens the message's
 * USER_INFO KEY/VALUE pairs into its arguments, clones it, and rebuilds a message from the clone
 * with verb DOWNLOAD and subject avatar. It then attaches a local file path.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import java.io.File
import unnamed.toEimeMessage

/**
 * The path sits in the directory for the clone's subject and takes its extension from the url
 * argument. It also goes into context.data so OnUserAvatarDownloaded can read it later. The result
 * is null if source yields nothing.
 */
internal val BuildUserAvatarDownload = { context: AdamWorkflowContext ->
    // Copy each USER_INFO key/value pair into the message arguments
    context.last.arguments?.getArray("USER_INFO")?.let { userInfoArray ->
        for (i in 0 until userInfoArray.length) {
            userInfoArray.getObject(i).let { userInfoObject ->
                context.last.arguments?.add(userInfoObject.getString("KEY"), userInfoObject.getString("VALUE"))
            }
        }
    }
    val imLoadMessage = context.last.clone(true)
    // Turn the originating message into an avatar download request
    val avatarMessage = source(imLoadMessage)?.toEimeMessage()
    avatarMessage?.edit("verb", "DOWNLOAD")
    avatarMessage?.edit("subject", "avatar")
    val directory = DirectoryManager.getDirectoryBySubject(imLoadMessage.subject, EimeRuntime.androidContext)
    val path = FileUtil.getFile(File(directory), FileUtil.getFileExtension(context.last.arguments?.getString("url"))).path
    avatarMessage?.arguments?.add("path", path)
    AdamLogger.i("ResultSaveUserInfoHandler", "Send msg result LOAD USER INFO to IM")
    context.data.add("path", path)
    avatarMessage
}
