/*
 * Copies stored chat messages into the instant-messaging module. For each conversation, rows come
 * from RealmManager.runChannelsMigration and are passed to addRealmMessages. That method rebuilds
 * every row as a Message with a fresh id, a payload parsed from the row's JSON text, a mapped type
 * and a mapped status, then inserts it through ImFacade. Dynamic payloads are the deepest path:
 * content items, layout, a choice block with list entries, and interactions with options and date
 * bounds. The facades live in companion fields filled by the first getInstance call, and a
 * settings flag is written once the whole conversation list has been processed.
 */
package it.midetra.adam.wrapper.eimemigration

import android.content.Context

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import it.midetra.adam.module.im.ImFacade
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessagePayloadModel
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.domain.UnknownMessagePayloadModel
import it.midetra.adam.module.im.domain.dynamicmessage.ContentTypes
import it.midetra.adam.module.im.domain.dynamicmessage.DMChoice
import it.midetra.adam.module.im.domain.dynamicmessage.DMContent
import it.midetra.adam.module.im.domain.dynamicmessage.DMInputData
import it.midetra.adam.module.im.domain.dynamicmessage.DMInteraction
import it.midetra.adam.module.im.domain.dynamicmessage.DMLayout
import it.midetra.adam.module.im.domain.dynamicmessage.DMListChoice
import it.midetra.adam.module.im.domain.dynamicmessage.DMOptions
import it.midetra.adam.module.im.domain.dynamicmessage.InteractionType
import it.midetra.adam.module.im.domain.dynamicmessage.Location
import it.midetra.adam.module.im.domain.dynamicmessage.Orientation
import it.midetra.adam.module.im.domain.dynamicmessage.SelectionMode
import it.midetra.adam.module.im.domain.dynamicmessage.VisibilityAfterSubmit
import it.midetra.adam.very.config.AdamApp
import it.midetra.adam.wrapper.eimemigration.tables.MessageTable
import it.midetra.module.pushcamp.PushcampFacade
import it.midetra.module.pushcamp.foundations.GsonManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Singleton with a private constructor, so getInstance is the only way to get an object and also
 * the only place the facade fields below are set.
 */
