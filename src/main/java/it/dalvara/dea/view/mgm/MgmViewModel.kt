package it.dalvara.dea.view.mgm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attributes.InfoQuery
import app.attributes.MGMQuery
import app.delegate.ApolloRepository
import kotlinx.coroutines.flow.Flow

/**
 * Refer-a-friend state shared by the mgm screens (activity-scoped). Written from its callers:
 * MgmFragment copies the gateway's campaign status (read by DashboardViewModel) into the LiveData
 * fields and reads the CMS texts through fetchContent; InfoBonusCreditFragment reads the bonus
 * info page through loadInfoBonus. Both CMS reads go to ApolloRepository unchanged.
 */
class MgmViewModel(private val cmaRepository: ApolloRepository) : ViewModel() {

    val token = MutableLiveData<String?>()
    val activatedCount = MutableLiveData<Int?>()
    val invitedCount = MutableLiveData<Int?>()
    val bonusAmount = MutableLiveData<Double?>()
    val isSharing = MutableLiveData<Boolean?>()

    suspend fun fetchContent(path: String): Flow<Result<MGMQuery.Data>> = cmaRepository.loadItem(path)

    suspend fun loadInfoBonus(): Flow<Result<InfoQuery.Data>> = cmaRepository.loadAll()
}
