/*
 * Converts the MGMQuery GraphQL response between JSON and MGMQuery model objects, and writes the
 * query's variables. Parsing goes down Data, VmMgmByPath and Item, which branches into
 * MgmDescription and MgmImage. Each level gathers known names through forEachField and builds its
 * model when the object closes. MgmImage is polymorphic: it reads __typename and the ImageRef
 * fields in one pass, and chooses whether to attach OnImageRef only after the whole object has
 * been read. vmMgmByPath, item and __typename are required, and the rest may be null.
 * MgmQueryVariablesAdapter is separate from the response path and only emits the item variable.
 */
package adapters

import app.attributes.MGMQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of MGMQuery (Apollo codegen's MGMQuery_ResponseAdapter): the fields of
 * `data { vmMgmByPath { item { mgmDescription { html plaintext } mgmImage { __typename ... on
 * ImageRef { _publishUrl _path } } } } }`. onImageRef is filled only when __typename is ImageRef.
 */
object MgmQueryDataAdapter : Adapter<MGMQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MGMQuery.Data {
        var vmMgmByPath: MGMQuery.VmMgmByPath? = null
        reader.forEachField { name ->
            if (name == "vmMgmByPath") vmMgmByPath = VmMgmByPath.obj().fromJson(reader, customScalarAdapters) else reader.skipValue()
        }
        // A response without vmMgmByPath throws IllegalStateException here, so no partial Data is
        // returned.
        return MGMQuery.Data(vmMgmByPath ?: error("vmMgmByPath missing"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery.Data) {
        writer.name("vmMgmByPath")
        VmMgmByPath.obj().toJson(writer, customScalarAdapters, value.vmMgmByPath)
    }

    object VmMgmByPath : Adapter<MGMQuery.VmMgmByPath> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MGMQuery.VmMgmByPath {
            var item: MGMQuery.Item? = null
            reader.forEachField { name ->
                if (name == "item") item = Item.obj().fromJson(reader, customScalarAdapters) else reader.skipValue()
            }
            // A missing item likewise aborts the parse with IllegalStateException.
            return MGMQuery.VmMgmByPath(item ?: error("item missing"))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery.VmMgmByPath) {
            writer.name("item")
            Item.obj().toJson(writer, customScalarAdapters, value.item)
        }
    }

    object Item : Adapter<MGMQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MGMQuery.Item {
            var description: MGMQuery.MgmDescription? = null
            var image: MGMQuery.MgmImage? = null
            reader.forEachField { name ->
                when (name) {
                    "mgmDescription" -> description = MgmDescription.obj().nullable().fromJson(reader, customScalarAdapters)
                    "mgmImage" -> image = MgmImage.obj(buffered = true).nullable().fromJson(reader, customScalarAdapters)
                    else -> reader.skipValue()
                }
            }
            return MGMQuery.Item(description, image)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery.Item) {
            writer.name("mgmDescription")
            MgmDescription.obj().nullable().toJson(writer, customScalarAdapters, value.mgmDescription)
            writer.name("mgmImage")
            // The write side uses the same buffered adapter, so both directions go through the
            // same wrapper.
            MgmImage.obj(buffered = true).nullable().toJson(writer, customScalarAdapters, value.mgmImage)
        }
    }

    object MgmDescription : Adapter<MGMQuery.MgmDescription> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MGMQuery.MgmDescription {
            var html: String? = null
            var plaintext: String? = null
            reader.forEachField { name ->
                when (name) {
                    "html" -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    "plaintext" -> plaintext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> reader.skipValue()
                }
            }
            return MGMQuery.MgmDescription(html, plaintext)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery.MgmDescription) {
            writer.name("html"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
            writer.name("plaintext"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.plaintext)
        }
    }

    /** Fields of the ImageRef fragment arrive next to __typename, in any order. */
    object MgmImage : Adapter<MGMQuery.MgmImage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MGMQuery.MgmImage {
            // __typename may arrive after _publishUrl and _path, so all three are held in locals
            // until the object ends.
            var typename: String? = null
            var publishUrl: String? = null
            var path: String? = null
            reader.forEachField { name ->
                when (name) {
                    "__typename" -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    "_publishUrl" -> publishUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    "_path" -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> reader.skipValue()
                }
            }
            // Without __typename the image cannot be classified, so the parse fails with
            // IllegalStateException.
            val type = typename ?: error("__typename missing")
            // The match is exact and case-sensitive. {"__typename":"ImageRef","_path":"/a.png"}
            // gives MgmImage("ImageRef", OnImageRef(null, "/a.png")).
            // {"__typename":"Video","_path":"/a"} gives MgmImage("Video", null), and the _path
            // read for it is dropped.
            return MGMQuery.MgmImage(type, if (type == "ImageRef") MGMQuery.OnImageRef(publishUrl, path) else null)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery.MgmImage) {
            writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // When onImageRef is null, only __typename is written. A non-ImageRef image therefore
            // round-trips to {"__typename":"..."} alone.
            value.onImageRef?.let {
                writer.name("_publishUrl"); NullableStringAdapter.toJson(writer, customScalarAdapters, it._publishUrl)
                writer.name("_path"); NullableStringAdapter.toJson(writer, customScalarAdapters, it._path)
            }
        }
    }
}

/** Writes MGMQuery's one variable, `$item: String!` (Apollo codegen's MGMQuery_VariablesAdapter). */
object MgmQueryVariablesAdapter {
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery) {
        // Writes only a name and value without opening an object, so the caller must already have
        // begun the variables object and closes it afterwards.
        writer.name("item")
        // StringAdapter is the non-null adapter, which matches the String! type of the item
        // variable.
        StringAdapter.toJson(writer, customScalarAdapters, value.item)
    }
}
