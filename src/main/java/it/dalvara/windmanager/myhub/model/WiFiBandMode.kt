/*
 * name() returns f24ghz or f5ghz exactly, including the leading f.
 */
package it.dalvara.windmanager.myhub.model

enum class WiFiBandMode {
    f24ghz,
    f5ghz,
}
