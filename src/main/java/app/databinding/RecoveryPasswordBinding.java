/*
 * Holds the views of a password recovery layout: a frame container, a text input layout with its
 * edit field, a help text, two buttons and two constraint guidelines. The constructor passes the
 * binding component, root and local field count to the superclass, then stores each view it is
 * given. No variable or binding logic is declared here, so setting values on these views is left
 * to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecoveryPasswordBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputEdit;
  /**
   * Guidelines are layout anchors with no content; they are held like the other views so code can
   * reach them by field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView helpText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton primaryButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton secondaryButton;

  /**
   * Each argument must already be the matching view from the inflated layout; the fields are
   * final, so they cannot be replaced after construction.
   */
  public RecoveryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextInputLayout inputLayout, TextInputEditText inputEdit, Guideline startGuideline, Guideline endGuideline, AppCompatTextView helpText, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.helpText = helpText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
