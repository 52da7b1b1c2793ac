/*
 * Lists the screens VerifyVersionDialog can show, passed to it through its arguments.
 */
package it.dalvara.dea.view.login.welcome

enum class VerifyAppScreen {
    SUGGESTED_UPDATE, APP_UNAVAILABLE, MUST_UPDATE, INFO
}
