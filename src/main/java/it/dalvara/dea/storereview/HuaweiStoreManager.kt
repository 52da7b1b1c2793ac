/*
 * Store manager that adds nothing to the shared review-state handling of BaseStoreManager.
 */
package it.dalvara.dea.storereview

class HuaweiStoreManager: BaseStoreManager(), IStoreManager {

}
