package it.midetra.adam.module.login

/**
 * States of the chat user, as the login workflows report them through [UserManager].
 */
enum class UserState {
    AUTHORIZED,
    NOT_AUTHORIZED,
    LOGGED,
    NOT_LOGGED,
    USER_PROFILE_CREATED
}
