/*
 * Turns login and authorization calls into framework messages and runs them through three
 * predicate-matched workflows installed at construction. login and authorize build a LOGIN or
 * AUTHORIZE message in domain chat and push it into the INPUT port. The matching workflow sends it
 * on OUTPUT and branches on whether the reply is OK or KO. A successful AUTHORIZE reply chains
 * into a second LOGIN built from the authorization parameters and the reply's token. Either
 * successful login writes state to Prefs, sets the monitor user id and sends an INITIALIZE
 * message, and every outcome is pushed to UserManager's shared emitter as a UserState.
 */
package it.midetra.adam.module.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import it.midetra.adam.module.login.data.helper.Prefs
import it.midetra.adam.module.login.domain.LoginFormState
import it.midetra.adam.module.login.ui.LoginState
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.monitoring.AdamMonitor

/**
 * Apart from the form LiveData, this holds no per-instance state: workflow steps are singleton
 * objects that report through UserManager, Prefs and AdamMonitor, so every instance shares the
 * same emitter and stored state.
 */
class LoginComponent : EimeActiveComponent(), LoginFacade {

    companion object {
        val MAIL_SUFFIX = "@mail.example"
    }

    // Installs the workflows below; LOGIN and AUTHORIZE go out on OUTPUT (the transport).
    init {
        // USER_PROFILE_CREATED matches on the verb alone, while LOGIN and AUTHORIZE also require
        // domain chat and specific arguments, so a message reaching INPUT is routed by these
        // predicates.
        installWorkflow(Workflow.on(UserProfileCreated, UserProfileCreatedWorkflow).build("USER_PROFILE_CREATED"))
        installWorkflow(Workflow.on(LoginRequest, LoginWorkflow).build("LOGIN"))
        installWorkflow(Workflow.on(AuthorizeRequest, AuthorizeWorkflow).build("AUTHORIZE"))
    }

    /**
     * Evaluated on every access and not cached here.
     */
    override val isRegistered: Boolean
        get() = LoginState.isLogged(EimeRuntime.androidContext)

    override val loginStateObserver: Observable<UserState>
        get() = UserManager.getUserObservable()

    /**
     * The four required values and the optional resource travel as one nested AUTH_PARAMS object,
     * which is the only argument AuthorizeRequest checks. A null resource is left out, so the
     * chained LOGIN carries RESOURCE only when one was given.
     */
    override fun authorize(node: String, token: String, domain: String, url: String, resource: String?) {
        val message = EimeMessage("AUTHORIZE", domain = "chat")
        message.arguments.add("AUTH_PARAMS", EimeMessageObject().apply {
            add("node", node)
            add("token", token)
            add("domain", domain)
            add("url", url)
            if (resource != null) add("resource", resource)
        })
        // Nothing is returned; the outcome reaches callers only as UserState values on the
        // UserManager emitter.
        inPort("INPUT").receiveMessage(message)
    }

    fun login(username: String, password: String) {
        val message = EimeMessage("LOGIN", domain = "chat")
        message.arguments.add("USERNAME", username)
        message.arguments.add("PASSWORD", password)
        // This message meets every LoginRequest condition: verb LOGIN, domain chat, and both
        // USERNAME and PASSWORD present. The result arrives as LOGGED or NOT_LOGGED on the
        // emitter.
        inPort("INPUT").receiveMessage(message)
    }

    /**
     * Only loginDataChanged writes this backing field, while observers get the read-only
     * loginFormState.
     */
    private val _loginFormState = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginFormState

    fun loginDataChanged(username: String, password: String) {
        // Valid only when both fields contain a non-whitespace character: ("u1", " ") gives false
        // and ("u1", "p") gives true. postValue can be called off the main thread, and several
        // posts before dispatch deliver only the latest value.
        _loginFormState.postValue(LoginFormState(isDataValid = username.isNotBlank() && password.isNotBlank()))
    }

/************************** Login **************************/
    /*********** 'UserProfileCreated' predicate. Check if the verb of the message is 'USER_PROFILE_CREATED' ***********/
    internal object UserProfileCreated: (EimeMessage) -> Boolean {
        /**
         * Domain and arguments are ignored, so any USER_PROFILE_CREATED message reaching INPUT
         * triggers the notification.
         */
        override fun invoke(message: EimeMessage): Boolean = message.verb == "USER_PROFILE_CREATED"
    }

