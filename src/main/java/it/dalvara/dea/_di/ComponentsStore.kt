package it.dalvara.dea._di

/**
 * Must be assigned before its first read, or Kotlin throws UninitializedPropertyAccessException.
 */
lateinit var applicationComponent: ApplicationComponent

/** The ViewModel the running app's graph (app.attributes) builds for modelClass. */
fun <T : androidx.lifecycle.ViewModel> graphViewModel(modelClass: Class<T>): T =
    app.attributes.DaggerApplicationComponent.newViewModel(it.dalvara.dea.DeaApplication.instance.generatedComponent(), modelClass)

/** Drops the ViewModels the scoped factories keep, so the next session starts from fresh ones. */
fun clearViewModelFactories() {
    applicationComponent.dashboardViewModelFactory.clearDashboardViewModel()
    applicationComponent.loginViewModelFactory.clearLoginViewModel()
    applicationComponent.talbeBexViewModelFactory.clearTalbeBexViewModel()
    applicationComponent.deactivationAddOnViewModelFactory.clearDeactivationAddOnViewModel()
    applicationComponent.deleteAccountViewModelFactory.clearDeleteAccountViewModel()
}
