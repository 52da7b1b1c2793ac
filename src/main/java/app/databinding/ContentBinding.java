/*
 * Holds the views of an add-on confirmation screen and a bindable AddOn, which a generated
 * subclass fills from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import addon.AddOn;

/**
 * Holds the add-on confirmation views and the AddOn bound as viewState.
 */
public abstract class ContentBinding extends ViewDataBinding {

    @Bindable
    public AddOn viewState;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final PlanDetailsBinding toolbar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The first text view argument becomes titleText and the last becomes subtitleText, so callers
     * must pass them in that order; i goes unchanged to ViewDataBinding.
     */
    public ContentBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView,
            Button button, PlanDetailsBinding planDetailsBinding,
            AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.confirmButton = button;
        this.toolbar = planDetailsBinding;
        this.subtitleText = appCompatTextView2;
    }

}
