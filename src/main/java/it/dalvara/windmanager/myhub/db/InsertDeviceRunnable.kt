/*
 * Runnable that inserts or replaces deviceCustomData via repository's DAO; set both fields before
 * run.
 */
package it.dalvara.windmanager.myhub.db

class InsertDeviceRunnable : Runnable {

  lateinit var repository: MyHubRepositoryImpl

  lateinit var deviceCustomData: DeviceCustomData

  override fun run() {
    repository.dao.insert(deviceCustomData)
  }

}
