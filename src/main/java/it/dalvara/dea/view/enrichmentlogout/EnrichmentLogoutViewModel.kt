/*
 * Passes the logout request from the logout screen to the injected service.
 */
package it.dalvara.dea.view.enrichmentlogout

import androidx.lifecycle.ViewModel
import app.delegate.GraphService

class EnrichmentLogoutViewModel(private val deaManager: GraphService) : ViewModel() {
    fun logout(){
        deaManager.logout()
    }
}
