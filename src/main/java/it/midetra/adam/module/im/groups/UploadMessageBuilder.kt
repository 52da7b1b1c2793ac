/*
 * Builds an UPLOAD request with the subject avatar from the image path in the last message's
 * arguments, setting both that path and a mime type.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object UploadMessageBuilder : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        return EimeMessage(verb = "UPLOAD", subject = "avatar").apply {
            arguments?.add("path", context.last.arguments?.getString(
                AdamChatMapper.IMAGE
            ))
            // The type is read from the same image path used above, so both arguments describe one
            // file.
            val mimeType: String? = FileUtil.getMimeType(context.last.arguments?.getString(
                AdamChatMapper.IMAGE
            ))
            // Fall back to PNG when the file type cannot be detected
            if (mimeType != null) {
                arguments?.add("mime", mimeType)
            } else {
                arguments?.add("mime", "image/png")
            }
        }
    }
}
