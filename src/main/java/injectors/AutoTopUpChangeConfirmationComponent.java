package injectors;

import it.dalvara.dea.view.topup.autotopup.AutoTopUpChangeConfirmationFragment;

/** The fragment component injects the auto top-up change confirmation through this (its Hilt base casts to it). */
public interface AutoTopUpChangeConfirmationComponent {
  void inject(AutoTopUpChangeConfirmationFragment fragment);
}
