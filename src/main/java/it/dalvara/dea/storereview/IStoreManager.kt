/*
 * Interface with no members that the store manager classes implement.
 */
package it.dalvara.dea.storereview

interface IStoreManager {
}
