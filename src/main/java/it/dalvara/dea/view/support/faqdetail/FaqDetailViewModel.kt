/*
 * Holds no state or behaviour; FaqDetailFragment binds it to the layout's viewModel variable.
 */
package it.dalvara.dea.view.support.faqdetail

import androidx.lifecycle.ViewModel

class FaqDetailViewModel : ViewModel()