    /*************************** Notifies that the user profile has been created ************************/
    private object NotifyUserProfileCreated : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            // With a null emitter the notification is dropped, and the workflow still ends in
            // success.
            UserManager.userResultEmitter?.onNext(UserState.USER_PROFILE_CREATED)
        }
    }

    /******************************** 'UserProfileCreated' workflow ******************************/
    internal object UserProfileCreatedWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            builder.exec(NotifyUserProfileCreated)
            builder.success()
        }
    }

    /*********** 'LoginRequest' predicate. Check if the verb of the message is 'LOGIN' ***********/
    internal object LoginRequest : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean =
            message.arguments.let {
                // The null check comes before has, so a message without arguments yields false
                // instead of throwing.
                message.verb == "LOGIN" &&
                        message.domain == "chat" &&
                        it != null &&
                        it.has("USERNAME") &&
                        it.has("PASSWORD")
            }
    }

     /*************************************** 'LoginOutput' payload *************************************/
    // The payload is the received message
     private object LoginOutput: (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage = context.last
    }

    /*********** 'LoginResultOk' predicate. Check if the result of the login is 'OK' ***********/
    private object IsLoginOk : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean = isOK(message)
    }

    /*************************** Save login success data ************************/
    private object SaveLoginSuccess : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            // first is the original LOGIN request, so the monitor id is the username the caller
            // passed, while last is the reply, read below for FIRST_LOGIN.
            AdamMonitor.userId = context.first.arguments?.getString("USERNAME")
            // If Prefs is null, neither key is saved, but LOGGED is still emitted.
            Prefs.getPrefs(EimeRuntime.androidContext)?.save("LOGIN_STATE", "OK")
            // Comparing with true treats missing arguments as no: REGISTRATION_STATE is written
            // only when the reply flags FIRST_LOGIN true, and nothing here resets it.
            if (context.last.arguments?.hasValue("FIRST_LOGIN", true) == true) {
                Prefs.getPrefs(EimeRuntime.androidContext)?.save("REGISTRATION_STATE", "OK")
            }
            UserManager.userResultEmitter?.onNext(UserState.LOGGED)
        }
    }

    /******** Transform the login request message to the payload of 'INITIALIZE' **************/
    private object LoginSuccessMessage : (AdamWorkflowContext) -> EimeMessage {
        override fun invoke(context: AdamWorkflowContext): EimeMessage {
            return context.first.clone(true).let {
                it.edit("verb", "INITIALIZE")
                // The !! throws if the clone has no arguments. USER_ID must be read before
                // USERNAME is removed: a request with USERNAME u1 and PASSWORD p becomes
                // INITIALIZE carrying USER_ID u1 and neither credential.
                val arg = it.arguments!!
                arg.remove("PASSWORD")
                arg.add("USER_ID", arg.getString("USERNAME"))
                arg.remove("USERNAME")
                it
            }
        }
    }

    /**
     * Continuation for the INITIALIZE send that adds no steps for its reply.
     */
    private object NoOpStep : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {}
    }

    /******************************** 'LoginSuccess' workflow ******************************/
    private object LoginSuccessWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            // State is saved and LOGGED emitted before INITIALIZE is built and sent.
            builder.exec(SaveLoginSuccess)
            builder.send("OUTPUT", LoginSuccessMessage, NoOpStep)
            builder.success()
        }
    }

    /*********** 'LoginResultKo' predicate. Check if the result of the login is 'KO' ***********/
    private object IsLoginKo : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean = isKO(message)
    }

    /*************************** Save login failure data ************************/
    private object SaveLoginFailure : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            Prefs.getPrefs(EimeRuntime.androidContext)?.save("LOGIN_STATE", "KO")
            UserManager.userResultEmitter?.onNext(UserState.NOT_LOGGED)
        }
    }

    /****************************** Login failure error *****************************************/
    private object LoginFailureError : (AdamWorkflowContext) -> EimeError? {
        /**
         * This uses the same code LC_001 and text as both authorization failures, so the three
         * failure paths cannot be told apart by the error alone.
         */
        override fun invoke(context: AdamWorkflowContext): EimeError = EimeError("LC_001", "Login is failure")
    }

    /******************************** 'LoginFailure' workflow ****************************************/
    private object LoginFailureWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            builder.exec(SaveLoginFailure)
            builder.failure(LoginFailureError)
        }
    }

    /******************************** 'LoginResult' workflow **************************************/
    private object LoginResultWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            // Branches on the reply to the LOGIN send: isOK leads to the success path, isKO to the
            // failure path.
            builder.onResult(IsLoginOk, LoginSuccessWorkflow)
            builder.onResult(IsLoginKo, LoginFailureWorkflow)
        }
    }

    /*********************** 'LoginRequest' workflow. Send the request to 'OUTPUT' *********************/
    internal object LoginWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            // Entry point of LOGIN: forwards the request on OUTPUT and hands the reply to
            // LoginResultWorkflow.
            builder.send("OUTPUT", LoginOutput, LoginResultWorkflow)
        }
    }

