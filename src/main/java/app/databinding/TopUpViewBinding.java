/*
 * Holds the views of a top-up layout: a button, texts, an image and two guidelines in a
 * ConstraintLayout, together with the bindable TopUpViewModel. The constructor passes the binding
 * component, root and observed field count to ViewDataBinding, then stores the views it is given.
 * A subclass provides setViewModel and the view updates that follow from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;

@SuppressWarnings("unused")
public abstract class TopUpViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public TopUpViewModel viewModel;

    public TopUpViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, AppCompatTextView textView, Guideline guidelineStart, Guideline guidelineEnd, AppCompatImageView imageView, ConstraintLayout rootLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * Implemented by a subclass, which decides how a new view model is applied to the views.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
