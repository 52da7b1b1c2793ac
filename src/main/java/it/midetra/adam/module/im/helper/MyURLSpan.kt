/*
 * A clickable text span that, when tapped, sends its URL to the IM component's URL emitter and
 * does nothing when the component or emitter is absent.
 */
package it.midetra.adam.module.im.helper

import android.text.style.ClickableSpan
import android.view.View
import it.midetra.adam.module.im.ImComponent
import it.midetra.eime.core.runtime.EimeRuntime

class MyURLSpan(val url: String) : ClickableSpan() {

    override fun onClick(v: View) {
        EimeRuntime.appComponents.get<ImComponent>()?.urlObservableEmitter?.onNext(
            url
        )
    }

}
