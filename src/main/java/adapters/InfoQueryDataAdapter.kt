package adapters

import app.attributes.InfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the "data" object of InfoQuery (the fields its document selects); json is the
 * JSON scalar, kept as read.
 */
object InfoQueryDataAdapter : Adapter<InfoQuery.Data> {

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InfoQuery.Data {
    val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
    val byPath = data.getValue("vmInfoByPath") as Map<String, Any?>
    val item = byPath.getValue("item") as Map<String, Any?>
    val details = (item["infoDetails"] as Map<String, Any?>?)?.let {
      InfoQuery.InfoDetails(
          html = it["html"] as String?,
          markdown = it["markdown"] as String?,
          plaintext = it["plaintext"] as String?,
          json = it["json"]
      )
    }
    return InfoQuery.Data(InfoQuery.VmInfoByPath(InfoQuery.Item(infoDetails = details, infoUrl = item["infoUrl"] as String?)))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InfoQuery.Data) {
    val item = value.vmInfoByPath.item
    AnyAdapter.toJson(writer, customScalarAdapters, mapOf(
        "vmInfoByPath" to mapOf("item" to mapOf(
            "infoDetails" to item.infoDetails?.let {
              mapOf("html" to it.html, "markdown" to it.markdown, "plaintext" to it.plaintext, "json" to it.json)
            },
            "infoUrl" to item.infoUrl
        ))
    ))
  }
}
