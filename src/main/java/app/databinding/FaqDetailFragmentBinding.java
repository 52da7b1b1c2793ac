/*
 * Declares the abstract binding base for the FAQ detail layout. It keeps the back button and
 * content text, each assigned once in the constructor, plus a bindable FaqDetailViewModel. A
 * subclass implements setViewModel, and getViewModel returns whatever that subclass stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.faqdetail.FaqDetailViewModel;

/**
 * Holds the back button and content text of the FAQ detail layout. A subclass implements
 * setViewModel for the bindable view model.
 */
public abstract class FaqDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final TextView contentText;

  @Bindable
  public FaqDetailViewModel mViewModel;

  /**
   * Returns null until a subclass's setViewModel has stored a model.
   */
  @Nullable
  public FaqDetailViewModel getViewModel() {
      return mViewModel;
  }

  public FaqDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton backButton, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentText = contentText;
  }

  /**
   * Implementations must assign mViewModel for getViewModel to see the value.
   */
  public abstract void setViewModel(@Nullable FaqDetailViewModel viewModel);
}
