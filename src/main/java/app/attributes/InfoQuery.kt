package app.attributes

import adapters.InfoQueryDataAdapter
import o0.b
import o0.c
import o0.n_2
import o0.w_2
import o0.y_2
import s0.g

/**
 * Query for the security info content fragment.
 **/
class InfoQuery() : y_2<InfoQuery.Data> {
  override fun name(): String = "infoQuery"
  override fun id(): String =
      "1dfc4ba6aca3eb2693b50bfba3a9488203639e55e283bbd4c86e747dbfecb9d1"

  override fun c(): String = OPERATION_DOCUMENT

  /**
   * The query holds no state, so any two instances are equal; hashCode hashes the class to stay
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun a(writer: g, customScalarAdapters: n_2) {
    // This query has no variables.
  }

  override fun b(): b<Data> = InfoQueryDataAdapter.c()

  data class Data(val vmInfoByPath: VmInfoByPath) : w_2.a

  data class VmInfoByPath(val item: Item)

  data class Item(val infoDetails: InfoDetails?, val infoUrl: String?)

  data class InfoDetails(val html: String?, val markdown: String?, val plaintext: String?, val json: Any?)

  companion object {
    /**
     * The path and the master variation are fixed inside the document, which is why no variables
     * are written.
     */
    val OPERATION_DOCUMENT: String
      get() = "query infoQuery { vmInfoByPath(_path: \"\\/content\\/dam\\/cma\\/sampleco\\/04-fragments\\/mgm\\/info\\/security\", variation: \"master\") { item { infoDetails { html markdown plaintext json } infoUrl } } }"
  }
}
