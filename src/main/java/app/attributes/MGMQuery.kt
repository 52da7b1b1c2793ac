/*
 * Declares a GraphQL query for the Apollo client that fetches the description and image of the
 * content fragment at the path held in item, at the "master" variation. serializeVariables writes
 * item as the $item variable. adapter() parses the response into Data, VmMgmByPath and Item.
 * Because it is a data class, two queries with the same path are equal.
 */
package app.attributes

import adapters.MgmQueryDataAdapter
import adapters.MgmQueryVariablesAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Query for the MGM content fragment at the given path.
 **/
data class MGMQuery(val item: String) : Query<MGMQuery.Data> {
  override fun name(): String = "MGMQuery"
  override fun id(): String =
      "30fdac35d049e38fee39678d77edd0d3d2c490b76b7de080abd3dc413e6d34d6"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Declared so that Java callers can catch a write failure from the variables adapter.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MgmQueryVariablesAdapter.serialize(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MgmQueryDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      ObjectType.Builder("Query").build()
  ).build()

  data class Data(val vmMgmByPath: VmMgmByPath) : Query.Data

  data class VmMgmByPath(val item: Item)

  data class Item(val mgmDescription: MgmDescription?, val mgmImage: MgmImage?)

  data class MgmDescription(val html: String?, val plaintext: String?)

  /**
   * __typename is always set; onImageRef is filled only when the image's concrete type is
   * ImageRef, and is null otherwise.
   */
  data class MgmImage(val __typename: String, val onImageRef: OnImageRef?)

  data class OnImageRef(val _publishUrl: String?, val _path: String?)

  companion object {
    /**
     * "\$item" escapes Kotlin templating so the query text holds the literal $item. String! makes
     * the variable required, which matches the non-null item property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MGMQuery(\$item: String!) { vmMgmByPath(_path: \$item, variation: \"master\") { item { mgmDescription { html plaintext } mgmImage { __typename ... on ImageRef { _publishUrl _path } } } } }"
  }
}
