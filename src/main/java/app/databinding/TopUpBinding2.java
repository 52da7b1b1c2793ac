/*
 * Abstract binding for a top-up layout. It keeps two guidelines, a title, two body texts and a
 * footer as final fields, and a TopUpViewModel as its bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpBinding2 extends ViewDataBinding {

  @NonNull public final Guideline startGuideline;
  @NonNull public final Guideline endGuideline;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final AppCompatTextView footerText;
  @Bindable public TopUpViewModel mViewModel;

  /**
   * startGuideline and endGuideline share a type, as do firstText and secondText. A subclass that
   * swaps them still compiles but fills the wrong fields.
   */
  public TopUpBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, AppCompatTextView titleText,
      TextView firstText, TextView secondText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

}
