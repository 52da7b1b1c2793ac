/*
 * Declares a GraphQL query for the Apollo client that takes no variables and always fetches the
 * same content fragment path at the "master" variation. The client sends the text from document()
 * or the id(), then parses the JSON response through adapter() into Data, VmInfoByPath, Item and
 * InfoDetails. Any InfoDetails or Item field may come back null.
 */
package app.attributes

import adapters.InfoQueryDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Query for the security info content fragment.
 **/
class InfoQuery() : Query<InfoQuery.Data> {
  override fun name(): String = "infoQuery"
  override fun id(): String =
      "1dfc4ba6aca3eb2693b50bfba3a9488203639e55e283bbd4c86e747dbfecb9d1"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * No variables are held, so every InfoQuery equals every other, and hashCode uses the class
   * alone to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  /**
   * obj() wraps the data adapter so it reads the response's JSON object.
   */
  override fun adapter(): Adapter<Data> = InfoQueryDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      ObjectType.Builder("Query").build()
  ).build()

  data class Data(val vmInfoByPath: VmInfoByPath) : Query.Data

  data class VmInfoByPath(val item: Item)

  data class Item(val infoDetails: InfoDetails?, val infoUrl: String?)

  data class InfoDetails(val html: String?, val markdown: String?, val plaintext: String?, val json: Any?)

  companion object {
    /**
     * The Kotlin "\\/" yields "\/" in the query text, which GraphQL reads as "/".
     */
    val OPERATION_DOCUMENT: String
      get() = "query infoQuery { vmInfoByPath(_path: \"\\/content\\/dam\\/cma\\/sampleco\\/04-fragments\\/mgm\\/info\\/security\", variation: \"master\") { item { infoDetails { html markdown plaintext json } infoUrl } } }"
  }
}
