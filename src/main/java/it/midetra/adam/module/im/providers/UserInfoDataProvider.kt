/*
 * Loads a user's info through the component's workflow and, when the result carries a HAS_URL
 * argument, follows up with an avatar download. refresh posts a LOAD chat USER_INFO request to the
 * INPUT port. The workflow installed in init forwards that request to TL_OUTPUT and branches on
 * the reply: plain success, download-then-success, or failure. Two receive bridges watch OUTPUT
 * for LOAD and SAVE results of USER_INFO.
 */
package it.midetra.adam.module.im.providers

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.bridging.AdamReceiveBridge
import it.midetra.eime.core.component.active.data.ActiveComponentDataProvider
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.isResultOf
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.adam.module.im.helper.DirectoryManager
import it.midetra.adam.module.im.helper.imagepicker.util.FileUtil
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessage
import java.io.File

class UserInfoDataProvider(component: EimeActiveComponent) : ActiveComponentDataProvider<UserInfo>(component) {
    override fun update(value: UserInfo) {
    }

    fun refresh(address : Any?){
        // Only a String id gets through; anything else, null included, throws before a message is
        // built.
        if(address == null || address !is String) throw IllegalArgumentException()

        val message = EimeMessage("LOAD", domain = "chat", subject = "USER_INFO")
        message.arguments?.add("USER_ID", address)
        // Asks for a result message, which is what the isResultOf filter on the LOAD bridge
        // matches.
        message.resultRequested = true

        component.inPort("INPUT").receiveMessage(message)
    }

    /**
     * Built as a property before init, so it already exists when init subscribes to its
     * observable.
     */
    val receiveResultLoadUserInfoBridge = AdamReceiveBridge(component, "OUTPUT") {
        isResultOf(it) {
            it.verb == "LOAD" &&
            it.domain == "chat" &&
            it.subject == "USER_INFO"
        }
    }

    val receiveResultSaveUserInfoBridge = AdamReceiveBridge(component, "OUTPUT") {
        isResultOf(it) {
            it.verb == "SAVE" &&
                    it.domain == "chat" &&
                    it.subject == "USER_INFO"
        }
    }

    init{
        component.installWorkflow(Workflow.on({
            it.verb == "LOAD" &&
            it.domain == "chat" &&
            it.subject == "USER_INFO"
        }) {
            it.send("TL_OUTPUT", { context -> context.last }) {
                // Taken when HAS_URL is not set to true; if arguments is null, null == false is
                // false and this branch is skipped.
                it.onResult({isOK(it) && (it.arguments?.hasValue("HAS_URL", true) == false) }){
                    it.success { context ->
                        // copy every KEY/VALUE pair of USER_INFO into the result arguments
                        val userInfo = context.last.arguments?.getArray("USER_INFO")
                        // The !! throws if USER_INFO is absent; an entry such as {KEY: "status",
                        // VALUE: "online"} becomes the argument status=online.
                        for (i in 0 until userInfo!!.length) {
                            val entry = userInfo.getObject(i)
                            context.last.arguments?.add(entry.getString("KEY"), entry.getString("VALUE"))
                        }
                        context.last.arguments
                    }
                }
                it.onResult({isOK(it) && (it.arguments?.has("HAS_URL") == true) }){
                    it.send("TL_OUTPUT", { context ->
                        // copy every KEY/VALUE pair of USER_INFO into the result arguments
                        val userInfo = context.last.arguments?.getArray("USER_INFO")
                        for (i in 0 until userInfo!!.length) {
                            val entry = userInfo.getObject(i)
                            context.last.arguments?.add(entry.getString("KEY"), entry.getString("VALUE"))
                        }
                        // The reply is cloned, and the DOWNLOAD request is rebuilt from the
                        // message that source returns, with its verb and subject rewritten to
                        // DOWNLOAD avatar.
                        val message = context.last.clone(true)
                        // turn the original request into an avatar download
                        val download = source(message)?.toEimeMessage()
                        download?.edit("verb", "DOWNLOAD")
                        download?.edit("subject", "avatar")
                        // The folder is picked by the clone's subject, and the file extension
                        // comes from the url argument, which the copied USER_INFO pairs may have
                        // just added.
                        val directory = DirectoryManager.getDirectoryBySubject(message.subject, EimeRuntime.androidContext)
                        val fileExtension = FileUtil.getFileExtension(context.last.arguments?.getString("url"))
                        val path = FileUtil.getFile(File(directory), fileExtension).path
                        download?.arguments!!.add("path", path)
                        AdamLogger.i("ResultSaveUserInfoHandler", "Send msg result LOAD USER INFO to IM")
                        // The path is kept in the workflow context so the nested OK handler can
                        // put it into the final result.
                        context.data.add("path", path)
                        download!!
                    }) {
                        // A successful download ends the workflow with its arguments plus the
                        // saved local path.
                        it.onResult({isOK(it)}){
                            it.success { context ->
                                context.last.arguments?.apply { add("path", context.data.getString("path")) }
                            }
                        }
                        it.onResult({isKO(it)}){
                            it.failure()
                        }
                    }
                }
                // A KO reply to the first TL_OUTPUT send fails the whole LOAD_USER_INFO workflow.
                it.onResult({isKO(it)}){
                    it.failure()
                }
            }
        }.build("LOAD_USER_INFO"), "OUTPUT")

        receiveResultLoadUserInfoBridge.observable.subscribe {

        }


        receiveResultSaveUserInfoBridge.observable.subscribe {

        }

        receiveResultLoadUserInfoBridge.observable.doOnSubscribe {
        }
    }


}