/**************************** Authentication ***************************/
    /*********** 'AuthorizeRequest' predicate. Check if the verb of the message is 'AUTHORIZE' ***********/
    internal object AuthorizeRequest : (EimeMessage) -> Boolean {
        /**
         * Only the presence of AUTH_PARAMS is checked, not its fields, so a missing node or domain
         * shows up later as a null in AuthToLoginMessage.
         */
        override fun invoke(message: EimeMessage): Boolean =
            message.arguments.let {
                message.verb == "AUTHORIZE" &&
                        message.domain == "chat" &&
                        it != null &&
                        it.has("AUTH_PARAMS")
            }
    }

    /*************************************** 'AuthOutput' payload *************************************/
    // The payload is the received message
    private object AuthOutput: (AdamWorkflowContext) -> EimeMessage {
        override fun invoke(context: AdamWorkflowContext): EimeMessage = context.last
    }

    /*********************** 'AuthResultOk' predicate. Check if the result of the authentication is 'OK' *****************/
    private object IsAuthOk : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean = isOK(message)
    }

    /******************* Notification to the user ***********************/
    private object NotifyAuthorized : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            // AUTHORIZED is emitted before the chained login is sent, so subscribers see
            // AUTHORIZED first and then LOGGED or NOT_LOGGED.
            UserManager.userResultEmitter?.onNext(UserState.AUTHORIZED)
        }
    }

    /******************* Message for login **************************************/
    private object AuthToLoginMessage : (AdamWorkflowContext) -> EimeMessage {
        override fun invoke(context: AdamWorkflowContext): EimeMessage {
            // Builds the chained LOGIN from two sources: node, domain and resource from the
            // AUTHORIZE request (first), and the password from body.token in the authorization
            // reply (last). For example, node n1 and a reply body token t9 give USERNAME n1 and
            // PASSWORD t9, and any missing nested value is added as null.
            return EimeMessage("LOGIN", domain = "chat").apply {
                arguments!!.also {
                    it.add("USERNAME", context.first.arguments?.getObject("AUTH_PARAMS")?.getString("node"))
                    it.add("PASSWORD", context.last.arguments?.getObject("body")?.getString("token"))
                    it.add("DOMAIN", context.first.arguments?.getObject("AUTH_PARAMS")?.getString("domain"))
                    // This mirrors authorize, which omits resource when it is null, so RESOURCE is
                    // present only when the caller supplied one.
                    if (context.first.arguments?.getObject("AUTH_PARAMS")?.has("resource") == true)
                        it.add("RESOURCE", context.first.arguments?.getObject("AUTH_PARAMS")?.getString("resource"))
                }
            }
        }
    }

    /*********** 'IsOKForAuthResult' predicate. Check if the result of the authentication is 'OK' ***********/
    private object IsOkForAuthResult : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean = isOK(message)
    }

    /*************************** Save authentication success data ************************/
    private object SaveAuthSuccess : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            // Unlike SaveLoginSuccess, first here is the AUTHORIZE request, so the monitor id is
            // AUTH_PARAMS node rather than a USERNAME argument.
            AdamMonitor.userId = context.first.arguments?.getObject("AUTH_PARAMS")?.getString("node")
            Prefs.getPrefs(EimeRuntime.androidContext)?.save("LOGIN_STATE", "OK")
            // last is the most recent message, here the reply to the chained LOGIN that
            // IsOkForAuthResult accepted.
            if (context.last.arguments?.hasValue("FIRST_LOGIN", true) == true) {
                Prefs.getPrefs(EimeRuntime.androidContext)?.save("REGISTRATION_STATE", "OK")
            }
            UserManager.userResultEmitter?.onNext(UserState.LOGGED)
        }
    }

    /******** Transform the authentication request message to the payload of 'INITIALIZE' **************/
    private object AuthSuccessMessage : (AdamWorkflowContext) -> EimeMessage {
        override fun invoke(context: AdamWorkflowContext): EimeMessage {
            // The clone is of the AUTHORIZE request, whose arguments hold AUTH_PARAMS rather than
            // USERNAME or PASSWORD. USER_ID therefore comes from AUTH_PARAMS node, and AUTH_PARAMS
            // itself is not removed, so it travels with INITIALIZE.
            return context.first.clone(true).let {
                it.edit("verb", "INITIALIZE")
                val arg = it.arguments!!
                arg.remove("PASSWORD")
                arg.add("USER_ID", context.first.arguments?.getObject("AUTH_PARAMS")?.getString("node"))
                arg.remove("USERNAME")
                it
            }
        }
    }

    private object NoOpAuthStep : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {}
    }

    /******************************** 'AuthSuccess' workflow ******************************/
    private object AuthSuccessWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            builder.exec(SaveAuthSuccess)
            // Same order as the login path: state is saved and LOGGED emitted, then INITIALIZE is
            // sent with a continuation that adds no steps.
            builder.send("OUTPUT", AuthSuccessMessage, NoOpAuthStep)
            builder.success()
        }
    }

    /*********** 'IsKOForAuthResult' predicate. Check if the result of the authentication is 'KO' ***********/
    private object IsKoForAuthResult : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean = isKO(message)
    }

    /*************************** Save authentication failure data ************************/
    private object SaveAuthFailure : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            Prefs.getPrefs(EimeRuntime.androidContext)?.save("LOGIN_STATE", "KO")
            UserManager.userResultEmitter?.onNext(UserState.NOT_LOGGED)
        }
    }

    /****************************** Authentication failure error *****************************************/
    private object AuthFailureError : (AdamWorkflowContext) -> EimeError? {
        override fun invoke(context: AdamWorkflowContext): EimeError = EimeError("LC_001", "Login is failure")
    }

    /******************************** 'AuthFailure' workflow ****************************************/
    private object AuthFailureWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            builder.exec(SaveAuthFailure)
            builder.failure(AuthFailureError)
        }
    }

    /******************************** 'LoginResultWorkflow' workflow **************************************/
    private object AuthLoginResultWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            // Second-level branch on the reply to the chained LOGIN, reached only after AUTHORIZED
            // was emitted.
            builder.onResult(IsOkForAuthResult, AuthSuccessWorkflow)
            builder.onResult(IsKoForAuthResult, AuthFailureWorkflow)
        }
    }

    /******************************** 'AuthorizedWorkflow' workflow ******************************/
    private object AuthorizedWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            builder.exec(NotifyAuthorized)
            // The reply to this LOGIN send decides whether LOGGED or NOT_LOGGED follows.
            builder.send("OUTPUT", AuthToLoginMessage, AuthLoginResultWorkflow)
        }
    }

    /*********** 'AuthResultKo' predicate. Check if the result of the authentication is 'KO' ***********/
    private object IsAuthKo : (EimeMessage) -> Boolean {
        override fun invoke(message: EimeMessage): Boolean = isKO(message)
    }

    /*************************** Notify the user who is not authorized ************************/
    private object NotifyNotAuthorized : (AdamWorkflowContext) -> Unit {
        override fun invoke(context: AdamWorkflowContext) {
            // Unlike the login failure paths, this writes no LOGIN_STATE, so the stored state
            // stays as it was.
            UserManager.userResultEmitter?.onNext(UserState.NOT_AUTHORIZED)
        }
    }

    /****************************** Authentication'not authorized' error *****************************************/
    private object AuthNotAuthorizedError : (AdamWorkflowContext) -> EimeError? {
        override fun invoke(context: AdamWorkflowContext): EimeError = EimeError("LC_001", "Login is failure")
    }

    /******************************** 'AuthNotAuthorized' workflow ****************************************/
    private object AuthNotAuthorizedWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            builder.exec(NotifyNotAuthorized)
            builder.failure(AuthNotAuthorizedError)
        }
    }

    /******************************** 'AuthResultWorkflow' workflow **************************************/
    private object AuthResultWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            // First-level branch on the AUTHORIZE reply; only OK goes on to the chained login.
            builder.onResult(IsAuthOk, AuthorizedWorkflow)
            builder.onResult(IsAuthKo, AuthNotAuthorizedWorkflow)
        }
    }

    /*********************** 'AuthorizeRequest' workflow. Send the request to 'OUTPUT' *********************/
    internal object AuthorizeWorkflow : (WorkflowBuilder) -> Unit {
        override fun invoke(builder: WorkflowBuilder) {
            // Entry point of AUTHORIZE: sends the request and passes its reply to
            // AuthResultWorkflow, which can nest a second send and a second result branch.
            builder.send("OUTPUT", AuthOutput, AuthResultWorkflow)
        }
    }
/******************************************************************************************/
}
