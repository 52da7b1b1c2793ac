package adapters

import app.attributes.MGMQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the "data" object of MGMQuery (the fields its document selects). mgmImage is
 * read as an ImageRef only when its __typename says so.
 */
object MgmQueryDataAdapter : Adapter<MGMQuery.Data> {

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MGMQuery.Data {
    val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
    val byPath = data.getValue("vmMgmByPath") as Map<String, Any?>
    val item = byPath.getValue("item") as Map<String, Any?>
    val description = (item["mgmDescription"] as Map<String, Any?>?)?.let {
      MGMQuery.MgmDescription(html = it["html"] as String?, plaintext = it["plaintext"] as String?)
    }
    val image = (item["mgmImage"] as Map<String, Any?>?)?.let {
      val typename = it.getValue("__typename") as String
      MGMQuery.MgmImage(
          __typename = typename,
          onImageRef = if (typename == "ImageRef") {
            MGMQuery.OnImageRef(_publishUrl = it["_publishUrl"] as String?, _path = it["_path"] as String?)
          } else null
      )
    }
    return MGMQuery.Data(MGMQuery.VmMgmByPath(MGMQuery.Item(mgmDescription = description, mgmImage = image)))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery.Data) {
    val item = value.vmMgmByPath.item
    val image = item.mgmImage?.let { image ->
      mutableMapOf<String, Any?>("__typename" to image.__typename).apply {
        image.onImageRef?.let { put("_publishUrl", it._publishUrl); put("_path", it._path) }
      }
    }
    AnyAdapter.toJson(writer, customScalarAdapters, mapOf(
        "vmMgmByPath" to mapOf("item" to mapOf(
            "mgmDescription" to item.mgmDescription?.let { mapOf("html" to it.html, "plaintext" to it.plaintext) },
            "mgmImage" to image
        ))
    ))
  }
}
