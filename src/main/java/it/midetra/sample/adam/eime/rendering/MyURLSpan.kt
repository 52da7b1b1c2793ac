/*
 * A clickable text span whose tap broadcasts its stored URL as a global event rather than opening
 * the link itself.
 */
package it.midetra.sample.adam.eime.rendering

import android.text.style.ClickableSpan
import android.view.View

import it.midetra.talk.eime.core.foundations.events.GlobalEventsDispatcher

class MyURLSpan(private val url: String) : ClickableSpan() {

    override fun onClick(arg0: View) {
        GlobalEventsDispatcher.getInstance().fireEvent("CLICK_URL_CHAT_MESSAGE", url) //broadcast new event
    }

}
