/*
 * Matches SEND messages of any domain whose subject is one of eight content kinds: text, html,
 * image, video, file, dynamic, contact or location.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object IsContentMessage: (EimeMessage) -> Boolean {

    override fun invoke(msg: EimeMessage): Boolean =
       msg.verb == "SEND" && ( msg.subject == "text" || msg.subject == "html" ||
               msg.subject == "image" || msg.subject == "video" ||
               msg.subject == "file" || msg.subject == "dynamic" ||
               msg.subject == "contact" || msg.subject == "location")
}
