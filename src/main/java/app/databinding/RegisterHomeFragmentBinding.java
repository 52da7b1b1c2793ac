/*
 * Declares an abstract data-binding base that holds thirteen views and no variables. A subclass
 * looks the views up and hands them to the constructor. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores each view in a final field
 * that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View holder for a consent layout with a checkbox. It declares no bindable variables.
 */
public abstract class RegisterHomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox consentCheckBox;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayoutCompat buttonRow;
    /**
     * Typed as a plain TextView, unlike the three AppCompatTextView fields, so only TextView
     * methods are available on it without a cast.
     */
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Parameter order differs from field order. primaryButton and secondaryButton, leftIcon and
     * rightIcon, and labelText and valueText are adjacent pairs of the same type, so a swap within
     * a pair compiles silently.
     */
    public RegisterHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox consentCheckBox, AppCompatTextView titleText, ConstraintLayout rootLayout, AppCompatImageView iconImage, LinearLayoutCompat buttonRow, TextView messageText, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView labelText, AppCompatTextView valueText, Space spacer) {
        // Java requires the super call first. The base class uses the local field count to size
        // the slots for observed fields that onFieldChange can report.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and set only here, so the view references never change for the life
        // of the binding. The order of these assignments has no effect.
        this.consentCheckBox = consentCheckBox;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.buttonRow = buttonRow;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.spacer = spacer;
    }

}
