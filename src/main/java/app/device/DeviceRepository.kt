/*
 * Implements DeviceDataSource over a DAO fetched once, at construction, from MyHubDatabase for the
 * given context.
 */
package app.device

import android.content.Context
import it.dalvara.windmanager.myhub.db.MyHubDatabase

class DeviceRepository(
    context: Context
) : DeviceDataSource {
    private val deviceDao: DeviceDao = MyHubDatabase.getInstance(context).cacheDao()

}
