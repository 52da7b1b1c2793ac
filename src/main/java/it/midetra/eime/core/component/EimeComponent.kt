package it.midetra.eime.core.component

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A component of the eime runtime: it takes messages on named input ports and emits messages on
 * named output ports. An output port forwards to the input ports connected to it.
 */
interface EimeComponent {
    fun inPort(name: String): EimeInPort
    fun outPort(name: String): EimeOutPort
    fun inPorts(): Collection<EimeInPort>
}

/** Receiving end of a link: hands every message to its component. */
class EimeInPort(val name: String, private val receiver: (EimeMessage) -> Unit) {
    fun receiveMessage(message: EimeMessage) {
        receiver(message)
    }
}

/**
 * Sending end of a link. Messages go to every connected input port; a message that requests a
 * result gets its reply routed back to [resultReceiver] (the sending component).
 */
class EimeOutPort(val name: String, private val resultReceiver: ((EimeMessage) -> Unit)? = null) {
    private val targets = mutableListOf<EimeInPort>()
    private val subject = PublishSubject.create<EimeMessage>().toSerialized()

    /** Every message that leaves through this port. */
    val observable: Observable<EimeMessage>
        get() = subject

    fun connect(target: EimeInPort) {
        synchronized(targets) { targets.add(target) }
    }

    fun disconnect(target: EimeInPort) {
        synchronized(targets) { targets.remove(target) }
    }

    val isConnected: Boolean
        get() = synchronized(targets) { targets.isNotEmpty() }

    fun sendMessage(message: EimeMessage) {
        subject.onNext(message)
        val copy = synchronized(targets) { targets.toList() }
        for (target in copy) {
            val delivered = EimeMessage(message)
            delivered.replyTo = resultReceiver
            target.receiveMessage(delivered)
        }
    }
}
