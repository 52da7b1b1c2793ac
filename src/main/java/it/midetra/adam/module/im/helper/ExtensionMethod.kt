/*
 * Kotlin extensions, kept in a companion object, that turn stored message payload JSON into typed
 * models and back, format timestamps for chat bubbles and last-activity labels, convert dp to
 * pixels and observe LiveData once. toMessagePreview builds on mapFromJson: it resolves a type
 * name to a MessageType, parses the payload, then returns either the model's own text or a
 * localized label. Each Gson call builds a fresh Gson, so no parser state is shared between calls.
 */
package it.midetra.adam.module.im.helper

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonObject
import it.midetra.adam.module.im.domain.AudioMessagePayloadModel
import it.midetra.adam.module.im.domain.ContactMessagePayloadModel
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel
import it.midetra.adam.module.im.domain.ImageMessagePayloadModel
import it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel
import it.midetra.adam.module.im.domain.LocationMessagePayloadModel
import it.midetra.adam.module.im.domain.MessagePayloadModel
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.MessageType.*
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.domain.UnknownMessagePayloadModel
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel
import it.midetra.adam.module.im.domain.dynamicmessage.ContentTypes
import it.midetra.adam.module.im.helper.Utils.Companion.trimTrailingWhitespace
import it.midetra.adam.very.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExtensionMethod {

    companion object {

        /**
         * Picks the model class from the type and lets Gson fill it from the JSON; types without
         * their own branch parse as UnknownMessagePayloadModel. Image and file payloads get a
         * second pass when Gson leaves their location fields null.
         */
        fun String.mapFromJson(type: MessageType): MessagePayloadModel = when (type) {
            TEXT ->
                Gson().fromJson(this, TextMessagePayloadModel::class.java)
            IMAGE -> {
                var imagePayload = Gson().fromJson(this, ImageMessagePayloadModel::class.java)
                // When both locations are null, the JSON is read again as a tree and the model is
                // rebuilt with the values of the keys filePath and uploadUrl, copying every other
                // field unchanged.
                if (imagePayload.url == null && imagePayload.path == null) {
                    val link = Gson().fromJson(this, JsonObject::class.java)
                    imagePayload = ImageMessagePayloadModel(
                        imagePayload.text,
                        link.get("filePath").asString,
                        imagePayload.mime,
                        link.get("uploadUrl").asString,
                        imagePayload.additionalData,
                        imagePayload.data
                    )
                }
                imagePayload
            }
            VIDEO ->
                Gson().fromJson(this, VideoMessagePayloadModel::class.java)
            LOCATION ->
                Gson().fromJson(this, LocationMessagePayloadModel::class.java)
            FILE -> {
                var filePayload = Gson().fromJson(this, FileMessagePayloadModel::class.java)
                // Same fallback for files, but only the filePath value is taken from the tree;
                // size and uploadUrl keep what Gson mapped.
                if (filePayload.path == null) {
                    val link = Gson().fromJson(this, JsonObject::class.java)
                    filePayload = FileMessagePayloadModel(
                        filePayload.text,
                        link.get("filePath").asString,
                        filePayload.mime,
                        filePayload.size,
                        filePayload.uploadUrl,
                        filePayload.additionalData,
                        filePayload.data
                    )
                }
                filePayload
            }
            CONTACT ->
                Gson().fromJson(this, ContactMessagePayloadModel::class.java)
            AUDIO ->
                Gson().fromJson(this, AudioMessagePayloadModel::class.java)
            NOTICE ->
                Gson().fromJson(this, NoticeMessagePayloadModel::class.java)
            INFO ->
                Gson().fromJson(this, InfoGroupMessagePayloadModel::class.java)
            DYNAMIC ->
                Gson().fromJson(this, DynamicMessagePayloadModel::class.java)
            HTML ->
                Gson().fromJson(this, HtmlMessagePayloadModel::class.java)
            else ->
                Gson().fromJson(this, UnknownMessagePayloadModel::class.java)
        }

        /**
         * Scales by the display density and truncates, so 10 at density 2.75 gives 27.5, returned
         * as 27.
         */
        fun Int.toDP(context: Context): Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
        ).toInt()

        /**
         * Chooses a format by whole hours since the timestamp in milliseconds: under 24 shows only
         * the time, 24 through 168 a short weekday plus time, beyond that the full date. Integer
         * division makes 23 h 59 min count as 23, so it still shows only the time.
         */
        fun Long.toDateForBobble(): String {
            var date = ""
            val cal = Calendar.getInstance()
            cal.time = Calendar.getInstance().time
            val deltaHours = (cal.time.time - this) / (60 * 60 * 1000)

            if (deltaHours < 24) {
                date = android.text.format.DateFormat.format("HH.mm", this).toString()
            } else if (deltaHours in 24..168) {
                val sdf = SimpleDateFormat("EE HH.mm", Locale.getDefault())
                date = sdf.format(this)
            } else {
                date = android.text.format.DateFormat.format("dd.MM.yy HH.mm", this).toString()
            }

            return date
        }

        /**
         * Same buckets as toDateForBobble but with colon separators, plus an online label when the
         * timestamp is under one second old; 500 ms ago yields online, 30 hours ago a weekday and
         * time.
         */
        fun Long.toLastActivity(): String {
            var date = ""
            val cal = Calendar.getInstance()
            cal.time = Calendar.getInstance().time
            val deltadate = (cal.time.time - this)
            val deltaHours = deltadate / (60 * 60 * 1000)

            if (deltadate < 1000) {
                date = "online"
            } else if (deltaHours < 24) {
                date = android.text.format.DateFormat.format("HH:mm", this).toString()
            } else if (deltaHours in 24..168) {
                val sdf = SimpleDateFormat("EE HH:mm", Locale.getDefault())
                date = sdf.format(this)
            } else {
                date = android.text.format.DateFormat.format("dd.MM.yy HH:mm", this).toString()
            }

            return date
        }

        fun String.toMessagePreview(
            messageType: String,
            context: Context
        ): String {
            // The name is uppercased before it is compared with the enum names, so matching
            // ignores case; valueOf only runs after a match is found, and any other name becomes
            // UNKNOWN.
            var type =
                if (MessageType.values().any { it.name == messageType.uppercase() }) {
                    MessageType.valueOf(messageType.uppercase())
                } else {
                    MessageType.UNKNOWN
                }
            // The whole payload is parsed even for types that only show a label, so malformed JSON
            // makes Gson throw here for every type.
            val model = this.mapFromJson(type)
            return when (type) {
                TEXT -> (model as TextMessagePayloadModel).text.orEmpty()
                IMAGE -> context.resources.getString(R.string.image_lbl)
                VIDEO -> context.resources.getString(R.string.video_lbl)
                LOCATION -> context.resources.getString(R.string.position_lbl)
                FILE -> context.resources.getString(R.string.file_lbl)
                CONTACT -> context.resources.getString(R.string.contact_lbl)
                AUDIO -> context.resources.getString(R.string.audio_lbl)
                NOTICE -> (model as NoticeMessagePayloadModel).text.orEmpty()
                INFO -> (model as InfoGroupMessagePayloadModel).text.orEmpty()
                DYNAMIC -> {
                    // Only the last content item is previewed; an empty list, or a branch that
                    // yields null, falls back to the generic dynamic label.
                    val message = (model as DynamicMessagePayloadModel).content.lastOrNull()
                    when {
                        message != null -> {
                            when (message.type) {
                                ContentTypes.CHAT_TEXT -> message.text
                                // API 24 and up takes the compact flag, while older versions only
                                // offer the one-argument fromHtml. Trailing whitespace is trimmed
                                // so the preview does not end in blank lines.
                                ContentTypes.CHAT_HTML ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Html.fromHtml(
                                            message.html,
                                            Html.FROM_HTML_MODE_COMPACT
                                        ).trimTrailingWhitespace().toString()
                                    } else {
                                        Html.fromHtml(message.html).trimTrailingWhitespace()
                                            .toString()
                                    }
                                ContentTypes.CHAT_IMAGE ->
                                    context.resources.getString(R.string.image_lbl)
                                ContentTypes.CHAT_VIDEO -> throw NotImplementedError()
                                ContentTypes.CHAT_FILE -> throw NotImplementedError()
                            }
                        }
                        else -> null
                    } ?: context.resources.getString(R.string.dynamic_lbl)
                }
                HTML -> context.resources.getString(R.string.html_lbl)
                UNKNOWN -> context.resources.getString(R.string.unknown_lbl)
                else -> context.resources.getString(R.string.not_supported_lbl)
            }
        }

        /**
         * Uses default Gson settings, so null fields are left out of the output.
         */
        fun MessagePayloadModel.mapToJson(): String = Gson().toJson(this)

        // Callers also use the two conversions as plain functions of the class.
        @JvmName("mapFromJsonOf")
        fun mapFromJson(json: String, type: MessageType): MessagePayloadModel = json.mapFromJson(type)

        /**
         * The extension already compiles to a Companion method taking one MessagePayloadModel, so
         * this plain form needs its own JVM name to avoid a signature clash, as with
         * mapFromJsonOf.
         */
        @JvmName("mapToJsonOf")
        fun mapToJson(payload: MessagePayloadModel): String = payload.mapToJson()

        /**
         * The wrapper passes on the first value it receives and then unregisters itself. Inside
         * the object expression, this is the wrapper, so removeObserver drops the wrapper and not
         * the caller's observer.
         */
        fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
            observe(lifecycleOwner, object : Observer<T> {
                override fun onChanged(value: T) {
                    observer.onChanged(value)
                    removeObserver(this)
                }
            })
        }
    }
}
