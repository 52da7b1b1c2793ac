/*
 * Extensions that write lists or any object to JSON, or read a JSON string array, each through a
 * freshly built Gson with UTC dates.
 */
@file:JvmName("GsonManagerKt")

package it.midetra.module.pushcamp.foundations

import com.google.gson.reflect.TypeToken

internal fun <T> List<T>.toJson() = GsonManager.instance.gsonBuilder.create().toJson(this)

internal fun Any.toJson() = GsonManager.instance.gsonBuilder.create().toJson(this)

internal fun String.fromJson() = GsonManager.instance.gsonBuilder.create().fromJson<ArrayList<String>>(
    this, object : TypeToken<List<String>>() {}.type)
