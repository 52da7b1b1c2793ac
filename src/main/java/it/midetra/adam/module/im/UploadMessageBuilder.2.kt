package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

/**
 * Builds the avatar upload request for the file at IMAGE_PATH.
 */
internal val UploadMessageBuilder: AdamWorkflowContext.() -> EimeMessage = {
    EimeMessage(
        requester = "UPLOAD",
        type = "avatar"
    ).apply {
        val path = first.arguments.getString("IMAGE_PATH")

        arguments?.add("path", path)

        // When the file's type can't be resolved, image/png is sent.
        val mimeType = FileUtil.getMimeType(path)

        if (mimeType != null) {
            arguments?.add("mime", mimeType)
        } else {
            arguments?.add("mime", "image/png")
        }

        AdamLogger.i("CREATE GROUP - UPLOAD", "Send msg to TL -> $identifier")
    }
}
