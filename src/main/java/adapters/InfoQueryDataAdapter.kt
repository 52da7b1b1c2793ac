/*
 * Converts the InfoQuery GraphQL response between JSON and InfoQuery model objects, with one
 * adapter for each nesting level. Reading goes down Data, VmInfoByPath, Item and InfoDetails. At
 * each level forEachField offers every field name, the matching branch reads its value, and the
 * model is built once the object closes. obj() opens and closes the braces around each nested
 * call, so an adapter sees only its own fields. vmInfoByPath and item must be present, while every
 * other field may be null or absent. The adapters hold no state.
 */
package adapters

import app.attributes.InfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of InfoQuery (what Apollo's code generator writes as InfoQuery_ResponseAdapter):
 * reads and writes the fields of `data { vmInfoByPath { item { infoDetails { html markdown
 * plaintext json } infoUrl } } }`. Each adapter handles the fields of one object; obj() adds the
 * braces. Unknown fields are skipped.
 */
object InfoQueryDataAdapter : Adapter<InfoQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoQuery.Data {
        var vmInfoByPath: InfoQuery.VmInfoByPath? = null
        // If a name repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        reader.forEachField { name ->
            if (name == "vmInfoByPath") vmInfoByPath = VmInfoByPath.obj().fromJson(reader, customScalarAdapters) else reader.skipValue()
        }
        // error() throws IllegalStateException, so a response without vmInfoByPath fails the whole
        // parse instead of yielding a partial Data.
        return InfoQuery.Data(vmInfoByPath ?: error("vmInfoByPath missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoQuery.Data) {
        writer.name("vmInfoByPath")
        // obj() writes the surrounding braces, so VmInfoByPath.toJson emits only the name and
        // value of item.
        VmInfoByPath.obj().toJson(writer, customScalarAdapters, value.vmInfoByPath)
    }

    object VmInfoByPath : Adapter<InfoQuery.VmInfoByPath> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoQuery.VmInfoByPath {
            var item: InfoQuery.Item? = null
            reader.forEachField { name ->
                if (name == "item") item = Item.obj().fromJson(reader, customScalarAdapters) else reader.skipValue()
            }
            // As at the top level, a missing item throws IllegalStateException with this message.
            return InfoQuery.VmInfoByPath(item ?: error("item missing"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoQuery.VmInfoByPath) {
            writer.name("item")
            Item.obj().toJson(writer, customScalarAdapters, value.item)
        }
    }

    object Item : Adapter<InfoQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoQuery.Item {
            var infoDetails: InfoQuery.InfoDetails? = null
            var infoUrl: String? = null
            reader.forEachField { name ->
                when (name) {
                    "infoDetails" -> infoDetails = InfoDetails.obj().nullable().fromJson(reader, customScalarAdapters)
                    "infoUrl" -> infoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> reader.skipValue()
                }
            }
            // Both fields stay null when absent, so {"infoUrl":"x"} yields Item(null, "x").
            return InfoQuery.Item(infoDetails, infoUrl)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoQuery.Item) {
            writer.name("infoDetails")
            InfoDetails.obj().nullable().toJson(writer, customScalarAdapters, value.infoDetails)
            writer.name("infoUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.infoUrl)
        }
    }

    object InfoDetails : Adapter<InfoQuery.InfoDetails> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoQuery.InfoDetails {
            var html: String? = null
            var markdown: String? = null
            var plaintext: String? = null
            // NullableAnyAdapter keeps whatever JSON value arrives, whether object, list or
            // scalar, untyped and without a fixed shape.
            var json: Any? = null
            reader.forEachField { name ->
                when (name) {
                    "html" -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    "markdown" -> markdown = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    "plaintext" -> plaintext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    "json" -> json = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> reader.skipValue()
                }
            }
            return InfoQuery.InfoDetails(html, markdown, plaintext, json)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoQuery.InfoDetails) {
            writer.name("html"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
            writer.name("markdown"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.markdown)
            writer.name("plaintext"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.plaintext)
            // toJson writes every field, even null ones, so a round trip turns an absent field
            // into an explicit JSON null.
            writer.name("json"); NullableAnyAdapter.toJson(writer, customScalarAdapters, value.json)
        }
    }
}

/** Calls [field] with the name of each remaining field of the current object; [field] reads or skips its value. */
internal inline fun JsonReader.forEachField(field: (String) -> Unit) {
    // hasNext() turns false at the closing brace of the current object. The callback must read or
    // skip each value, otherwise the next nextName() meets a value where a name belongs.
    while (hasNext()) field(nextName())
}
