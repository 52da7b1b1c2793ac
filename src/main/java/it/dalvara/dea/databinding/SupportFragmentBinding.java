/*
 * Declares the support screen binding: a replaceable SupportViewModel field, a title text and
 * eight NavigationButtons, back included, with setViewModel left to the implementation.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.support.SupportViewModel;
import it.dalvara.dea.widget.NavigationButton;

public abstract class SupportFragmentBinding extends ViewDataBinding {

	@Bindable
	public SupportViewModel mViewModel;
	@NonNull
	public final NavigationButton backButton;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final NavigationButton chatButton;
	@NonNull
	public final NavigationButton phoneButton;
	@NonNull
	public final NavigationButton emailButton;
	@NonNull
	public final NavigationButton faqButton;
	@NonNull
	public final NavigationButton ticketButton;
	@NonNull
	public final NavigationButton callButton;
	@NonNull
	public final NavigationButton storeButton;


	public SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigationButton backButton, TextView titleText, NavigationButton chatButton, NavigationButton phoneButton, NavigationButton emailButton, Guideline startGuideline, Guideline endGuideline, NavigationButton faqButton, NavigationButton ticketButton, Guideline centerGuideline, NavigationButton callButton, NavigationButton storeButton) {
		// Three Guideline arguments are received but not stored. The other nine views go into
		// final fields, so an implementation must pass its slots in exactly this parameter order.
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backButton;
		this.titleText = titleText;
		this.chatButton = chatButton;
		this.phoneButton = phoneButton;
		this.emailButton = emailButton;
		this.faqButton = faqButton;
		this.ticketButton = ticketButton;
		this.callButton = callButton;
		this.storeButton = storeButton;
	}


	public abstract void setViewModel(@Nullable SupportViewModel viewModel);
}
