/*
 * Gives a screen access to a DeaManager, passed in at construction; this view model adds no state
 * or behaviour of its own.
 */
package it.dalvara.dea.view.support.internet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.dalvara.dea.repository.DeaManager

class SetInternetViewModel(application: Application, val deaManager: DeaManager) : AndroidViewModel(application)
{

}
