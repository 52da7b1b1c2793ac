/*
 * Holds the DAO, fetched once when the repository is constructed.
 */
package it.dalvara.windmanager.myhub.db

import android.content.Context

class MyHubRepositoryImpl(context: Context) : MyHubRepository {

  val dao: DeviceCustomDataDao = MyHubDatabase.get(context).deviceCustomDataDao()
}
