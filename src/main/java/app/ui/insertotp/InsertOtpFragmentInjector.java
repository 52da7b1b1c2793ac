/*
 * Component-side hook that InsertOtpFragmentBase's inject calls to inject members into an
 * InsertOtpFragment.
 */
package app.ui.insertotp;

import it.dalvara.dea.view.login.insertotp.InsertOtpFragment;

public interface InsertOtpFragmentInjector{
  void injectInsertOtpFragment(InsertOtpFragment insertOtpFragment);
}