class MigrationManager private constructor() {
    companion object {
        /**
         * Settings key for the completion flag, written by manageMigration and read by
         * isMigrationDone.
         */
        private const val MIGRATION_DONE = "migration-done"
        /**
         * Assigned only inside getInstance; reading it before the first getInstance call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var imFacade: ImFacade
        private lateinit var pushcampFacade: PushcampFacade
        private var instance: MigrationManager? = null

        @JvmStatic
        fun getInstance(): MigrationManager {
            // The first call builds the instance and looks up both facades from AdamApp; later
            // calls skip this block and return the same object.
            if (instance == null) {
                instance = MigrationManager()
                imFacade = AdamApp.getFacade(ImFacade::class)
                pushcampFacade = AdamApp.getFacade(PushcampFacade::class)
            }
            return instance!!
        }
    }

    /**
     * Both sender and recipient come from facade lookups, not from the stored rows. The
     * conversation's user is the other party, and the profile supplies the local user; a null
     * profile throws NullPointerException before anything is inserted.
     */
    private fun addRealmMessages(conversation: Conversation, messages: List<MessageTable>) {
        val user = imFacade.getUserByConversationId(conversation.id)
        val me = imFacade.getUserProfile()!!.user
        // When no user is found for the conversation, the whole message list is skipped and
        // nothing is inserted.
        user?.let {
            for (message in messages) {
                // Each row gets a new id made of a random UUID joined to System.nanoTime(). The
                // sender is the other user only for state "RECEIVED", and the local user for every
                // other state. The recipient slot always gets the other user's id, and a null
                // action becomes "".
                imFacade.insertMessage(
                    Message(
                        "${UUID.randomUUID()}-${System.nanoTime()}",
                        if (message.state == "RECEIVED") user else me,
                        user.id,
                        conversation.id,
                        loadPayload(message.type, message),
                        message.sendDate.time,
                        loadType(message.type),
                        loadStatus(message.state, message.readStatus),
                        message.action ?: ""
                    )
                )
            }
        }
    }

    /**
     * Always returns a list: it is empty when the "content" key is absent, otherwise it holds the
     * supported items of that array.
     */
    private fun getContent(jsonObject: JsonObject): ArrayList<DMContent> {
        val contents = arrayListOf<DMContent>()
        if (jsonObject.has("content")) {
            getContentItems(jsonObject.getAsJsonArray("content"), contents)
        }
        return contents
    }

    /**
     * Content Items
     */
    private fun getContentItems(contents: JsonArray, contentsArray: ArrayList<DMContent>) {
        // Each element must be a JSON object, since asJsonObject throws on anything else. Elements
        // without "type", or with a type other than the two below, are skipped without error.
        for (index in contents) {
            if (index.asJsonObject.has("type")) {
                val type = index.asJsonObject["type"].asString
                when {
                    // A text item fills only the second constructor slot, and the other six are
                    // null. The element must carry a "text" field, because a missing key yields
                    // null and calling asString on it throws.
                    type == "chat_text" -> {
                        contentsArray.add(
                            DMContent(
                                ContentTypes.CHAT_TEXT,
                                index.asJsonObject["text"].asString,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }
                    // An HTML item fills only the third slot, from the "html" field, which must be
                    // present for the same reason as "text" above.
                    type == "chat_html" -> {
                        contentsArray.add(
                            DMContent(
                                ContentTypes.CHAT_HTML,
                                null,
                                index.asJsonObject["html"].asString,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads a string under key, parses it with the given pattern in the Italian locale, and
     * formats it back with the same pattern, which normalises the text. For example, "9:5:0" read
     * with "HH:mm:ss" comes back as "09:05:00".
     */
    private fun getDateFromString(key: String, jsonOptions: JsonObject, format: String): String? {
        val date: String? = if (jsonOptions.has(key)) {
            jsonOptions[key].asString
        } else {
            null
        }
        var dateParsed: Date? = null
        date?.let {
            try {
                // A fresh SimpleDateFormat is built on each call, and its default lenient parsing
                // rolls overflowing fields forward, so "25:00:00" becomes "01:00:00".
                dateParsed = SimpleDateFormat(format, Locale.ITALY).parse(it.toString())
            } catch (e: ParseException) {
            }
        }
        // A missing key and a ParseException both end here with dateParsed still null, so the
        // result is null. A parsed value comes back in the input pattern. For example, "10:30:00"
        // read with "HH:mm:ss" stays "10:30:00".
        return dateParsed?.let { SimpleDateFormat(format, Locale.ITALY).format(it) }
    }

    /**
     * Dynamic Interaction
     */
    private fun getDynamicInteraction(jsonDataInteraction: JsonObject?): DMInteraction? {
        // A null argument returns null; otherwise an interaction is always built.
        var interaction: DMInteraction? = null
        if (jsonDataInteraction != null) {
            // The type comes from InteractionType.fromString. When the key is missing it stays
            // null, and the non-null assertion at construction then throws, so every interaction
            // JSON needs a "type".
            val type =
                if (jsonDataInteraction.has("type")) {
                    InteractionType.fromString(jsonDataInteraction["type"].asString)
                } else {
                    null
                }
            // The action defaults to "" rather than null.
            val action =
                if (jsonDataInteraction.has("action")) jsonDataInteraction["action"].asString else ""
            var options: DMOptions? = null
            if (jsonDataInteraction.has("options")) {
                val acceptedFormats = arrayListOf<String>()
                val jsonOptions = jsonDataInteraction.getAsJsonObject("options")
                val url = if (jsonOptions.has("url")) jsonOptions["url"].asString else null
                val address =
                    if (jsonOptions.has("address")) jsonOptions["address"].asString else null
                val phoneNumber =
                    if (jsonOptions.has("phoneNumber")) jsonOptions["phoneNumber"].asString else null
                var dateType: String? = null
                var minStartDate: String? = null
                var maxStartDate: String? = null
                var minEndDate: String? = null
                var maxEndDate: String? = null
                var minStartTime: String? = null
                var maxStartTime: String? = null
                var minEndTime: String? = null
                var maxEndTime: String? = null
                // The eight bounds are read only when "dateType" is present. Without it they all
                // stay null, even if their keys exist.
                if (jsonOptions.has("dateType")) {
                    dateType = jsonOptions["dateType"].asString
                    // The four date bounds use the pattern yyyy-MM-dd, and the four time bounds
                    // use HH:mm:ss.
                    minStartDate = getDateFromString("minStartDate", jsonOptions, "yyyy-MM-dd")
                    maxStartDate = getDateFromString("maxStartDate", jsonOptions, "yyyy-MM-dd")
                    minEndDate = getDateFromString("minEndDate", jsonOptions, "yyyy-MM-dd")
                    maxEndDate = getDateFromString("maxEndDate", jsonOptions, "yyyy-MM-dd")
                    minStartTime = getDateFromString("minStartTime", jsonOptions, "HH:mm:ss")
                    maxStartTime = getDateFromString("maxStartTime", jsonOptions, "HH:mm:ss")
                    minEndTime = getDateFromString("minEndTime", jsonOptions, "HH:mm:ss")
                    maxEndTime = getDateFromString("maxEndTime", jsonOptions, "HH:mm:ss")
                }
                // Each element of "acceptedFormat" is copied as a string; without the key the list
                // is passed empty, not null.
                if (jsonOptions.has("acceptedFormat")) {
                    for (it in jsonOptions.getAsJsonArray("acceptedFormat")) {
                        acceptedFormats.add(it.asString)
                    }
                }
                // The two slots after the phone number are always null here.
                options = DMOptions(
                    url,
                    address,
                    dateType,
                    minStartDate,
                    maxStartDate,
                    minEndDate,
                    maxEndDate,
                    minStartTime,
                    maxStartTime,
                    minEndTime,
                    maxEndTime,
                    phoneNumber,
                    null,
                    null,
                    acceptedFormats
                )
            }
            // Unlike getContent's empty-list result, the content is null here when the key is
            // absent.
            val content =
                if (jsonDataInteraction.has("content")) getContent(jsonDataInteraction) else null
            interaction = DMInteraction(action, options, type!!, content)
        }
        return interaction
    }

    /**
     * Same walk as getContent, but over the "submit" array.
     */
    private fun getSubmit(jsonObject: JsonObject): ArrayList<DMContent> {
        val contents = arrayListOf<DMContent>()
        if (jsonObject.has("submit")) {
            getContentItems(jsonObject.getAsJsonArray("submit"), contents)
        }
        return contents
    }

    /**
     * Load Payload
     */
    private fun loadPayload(type: String, messageTable: MessageTable): MessagePayloadModel {
        // The payload text must parse as a JSON object, or Gson throws. The optional "data" object
        // is carried along re-serialised as a string, and is "" when absent.
        val payloadJson = GsonManager.instance.gsonBuilder.create().fromJson(messageTable.payload, JsonObject::class.java)
        val data = if (payloadJson.has("data")) {
            payloadJson["data"].asJsonObject.toString()
        } else {
            ""
        }

        // Only four type strings get a dedicated payload model. All others fall to the unknown
        // payload with a fixed message, even types that loadType maps to specific values, such as
        // chat_image or chat_audio.
        return when (type) {

            "chat_text" -> {
                // A missing "text" key gives an empty string, so the text payload is always built.
                val text = if (payloadJson.has("text")) {
                    payloadJson["text"].asString
                } else {
                    ""
                }
                TextMessagePayloadModel(text, data)
            }

            "chat_html" -> {
                val html = if (payloadJson.has("html")) {
                    payloadJson["html"].asString
                } else {
                    ""
                }
                HtmlMessagePayloadModel(html, data)
            }

            "chat_dynamic" -> {
                // Selected_Choices
                val selectedChoices = arrayListOf<String>()
                // Each selected choice is read with asString, so the array must hold primitives.
                if (payloadJson.has("selectedChoices")) {
                    for (index in payloadJson.getAsJsonArray("selectedChoices")) {
                        selectedChoices.add(index.asString)
                    }
                }
                // Content
                val content = getContent(payloadJson)
                // Layout
                var submitted = false
                // These defaults (IN, AUTO, NONE, not submitted) apply both when "layout" is
                // absent and when it lacks a given field.
                var location = Location.IN
                var orientation = Orientation.AUTO
                var selectionMode = SelectionMode.NONE
                if (payloadJson.has("layout")) {
                    val jsonLayout = payloadJson.getAsJsonObject("layout")
                    if (jsonLayout.has("location")) {
                        location = Location.fromString(jsonLayout["location"].asString)
                    }
                    if (jsonLayout.has("selectionMode")) {
                        selectionMode = SelectionMode.fromString(jsonLayout["selectionMode"].asString)
                    }
                    if (jsonLayout.has("orientation")) {
                        orientation = Orientation.fromString(jsonLayout["orientation"].asString)
                    }
                    if (jsonLayout.has("submitted")) {
                        submitted = jsonLayout["submitted"].asBoolean
                    }
                }
                val layout =
                    DMLayout(submitted, location, orientation, selectionMode)
                // Input Data
                var interaction: DMInteraction? = null
                var choice: DMChoice? = null
                // Without "inputData", both choice and interaction stay null and the input data
                // holds two nulls.
                if (payloadJson.has("inputData")) {
                    val jsonInputData = payloadJson.getAsJsonObject("inputData")
                    if (jsonInputData.has("interaction")) {
                        interaction =
                            getDynamicInteraction(jsonInputData["interaction"].asJsonObject)
                    }
                    if (jsonInputData.has("choice")) {
                        val jsonChoice = jsonInputData["choice"].asJsonObject
                        var visibilityAfterSubmit: VisibilityAfterSubmit? = null
                        if (jsonChoice.has("visibilityAfterSubmit")) {
                            visibilityAfterSubmit =
                                VisibilityAfterSubmit.fromString(jsonChoice["visibilityAfterSubmit"].asString)
                        }
                        // Missing selection bounds become 0, which the renderers read as "no limit".
                        val maxSelectable = if (jsonChoice.has("maxSelectable")) {
                            jsonChoice["maxSelectable"].asInt
                        } else {
                            null
                        }
                        val minSelectable = if (jsonChoice.has("minSelectable")) {
                            jsonChoice["minSelectable"].asInt
                        } else {
                            null
                        }
                        // The list stays null while "list" is absent and is replaced by an empty
                        // list at construction.
                        var list: ArrayList<DMListChoice>? = null
                        if (jsonChoice.has("list")) {
                            list = arrayListOf()
                            for (index in jsonChoice.getAsJsonArray("list")) {
                                val jsonListChoice = index.asJsonObject
                                val command =
                                    if (jsonListChoice.has("command")) jsonListChoice["command"].asString else null
                                val contentChoice =
                                    if (jsonListChoice.has("content")) getContent(jsonListChoice) else null
                                val listInteraction = if (jsonListChoice.has("interaction")) {
                                    getDynamicInteraction(jsonListChoice["interaction"].asJsonObject)
                                } else {
                                    null
                                }
                                // A missing command becomes "" and missing content becomes an
                                // empty list. The interaction may stay null.
                                list.add(DMListChoice(command ?: "", contentChoice ?: arrayListOf(), listInteraction))
                            }
                        }
                        var submit: ArrayList<DMContent>? = null
                        if (jsonChoice.has("submit")) {
                            submit = getSubmit(jsonChoice)
                        }
                        // Unlike the other fields, submit stays null when "submit" is absent.
                        // Bounds default to 0 and visibility to NONE.
                        choice = DMChoice(maxSelectable ?: 0, minSelectable ?: 0, submit, list ?: arrayListOf(), visibilityAfterSubmit ?: VisibilityAfterSubmit.NONE)
                    }
                }
                val inputData = DMInputData(choice, interaction)
                DynamicMessagePayloadModel(layout, inputData, content, selectedChoices, data)
            }

            "chat_file" -> {
                // URL, file name and file type stay null when absent.
                val url = if (payloadJson.has("url")) {
                    payloadJson["url"].asString
                } else {
                    null
                }
                val fileName = if (payloadJson.has("filename")) {
                    payloadJson["filename"].asString
                } else {
                    null
                }
                val fileType = if (payloadJson.has("fileType")) {
                    payloadJson["fileType"].asString
                } else {
                    null
                }
                // The size is read as an Int, defaults to 0, and is widened to Long at
                // construction.
                val fileSize = if (payloadJson.has("fileSize")) {
                    payloadJson["fileSize"].asInt
                } else {
                    0
                }
                // The file name fills both of the first two slots.
                FileMessagePayloadModel(fileName, fileName, fileType, fileSize.toLong(), url, null, data)
            }

            else -> UnknownMessagePayloadModel("Il messaggio non è supportato da questa versione, per favore aggiorna l'app")
        }
    }

    /**
     * Load Status
     */
    private fun loadStatus(status: String, readStatus: String): MessageStatus {
        // A read flag of "READ" overrides the state. For example, state "SENT" with readStatus
        // "READ" gives RECEIVED_READ, not SEND.
        if (readStatus == "READ") {
            return MessageStatus.RECEIVED_READ
        }
        // Several stored states collapse onto one value: NOT_SENT and DRAFT give TO_SEND; SENT and
        // SENT_TO_SERVER give SEND; ERROR, REMOVING, UNDEFINED and any unlisted string give ERROR.
        return when (status) {
            "NOT_SENT" -> MessageStatus.TO_SEND
            "DELIVERED" -> MessageStatus.DELIVERED
            "SENDING" -> MessageStatus.SENDING
            "RECEIVED" -> MessageStatus.RECEIVED
            "SENT" -> MessageStatus.SEND
            "DRAFT" -> MessageStatus.TO_SEND
            "ERROR" -> MessageStatus.ERROR
            "REMOVING" -> MessageStatus.ERROR
            "SENT_TO_SERVER" -> MessageStatus.SEND
            "UNDEFINED" -> MessageStatus.ERROR
            else -> MessageStatus.ERROR
        }
    }

    /**
     * Load Type
     */
    private fun loadType(type: String): MessageType {
        // The mapping is independent of loadPayload: chat_generic and chat_html both give HTML,
        // and any unlisted string gives UNKNOWN.
        return when (type) {
            "chat_info_group" -> MessageType.INFO
            "chat_audio" -> MessageType.AUDIO
            "chat_image" -> MessageType.IMAGE
            "chat_video" -> MessageType.VIDEO
            "chat_generic" -> MessageType.HTML
            "chat_location" -> MessageType.LOCATION
            "chat_preview_url" -> MessageType.PREVIEW_URL
            "chat_contact" -> MessageType.CONTACT
            "chat_dynamic" -> MessageType.DYNAMIC
            "chat_sticker" -> MessageType.STICKER
            "chat_date" -> MessageType.DATE
            "chat_file" -> MessageType.FILE
            "chat_html" -> MessageType.HTML
            "chat_text" -> MessageType.TEXT
            "chat_notice" -> MessageType.NOTICE
            else -> MessageType.UNKNOWN
        }
    }

    /**
     * Public entry point. The flag is written only after the loop ends, so if any conversation
     * throws, it stays unset and isMigrationDone keeps returning false.
     */
    fun manageMigration(context: Context, conversationList: List<Conversation>) {
        for (conversation in conversationList) {
            manageMigration(context, conversation)
        }
        pushcampFacade.addSettings(MIGRATION_DONE, true)
    }

    private fun manageMigration(context: Context, conversation: Conversation) {
        // The context is used only to reach RealmManager, which returns the stored rows for this
        // conversation id.
        val messageTable = RealmManager.getManager(context).runChannelsMigration(conversation.id)
        addRealmMessages(conversation, messageTable)
    }

    /**
     * Reports the flag stored under MIGRATION_DONE, which manageMigration sets to true after a
     * full pass.
     */
    fun isMigrationDone(): Boolean {
        return pushcampFacade.getSettings(MIGRATION_DONE)
    }
}
