/*
 * Holds no state or behaviour; FaqListFragment binds it as the layout's faqListViewModel variable.
 */
package it.dalvara.dea.view.support.faqlist

import androidx.lifecycle.ViewModel

class FaqListViewModel : ViewModel()
