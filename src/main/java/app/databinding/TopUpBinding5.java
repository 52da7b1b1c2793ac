/*
 * Base binding for a top-up layout holding two guidelines, an icon, an action button and a title
 * as public final fields. It also has two bindable variables: offerData, a StoredCreditCard, and
 * viewModel, a TopUpViewModel. No abstract setters are declared for either variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TopUpBinding5 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    // variables
    @Bindable
    public app.model4.StoredCreditCard offerData;
    @Bindable
    public it.dalvara.dea.view.topup.TopUpViewModel viewModel;

    public TopUpBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // The base class is set up with the given local field count first; each view is then
        // assigned once and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

}
