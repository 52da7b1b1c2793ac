package adapters

import app.attributes.MGMQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes MGMQuery's one variable, $item (String!).
 */
object MgmQueryVariablesAdapter {
  fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MGMQuery) {
    writer.name("item")
    StringAdapter.toJson(writer, customScalarAdapters, value.item)
  }
}
