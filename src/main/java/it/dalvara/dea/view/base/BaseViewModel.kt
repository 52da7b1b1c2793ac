/*
 * Holds screen chrome state as LiveData. The defaults are not loading, toolbar and navigation
 * shown, back as the navigation action, and a placeholder title.
 */
package it.dalvara.dea.view.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.inject.Destination

class BaseViewModel : ViewModel() {
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var showToolbar: MutableLiveData<Boolean> = MutableLiveData(true)
    var navigationAction: MutableLiveData<Destination> = MutableLiveData(Destination.BACK)
    var title: MutableLiveData<String> = MutableLiveData("No Title Set")
    var showNavigation: MutableLiveData<Boolean> = MutableLiveData(true)
}
