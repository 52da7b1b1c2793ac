/*
 * Runnable that deletes deviceCustomData through repository's DAO; set both fields before run.
 */
package it.dalvara.windmanager.myhub.db

class DeleteDeviceRunnable : Runnable {

  lateinit var repository: MyHubRepositoryImpl

  lateinit var deviceCustomData: DeviceCustomData

  override fun run() {
    repository.dao.delete(deviceCustomData)
  }

}
