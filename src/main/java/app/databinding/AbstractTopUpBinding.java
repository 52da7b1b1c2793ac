/*
 * Base binding for the pending top-up page with auto top-up. It holds thirteen views as public
 * final fields, set once by the protected constructor, plus a bindable view model. Subclasses set
 * the model through setViewModel, and other code reads it through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import it.dalvara.dea.view.topup.TopUpViewModel;

/**
 * Base binding of topup_pending_fragment_with_autotopup (missing from the tree; written from its
 * subclass TopUpBindingImpl2, which passes the views in this order, and from TopupPendingFragment,
 * which reads the header, the activate and done buttons and the terms link under these names).
 * The close button is passed twice: as ctaClose2 and as doneButton.
 */
public abstract class AbstractTopUpBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView appCompatTextView;
    @NonNull public final AppCompatTextView appCompatTextView2;
    @NonNull public final CardView autoTopupContainer;
    @NonNull public final LinearLayout autoTopupContainerCl;
    @NonNull public final MaterialButton activateButton;
    /**
     * When the subclass passes the same Button here and as doneButton, both fields name one view.
     * A click listener set through either field then replaces one set through the other.
     */
    @NonNull public final Button ctaClose2;
    @NonNull public final Button doneButton;
    @NonNull public final AppCompatTextView description;
    @NonNull public final Guideline guidelineEnd;
    @NonNull public final Guideline guidelineStart;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final AppCompatTextView autoTopUpLink;

    /**
     * Protected, so outside code reads it through getViewModel, which returns null until a model
     * is stored.
     */
    @Bindable
    protected TopUpViewModel viewModel;

    /**
     * Views are taken by position, and many share a type: five AppCompatTextViews, two Buttons and
     * two Guidelines, with guidelineEnd before guidelineStart. Swapping two views of one type
     * still compiles but fills the wrong fields.
     */
    protected AbstractTopUpBinding(Object component, View root, int localFieldCount,
            AppCompatTextView titleText, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
            CardView autoTopupContainer, LinearLayout autoTopupContainerCl, MaterialButton activateButton,
            Button ctaClose2, Button doneButton, AppCompatTextView description, Guideline guidelineEnd,
            Guideline guidelineStart, ConstraintLayout rootLayout, AppCompatTextView autoTopUpLink) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.autoTopupContainer = autoTopupContainer;
        this.autoTopupContainerCl = autoTopupContainerCl;
        this.activateButton = activateButton;
        this.ctaClose2 = ctaClose2;
        this.doneButton = doneButton;
        this.description = description;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.rootLayout = rootLayout;
        this.autoTopUpLink = autoTopUpLink;
    }

    /**
     * Abstract, so each subclass decides how the model is stored and how the bindings are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

    @Nullable
    public TopUpViewModel getViewModel() {
        return viewModel;
    }
}
