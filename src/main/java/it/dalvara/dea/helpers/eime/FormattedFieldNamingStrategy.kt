/*
 * Maps Gson field names to JSON keys: underscores become hyphens, so leaf_id becomes is_leaf-id.
 */
package it.dalvara.dea.helpers.eime

import com.google.gson.FieldNamingStrategy

import java.lang.reflect.Field

object FormattedFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String = f.name
        .replace("_", "-")
        .replace("itemtype", "item_type")
        .replace("leaf", "is_leaf")
}
