/*
 * Builds UPLOAD messages for TL. UploadMessageBuilder keeps the first message's subject and copies
 * mime and path, plus url and additionalData when present. AvatarUploadMessageBuilder builds an
 * avatar upload from IMAGE_PATH and infers the mime type from the path.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

internal object UploadMessageBuilder : (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val upload = EimeMessage("UPLOAD", subject = context.first.subject)
        upload.arguments.add(
            "mime",
            context.first.arguments.getString("mime")
        )
        upload.arguments.add(
            "path",
            context.first.arguments.getString("path")
        )
        // An incoming url is carried under the key uploadUrl in the outgoing message.
        if (context.first.arguments.has("url")) {
            upload.arguments.add(
                "uploadUrl",
                context.first.arguments.getString("url")
            )
        }
        if (context.first.arguments.has("additionalData")) {
            upload.arguments.add(
                "additionalData",
                context.first.arguments.getObject("additionalData")
            )
        }
        return upload
    }

}

/**
 * Extension lambda on the workflow context, so first refers to the context's first message, while
 * arguments and identifier refer to the new message.
 */
internal val AvatarUploadMessageBuilder: AdamWorkflowContext.() -> EimeMessage = {
    EimeMessage(verb = "UPLOAD", subject = "avatar").apply {
        val path = first.arguments.getString("IMAGE_PATH")

        arguments.add("path", path)

        val mimeType = FileUtil.getMimeType(path)

        // When FileUtil returns null for the path, the mime falls back to image/png.
        if (mimeType != null) {
            arguments.add("mime", mimeType)
        } else {
            arguments.add("mime", "image/png")
        }

        // Logs the new message's identifier under the CREATE GROUP tag.
        AdamLogger.i("CREATE GROUP - UPLOAD", "Send msg to TL -> $identifier")
    }
}
