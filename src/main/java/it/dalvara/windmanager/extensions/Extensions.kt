@file:JvmName("Extensions")

package it.dalvara.windmanager.extensions

import it.dalvara.windmanager.model.landing.LandingCounter
import it.dalvara.windmanager.model.landing.LandingCounterDTO
import it.dalvara.windmanager.model.landing.LandingOutput
import it.dalvara.windmanager.model.main.Line
import it.dalvara.windmanager.model.main.ProfileApp
import java.util.Date

/**
 * Classe kotlin con metodi d'estensione.
 */

/**
 * Funzione che controlla se esiste una line data un msisdn all'interno della lista di item
 * @param msisdn, contiene l'msisdn della line che vogliamo verificare
 * @return true se la line esiste
 */
fun List<Line>.hasLineForMsisdn(msisdn: String) : Boolean {
    return this.findLineByMsisdn(msisdn) != null
}

/**
 * Funzione che ritorna una line data un msisdn all'interno della lista di item
 * @param msisdn, contiene l'msisdn della line che vogliamo controllare
 * @return un oggetto Line
 */
fun List<Line>.findLineByMsisdn(msisdn: String): Line? {
    return if(this.isNotEmpty()){
        // Keeps the last match; ids are matched by substring, so an empty msisdn matches any line
        // with a non-empty id.
        this.findLast {
            it.id.isNotEmpty() && it.id.contains(msisdn)
        }
    } else null
}

/**
 * aggiorna stato landingCounter della chiamata precedente
 */
fun LandingOutput.updateLandingCounters(oldTriggers: LandingCounterDTO): List<LandingCounter>? {
    //  leggo il flag techDashboard della page
    val isTechDashboard = this.page?.isTechDashboard ?: false
    // aggiornare il valore dei trigger non solo di quello cliccato
    this.counters?.forEach{ counter ->

        //  imposto nel counter il valore di lastView associato nella chiamata precedente al config
        val oldCounter = oldTriggers.triggers?.find { it.name == counter.name }
        // Counters absent from the previous triggers start with lastView 0.
        val oldCounterLastView = oldCounter?.lastView ?: 0L
        counter.lastView = oldCounterLastView

        // se sono nella page corrente incremento il numero di volte che l'ho visto
        if(counter.name == this.page?.name){
            // Only the current page's counter gains a view and a current timestamp; on a tech
            // dashboard its views are still zeroed below.
            counter.views = counter.views + 1
            counter.lastView = Date().time
        }

        // flush dello storico views
        counter.views = if(isTechDashboard) 0 else counter.views

    }
    // Returns the same list, changed in place; null when counters is null.
    return this.counters
}

/**
 * Restituisce il profilo se ha dati, altrimenti null
 */
fun ProfileApp?.filterActiveProfile(): ProfileApp?{
    return this?.let {
        if(!it.hasProfileData()) null else it
    }
}
