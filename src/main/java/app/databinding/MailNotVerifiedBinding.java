/*
 * Holds the eleven views of the mail-not-verified layout as final fields that a subclass fills
 * through the constructor. It declares no bindable variable and no setter, so the views are all it
 * binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Views of mail_not_verified (written from MailNotVerifiedBindingImpl's constructor and the screens
 * that use it, ConfirmRecoveryPassword and LoginMailNotVerified). The constructor takes the views in
 * the order of their layout ids: guideline_end, guideline_start, mail_lost, mail_lost_send,
 * mail_not_verified, mail_not_verified_close, mail_not_verified_mail, mail_not_verified_title,
 * mail_verify, repeat, wrong.
 */
public abstract class MailNotVerifiedBinding extends ViewDataBinding {
  /**
   * The two guidelines come first both among the fields and among the parameters, with end before
   * start.
   */
  @NonNull public final Guideline endGuideline;
  @NonNull public final Guideline startGuideline;
  @NonNull public final AppCompatTextView notReceivedText;
  @NonNull public final AppCompatTextView resendButton;
  @NonNull public final AppCompatTextView contentView;
  @NonNull public final AppCompatButton backButton;
  @NonNull public final AppCompatTextView emailText;
  @NonNull public final AppCompatTextView sectionMessage;
  @NonNull public final AppCompatTextView progressView;
  @NonNull public final AppCompatTextView hintView;
  @NonNull public final AppCompatTextView errorView;

  /**
   * Arguments are stored in the order received: three AppCompatTextView parameters, then a button,
   * then five more AppCompatTextView parameters. A caller that swaps two text views still compiles
   * but fills the wrong fields.
   */
  protected MailNotVerifiedBinding(Object bindingComponent, View root, int localFieldCount,
      Guideline endGuideline, Guideline startGuideline, AppCompatTextView notReceivedText,
      AppCompatTextView resendButton, AppCompatTextView contentView, AppCompatButton backButton,
      AppCompatTextView emailText, AppCompatTextView sectionMessage, AppCompatTextView progressView,
      AppCompatTextView hintView, AppCompatTextView errorView) {
    // localFieldCount goes to ViewDataBinding as the number of observable local fields; the views
    // are assigned only after this call returns.
    super(bindingComponent, root, localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.notReceivedText = notReceivedText;
    this.resendButton = resendButton;
    this.contentView = contentView;
    this.backButton = backButton;
    this.emailText = emailText;
    this.sectionMessage = sectionMessage;
    this.progressView = progressView;
    this.hintView = hintView;
    this.errorView = errorView;
  }
}
