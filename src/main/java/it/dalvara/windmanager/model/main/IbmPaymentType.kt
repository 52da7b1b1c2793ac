/*
 * Enumerates five payment types: Pre, Post, Fisso, PreNoTax and NONE.
 */
package it.dalvara.windmanager.model.main

enum class IbmPaymentType {
    Pre, Post, Fisso, PreNoTax, NONE
}
