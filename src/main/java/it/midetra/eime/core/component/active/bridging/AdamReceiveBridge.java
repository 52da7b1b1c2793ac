package it.midetra.eime.core.component.active.bridging;

import io.reactivex.Observable;
import it.midetra.eime.core.component.EimeMessage;
import it.midetra.eime.core.component.active.EimeActiveComponent;
import kotlin.jvm.functions.Function1;

/**
 * Lets code outside the runtime watch the messages a component emits on one output port: the
 * observable emits each one that matches the filter.
 */
public class AdamReceiveBridge {

    private final Observable<EimeMessage> observable;

    public AdamReceiveBridge(EimeActiveComponent component, String port, Function1<EimeMessage, Boolean> filter) {
        this.observable = component.outPort(port).getObservable().filter(filter::invoke);
    }

    public Observable<EimeMessage> getObservable() {
        return observable;
    }
}
