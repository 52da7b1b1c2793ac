/*
 * Empty view model that FindShopsFragment binds into its layout.
 */
package it.dalvara.dea.view.support.shops

import androidx.lifecycle.ViewModel

class FindShopsViewModel : ViewModel() {}
