package it.midetra.adam.module.login

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Publishes the chat user's state changes. The login workflows push states into
 * [userResultEmitter]; anyone can watch them through [getUserObservable].
 */
object UserManager {

    private val states: Subject<UserState> = PublishSubject.create<UserState>().toSerialized()

    /** Where the login workflows deliver the user's states. */
    @JvmStatic
    var userResultEmitter: Subject<UserState>? = states
        private set

    @JvmStatic
    fun getUserObservable(): Observable<UserState> = states
}
