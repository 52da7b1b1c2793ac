package injectors;

import it.dalvara.dea.view.topup.autotopup.AutoTopUpTerminateConfirmationFragment;

/** The fragment component injects the auto top-up terminate confirmation through this (its Hilt base casts to it). */
public interface AutoTopUpTerminateConfirmationComponent {
  void inject(AutoTopUpTerminateConfirmationFragment fragment);
}
