/*
 * Declares the summary screen's typed view fields and the setViewModel hook that an implementation
 * taking a LoginViewModel must supply.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class SummaryFragmentBinding extends ViewDataBinding {

	@NonNull
	public final Button continueButton;
	@NonNull
	public final AppCompatTextView emailText;
	@NonNull
	public final AppCompatTextView resendEmailText;
	@NonNull
	public final AppCompatTextView restartText;


	public SummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBodySummary, LinearLayout llFooterSummary, LinearLayout llHeaderSummary, Button summaryContinue, AppCompatTextView summaryEmail, AppCompatTextView summaryMessage, AppCompatTextView summaryResendEmail, AppCompatTextView summaryRestart) {
		// Takes eight views but stores only four: the continue button and the email, resend and
		// restart texts. The three LinearLayouts and the message text are received but not kept.
		super(_bindingComponent, _root, _localFieldCount);
		this.continueButton = summaryContinue;
		this.emailText = summaryEmail;
		this.resendEmailText = summaryResendEmail;
		this.restartText = summaryRestart;
	}


	public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
