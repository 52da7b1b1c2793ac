/*
 * Resolves data binding requests for this module's layouts. getDataBinder turns a layout id into a
 * dense index through layoutIndexes, reads the root view's tag, and picks one of five
 * createBinderGroup methods by the index's block of fifty. That method checks the exact tag
 * string, then either constructs the matching ViewDataBinding subclass or throws
 * IllegalArgumentException. getLayoutId goes the other way, turning a tag string back into a
 * layout id through LayoutIdLookup, and convertBrIdToString turns a numeric variable id into its
 * name through BrIdLookup. The static tables are filled in static initializers when their classes
 * load, so a layout's index, its case label and its tag string must all agree.
 */
package it.dalvara.dea;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AbroadDetailBinding;
import app.databinding.DashboardDonutBindingImpl;
import app.databinding.ConfirmTalbeBexBindingImpl;
import app.databinding.FragmentInfoBonusCreditBindingImpl;
import app.databinding.GigaMinutiSmsLayoutBindingImpl;
import app.databinding.EventItemBindingImpl;
import app.databinding.TopUpDetailsBinding;
import app.databinding.PromoBinding;
import app.databinding.TalbeBexFragmentBindingImpl;
import app.databinding.DashboardHeaderBindingImpl;
import app.databinding.ManageLinesFragmentBindingImpl;
import app.databinding.MgmWelcomeFragmentBindingImpl;
import app.databinding.NotificationFragmentBindingImpl;
import app.databinding.TextItemBindingImpl;
import app.databinding.SetInternetFragmentBindingImpl;
import app.databinding.TopUpBindingImpl;
import app.databinding.ReportCardBinding;
import app.databinding.BalanceCardBinding;
import app.databinding.EmailManagementFragmentBindingImpl;
import app.databinding.FragmentPaymentMethodsRemoveConfirmBindingImpl;
import app.databinding.TellevanAgreementLayoutBindingImpl;
import it.dalvara.dea.databinding.LayoutCashRechargeTopupCurrentLineBindingImpl;
import app.databinding.AbroadFragmentBinding2;
import app.databinding.BaseFragmentBindingImpl;
import app.databinding.PromoButtonBinding;
import app.databinding.RoamingTrafficBinding;
import app.databinding.DashboardBinding3;
import app.databinding.MfaChooseMethodBindingImpl;
import app.databinding.MnpConfirmBinding;
import app.databinding.DeactivationAddOnBindingImpl;
import app.databinding.OptionRowBindingImpl;
import app.databinding.JalsaLiaBindingImpl;
import app.databinding.TopUpBindingImpl2;
import app.databinding.WelcomeFragmentBindingImpl;
import it.dalvara.dea.databinding.DashboardVeryWrongBindingImpl;
import app.databinding.EnrichmentLogoutFragmentBindingImpl;
import app.databinding.FragmentRestartFinalBindingImpl;
import app.databinding.TellevanOnboardingItemBindingImpl;
import app.databinding.ExpireDateBinding;
import app.databinding.ConfirmTalbeBexBinding;
import app.databinding.BillShockBlockBinding;
import app.databinding.PromoCardBinding;
import app.databinding.TalbeBexBuyNewSimBinding;
import app.databinding.RenewOfferBindingImpl;
import app.databinding.MfaChooseMethodInfoDialogBindingImpl;
import app.databinding.MnpProgressDialogBindingImpl;
import app.databinding.DashboardPriceBindingImpl;
import app.databinding.Psd2EmailPopupBindingImpl;
import app.databinding.SummaryFragmentBindingImpl;
import app.databinding.SavePaymentDialogBindingImpl;
import app.databinding.DeaItemIncomingFileMessageBindingImpl;
import app.databinding.ConfirmTalbeBexDialogBindingImpl;
import app.databinding.FragmentTopUpErrorPageBindingImpl;
import app.databinding.TellevanOnboardingLayoutBindingImpl;
import app.databinding.CardFormBinding;
import app.databinding.AddOnBinding;
import app.databinding.RecurringAddonBinding;
import app.databinding.TalbeBexBinding4;
import app.databinding.PaymentResultBinding;
import app.databinding.MfaErrorDialogBindingImpl;
import app.databinding.ProtettiLayoutBinding;
import app.databinding.MnpLayoutBinding;
import app.databinding.RoamingTrafficLayoutBinding;
import app.databinding.RecoverUsernameBindingImpl;
import app.databinding.SupportFragmentBindingImpl;
import app.databinding.TrafficDetailsBinding;
import app.databinding.DeaItemMessageNoticeBindingImpl;
import app.databinding.ErrorFragmentBindingImpl;
import app.databinding.FragmentTopUpPaymentMethodsBindingImpl;
import app.databinding.TellevanWelcomeBindingImpl;
import app.databinding.LayoutInsertPwdBindingImpl;
import app.databinding.AddonDetailBinding;
import app.databinding.AddonActivableBinding;
import app.databinding.ConsentsFragmentBindingImpl;
import app.databinding.LineSuspendedBindingImpl;
import app.databinding.MfaExpiredOtpDialogBindingImpl;
import app.databinding.OfferDetailBinding;
import app.databinding.MnpInsertIccidBinding;
import app.databinding.PasswordManagementFragmentBindingImpl;
import app.databinding.RecoverUsernameExistingEmailBindingImpl;
import app.databinding.TerminateAutotopupBinding;
import app.databinding.TrafficDetailsErrorBinding;
import app.databinding.DeaItemOutcomingFileMessageBindingImpl;
import app.databinding.RecyclerBinding;
import app.databinding.GenericBottomDialogBindingImpl;
import app.databinding.TopUpBinding4;
import it.dalvara.dea.databinding.LayoutMenuDetailsBindingImpl;
import app.databinding.PromoBinding2;
import app.databinding.AddonBinding;
import app.databinding.RegionBinding;
import app.databinding.DashboardBinding7;
import app.databinding.MfaLockedAccountDialogBindingImpl;
import app.databinding.OfferDetailBinding2;
import app.databinding.MnpOtpBinding;
import app.databinding.PaymentMethodCardBinding;
import app.databinding.RecoverUsernameNonExistingEmailBindingImpl;
import app.databinding.IconTextBinding2;
import app.databinding.ConfirmTalbeBexBinding2;
import app.databinding.DashboardBinding8;
import app.databinding.DeactivationAddOnBinding2;
import app.databinding.FaqDetailFragmentBindingImpl;
import app.databinding.GenericBottomInfoDialogBindingImpl;
import app.databinding.InsertEmailFragmentBindingImpl;
import app.databinding.DetailsBinding2;
import app.databinding.TravelOptionsBinding;
import app.databinding.ActivableAddOnBinding;
import app.databinding.UsageProgressBinding;
import app.databinding.MfaOtpBindingImpl;
import app.databinding.OfferPriceBinding;
import app.databinding.MnpOperatorBinding;
import app.databinding.TopUpPaymentMethodBinding;
import app.databinding.RecoveryPasswordBindingImpl;
import app.databinding.TrafficBindingImpl;
import app.databinding.DashboardBindingImpl2;
import app.databinding.DeleteAccountFragmentBindingImpl;
import app.databinding.FaqFragmentBindingImpl;
import app.databinding.GenericErrorPageBindingImpl;
import app.databinding.InsertMsisdnFragmentBindingImpl;
import app.databinding.AddOnBinding2;
import app.databinding.TopUpBinding7;
import app.databinding.CreditCardBinding;
import app.databinding.LayoutNotificationListBindingImpl;
import app.databinding.MfaWrongOtpDialogBindingImpl;
import app.databinding.OfferPriceBinding2;
import app.databinding.MnpStatusBinding;
import app.databinding.PaypalCardBinding;
import app.databinding.RegisterHomeFragmentBindingImpl;
import app.databinding.TopUpBarcodeBinding2;
import app.databinding.TrafficPeriodBinding;
import app.databinding.DashboardBundleExpiredBinding;
import app.databinding.DetailsOfferBinding;
import app.databinding.FaqListFragmentBindingImpl;
import app.databinding.GenericHideableInfoRowBindingImpl;
import app.databinding.InsertMsisdnMnpFragmentBindingImpl;
import app.databinding.AddonStateBinding;
import app.databinding.WebViewBinding2;
import app.databinding.CreditListBinding2;
import app.databinding.LayoutSearchviewBindingImpl;
import app.databinding.MgmBonusFragmentBindingImpl;
import app.databinding.OfferBinding;
import app.databinding.MnpStatusBinding2;
import app.databinding.TopUpPaymentBinding2;
import app.databinding.TermsBinding;
import app.databinding.CashRechargeBinding;
import app.databinding.UserInfoFragmentBindingImpl;
import app.databinding.DashboardHeaderBinding3;
import app.databinding.TrafficDetailsBinding3;
import app.databinding.FindShopsFragmentBindingImpl;
import app.databinding.GenericInfoRowBindingImpl;
import app.databinding.InsertOtpFragmentBindingImpl;
import app.databinding.AddOnBinding3;
import app.databinding.OfferPriceBinding3;
import app.databinding.CreditBinding2;
import app.databinding.LayoutSwitchFavoriteLineBindingImpl;
import app.databinding.MgmBonusFriendFragmentBindingImpl;
import app.databinding.OfferDetailBinding3;
import app.databinding.MnpSummaryBinding;
import it.dalvara.dea.databinding.PaymentMethodPaypalRowDisabledBindingImpl;
import app.databinding.TermsDialogBinding;
import app.databinding.TopUpDialogBinding;
import app.databinding.VeryBdayFragmentBindingImpl;
import app.databinding.DashboardTrafficBinding;
import app.databinding.ResidualCreditBinding;
import app.databinding.FragmentChatBindingImpl;
import app.databinding.GenericPendingDialogBindingImpl;
import app.databinding.InsertPukFragmentBindingImpl;
import app.databinding.AddOnStateBinding;
import app.databinding.ConfirmTalbeBexBinding3;
import app.databinding.DashboardDebtBinding;
import app.databinding.TopUpBinding9;
import app.databinding.MgmFragmentBindingImpl;
import app.databinding.GigaDetailBinding;
import app.databinding.TalbeBexBinding7;
import it.dalvara.dea.databinding.PaymentMethodsManagementFragmentBindingImpl;
import app.databinding.DialogTermsBinding;
import app.databinding.TopUpBarcodeBinding4;
import app.databinding.TalbeBexErrorBinding;
import app.databinding.VoiceSmsUsageBinding;
import app.databinding.TrafficDetailBinding;
import app.databinding.TalbeBexBinding9;
import app.databinding.GenericThankYouPageBindingImpl;
import app.databinding.InsertPwdFragmentBindingImpl;
import app.databinding.OfferDetailBinding4;
import app.databinding.TalbeBexRoamingBinding;
import app.databinding.BundleExpiredCardBinding;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.MgmItemRowBindingImpl;
import app.databinding.AutoTopupBinding;
import it.dalvara.dea.databinding.NewsCarouselFragmentBindingImpl;
import it.dalvara.dea.databinding.PaymentMethodsManagementFragmentEmptyBindingImpl;
import app.databinding.DashboardBindingImpl3;
import app.databinding.AutoTopupBindingImpl;
import app.databinding.ConfirmOfferBindingImpl;
import app.databinding.DashboardFragmentBinding;
import app.databinding.TrafficDetailsBinding4;
import app.databinding.FragmentEnvSelectorBindingImpl;
import app.databinding.GigaGreenFragmentBindingImpl;
import app.databinding.ItemListFooterBindingImpl;
import app.databinding.AddonPromoBinding;
import app.databinding.ErrorDialogBinding2;
import app.databinding.CounterSummaryBinding;
import app.databinding.MailNotVerifiedBindingImpl;
import app.databinding.MgmLottieItemRowBindingImpl;
import app.databinding.AutoTopupInfoBinding;
import app.databinding.NewsDetailsFragmentBindingImpl;
import app.databinding.PaymentMethodsBinding2;
import app.databinding.VeryProtettiReportBinding;
import app.databinding.AutoTopupDialogBinding;
import app.databinding.RowDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout id to an internal index from 1 to 209; the index, not the layout id, selects
   * the group method and the case label. No layout is stored under 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as a layout this class does not handle
   * and returns null. Every write shown is in the static block below.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(208);

  static {
    // Each put pairs a layout with the index used as a case label further down, and that index
    // picks the group as (index - 1) / 50. So abroad_detail_fragment at 1 lands in group one and
    // dashboard_bundle_expired_card at 51 in group two. Adding a layout means taking an unused
    // index, adding its case to the group method whose range holds that index, and adding its tag
    // to LayoutIdLookup, or lookup, dispatch and reverse lookup disagree.
    layoutIndexes.put(R.layout.abroad_detail_fragment, 1);
    layoutIndexes.put(R.layout.abroad_fragment, 2);
    layoutIndexes.put(R.layout.activating_addon_info_fragment, 3);
    layoutIndexes.put(R.layout.active_very_protetti_fragment, 4);
    layoutIndexes.put(R.layout.addon_recurring, 5);
    layoutIndexes.put(R.layout.addon_recurring_activable, 6);
    layoutIndexes.put(R.layout.addon_security, 7);
    layoutIndexes.put(R.layout.addon_security_activable, 8);
    layoutIndexes.put(R.layout.addon_standard, 9);
    layoutIndexes.put(R.layout.addon_travel, 10);
    layoutIndexes.put(R.layout.addon_travel_activable, 11);
    layoutIndexes.put(R.layout.autotopup_confirmation_fragment, 12);
    layoutIndexes.put(R.layout.autotopup_info_dialog, 13);
    layoutIndexes.put(R.layout.autotopup_management_fragment, 14);
    layoutIndexes.put(R.layout.base_fragment, 15);
    layoutIndexes.put(R.layout.block_fragment, 16);
    layoutIndexes.put(R.layout.cardview_activated_with_ribbon_addon_recurring, 17);
    layoutIndexes.put(R.layout.cardview_activated_with_ribbon_addon_security, 18);
    layoutIndexes.put(R.layout.cardview_activated_with_ribbon_addon_standard, 19);
    layoutIndexes.put(R.layout.cardview_activated_with_ribbon_addon_travel, 20);
    layoutIndexes.put(R.layout.cardview_activated_without_ribbon_addon_recurring, 21);
    layoutIndexes.put(R.layout.cardview_activated_without_ribbon_addon_security, 22);
    layoutIndexes.put(R.layout.cardview_activated_without_ribbon_addon_standard, 23);
    layoutIndexes.put(R.layout.cardview_activated_without_ribbon_addon_travel, 24);
    layoutIndexes.put(R.layout.cardview_offer, 25);
    layoutIndexes.put(R.layout.cardview_with_ribbon_addon_recurring, 26);
    layoutIndexes.put(R.layout.cardview_with_ribbon_addon_security, 27);
    layoutIndexes.put(R.layout.cardview_with_ribbon_addon_standard, 28);
    layoutIndexes.put(R.layout.cardview_with_ribbon_addon_travel, 29);
    layoutIndexes.put(R.layout.cardview_without_ribbon_addon_recurring, 30);
    layoutIndexes.put(R.layout.cardview_without_ribbon_addon_security, 31);
    layoutIndexes.put(R.layout.cardview_without_ribbon_addon_standard, 32);
    layoutIndexes.put(R.layout.cardview_without_ribbon_addon_travel, 33);
    layoutIndexes.put(R.layout.cash_recharge_top_up_fragment, 34);
    layoutIndexes.put(R.layout.cash_recharge_web_view_fragment, 35);
    layoutIndexes.put(R.layout.change_offer_amount_layout, 36);
    layoutIndexes.put(R.layout.change_offer_confirm_fragment, 37);
    layoutIndexes.put(R.layout.change_offer_details_layout, 38);
    layoutIndexes.put(R.layout.change_offer_error_fragment, 39);
    layoutIndexes.put(R.layout.change_offer_fragment, 40);
    layoutIndexes.put(R.layout.change_offer_new_details_layout, 41);
    layoutIndexes.put(R.layout.change_offer_no_new_offer_fragment, 42);
    layoutIndexes.put(R.layout.change_offer_summary_fragment, 43);
    layoutIndexes.put(R.layout.consents_fragment, 44);
    layoutIndexes.put(R.layout.continent_row, 45);
    layoutIndexes.put(R.layout.counter_row, 46);
    layoutIndexes.put(R.layout.credit_card_payment_fragment, 47);
    layoutIndexes.put(R.layout.credit_fragment, 48);
    layoutIndexes.put(R.layout.credit_row, 49);
    // Index 50 is the last of group one, since (50 - 1) / 50 = 0, so createBinderGroupOne builds
    // dashboard_body_debt; the next entry, 51, moves to group two.
    layoutIndexes.put(R.layout.dashboard_body_debt, 50);
    layoutIndexes.put(R.layout.dashboard_bundle_expired_card, 51);
    layoutIndexes.put(R.layout.dashboard_counters_card, 52);
    layoutIndexes.put(R.layout.dashboard_current_line, 53);
    layoutIndexes.put(R.layout.dashboard_fragment, 54);
    layoutIndexes.put(R.layout.dashboard_inactive_offer_item, 55);
    layoutIndexes.put(R.layout.dashboard_info_payment_dialog, 56);
    layoutIndexes.put(R.layout.dashboard_line_suspended, 57);
    // dashboard_new_body has one layout id and one index, 58, but two layout files, the default
    // and the h760dp variant; only the tag read in createBinderGroupTwo tells them apart.
    layoutIndexes.put(R.layout.dashboard_new_body, 58);
    layoutIndexes.put(R.layout.dashboard_new_footer, 59);
    layoutIndexes.put(R.layout.dashboard_new_header, 60);
    layoutIndexes.put(R.layout.dashboard_new_overlay, 61);
    layoutIndexes.put(R.layout.dashboard_offer_item, 62);
    layoutIndexes.put(R.layout.dashboard_roaming_counter_item, 63);
    layoutIndexes.put(R.layout.dashboard_roaming_fragment, 64);
    layoutIndexes.put(R.layout.dashboard_roaming_offer_item, 65);
    layoutIndexes.put(R.layout.dashboard_security_offer_item, 66);
    layoutIndexes.put(R.layout.dashboard_very_wrong, 67);
    layoutIndexes.put(R.layout.dea_item_incoming_file_message, 68);
    layoutIndexes.put(R.layout.dea_item_message_notice, 69);
    layoutIndexes.put(R.layout.dea_item_outcoming_file_message, 70);
    layoutIndexes.put(R.layout.deactivation_addon_fragment, 71);
    layoutIndexes.put(R.layout.delete_account_fragment, 72);
    layoutIndexes.put(R.layout.details_fragment, 73);
    layoutIndexes.put(R.layout.details_traffic_fragment, 74);
    layoutIndexes.put(R.layout.details_traffic_item_data, 75);
    layoutIndexes.put(R.layout.details_traffic_item_sms, 76);
    layoutIndexes.put(R.layout.details_traffic_item_voice, 77);
    layoutIndexes.put(R.layout.disabling_addon_info_fragment, 78);
    layoutIndexes.put(R.layout.email_management_fragment, 79);
    layoutIndexes.put(R.layout.enrichment_logout_fragment, 80);
    layoutIndexes.put(R.layout.error_deactivation_add_on_fragment, 81);
    layoutIndexes.put(R.layout.error_fragment, 82);
    layoutIndexes.put(R.layout.events_veryprotetti_layout, 83);
    layoutIndexes.put(R.layout.faq_detail_fragment, 84);
    layoutIndexes.put(R.layout.faq_fragment, 85);
    layoutIndexes.put(R.layout.faq_list_fragment, 86);
    layoutIndexes.put(R.layout.find_shops_fragment, 87);
    layoutIndexes.put(R.layout.fragment_chat, 88);
    layoutIndexes.put(R.layout.fragment_dettaglio_add_on, 89);
    layoutIndexes.put(R.layout.fragment_env_selector, 90);
    layoutIndexes.put(R.layout.fragment_info_bonus_credit, 91);
    layoutIndexes.put(R.layout.fragment_payment_methods_remove_confirm, 92);
    layoutIndexes.put(R.layout.fragment_restart_final, 93);
    layoutIndexes.put(R.layout.fragment_top_up_error_page, 94);
    layoutIndexes.put(R.layout.fragment_top_up_payment_methods, 95);
    layoutIndexes.put(R.layout.generic_bottom_dialog, 96);
    layoutIndexes.put(R.layout.generic_bottom_info_dialog, 97);
    layoutIndexes.put(R.layout.generic_error_page, 98);
    layoutIndexes.put(R.layout.generic_hideable_info_row, 99);
    // Index 100 closes group two, since (100 - 1) / 50 = 1; generic_pending_dialog at 101 opens
    // group three.
    layoutIndexes.put(R.layout.generic_info_row, 100);
    layoutIndexes.put(R.layout.generic_pending_dialog, 101);
    layoutIndexes.put(R.layout.generic_thank_you_page, 102);
    layoutIndexes.put(R.layout.giga_green_fragment, 103);
    layoutIndexes.put(R.layout.giga_minuti_sms_layout, 104);
    layoutIndexes.put(R.layout.tellevan_agreement_layout, 105);
    layoutIndexes.put(R.layout.tellevan_onboarding_item, 106);
    layoutIndexes.put(R.layout.tellevan_onboarding_layout, 107);
    layoutIndexes.put(R.layout.tellevan_welcome, 108);
    layoutIndexes.put(R.layout.home_top_up_fragment, 109);
    layoutIndexes.put(R.layout.insert_email_fragment, 110);
    layoutIndexes.put(R.layout.insert_msisdn_fragment, 111);
    layoutIndexes.put(R.layout.insert_msisdn_mnp_fragment, 112);
    layoutIndexes.put(R.layout.insert_otp_fragment, 113);
    layoutIndexes.put(R.layout.insert_puk_fragment, 114);
    layoutIndexes.put(R.layout.insert_pwd_fragment, 115);
    layoutIndexes.put(R.layout.item_list_footer, 116);
    layoutIndexes.put(R.layout.item_row_security, 117);
    layoutIndexes.put(R.layout.layout_cash_recharge_topup_current_line, 118);
    layoutIndexes.put(R.layout.layout_data_cc, 119);
    layoutIndexes.put(R.layout.layout_data_cc_new, 120);
    layoutIndexes.put(R.layout.layout_insert_pwd, 121);
    layoutIndexes.put(R.layout.layout_menu_details, 122);
    layoutIndexes.put(R.layout.layout_menu_details_without_change_offer, 123);
    layoutIndexes.put(R.layout.layout_notification_list, 124);
    layoutIndexes.put(R.layout.layout_searchview, 125);
    layoutIndexes.put(R.layout.layout_switch_favorite_line, 126);
    layoutIndexes.put(R.layout.layout_toopup_current_line, 127);
    layoutIndexes.put(R.layout.login_fragment, 128);
    layoutIndexes.put(R.layout.mail_not_verified, 129);
    layoutIndexes.put(R.layout.manage_lines_fragment, 130);
    layoutIndexes.put(R.layout.mfa_choose_method, 131);
    layoutIndexes.put(R.layout.mfa_choose_method_info_dialog, 132);
    layoutIndexes.put(R.layout.mfa_error_dialog, 133);
    layoutIndexes.put(R.layout.mfa_expired_otp_dialog, 134);
    layoutIndexes.put(R.layout.mfa_locked_account_dialog, 135);
    layoutIndexes.put(R.layout.mfa_otp, 136);
    layoutIndexes.put(R.layout.mfa_wrong_otp_dialog, 137);
    layoutIndexes.put(R.layout.mgm_bonus_fragment, 138);
    layoutIndexes.put(R.layout.mgm_bonus_friend_fragment, 139);
    layoutIndexes.put(R.layout.mgm_fragment, 140);
    layoutIndexes.put(R.layout.mgm_item_row, 141);
    layoutIndexes.put(R.layout.mgm_lottie_item_row, 142);
    layoutIndexes.put(R.layout.mgm_welcome_fragment, 143);
    layoutIndexes.put(R.layout.mnp_final_fragment, 144);
    layoutIndexes.put(R.layout.mnp_in_progress_fragment, 145);
    layoutIndexes.put(R.layout.mnp_info_cost_fragment, 146);
    layoutIndexes.put(R.layout.mnp_insert_iccid_fragment, 147);
    layoutIndexes.put(R.layout.mnp_request_otp_fragment, 148);
    layoutIndexes.put(R.layout.mnp_select_operator_fragment, 149);
    // mnp_status_fragment at 150 is the last case of createBinderGroupThree, since (150 - 1) / 50
    // = 2; mnp_status_old_fragment at 151 falls into group four.
    layoutIndexes.put(R.layout.mnp_status_fragment, 150);
    layoutIndexes.put(R.layout.mnp_status_old_fragment, 151);
    layoutIndexes.put(R.layout.mnp_summary_fragment, 152);
    layoutIndexes.put(R.layout.new_offer_fragment, 153);
    layoutIndexes.put(R.layout.news_carousel_fragment, 154);
    layoutIndexes.put(R.layout.news_details_fragment, 155);
    layoutIndexes.put(R.layout.notification_fragment, 156);
    layoutIndexes.put(R.layout.offer_addon_details_fragment, 157);
    layoutIndexes.put(R.layout.offer_amount_layout, 158);
    layoutIndexes.put(R.layout.offer_details_layout, 159);
    layoutIndexes.put(R.layout.password_management_fragment, 160);
    layoutIndexes.put(R.layout.payment_method_cc_card, 161);
    layoutIndexes.put(R.layout.payment_method_cc_row, 162);
    layoutIndexes.put(R.layout.payment_method_paypal_card, 163);
    layoutIndexes.put(R.layout.payment_method_paypal_row, 164);
    layoutIndexes.put(R.layout.payment_method_paypal_row_disabled, 165);
    layoutIndexes.put(R.layout.payment_methods_management_fragment, 166);
    layoutIndexes.put(R.layout.payment_methods_management_fragment_empty, 167);
    layoutIndexes.put(R.layout.payment_methods_management_fragment_pager, 168);
    layoutIndexes.put(R.layout.payment_methods_management_fragment_pager_row, 169);
    layoutIndexes.put(R.layout.popup_viewholder, 170);
    layoutIndexes.put(R.layout.psd2_email_dialog, 171);
    layoutIndexes.put(R.layout.recover_username, 172);
    layoutIndexes.put(R.layout.recover_username_existing_email, 173);
    layoutIndexes.put(R.layout.recover_username_non_existing_email, 174);
    layoutIndexes.put(R.layout.recovery_password, 175);
    layoutIndexes.put(R.layout.register_home_fragment, 176);
    layoutIndexes.put(R.layout.security_category_dialog, 177);
    layoutIndexes.put(R.layout.security_category_high_dialog, 178);
    layoutIndexes.put(R.layout.security_category_medium_dialog, 179);
    layoutIndexes.put(R.layout.security_landing, 180);
    layoutIndexes.put(R.layout.security_report, 181);
    layoutIndexes.put(R.layout.set_internet_fragment, 182);
    layoutIndexes.put(R.layout.sim_puk_fragment, 183);
    layoutIndexes.put(R.layout.summary_fragment, 184);
    layoutIndexes.put(R.layout.support_fragment, 185);
    layoutIndexes.put(R.layout.terminate_autotopup_dialog, 186);
    layoutIndexes.put(R.layout.text_image_button, 187);
    layoutIndexes.put(R.layout.topup_barcode_fragment, 188);
    layoutIndexes.put(R.layout.topup_cashrecharge_dialog, 189);
    layoutIndexes.put(R.layout.topup_dialog, 190);
    layoutIndexes.put(R.layout.topup_fullscreen_barcode_fragment, 191);
    layoutIndexes.put(R.layout.topup_modify_creditcard_failure, 192);
    layoutIndexes.put(R.layout.topup_modify_creditcard_success, 193);
    layoutIndexes.put(R.layout.topup_pending_fragment, 194);
    layoutIndexes.put(R.layout.topup_pending_fragment_with_autotopup, 195);
    layoutIndexes.put(R.layout.topup_save_payment_method_dialog, 196);
    layoutIndexes.put(R.layout.traffic_detail_header_layout, 197);
    layoutIndexes.put(R.layout.traffic_details_error, 198);
    layoutIndexes.put(R.layout.traffic_details_no_entries, 199);
    // Index 200 gives (200 - 1) / 50 = 3, the top of group four; traffic_summary_layout at 201
    // starts group five.
    layoutIndexes.put(R.layout.traffic_fragment, 200);
    layoutIndexes.put(R.layout.traffic_summary_layout, 201);
    layoutIndexes.put(R.layout.user_info_fragment, 202);
    layoutIndexes.put(R.layout.very_bday_fragment, 203);
    layoutIndexes.put(R.layout.very_wrong_fragment, 204);
    layoutIndexes.put(R.layout.very_wrong_recharge_fragment, 205);
    layoutIndexes.put(R.layout.veryprotetti_report_card, 206);
    layoutIndexes.put(R.layout.veryprotetti_report_chart, 207);
    layoutIndexes.put(R.layout.welcome_fragment, 208);
    // dashboard_home takes 209, right after welcome_fragment at 208, so the sequence has no gap
    // even though this entry sits outside the alphabetical run. (209 - 1) / 50 = 4 sends it to
    // createBinderGroupFive, which therefore holds nine cases, 201 to 209, rather than fifty.
    layoutIndexes.put(R.layout.dashboard_home, 209);
  }

  /**
   * Builds the binding for indexes 1 to 50. Each case accepts one exact tag of the form
   * layout/<layout name>_0 and on a match passes the component and root view to that binding's
   * constructor. Any other tag raises IllegalArgumentException carrying the received value,
   * including a tag from another layout or from a resource folder that has no check here. equals
   * is called on the literal, so a null tag would just fail to match, though getDataBinder already
   * rejects null tags. Each call constructs a new binding object; nothing is cached.
   */
  public final ViewDataBinding createBinderGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The layout id from the caller only picks the case; the tag must then confirm that the view
      // really came from abroad_detail_fragment before a binding is built.
      case  1:{
        if ("layout/abroad_detail_fragment_0".equals(tag)) {
          return new AbroadDetailBinding(component, view);
        }
        // The message names the expected layout and echoes the actual tag. For example, a view
        // tagged layout/abroad_fragment_0 that reaches index 1 reports "Received:
        // layout/abroad_fragment_0", which shows that a layout id was passed for the wrong view.
        throw new IllegalArgumentException("The tag for abroad_detail_fragment is invalid. Received: " + tag);
      }
      // abroad_fragment builds AbroadFragmentBinding2 while abroad_detail_fragment at 1 builds
      // AbroadDetailBinding. Both are in group one, since (2 - 1) / 50 = 0, and each layout
      // reaches exactly one case.
      case  2:{
        if ("layout/abroad_fragment_0".equals(tag)) {
          return new AbroadFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for abroad_fragment is invalid. Received: " + tag);
      }
      // Only this case ties a binding class to a layout; there is no naming rule.
      // activating_addon_info_fragment is built as ConfirmTalbeBexBinding here, so moving or
      // renaming a binding class means following the case rather than the layout name.
      case  3:{
        if ("layout/activating_addon_info_fragment_0".equals(tag)) {
          return new ConfirmTalbeBexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activating_addon_info_fragment is invalid. Received: " + tag);
      }
      case  4:{
        if ("layout/active_very_protetti_fragment_0".equals(tag)) {
          return new ProtettiLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for active_very_protetti_fragment is invalid. Received: " + tag);
      }
      case  5:{
        if ("layout/addon_recurring_0".equals(tag)) {
          return new OfferDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_recurring is invalid. Received: " + tag);
      }
      // addon_recurring_activable maps to OfferDetailBinding while addon_recurring at 5 maps to
      // OfferDetailBinding2. The numeric suffix does not follow index order, so read each pair
      // from its case.
      case  6:{
        if ("layout/addon_recurring_activable_0".equals(tag)) {
          return new OfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_recurring_activable is invalid. Received: " + tag);
      }
      // addon_security builds OfferPriceBinding2, addon_security_activable at 8 builds
      // OfferPriceBinding, and change_offer_amount_layout at 36 builds OfferPriceBinding3. These
      // are three layouts whose separate classes share the OfferPrice prefix.
      case  7:{
        if ("layout/addon_security_0".equals(tag)) {
          return new OfferPriceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_security is invalid. Received: " + tag);
      }
      case  8:{
        if ("layout/addon_security_activable_0".equals(tag)) {
          return new OfferPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_security_activable is invalid. Received: " + tag);
      }
      // addon_standard builds OfferBinding. Indexes 5 to 11 hold plain and _activable forms for
      // recurring, security and travel, but standard has no _activable entry in this table.
      case  9:{
        if ("layout/addon_standard_0".equals(tag)) {
          return new OfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_standard is invalid. Received: " + tag);
      }
      // addon_travel builds GigaDetailBinding, a class name that shares nothing with the layout
      // name, so searching by layout name will not find the binding class; only this case links
      // them.
      case  10:{
        if ("layout/addon_travel_0".equals(tag)) {
          return new GigaDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_travel is invalid. Received: " + tag);
      }
      case  11:{
        if ("layout/addon_travel_activable_0".equals(tag)) {
          return new OfferDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for addon_travel_activable is invalid. Received: " + tag);
      }
      // autotopup_confirmation_fragment constructs AutoTopupBinding, a different class from
      // AutoTopupBindingImpl, which index 192 uses. The two names differ only by the suffix.
      case  12:{
        if ("layout/autotopup_confirmation_fragment_0".equals(tag)) {
          return new AutoTopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for autotopup_confirmation_fragment is invalid. Received: " + tag);
      }
      // autotopup_info_dialog builds AutoTopupInfoBinding. Cases 12 to 14 each accept only their
      // own tag, so a view from autotopup_info_dialog passed under the id of
      // autotopup_management_fragment reaches case 14 and throws there.
      case  13:{
        if ("layout/autotopup_info_dialog_0".equals(tag)) {
          return new AutoTopupInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for autotopup_info_dialog is invalid. Received: " + tag);
      }
      case  14:{
        if ("layout/autotopup_management_fragment_0".equals(tag)) {
          return new TopUpDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for autotopup_management_fragment is invalid. Received: " + tag);
      }
      // base_fragment is one of the entries whose binding class is the layout name plus
      // BindingImpl; the table mixes this pattern with unrelated names, so it cannot be relied on.
      case  15:{
        if ("layout/base_fragment_0".equals(tag)) {
          return new BaseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment is invalid. Received: " + tag);
      }
      case  16:{
        if ("layout/block_fragment_0".equals(tag)) {
          return new BillShockBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for block_fragment is invalid. Received: " + tag);
      }
      // Indexes 17 to 33, except cardview_offer at 25, are the cardview_ addon layouts, split by
      // activated or not, with or without ribbon, and recurring, security, standard or travel.
      // Each of them builds a different binding class, so the case fixes exactly what type the
      // caller receives.
      case  17:{
        if ("layout/cardview_activated_with_ribbon_addon_recurring_0".equals(tag)) {
          return new AddOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_with_ribbon_addon_recurring is invalid. Received: " + tag);
      }
      case  18:{
        if ("layout/cardview_activated_with_ribbon_addon_security_0".equals(tag)) {
          return new AddonDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_with_ribbon_addon_security is invalid. Received: " + tag);
      }
      case  19:{
        if ("layout/cardview_activated_with_ribbon_addon_standard_0".equals(tag)) {
          return new PromoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_with_ribbon_addon_standard is invalid. Received: " + tag);
      }
      case  20:{
        if ("layout/cardview_activated_with_ribbon_addon_travel_0".equals(tag)) {
          return new TravelOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_with_ribbon_addon_travel is invalid. Received: " + tag);
      }
      case  21:{
        if ("layout/cardview_activated_without_ribbon_addon_recurring_0".equals(tag)) {
          return new AddOnBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_without_ribbon_addon_recurring is invalid. Received: " + tag);
      }
      case  22:{
        if ("layout/cardview_activated_without_ribbon_addon_security_0".equals(tag)) {
          return new AddonStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_without_ribbon_addon_security is invalid. Received: " + tag);
      }
      case  23:{
        if ("layout/cardview_activated_without_ribbon_addon_standard_0".equals(tag)) {
          return new AddOnBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_without_ribbon_addon_standard is invalid. Received: " + tag);
      }
      // This layout builds AddOnStateBinding, whose name differs only in letter case from
      // AddonStateBinding at 22; likewise AddOnBinding at 17 and AddonBinding at 32. They are
      // separate classes, so an edit to one of these cases must keep the exact capitalisation.
      case  24:{
        if ("layout/cardview_activated_without_ribbon_addon_travel_0".equals(tag)) {
          return new AddOnStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_activated_without_ribbon_addon_travel is invalid. Received: " + tag);
      }
      // cardview_offer sits among the addon card variants only because of the alphabetical order
      // of names; its index, 25, means nothing beyond selecting this case in group one.
      case  25:{
        if ("layout/cardview_offer_0".equals(tag)) {
          return new OfferDetailBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_offer is invalid. Received: " + tag);
      }
      case  26:{
        if ("layout/cardview_with_ribbon_addon_recurring_0".equals(tag)) {
          return new AddonPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_with_ribbon_addon_recurring is invalid. Received: " + tag);
      }
      case  27:{
        if ("layout/cardview_with_ribbon_addon_security_0".equals(tag)) {
          return new PromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_with_ribbon_addon_security is invalid. Received: " + tag);
      }
      case  28:{
        if ("layout/cardview_with_ribbon_addon_standard_0".equals(tag)) {
          return new PromoButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_with_ribbon_addon_standard is invalid. Received: " + tag);
      }
      case  29:{
        if ("layout/cardview_with_ribbon_addon_travel_0".equals(tag)) {
          return new PromoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_with_ribbon_addon_travel is invalid. Received: " + tag);
      }
      case  30:{
        if ("layout/cardview_without_ribbon_addon_recurring_0".equals(tag)) {
          return new RecurringAddonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_without_ribbon_addon_recurring is invalid. Received: " + tag);
      }
      case  31:{
        if ("layout/cardview_without_ribbon_addon_security_0".equals(tag)) {
          return new AddonActivableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_without_ribbon_addon_security is invalid. Received: " + tag);
      }
      case  32:{
        if ("layout/cardview_without_ribbon_addon_standard_0".equals(tag)) {
          return new AddonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_without_ribbon_addon_standard is invalid. Received: " + tag);
      }
      case  33:{
        if ("layout/cardview_without_ribbon_addon_travel_0".equals(tag)) {
          return new ActivableAddOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for cardview_without_ribbon_addon_travel is invalid. Received: " + tag);
      }
      // This case and those up to index 50 are still in group one, because (index - 1) / 50 stays
      // 0 for every index up to 50.
      case  34:{
        if ("layout/cash_recharge_top_up_fragment_0".equals(tag)) {
          return new TopUpBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_recharge_top_up_fragment is invalid. Received: " + tag);
      }
      case  35:{
        if ("layout/cash_recharge_web_view_fragment_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_recharge_web_view_fragment is invalid. Received: " + tag);
      }
      case  36:{
        if ("layout/change_offer_amount_layout_0".equals(tag)) {
          return new OfferPriceBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_amount_layout is invalid. Received: " + tag);
      }
      case  37:{
        if ("layout/change_offer_confirm_fragment_0".equals(tag)) {
          return new ConfirmTalbeBexBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_confirm_fragment is invalid. Received: " + tag);
      }
      case  38:{
        if ("layout/change_offer_details_layout_0".equals(tag)) {
          return new TalbeBexRoamingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_details_layout is invalid. Received: " + tag);
      }
      case  39:{
        if ("layout/change_offer_error_fragment_0".equals(tag)) {
          return new ErrorDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_error_fragment is invalid. Received: " + tag);
      }
      // change_offer_fragment builds TalbeBexFragmentBindingImpl. None of the change_offer_
      // layouts from 36 to 43 uses a class named after the layout; they use OfferPrice,
      // ConfirmTalbeBex, TalbeBex, ErrorDialog and RoamingTraffic names instead.
      case  40:{
        if ("layout/change_offer_fragment_0".equals(tag)) {
          return new TalbeBexFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_fragment is invalid. Received: " + tag);
      }
      case  41:{
        if ("layout/change_offer_new_details_layout_0".equals(tag)) {
          return new RoamingTrafficBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_new_details_layout is invalid. Received: " + tag);
      }
      case  42:{
        if ("layout/change_offer_no_new_offer_fragment_0".equals(tag)) {
          return new TalbeBexBuyNewSimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_no_new_offer_fragment is invalid. Received: " + tag);
      }
      case  43:{
        if ("layout/change_offer_summary_fragment_0".equals(tag)) {
          return new TalbeBexBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for change_offer_summary_fragment is invalid. Received: " + tag);
      }
      case  44:{
        if ("layout/consents_fragment_0".equals(tag)) {
          return new ConsentsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for consents_fragment is invalid. Received: " + tag);
      }
      // continent_row builds RegionBinding and counter_row at 46 builds UsageProgressBinding.
      // Every request for a row constructs a fresh binding after the same index lookup and tag
      // check.
      case  45:{
        if ("layout/continent_row_0".equals(tag)) {
          return new RegionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for continent_row is invalid. Received: " + tag);
      }
      case  46:{
        if ("layout/counter_row_0".equals(tag)) {
          return new UsageProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for counter_row is invalid. Received: " + tag);
      }
      // credit_card_payment_fragment builds CreditCardBinding, while credit_fragment at 48 and
      // credit_row at 49 build CreditListBinding2 and CreditBinding2.
      case  47:{
        if ("layout/credit_card_payment_fragment_0".equals(tag)) {
          return new CreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_payment_fragment is invalid. Received: " + tag);
      }
      case  48:{
        if ("layout/credit_fragment_0".equals(tag)) {
          return new CreditListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_fragment is invalid. Received: " + tag);
      }
      case  49:{
        if ("layout/credit_row_0".equals(tag)) {
          return new CreditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_row is invalid. Received: " + tag);
      }
      // This is the last case of the group; 50 is the highest index for which (index - 1) / 50 is
      // 0.
      case  50:{
        if ("layout/dashboard_body_debt_0".equals(tag)) {
          return new DashboardDebtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_body_debt is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder calls this method only for
    // group 0, which covers exactly that range, so only a direct caller passing another index gets
    // this null instead of an exception.
    return null;
  }

  /**
   * Applies the same scheme to indexes 51 to 100 and is reached when (internalId - 1) / 50 equals
   * 1. Every case but one compares a single tag; case 58 accepts two, so this is the method where
   * one layout id can yield two different binding classes.
   */
  public final ViewDataBinding createBinderGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  51:{
        if ("layout/dashboard_bundle_expired_card_0".equals(tag)) {
          return new BundleExpiredCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_bundle_expired_card is invalid. Received: " + tag);
      }
      case  52:{
        if ("layout/dashboard_counters_card_0".equals(tag)) {
          return new CounterSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_counters_card is invalid. Received: " + tag);
      }
      // dashboard_current_line builds DashboardHeaderBindingImpl, while dashboard_new_header at 60
      // builds DashboardBundleExpiredBinding. When changing the dashboard layouts, go by these
      // cases, not by the class names.
      case  53:{
        if ("layout/dashboard_current_line_0".equals(tag)) {
          return new DashboardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_current_line is invalid. Received: " + tag);
      }
      // dashboard_fragment builds DashboardBinding3, while dashboard_roaming_fragment at 64 builds
      // DashboardFragmentBinding. The class whose name mentions a dashboard fragment is not the
      // one for dashboard_fragment.
      case  54:{
        if ("layout/dashboard_fragment_0".equals(tag)) {
          return new DashboardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
      }
      case  55:{
        if ("layout/dashboard_inactive_offer_item_0".equals(tag)) {
          return new RenewOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_inactive_offer_item is invalid. Received: " + tag);
      }
      case  56:{
        if ("layout/dashboard_info_payment_dialog_0".equals(tag)) {
          return new PaymentResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_info_payment_dialog is invalid. Received: " + tag);
      }
      case  57:{
        if ("layout/dashboard_line_suspended_0".equals(tag)) {
          return new LineSuspendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_line_suspended is invalid. Received: " + tag);
      }
      // dashboard_new_body exists in two folders, so its root view carries one of two tags. The
      // default folder gives layout/dashboard_new_body_0 and the h760dp folder, which Android
      // picks when the available screen height is at least 760dp, gives
      // layout-h760dp/dashboard_new_body_0. The caller receives DashboardBinding8 or
      // DashboardBinding7 accordingly and must work with either.
      case  58:{
        if ("layout/dashboard_new_body_0".equals(tag)) {
          return new DashboardBinding8(component, view);
        }
        // The two tag strings differ, so checking the default first does not hide the variant.
        // Another qualifier folder for this layout would need its own check here and its own key
        // in LayoutIdLookup, or its views would hit the exception below.
        if ("layout-h760dp/dashboard_new_body_0".equals(tag)) {
          return new DashboardBinding7(component, view);
        }
        // Reached by any tag other than the two above, for example one from a qualifier folder
        // with no check here.
        throw new IllegalArgumentException("The tag for dashboard_new_body is invalid. Received: " + tag);
      }
      case  59:{
        if ("layout/dashboard_new_footer_0".equals(tag)) {
          return new DashboardBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_new_footer is invalid. Received: " + tag);
      }
      case  60:{
        if ("layout/dashboard_new_header_0".equals(tag)) {
          return new DashboardBundleExpiredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_new_header is invalid. Received: " + tag);
      }
      case  61:{
        if ("layout/dashboard_new_overlay_0".equals(tag)) {
          return new DashboardHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_new_overlay is invalid. Received: " + tag);
      }
      // dashboard_offer_item builds DashboardTrafficBinding, dashboard_roaming_offer_item at 65
      // builds DashboardDonutBindingImpl, and dashboard_security_offer_item at 66 builds
      // BalanceCardBinding. Each offer item layout has its own tag and class.
      case  62:{
        if ("layout/dashboard_offer_item_0".equals(tag)) {
          return new DashboardTrafficBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_offer_item is invalid. Received: " + tag);
      }
      case  63:{
        if ("layout/dashboard_roaming_counter_item_0".equals(tag)) {
          return new VoiceSmsUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_roaming_counter_item is invalid. Received: " + tag);
      }
      case  64:{
        if ("layout/dashboard_roaming_fragment_0".equals(tag)) {
          return new DashboardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_roaming_fragment is invalid. Received: " + tag);
      }
      case  65:{
        if ("layout/dashboard_roaming_offer_item_0".equals(tag)) {
          return new DashboardDonutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_roaming_offer_item is invalid. Received: " + tag);
      }
      case  66:{
        if ("layout/dashboard_security_offer_item_0".equals(tag)) {
          return new BalanceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_security_offer_item is invalid. Received: " + tag);
      }
      case  67:{
        if ("layout/dashboard_very_wrong_0".equals(tag)) {
          return new DashboardVeryWrongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_very_wrong is invalid. Received: " + tag);
      }
      // Indexes 68 to 70 are the three message item layouts, and their binding classes follow the
      // layout names, unlike many of the dashboard entries above.
      case  68:{
        if ("layout/dea_item_incoming_file_message_0".equals(tag)) {
          return new DeaItemIncomingFileMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dea_item_incoming_file_message is invalid. Received: " + tag);
      }
      case  69:{
        if ("layout/dea_item_message_notice_0".equals(tag)) {
          return new DeaItemMessageNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dea_item_message_notice is invalid. Received: " + tag);
      }
      case  70:{
        if ("layout/dea_item_outcoming_file_message_0".equals(tag)) {
          return new DeaItemOutcomingFileMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dea_item_outcoming_file_message is invalid. Received: " + tag);
      }
      case  71:{
        if ("layout/deactivation_addon_fragment_0".equals(tag)) {
          return new DeactivationAddOnBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for deactivation_addon_fragment is invalid. Received: " + tag);
      }
      case  72:{
        if ("layout/delete_account_fragment_0".equals(tag)) {
          return new DeleteAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_fragment is invalid. Received: " + tag);
      }
      // details_fragment builds DetailsOfferBinding, whereas
      // layout_menu_details_without_change_offer at 123 builds DetailsBinding2, so a similar class
      // name does not show which layout a class serves.
      case  73:{
        if ("layout/details_fragment_0".equals(tag)) {
          return new DetailsOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_fragment is invalid. Received: " + tag);
      }
      // Indexes 74 to 77 cover details_traffic_fragment and its data, sms and voice item rows. The
      // fragment builds TrafficDetailsBinding3 and the voice row builds TrafficDetailsBinding4,
      // while traffic_detail_header_layout at 197 builds TrafficDetailsBinding.
      case  74:{
        if ("layout/details_traffic_fragment_0".equals(tag)) {
          return new TrafficDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for details_traffic_fragment is invalid. Received: " + tag);
      }
      case  75:{
        if ("layout/details_traffic_item_data_0".equals(tag)) {
          return new ResidualCreditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_traffic_item_data is invalid. Received: " + tag);
      }
      case  76:{
        if ("layout/details_traffic_item_sms_0".equals(tag)) {
          return new TrafficDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for details_traffic_item_sms is invalid. Received: " + tag);
      }
      case  77:{
        if ("layout/details_traffic_item_voice_0".equals(tag)) {
          return new TrafficDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for details_traffic_item_voice is invalid. Received: " + tag);
      }
      case  78:{
        if ("layout/disabling_addon_info_fragment_0".equals(tag)) {
          return new ConfirmTalbeBexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for disabling_addon_info_fragment is invalid. Received: " + tag);
      }
      case  79:{
        if ("layout/email_management_fragment_0".equals(tag)) {
          return new EmailManagementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_management_fragment is invalid. Received: " + tag);
      }
      case  80:{
        if ("layout/enrichment_logout_fragment_0".equals(tag)) {
          return new EnrichmentLogoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enrichment_logout_fragment is invalid. Received: " + tag);
      }
      // error_deactivation_add_on_fragment builds ConfirmTalbeBexDialogBindingImpl. Five classes
      // with the ConfirmTalbeBex prefix are spread over indexes 3, 37, 78, 81 and 199, each tied
      // to a different layout.
      case  81:{
        if ("layout/error_deactivation_add_on_fragment_0".equals(tag)) {
          return new ConfirmTalbeBexDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_deactivation_add_on_fragment is invalid. Received: " + tag);
      }
      case  82:{
        if ("layout/error_fragment_0".equals(tag)) {
          return new ErrorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_fragment is invalid. Received: " + tag);
      }
      case  83:{
        if ("layout/events_veryprotetti_layout_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for events_veryprotetti_layout is invalid. Received: " + tag);
      }
      case  84:{
        if ("layout/faq_detail_fragment_0".equals(tag)) {
          return new FaqDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_detail_fragment is invalid. Received: " + tag);
      }
      case  85:{
        if ("layout/faq_fragment_0".equals(tag)) {
          return new FaqFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_fragment is invalid. Received: " + tag);
      }
      case  86:{
        if ("layout/faq_list_fragment_0".equals(tag)) {
          return new FaqListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_list_fragment is invalid. Received: " + tag);
      }
      case  87:{
        if ("layout/find_shops_fragment_0".equals(tag)) {
          return new FindShopsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for find_shops_fragment is invalid. Received: " + tag);
      }
      case  88:{
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      // fragment_dettaglio_add_on builds TalbeBexBinding9; the TalbeBex classes with suffixes 4, 7
      // and 9 serve indexes 43, 153 and 89.
      case  89:{
        if ("layout/fragment_dettaglio_add_on_0".equals(tag)) {
          return new TalbeBexBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dettaglio_add_on is invalid. Received: " + tag);
      }
      case  90:{
        if ("layout/fragment_env_selector_0".equals(tag)) {
          return new FragmentEnvSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_env_selector is invalid. Received: " + tag);
      }
      case  91:{
        if ("layout/fragment_info_bonus_credit_0".equals(tag)) {
          return new FragmentInfoBonusCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_bonus_credit is invalid. Received: " + tag);
      }
      case  92:{
        if ("layout/fragment_payment_methods_remove_confirm_0".equals(tag)) {
          return new FragmentPaymentMethodsRemoveConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_methods_remove_confirm is invalid. Received: " + tag);
      }
      case  93:{
        if ("layout/fragment_restart_final_0".equals(tag)) {
          return new FragmentRestartFinalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restart_final is invalid. Received: " + tag);
      }
      case  94:{
        if ("layout/fragment_top_up_error_page_0".equals(tag)) {
          return new FragmentTopUpErrorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up_error_page is invalid. Received: " + tag);
      }
      case  95:{
        if ("layout/fragment_top_up_payment_methods_0".equals(tag)) {
          return new FragmentTopUpPaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_up_payment_methods is invalid. Received: " + tag);
      }
      // Indexes 96 to 102 are the generic_ layouts, split at the 100/101 boundary, so
      // generic_pending_dialog and generic_thank_you_page are built by createBinderGroupThree
      // instead of this method.
      case  96:{
        if ("layout/generic_bottom_dialog_0".equals(tag)) {
          return new GenericBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_bottom_dialog is invalid. Received: " + tag);
      }
      case  97:{
        if ("layout/generic_bottom_info_dialog_0".equals(tag)) {
          return new GenericBottomInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_bottom_info_dialog is invalid. Received: " + tag);
      }
      case  98:{
        if ("layout/generic_error_page_0".equals(tag)) {
          return new GenericErrorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_error_page is invalid. Received: " + tag);
      }
      case  99:{
        if ("layout/generic_hideable_info_row_0".equals(tag)) {
          return new GenericHideableInfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_hideable_info_row is invalid. Received: " + tag);
      }
      // Index 100 is the upper bound of this group, since (100 - 1) / 50 = 1.
      case  100:{
        if ("layout/generic_info_row_0".equals(tag)) {
          return new GenericInfoRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_info_row is invalid. Received: " + tag);
      }
    }
    // Returned only when an index outside 51 to 100 is passed directly; a call through
    // getDataBinder cannot reach it.
    return null;
  }

  /**
   * Covers indexes 101 to 150 and is selected when (internalId - 1) / 50 is 2. Case order inside
   * the switch has no effect on which case runs, but keeping it in step with layoutIndexes makes a
   * missing case easy to spot.
   */
  public final ViewDataBinding createBinderGroupThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  101:{
        if ("layout/generic_pending_dialog_0".equals(tag)) {
          return new GenericPendingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_pending_dialog is invalid. Received: " + tag);
      }
      case  102:{
        if ("layout/generic_thank_you_page_0".equals(tag)) {
          return new GenericThankYouPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_thank_you_page is invalid. Received: " + tag);
      }
      case  103:{
        if ("layout/giga_green_fragment_0".equals(tag)) {
          return new GigaGreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for giga_green_fragment is invalid. Received: " + tag);
      }
      case  104:{
        if ("layout/giga_minuti_sms_layout_0".equals(tag)) {
          return new GigaMinutiSmsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for giga_minuti_sms_layout is invalid. Received: " + tag);
      }
      case  105:{
        if ("layout/tellevan_agreement_layout_0".equals(tag)) {
          return new TellevanAgreementLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tellevan_agreement_layout is invalid. Received: " + tag);
      }
      case  106:{
        if ("layout/tellevan_onboarding_item_0".equals(tag)) {
          return new TellevanOnboardingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tellevan_onboarding_item is invalid. Received: " + tag);
      }
      case  107:{
        if ("layout/tellevan_onboarding_layout_0".equals(tag)) {
          return new TellevanOnboardingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tellevan_onboarding_layout is invalid. Received: " + tag);
      }
      case  108:{
        if ("layout/tellevan_welcome_0".equals(tag)) {
          return new TellevanWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tellevan_welcome is invalid. Received: " + tag);
      }
      // home_top_up_fragment sits at 109, after index 108, rather than in alphabetical position.
      // An index only has to be unique and inside its group's range.
      case  109:{
        if ("layout/home_top_up_fragment_0".equals(tag)) {
          return new TopUpBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for home_top_up_fragment is invalid. Received: " + tag);
      }
      case  110:{
        if ("layout/insert_email_fragment_0".equals(tag)) {
          return new InsertEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_email_fragment is invalid. Received: " + tag);
      }
      case  111:{
        if ("layout/insert_msisdn_fragment_0".equals(tag)) {
          return new InsertMsisdnFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_msisdn_fragment is invalid. Received: " + tag);
      }
      case  112:{
        if ("layout/insert_msisdn_mnp_fragment_0".equals(tag)) {
          return new InsertMsisdnMnpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_msisdn_mnp_fragment is invalid. Received: " + tag);
      }
      case  113:{
        if ("layout/insert_otp_fragment_0".equals(tag)) {
          return new InsertOtpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_otp_fragment is invalid. Received: " + tag);
      }
      case  114:{
        if ("layout/insert_puk_fragment_0".equals(tag)) {
          return new InsertPukFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_puk_fragment is invalid. Received: " + tag);
      }
      case  115:{
        if ("layout/insert_pwd_fragment_0".equals(tag)) {
          return new InsertPwdFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insert_pwd_fragment is invalid. Received: " + tag);
      }
      case  116:{
        if ("layout/item_list_footer_0".equals(tag)) {
          return new ItemListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_footer is invalid. Received: " + tag);
      }
      case  117:{
        if ("layout/item_row_security_0".equals(tag)) {
          return new EventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_security is invalid. Received: " + tag);
      }
      // This binding comes from the it.dalvara.dea.databinding package, while most bindings here
      // come from app.databinding. The imports decide which class a simple name means, so two
      // classes with the same simple name from both packages could not both be imported.
      case  118:{
        if ("layout/layout_cash_recharge_topup_current_line_0".equals(tag)) {
          return new LayoutCashRechargeTopupCurrentLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cash_recharge_topup_current_line is invalid. Received: " + tag);
      }
      // layout_data_cc builds ExpireDateBinding and layout_data_cc_new at 120 builds
      // CardFormBinding; the two card forms are separate layouts with separate classes.
      case  119:{
        if ("layout/layout_data_cc_0".equals(tag)) {
          return new ExpireDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_data_cc is invalid. Received: " + tag);
      }
      case  120:{
        if ("layout/layout_data_cc_new_0".equals(tag)) {
          return new CardFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_data_cc_new is invalid. Received: " + tag);
      }
      case  121:{
        if ("layout/layout_insert_pwd_0".equals(tag)) {
          return new LayoutInsertPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insert_pwd is invalid. Received: " + tag);
      }
      // layout_menu_details builds LayoutMenuDetailsBindingImpl from it.dalvara.dea.databinding,
      // while layout_menu_details_without_change_offer at 123 builds DetailsBinding2 from
      // app.databinding.
      case  122:{
        if ("layout/layout_menu_details_0".equals(tag)) {
          return new LayoutMenuDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_details is invalid. Received: " + tag);
      }
      case  123:{
        if ("layout/layout_menu_details_without_change_offer_0".equals(tag)) {
          return new DetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_details_without_change_offer is invalid. Received: " + tag);
      }
      case  124:{
        if ("layout/layout_notification_list_0".equals(tag)) {
          return new LayoutNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_list is invalid. Received: " + tag);
      }
      case  125:{
        if ("layout/layout_searchview_0".equals(tag)) {
          return new LayoutSearchviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_searchview is invalid. Received: " + tag);
      }
      case  126:{
        if ("layout/layout_switch_favorite_line_0".equals(tag)) {
          return new LayoutSwitchFavoriteLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_favorite_line is invalid. Received: " + tag);
      }
      // The tag is compared character for character with the layout file name. Renaming the file
      // means updating this string, the message, layoutIndexes and LayoutIdLookup together.
      case  127:{
        if ("layout/layout_toopup_current_line_0".equals(tag)) {
          return new TopUpBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toopup_current_line is invalid. Received: " + tag);
      }
      case  128:{
        if ("layout/login_fragment_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
      }
      case  129:{
        if ("layout/mail_not_verified_0".equals(tag)) {
          return new MailNotVerifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_not_verified is invalid. Received: " + tag);
      }
      case  130:{
        if ("layout/manage_lines_fragment_0".equals(tag)) {
          return new ManageLinesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manage_lines_fragment is invalid. Received: " + tag);
      }
      // Indexes 131 to 137 are the mfa_ screens and dialogs, each built with a class named after
      // its layout.
      case  131:{
        if ("layout/mfa_choose_method_0".equals(tag)) {
          return new MfaChooseMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_choose_method is invalid. Received: " + tag);
      }
      case  132:{
        if ("layout/mfa_choose_method_info_dialog_0".equals(tag)) {
          return new MfaChooseMethodInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_choose_method_info_dialog is invalid. Received: " + tag);
      }
      case  133:{
        if ("layout/mfa_error_dialog_0".equals(tag)) {
          return new MfaErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_error_dialog is invalid. Received: " + tag);
      }
      case  134:{
        if ("layout/mfa_expired_otp_dialog_0".equals(tag)) {
          return new MfaExpiredOtpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_expired_otp_dialog is invalid. Received: " + tag);
      }
      case  135:{
        if ("layout/mfa_locked_account_dialog_0".equals(tag)) {
          return new MfaLockedAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_locked_account_dialog is invalid. Received: " + tag);
      }
      case  136:{
        if ("layout/mfa_otp_0".equals(tag)) {
          return new MfaOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_otp is invalid. Received: " + tag);
      }
      case  137:{
        if ("layout/mfa_wrong_otp_dialog_0".equals(tag)) {
          return new MfaWrongOtpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mfa_wrong_otp_dialog is invalid. Received: " + tag);
      }
      // The mgm_ layouts from 138 to 143 all build classes named after their layouts, so this
      // block can be read by name.
      case  138:{
        if ("layout/mgm_bonus_fragment_0".equals(tag)) {
          return new MgmBonusFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mgm_bonus_fragment is invalid. Received: " + tag);
      }
      case  139:{
        if ("layout/mgm_bonus_friend_fragment_0".equals(tag)) {
          return new MgmBonusFriendFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mgm_bonus_friend_fragment is invalid. Received: " + tag);
      }
      case  140:{
        if ("layout/mgm_fragment_0".equals(tag)) {
          return new MgmFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mgm_fragment is invalid. Received: " + tag);
      }
      case  141:{
        if ("layout/mgm_item_row_0".equals(tag)) {
          return new MgmItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mgm_item_row is invalid. Received: " + tag);
      }
      case  142:{
        if ("layout/mgm_lottie_item_row_0".equals(tag)) {
          return new MgmLottieItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mgm_lottie_item_row is invalid. Received: " + tag);
      }
      case  143:{
        if ("layout/mgm_welcome_fragment_0".equals(tag)) {
          return new MgmWelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mgm_welcome_fragment is invalid. Received: " + tag);
      }
      // mnp_final_fragment builds MnpConfirmBinding and mnp_info_cost_fragment at 146 builds
      // MnpLayoutBinding. The mnp_ layouts from 144 to 152 span groups three and four, split at
      // 150/151 by the block size.
      case  144:{
        if ("layout/mnp_final_fragment_0".equals(tag)) {
          return new MnpConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_final_fragment is invalid. Received: " + tag);
      }
      case  145:{
        if ("layout/mnp_in_progress_fragment_0".equals(tag)) {
          return new MnpProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_in_progress_fragment is invalid. Received: " + tag);
      }
      case  146:{
        if ("layout/mnp_info_cost_fragment_0".equals(tag)) {
          return new MnpLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_info_cost_fragment is invalid. Received: " + tag);
      }
      case  147:{
        if ("layout/mnp_insert_iccid_fragment_0".equals(tag)) {
          return new MnpInsertIccidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_insert_iccid_fragment is invalid. Received: " + tag);
      }
      case  148:{
        if ("layout/mnp_request_otp_fragment_0".equals(tag)) {
          return new MnpOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_request_otp_fragment is invalid. Received: " + tag);
      }
      case  149:{
        if ("layout/mnp_select_operator_fragment_0".equals(tag)) {
          return new MnpOperatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_select_operator_fragment is invalid. Received: " + tag);
      }
      // This is the highest index in the group, since (150 - 1) / 50 = 2; mnp_status_old_fragment
      // at 151 is handled by createBinderGroupFour.
      case  150:{
        if ("layout/mnp_status_fragment_0".equals(tag)) {
          return new MnpStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_status_fragment is invalid. Received: " + tag);
      }
    }
    // Null only for an index outside 101 to 150 passed directly.
    return null;
  }

  /**
   * Lists the mappers of other modules and of the base adapters library, with fresh instances on
   * each call. For a layout id that is not in layoutIndexes, getDataBinder here returns null, and
   * the data binding library looks to these listed mappers as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below; listing another module means adding
    // its mapper here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new it.midetra.adam.module.im.DataBinderMapperImpl());
    result.add(new it.midetra.adam.module.login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Covers indexes 151 to 200 and is selected when (internalId - 1) / 50 is 3. Its place in the
   * file, after collectDependencies, has no effect on dispatch, which goes only through the switch
   * in getDataBinder.
   */
  public final ViewDataBinding createBinderGroupFour(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  151:{
        if ("layout/mnp_status_old_fragment_0".equals(tag)) {
          return new MnpStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_status_old_fragment is invalid. Received: " + tag);
      }
      case  152:{
        if ("layout/mnp_summary_fragment_0".equals(tag)) {
          return new MnpSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mnp_summary_fragment is invalid. Received: " + tag);
      }
      case  153:{
        if ("layout/new_offer_fragment_0".equals(tag)) {
          return new TalbeBexBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for new_offer_fragment is invalid. Received: " + tag);
      }
      case  154:{
        if ("layout/news_carousel_fragment_0".equals(tag)) {
          return new NewsCarouselFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_carousel_fragment is invalid. Received: " + tag);
      }
      case  155:{
        if ("layout/news_details_fragment_0".equals(tag)) {
          return new NewsDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_details_fragment is invalid. Received: " + tag);
      }
      case  156:{
        if ("layout/notification_fragment_0".equals(tag)) {
          return new NotificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
      // offer_addon_details_fragment builds DeactivationAddOnBindingImpl, while
      // deactivation_addon_fragment at 71 builds DeactivationAddOnBinding2, so the class name does
      // not say which layout it serves.
      case  157:{
        if ("layout/offer_addon_details_fragment_0".equals(tag)) {
          return new DeactivationAddOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_addon_details_fragment is invalid. Received: " + tag);
      }
      case  158:{
        if ("layout/offer_amount_layout_0".equals(tag)) {
          return new DashboardPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_amount_layout is invalid. Received: " + tag);
      }
      case  159:{
        if ("layout/offer_details_layout_0".equals(tag)) {
          return new RoamingTrafficLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_details_layout is invalid. Received: " + tag);
      }
      case  160:{
        if ("layout/password_management_fragment_0".equals(tag)) {
          return new PasswordManagementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_management_fragment is invalid. Received: " + tag);
      }
      // Indexes 161 to 169 are the payment method cards, rows and management screens. The disabled
      // row at 165, the management fragment at 166 and its empty form at 167 each have their own
      // class, so a view inflated from one of them passes only its own case.
      case  161:{
        if ("layout/payment_method_cc_card_0".equals(tag)) {
          return new PaymentMethodCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_cc_card is invalid. Received: " + tag);
      }
      case  162:{
        if ("layout/payment_method_cc_row_0".equals(tag)) {
          return new TopUpPaymentMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_cc_row is invalid. Received: " + tag);
      }
      case  163:{
        if ("layout/payment_method_paypal_card_0".equals(tag)) {
          return new PaypalCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_paypal_card is invalid. Received: " + tag);
      }
      case  164:{
        if ("layout/payment_method_paypal_row_0".equals(tag)) {
          return new TopUpPaymentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_paypal_row is invalid. Received: " + tag);
      }
      case  165:{
        if ("layout/payment_method_paypal_row_disabled_0".equals(tag)) {
          return new PaymentMethodPaypalRowDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_method_paypal_row_disabled is invalid. Received: " + tag);
      }
      case  166:{
        if ("layout/payment_methods_management_fragment_0".equals(tag)) {
          return new PaymentMethodsManagementFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_methods_management_fragment is invalid. Received: " + tag);
      }
      case  167:{
        if ("layout/payment_methods_management_fragment_empty_0".equals(tag)) {
          return new PaymentMethodsManagementFragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_methods_management_fragment_empty is invalid. Received: " + tag);
      }
      case  168:{
        if ("layout/payment_methods_management_fragment_pager_0".equals(tag)) {
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_methods_management_fragment_pager is invalid. Received: " + tag);
      }
      case  169:{
        if ("layout/payment_methods_management_fragment_pager_row_0".equals(tag)) {
          return new TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_methods_management_fragment_pager_row is invalid. Received: " + tag);
      }
      case  170:{
        if ("layout/popup_viewholder_0".equals(tag)) {
          return new OptionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_viewholder is invalid. Received: " + tag);
      }
      case  171:{
        if ("layout/psd2_email_dialog_0".equals(tag)) {
          return new Psd2EmailPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psd2_email_dialog is invalid. Received: " + tag);
      }
      // recover_username and its two email outcomes at 173 and 174 share a prefix but each has its
      // own tag and binding class.
      case  172:{
        if ("layout/recover_username_0".equals(tag)) {
          return new RecoverUsernameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recover_username is invalid. Received: " + tag);
      }
      case  173:{
        if ("layout/recover_username_existing_email_0".equals(tag)) {
          return new RecoverUsernameExistingEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recover_username_existing_email is invalid. Received: " + tag);
      }
      case  174:{
        if ("layout/recover_username_non_existing_email_0".equals(tag)) {
          return new RecoverUsernameNonExistingEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recover_username_non_existing_email is invalid. Received: " + tag);
      }
      case  175:{
        if ("layout/recovery_password_0".equals(tag)) {
          return new RecoveryPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recovery_password is invalid. Received: " + tag);
      }
      case  176:{
        if ("layout/register_home_fragment_0".equals(tag)) {
          return new RegisterHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_home_fragment is invalid. Received: " + tag);
      }
      // security_category_dialog builds TermsBinding, the high variant at 178 builds
      // TermsDialogBinding, and the medium one at 179 builds DialogTermsBinding. These are three
      // separate classes, and only these cases tie each one to its layout.
      case  177:{
        if ("layout/security_category_dialog_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for security_category_dialog is invalid. Received: " + tag);
      }
      case  178:{
        if ("layout/security_category_high_dialog_0".equals(tag)) {
          return new TermsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for security_category_high_dialog is invalid. Received: " + tag);
      }
      case  179:{
        if ("layout/security_category_medium_dialog_0".equals(tag)) {
          return new DialogTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for security_category_medium_dialog is invalid. Received: " + tag);
      }
      // security_landing builds DashboardBindingImpl3, next to DashboardBindingImpl2 at 59, so a
      // Dashboard class prefix does not mean a dashboard_ layout.
      case  180:{
        if ("layout/security_landing_0".equals(tag)) {
          return new DashboardBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for security_landing is invalid. Received: " + tag);
      }
      case  181:{
        if ("layout/security_report_0".equals(tag)) {
          return new VeryProtettiReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for security_report is invalid. Received: " + tag);
      }
      case  182:{
        if ("layout/set_internet_fragment_0".equals(tag)) {
          return new SetInternetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for set_internet_fragment is invalid. Received: " + tag);
      }
      // sim_puk_fragment builds JalsaLiaBindingImpl, whose name is unrelated to the layout's,
      // while insert_puk_fragment at 114 has its own InsertPukFragmentBindingImpl.
      case  183:{
        if ("layout/sim_puk_fragment_0".equals(tag)) {
          return new JalsaLiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sim_puk_fragment is invalid. Received: " + tag);
      }
      case  184:{
        if ("layout/summary_fragment_0".equals(tag)) {
          return new SummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_fragment is invalid. Received: " + tag);
      }
      case  185:{
        if ("layout/support_fragment_0".equals(tag)) {
          return new SupportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
      }
      case  186:{
        if ("layout/terminate_autotopup_dialog_0".equals(tag)) {
          return new TerminateAutotopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for terminate_autotopup_dialog is invalid. Received: " + tag);
      }
      case  187:{
        if ("layout/text_image_button_0".equals(tag)) {
          return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for text_image_button is invalid. Received: " + tag);
      }
      // topup_barcode_fragment builds TopUpBarcodeBinding2 and topup_fullscreen_barcode_fragment
      // at 191 builds TopUpBarcodeBinding4.
      case  188:{
        if ("layout/topup_barcode_fragment_0".equals(tag)) {
          return new TopUpBarcodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_barcode_fragment is invalid. Received: " + tag);
      }
      case  189:{
        if ("layout/topup_cashrecharge_dialog_0".equals(tag)) {
          return new CashRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_cashrecharge_dialog is invalid. Received: " + tag);
      }
      case  190:{
        if ("layout/topup_dialog_0".equals(tag)) {
          return new TopUpDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_dialog is invalid. Received: " + tag);
      }
      case  191:{
        if ("layout/topup_fullscreen_barcode_fragment_0".equals(tag)) {
          return new TopUpBarcodeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_fullscreen_barcode_fragment is invalid. Received: " + tag);
      }
      // The credit card modification layouts at 192 and 193 build AutoTopupBindingImpl and
      // AutoTopupDialogBinding; AutoTopupBinding itself belongs to index 12.
      case  192:{
        if ("layout/topup_modify_creditcard_failure_0".equals(tag)) {
          return new AutoTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_modify_creditcard_failure is invalid. Received: " + tag);
      }
      case  193:{
        if ("layout/topup_modify_creditcard_success_0".equals(tag)) {
          return new AutoTopupDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_modify_creditcard_success is invalid. Received: " + tag);
      }
      case  194:{
        if ("layout/topup_pending_fragment_0".equals(tag)) {
          return new TopUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_pending_fragment is invalid. Received: " + tag);
      }
      // topup_pending_fragment_with_autotopup builds TopUpBindingImpl2, which is distinct from
      // TopUpBindingImpl at 194, so the two pending layouts give the caller different types.
      case  195:{
        if ("layout/topup_pending_fragment_with_autotopup_0".equals(tag)) {
          return new TopUpBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_pending_fragment_with_autotopup is invalid. Received: " + tag);
      }
      case  196:{
        if ("layout/topup_save_payment_method_dialog_0".equals(tag)) {
          return new SavePaymentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topup_save_payment_method_dialog is invalid. Received: " + tag);
      }
      case  197:{
        if ("layout/traffic_detail_header_layout_0".equals(tag)) {
          return new TrafficDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for traffic_detail_header_layout is invalid. Received: " + tag);
      }
      // traffic_details_error builds TrafficDetailsErrorBinding, while traffic_details_no_entries
      // at 199 builds ConfirmTalbeBexBinding2.
      case  198:{
        if ("layout/traffic_details_error_0".equals(tag)) {
          return new TrafficDetailsErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for traffic_details_error is invalid. Received: " + tag);
      }
      case  199:{
        if ("layout/traffic_details_no_entries_0".equals(tag)) {
          return new ConfirmTalbeBexBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for traffic_details_no_entries is invalid. Received: " + tag);
      }
      // This is the top of the group, since (200 - 1) / 50 = 3.
      case  200:{
        if ("layout/traffic_fragment_0".equals(tag)) {
          return new TrafficBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for traffic_fragment is invalid. Received: " + tag);
      }
    }
    // Null only for an index outside 151 to 200 passed directly.
    return null;
  }

  /**
   * Covers indexes 201 to 209 and is selected when (internalId - 1) / 50 is 4. Groups of fifty
   * leave room here up to index 250. Index 251 gives (251 - 1) / 50 = 5, for which getDataBinder
   * has no case, so such a layout would need a sixth group method and a new case there, or it
   * would get null.
   */
  public final ViewDataBinding createBinderGroupFive(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of the last group, since (201 - 1) / 50 = 4.
      case  201:{
        if ("layout/traffic_summary_layout_0".equals(tag)) {
          return new TrafficPeriodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for traffic_summary_layout is invalid. Received: " + tag);
      }
      case  202:{
        if ("layout/user_info_fragment_0".equals(tag)) {
          return new UserInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
      }
      case  203:{
        if ("layout/very_bday_fragment_0".equals(tag)) {
          return new VeryBdayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for very_bday_fragment is invalid. Received: " + tag);
      }
      case  204:{
        if ("layout/very_wrong_fragment_0".equals(tag)) {
          return new TalbeBexErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for very_wrong_fragment is invalid. Received: " + tag);
      }
      case  205:{
        if ("layout/very_wrong_recharge_fragment_0".equals(tag)) {
          return new ConfirmOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for very_wrong_recharge_fragment is invalid. Received: " + tag);
      }
      case  206:{
        if ("layout/veryprotetti_report_card_0".equals(tag)) {
          return new RowDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for veryprotetti_report_card is invalid. Received: " + tag);
      }
      case  207:{
        if ("layout/veryprotetti_report_chart_0".equals(tag)) {
          return new ReportCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for veryprotetti_report_chart is invalid. Received: " + tag);
      }
      // welcome_fragment is the last entry in alphabetical order; dashboard_home follows at 209.
      case  208:{
        if ("layout/welcome_fragment_0".equals(tag)) {
          return new WelcomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_fragment is invalid. Received: " + tag);
      }
      // The binding is written with its full package name because no import names it; the result
      // is the same as with an imported simple name.
      case  209:{
        if ("layout/dashboard_home_0".equals(tag)) {
          return new app.databinding.DashboardHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_home is invalid. Received: " + tag);
      }
    }
    // Null for any index outside 201 to 209 passed directly.
    return null;
  }

  /**
   * Builds the binding for a view inflated from layoutId, or returns null when the layout is not
   * in this class's table. Three steps get there: layout id to index through layoutIndexes, index
   * to group by integer division, then index and tag to a concrete class in the group method. For
   * example, a default dashboard_new_body view gives index 58, group (58 - 1) / 50 = 1 and
   * createBinderGroupTwo, where the tag layout/dashboard_new_body_0 selects DashboardBinding8.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, the value SparseIntArray.get returns for a missing key, which
    // is why no layout is stored under index 0.
    int internalId = layoutIndexes.get(layoutId);
    // layoutIndexes stores only 1 to 209, so this test separates the layouts listed here from all
    // others.
    if(internalId > 0) {
      // Only the root view's tag is read. The group methods compare it as a string, so a root
      // whose tag has been replaced with another object fails every equals check and throws
      // IllegalArgumentException.
      Object tag = view.getTag();
      // An untagged root cannot be checked against the layout files, so it fails here with a
      // RuntimeException before any per-case check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binders are split into groups of 50 layouts each
      int enclosingGroup = (internalId - 1) / 50;
      // At the boundaries, indexes 1 and 50 give 0, 51 gives 1, 150 gives 2, 151 gives 3 and 209
      // gives 4. A result above 4 has no case and falls through to the final null.
      switch(enclosingGroup) {
        case 0: {
          // Group 0 holds indexes 1 to 50; the group method switches on the index again and checks
          // the tag.
          return createBinderGroupOne(component, view, internalId, tag);
        }
        case 1: {
          return createBinderGroupTwo(component, view, internalId, tag);
        }
        case 2: {
          return createBinderGroupThree(component, view, internalId, tag);
        }
        case 3: {
          return createBinderGroupFour(component, view, internalId, tag);
        }
        case 4: {
          return createBinderGroupFive(component, view, internalId, tag);
        }
      }
    }
    // Reached for index 0, that is a layout id missing from layoutIndexes, and for any group
    // number that has no case.
    return null;
  }

  /**
   * Turns a root view's tag string into its layout id, the reverse of the tag checks, or returns 0
   * when the tag is null or unknown. Both dashboard_new_body tags give the same id, so a caller
   * going from tag to id to getDataBinder still lands on case 58, where the tag itself picks the
   * class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and unboxing that null directly would throw
    // NullPointerException; the next line avoids this by mapping null to 0.
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    // For example, layout/welcome_fragment_0 returns the id of welcome_fragment, while a tag with
    // no key, such as one from an unlisted qualifier folder, returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form of getDataBinder. A null or empty array gives null at once. Otherwise only the
   * first view's tag is read, and for a layout listed in layoutIndexes an untagged first view
   * raises RuntimeException, just as in the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIndexes.get(layoutId);
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  /**
   * Maps a numeric binding variable id to its name through BrIdLookup. For example, 20 gives
   * dashboardViewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key and the value is returned as is, so an id
    // outside 0 to 51 reaches the caller as null.
    String tmpVal = BrIdLookup.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Holds ids 0 through 51 with one name each, and the capacity of 52 equals that count. These ids
   * are the localId values convertBrIdToString receives, so each number must keep its name as long
   * as any code passes that number.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> namesById = new SparseArray<String>(52);
    static {
      // _all sits at 0, so a localId of 0 resolves to _all and not to any single variable.
      namesById.put(0, "_all");
      namesById.put(1, "activity");
      // addOn at 2 and addon at 3 differ only in case, and each has its own id, so a variable
      // looked up under one name is not found under the other.
      namesById.put(2, "addOn");
      namesById.put(3, "addon");
      namesById.put(4, "analyticsManager");
      namesById.put(5, "baseViewModel");
      namesById.put(6, "body");
      namesById.put(7, "talbeBexViewModel");
      namesById.put(8, "chatLoaded");
      namesById.put(9, "clickEditHandler");
      namesById.put(10, "clickHandler");
      namesById.put(11, "color");
      namesById.put(12, "colorDefault");
      namesById.put(13, "continent");
      namesById.put(14, "count");
      namesById.put(15, "counterRowItem");
      namesById.put(16, "counterRowList");
      namesById.put(17, "creditcard");
      // dashBoardViewModel at 18 and dashboardViewModel at 20 are likewise two separate ids that
      // differ only in the capital B.
      namesById.put(18, "dashBoardViewModel");
      namesById.put(19, "dashboardOffer");
      namesById.put(20, "dashboardViewModel");
      namesById.put(21, "data");
      namesById.put(22, "debitsCreditsRecharges");
      namesById.put(23, "footer");
      namesById.put(24, "imOwner");
      namesById.put(25, "imageName");
      namesById.put(26, "interaction");
      namesById.put(27, "item");
      namesById.put(28, "labelFirst");
      namesById.put(29, "labelSecond");
      namesById.put(30, "labelString");
      namesById.put(31, "line");
      namesById.put(32, "message");
      namesById.put(33, "news");
      namesById.put(34, "offer");
      namesById.put(35, "pageType");
      namesById.put(36, "payload");
      namesById.put(37, "paypal");
      namesById.put(38, "removed");
      namesById.put(39, "roamingData");
      namesById.put(40, "securityViewModel");
      namesById.put(41, "selected");
      namesById.put(42, "sendAttachment");
      namesById.put(43, "sms");
      namesById.put(44, "style");
      namesById.put(45, "tariffPlan");
      namesById.put(46, "title");
      namesById.put(47, "user");
      namesById.put(48, "valueString");
      namesById.put(49, "viewModel");
      namesById.put(50, "visibilityHandler");
      namesById.put(51, "voice");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. It mirrors layoutIndexes with one key per layout
   * file, so a layout with a qualifier variant has one key per variant. The keys must equal,
   * character for character, the strings compared in the createBinderGroup methods, because both
   * describe the same tag on the root view.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(209);
    static {
      // Entries follow the same order as layoutIndexes for easy comparison; HashMap lookup does
      // not depend on that order.
      idsByTag.put("layout/abroad_detail_fragment_0", R.layout.abroad_detail_fragment);
      idsByTag.put("layout/abroad_fragment_0", R.layout.abroad_fragment);
      idsByTag.put("layout/activating_addon_info_fragment_0", R.layout.activating_addon_info_fragment);
      idsByTag.put("layout/active_very_protetti_fragment_0", R.layout.active_very_protetti_fragment);
      idsByTag.put("layout/addon_recurring_0", R.layout.addon_recurring);
      idsByTag.put("layout/addon_recurring_activable_0", R.layout.addon_recurring_activable);
      idsByTag.put("layout/addon_security_0", R.layout.addon_security);
      idsByTag.put("layout/addon_security_activable_0", R.layout.addon_security_activable);
      idsByTag.put("layout/addon_standard_0", R.layout.addon_standard);
      idsByTag.put("layout/addon_travel_0", R.layout.addon_travel);
      idsByTag.put("layout/addon_travel_activable_0", R.layout.addon_travel_activable);
      idsByTag.put("layout/autotopup_confirmation_fragment_0", R.layout.autotopup_confirmation_fragment);
      idsByTag.put("layout/autotopup_info_dialog_0", R.layout.autotopup_info_dialog);
      idsByTag.put("layout/autotopup_management_fragment_0", R.layout.autotopup_management_fragment);
      idsByTag.put("layout/base_fragment_0", R.layout.base_fragment);
      idsByTag.put("layout/block_fragment_0", R.layout.block_fragment);
      idsByTag.put("layout/cardview_activated_with_ribbon_addon_recurring_0", R.layout.cardview_activated_with_ribbon_addon_recurring);
      idsByTag.put("layout/cardview_activated_with_ribbon_addon_security_0", R.layout.cardview_activated_with_ribbon_addon_security);
      idsByTag.put("layout/cardview_activated_with_ribbon_addon_standard_0", R.layout.cardview_activated_with_ribbon_addon_standard);
      idsByTag.put("layout/cardview_activated_with_ribbon_addon_travel_0", R.layout.cardview_activated_with_ribbon_addon_travel);
      idsByTag.put("layout/cardview_activated_without_ribbon_addon_recurring_0", R.layout.cardview_activated_without_ribbon_addon_recurring);
      idsByTag.put("layout/cardview_activated_without_ribbon_addon_security_0", R.layout.cardview_activated_without_ribbon_addon_security);
      idsByTag.put("layout/cardview_activated_without_ribbon_addon_standard_0", R.layout.cardview_activated_without_ribbon_addon_standard);
      idsByTag.put("layout/cardview_activated_without_ribbon_addon_travel_0", R.layout.cardview_activated_without_ribbon_addon_travel);
      idsByTag.put("layout/cardview_offer_0", R.layout.cardview_offer);
      idsByTag.put("layout/cardview_with_ribbon_addon_recurring_0", R.layout.cardview_with_ribbon_addon_recurring);
      idsByTag.put("layout/cardview_with_ribbon_addon_security_0", R.layout.cardview_with_ribbon_addon_security);
      idsByTag.put("layout/cardview_with_ribbon_addon_standard_0", R.layout.cardview_with_ribbon_addon_standard);
      idsByTag.put("layout/cardview_with_ribbon_addon_travel_0", R.layout.cardview_with_ribbon_addon_travel);
      idsByTag.put("layout/cardview_without_ribbon_addon_recurring_0", R.layout.cardview_without_ribbon_addon_recurring);
      idsByTag.put("layout/cardview_without_ribbon_addon_security_0", R.layout.cardview_without_ribbon_addon_security);
      idsByTag.put("layout/cardview_without_ribbon_addon_standard_0", R.layout.cardview_without_ribbon_addon_standard);
      idsByTag.put("layout/cardview_without_ribbon_addon_travel_0", R.layout.cardview_without_ribbon_addon_travel);
      idsByTag.put("layout/cash_recharge_top_up_fragment_0", R.layout.cash_recharge_top_up_fragment);
      idsByTag.put("layout/cash_recharge_web_view_fragment_0", R.layout.cash_recharge_web_view_fragment);
      idsByTag.put("layout/change_offer_amount_layout_0", R.layout.change_offer_amount_layout);
      idsByTag.put("layout/change_offer_confirm_fragment_0", R.layout.change_offer_confirm_fragment);
      idsByTag.put("layout/change_offer_details_layout_0", R.layout.change_offer_details_layout);
      idsByTag.put("layout/change_offer_error_fragment_0", R.layout.change_offer_error_fragment);
      idsByTag.put("layout/change_offer_fragment_0", R.layout.change_offer_fragment);
      idsByTag.put("layout/change_offer_new_details_layout_0", R.layout.change_offer_new_details_layout);
      idsByTag.put("layout/change_offer_no_new_offer_fragment_0", R.layout.change_offer_no_new_offer_fragment);
      idsByTag.put("layout/change_offer_summary_fragment_0", R.layout.change_offer_summary_fragment);
      idsByTag.put("layout/consents_fragment_0", R.layout.consents_fragment);
      idsByTag.put("layout/continent_row_0", R.layout.continent_row);
      idsByTag.put("layout/counter_row_0", R.layout.counter_row);
      idsByTag.put("layout/credit_card_payment_fragment_0", R.layout.credit_card_payment_fragment);
      idsByTag.put("layout/credit_fragment_0", R.layout.credit_fragment);
      idsByTag.put("layout/credit_row_0", R.layout.credit_row);
      idsByTag.put("layout/dashboard_body_debt_0", R.layout.dashboard_body_debt);
      idsByTag.put("layout/dashboard_bundle_expired_card_0", R.layout.dashboard_bundle_expired_card);
      idsByTag.put("layout/dashboard_counters_card_0", R.layout.dashboard_counters_card);
      idsByTag.put("layout/dashboard_current_line_0", R.layout.dashboard_current_line);
      idsByTag.put("layout/dashboard_fragment_0", R.layout.dashboard_fragment);
      idsByTag.put("layout/dashboard_inactive_offer_item_0", R.layout.dashboard_inactive_offer_item);
      idsByTag.put("layout/dashboard_info_payment_dialog_0", R.layout.dashboard_info_payment_dialog);
      idsByTag.put("layout/dashboard_line_suspended_0", R.layout.dashboard_line_suspended);
      idsByTag.put("layout/dashboard_new_body_0", R.layout.dashboard_new_body);
      // This is a second key for the same layout id as the line above. The h760dp tag also
      // resolves to dashboard_new_body, and createBinderGroupTwo then builds DashboardBinding7 for
      // it.
      idsByTag.put("layout-h760dp/dashboard_new_body_0", R.layout.dashboard_new_body);
      idsByTag.put("layout/dashboard_new_footer_0", R.layout.dashboard_new_footer);
      idsByTag.put("layout/dashboard_new_header_0", R.layout.dashboard_new_header);
      idsByTag.put("layout/dashboard_new_overlay_0", R.layout.dashboard_new_overlay);
      idsByTag.put("layout/dashboard_offer_item_0", R.layout.dashboard_offer_item);
      idsByTag.put("layout/dashboard_roaming_counter_item_0", R.layout.dashboard_roaming_counter_item);
      idsByTag.put("layout/dashboard_roaming_fragment_0", R.layout.dashboard_roaming_fragment);
      idsByTag.put("layout/dashboard_roaming_offer_item_0", R.layout.dashboard_roaming_offer_item);
      idsByTag.put("layout/dashboard_security_offer_item_0", R.layout.dashboard_security_offer_item);
      idsByTag.put("layout/dashboard_very_wrong_0", R.layout.dashboard_very_wrong);
      idsByTag.put("layout/dea_item_incoming_file_message_0", R.layout.dea_item_incoming_file_message);
      idsByTag.put("layout/dea_item_message_notice_0", R.layout.dea_item_message_notice);
      idsByTag.put("layout/dea_item_outcoming_file_message_0", R.layout.dea_item_outcoming_file_message);
      idsByTag.put("layout/deactivation_addon_fragment_0", R.layout.deactivation_addon_fragment);
      idsByTag.put("layout/delete_account_fragment_0", R.layout.delete_account_fragment);
      idsByTag.put("layout/details_fragment_0", R.layout.details_fragment);
      idsByTag.put("layout/details_traffic_fragment_0", R.layout.details_traffic_fragment);
      idsByTag.put("layout/details_traffic_item_data_0", R.layout.details_traffic_item_data);
      idsByTag.put("layout/details_traffic_item_sms_0", R.layout.details_traffic_item_sms);
      idsByTag.put("layout/details_traffic_item_voice_0", R.layout.details_traffic_item_voice);
      idsByTag.put("layout/disabling_addon_info_fragment_0", R.layout.disabling_addon_info_fragment);
      idsByTag.put("layout/email_management_fragment_0", R.layout.email_management_fragment);
      idsByTag.put("layout/enrichment_logout_fragment_0", R.layout.enrichment_logout_fragment);
      idsByTag.put("layout/error_deactivation_add_on_fragment_0", R.layout.error_deactivation_add_on_fragment);
      idsByTag.put("layout/error_fragment_0", R.layout.error_fragment);
      idsByTag.put("layout/events_veryprotetti_layout_0", R.layout.events_veryprotetti_layout);
      idsByTag.put("layout/faq_detail_fragment_0", R.layout.faq_detail_fragment);
      idsByTag.put("layout/faq_fragment_0", R.layout.faq_fragment);
      idsByTag.put("layout/faq_list_fragment_0", R.layout.faq_list_fragment);
      idsByTag.put("layout/find_shops_fragment_0", R.layout.find_shops_fragment);
      idsByTag.put("layout/fragment_chat_0", R.layout.fragment_chat);
      idsByTag.put("layout/fragment_dettaglio_add_on_0", R.layout.fragment_dettaglio_add_on);
      idsByTag.put("layout/fragment_env_selector_0", R.layout.fragment_env_selector);
      idsByTag.put("layout/fragment_info_bonus_credit_0", R.layout.fragment_info_bonus_credit);
      idsByTag.put("layout/fragment_payment_methods_remove_confirm_0", R.layout.fragment_payment_methods_remove_confirm);
      idsByTag.put("layout/fragment_restart_final_0", R.layout.fragment_restart_final);
      idsByTag.put("layout/fragment_top_up_error_page_0", R.layout.fragment_top_up_error_page);
      idsByTag.put("layout/fragment_top_up_payment_methods_0", R.layout.fragment_top_up_payment_methods);
      idsByTag.put("layout/generic_bottom_dialog_0", R.layout.generic_bottom_dialog);
      idsByTag.put("layout/generic_bottom_info_dialog_0", R.layout.generic_bottom_info_dialog);
      idsByTag.put("layout/generic_error_page_0", R.layout.generic_error_page);
      idsByTag.put("layout/generic_hideable_info_row_0", R.layout.generic_hideable_info_row);
      idsByTag.put("layout/generic_info_row_0", R.layout.generic_info_row);
      idsByTag.put("layout/generic_pending_dialog_0", R.layout.generic_pending_dialog);
      idsByTag.put("layout/generic_thank_you_page_0", R.layout.generic_thank_you_page);
      idsByTag.put("layout/giga_green_fragment_0", R.layout.giga_green_fragment);
      idsByTag.put("layout/giga_minuti_sms_layout_0", R.layout.giga_minuti_sms_layout);
      idsByTag.put("layout/tellevan_agreement_layout_0", R.layout.tellevan_agreement_layout);
      idsByTag.put("layout/tellevan_onboarding_item_0", R.layout.tellevan_onboarding_item);
      idsByTag.put("layout/tellevan_onboarding_layout_0", R.layout.tellevan_onboarding_layout);
      idsByTag.put("layout/tellevan_welcome_0", R.layout.tellevan_welcome);
      idsByTag.put("layout/home_top_up_fragment_0", R.layout.home_top_up_fragment);
      idsByTag.put("layout/insert_email_fragment_0", R.layout.insert_email_fragment);
      idsByTag.put("layout/insert_msisdn_fragment_0", R.layout.insert_msisdn_fragment);
      idsByTag.put("layout/insert_msisdn_mnp_fragment_0", R.layout.insert_msisdn_mnp_fragment);
      idsByTag.put("layout/insert_otp_fragment_0", R.layout.insert_otp_fragment);
      idsByTag.put("layout/insert_puk_fragment_0", R.layout.insert_puk_fragment);
      idsByTag.put("layout/insert_pwd_fragment_0", R.layout.insert_pwd_fragment);
      idsByTag.put("layout/item_list_footer_0", R.layout.item_list_footer);
      idsByTag.put("layout/item_row_security_0", R.layout.item_row_security);
      idsByTag.put("layout/layout_cash_recharge_topup_current_line_0", R.layout.layout_cash_recharge_topup_current_line);
      idsByTag.put("layout/layout_data_cc_0", R.layout.layout_data_cc);
      idsByTag.put("layout/layout_data_cc_new_0", R.layout.layout_data_cc_new);
      idsByTag.put("layout/layout_insert_pwd_0", R.layout.layout_insert_pwd);
      idsByTag.put("layout/layout_menu_details_0", R.layout.layout_menu_details);
      idsByTag.put("layout/layout_menu_details_without_change_offer_0", R.layout.layout_menu_details_without_change_offer);
      idsByTag.put("layout/layout_notification_list_0", R.layout.layout_notification_list);
      idsByTag.put("layout/layout_searchview_0", R.layout.layout_searchview);
      idsByTag.put("layout/layout_switch_favorite_line_0", R.layout.layout_switch_favorite_line);
      idsByTag.put("layout/layout_toopup_current_line_0", R.layout.layout_toopup_current_line);
      idsByTag.put("layout/login_fragment_0", R.layout.login_fragment);
      idsByTag.put("layout/mail_not_verified_0", R.layout.mail_not_verified);
      idsByTag.put("layout/manage_lines_fragment_0", R.layout.manage_lines_fragment);
      idsByTag.put("layout/mfa_choose_method_0", R.layout.mfa_choose_method);
      idsByTag.put("layout/mfa_choose_method_info_dialog_0", R.layout.mfa_choose_method_info_dialog);
      idsByTag.put("layout/mfa_error_dialog_0", R.layout.mfa_error_dialog);
      idsByTag.put("layout/mfa_expired_otp_dialog_0", R.layout.mfa_expired_otp_dialog);
      idsByTag.put("layout/mfa_locked_account_dialog_0", R.layout.mfa_locked_account_dialog);
      idsByTag.put("layout/mfa_otp_0", R.layout.mfa_otp);
      idsByTag.put("layout/mfa_wrong_otp_dialog_0", R.layout.mfa_wrong_otp_dialog);
      idsByTag.put("layout/mgm_bonus_fragment_0", R.layout.mgm_bonus_fragment);
      idsByTag.put("layout/mgm_bonus_friend_fragment_0", R.layout.mgm_bonus_friend_fragment);
      idsByTag.put("layout/mgm_fragment_0", R.layout.mgm_fragment);
      idsByTag.put("layout/mgm_item_row_0", R.layout.mgm_item_row);
      idsByTag.put("layout/mgm_lottie_item_row_0", R.layout.mgm_lottie_item_row);
      idsByTag.put("layout/mgm_welcome_fragment_0", R.layout.mgm_welcome_fragment);
      idsByTag.put("layout/mnp_final_fragment_0", R.layout.mnp_final_fragment);
      idsByTag.put("layout/mnp_in_progress_fragment_0", R.layout.mnp_in_progress_fragment);
      idsByTag.put("layout/mnp_info_cost_fragment_0", R.layout.mnp_info_cost_fragment);
      idsByTag.put("layout/mnp_insert_iccid_fragment_0", R.layout.mnp_insert_iccid_fragment);
      idsByTag.put("layout/mnp_request_otp_fragment_0", R.layout.mnp_request_otp_fragment);
      idsByTag.put("layout/mnp_select_operator_fragment_0", R.layout.mnp_select_operator_fragment);
      idsByTag.put("layout/mnp_status_fragment_0", R.layout.mnp_status_fragment);
      idsByTag.put("layout/mnp_status_old_fragment_0", R.layout.mnp_status_old_fragment);
      idsByTag.put("layout/mnp_summary_fragment_0", R.layout.mnp_summary_fragment);
      idsByTag.put("layout/new_offer_fragment_0", R.layout.new_offer_fragment);
      idsByTag.put("layout/news_carousel_fragment_0", R.layout.news_carousel_fragment);
      idsByTag.put("layout/news_details_fragment_0", R.layout.news_details_fragment);
      idsByTag.put("layout/notification_fragment_0", R.layout.notification_fragment);
      idsByTag.put("layout/offer_addon_details_fragment_0", R.layout.offer_addon_details_fragment);
      idsByTag.put("layout/offer_amount_layout_0", R.layout.offer_amount_layout);
      idsByTag.put("layout/offer_details_layout_0", R.layout.offer_details_layout);
      idsByTag.put("layout/password_management_fragment_0", R.layout.password_management_fragment);
      idsByTag.put("layout/payment_method_cc_card_0", R.layout.payment_method_cc_card);
      idsByTag.put("layout/payment_method_cc_row_0", R.layout.payment_method_cc_row);
      idsByTag.put("layout/payment_method_paypal_card_0", R.layout.payment_method_paypal_card);
      idsByTag.put("layout/payment_method_paypal_row_0", R.layout.payment_method_paypal_row);
      idsByTag.put("layout/payment_method_paypal_row_disabled_0", R.layout.payment_method_paypal_row_disabled);
      idsByTag.put("layout/payment_methods_management_fragment_0", R.layout.payment_methods_management_fragment);
      idsByTag.put("layout/payment_methods_management_fragment_empty_0", R.layout.payment_methods_management_fragment_empty);
      idsByTag.put("layout/payment_methods_management_fragment_pager_0", R.layout.payment_methods_management_fragment_pager);
      idsByTag.put("layout/payment_methods_management_fragment_pager_row_0", R.layout.payment_methods_management_fragment_pager_row);
      idsByTag.put("layout/popup_viewholder_0", R.layout.popup_viewholder);
      idsByTag.put("layout/psd2_email_dialog_0", R.layout.psd2_email_dialog);
      idsByTag.put("layout/recover_username_0", R.layout.recover_username);
      idsByTag.put("layout/recover_username_existing_email_0", R.layout.recover_username_existing_email);
      idsByTag.put("layout/recover_username_non_existing_email_0", R.layout.recover_username_non_existing_email);
      idsByTag.put("layout/recovery_password_0", R.layout.recovery_password);
      idsByTag.put("layout/register_home_fragment_0", R.layout.register_home_fragment);
      idsByTag.put("layout/security_category_dialog_0", R.layout.security_category_dialog);
      idsByTag.put("layout/security_category_high_dialog_0", R.layout.security_category_high_dialog);
      idsByTag.put("layout/security_category_medium_dialog_0", R.layout.security_category_medium_dialog);
      idsByTag.put("layout/security_landing_0", R.layout.security_landing);
      idsByTag.put("layout/security_report_0", R.layout.security_report);
      idsByTag.put("layout/set_internet_fragment_0", R.layout.set_internet_fragment);
      idsByTag.put("layout/sim_puk_fragment_0", R.layout.sim_puk_fragment);
      idsByTag.put("layout/summary_fragment_0", R.layout.summary_fragment);
      idsByTag.put("layout/support_fragment_0", R.layout.support_fragment);
      idsByTag.put("layout/terminate_autotopup_dialog_0", R.layout.terminate_autotopup_dialog);
      idsByTag.put("layout/text_image_button_0", R.layout.text_image_button);
      idsByTag.put("layout/topup_barcode_fragment_0", R.layout.topup_barcode_fragment);
      idsByTag.put("layout/topup_cashrecharge_dialog_0", R.layout.topup_cashrecharge_dialog);
      idsByTag.put("layout/topup_dialog_0", R.layout.topup_dialog);
      idsByTag.put("layout/topup_fullscreen_barcode_fragment_0", R.layout.topup_fullscreen_barcode_fragment);
      idsByTag.put("layout/topup_modify_creditcard_failure_0", R.layout.topup_modify_creditcard_failure);
      idsByTag.put("layout/topup_modify_creditcard_success_0", R.layout.topup_modify_creditcard_success);
      idsByTag.put("layout/topup_pending_fragment_0", R.layout.topup_pending_fragment);
      idsByTag.put("layout/topup_pending_fragment_with_autotopup_0", R.layout.topup_pending_fragment_with_autotopup);
      idsByTag.put("layout/topup_save_payment_method_dialog_0", R.layout.topup_save_payment_method_dialog);
      idsByTag.put("layout/traffic_detail_header_layout_0", R.layout.traffic_detail_header_layout);
      idsByTag.put("layout/traffic_details_error_0", R.layout.traffic_details_error);
      idsByTag.put("layout/traffic_details_no_entries_0", R.layout.traffic_details_no_entries);
      idsByTag.put("layout/traffic_fragment_0", R.layout.traffic_fragment);
      idsByTag.put("layout/traffic_summary_layout_0", R.layout.traffic_summary_layout);
      idsByTag.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
      idsByTag.put("layout/very_bday_fragment_0", R.layout.very_bday_fragment);
      idsByTag.put("layout/very_wrong_fragment_0", R.layout.very_wrong_fragment);
      idsByTag.put("layout/very_wrong_recharge_fragment_0", R.layout.very_wrong_recharge_fragment);
      idsByTag.put("layout/veryprotetti_report_card_0", R.layout.veryprotetti_report_card);
      idsByTag.put("layout/veryprotetti_report_chart_0", R.layout.veryprotetti_report_chart);
      idsByTag.put("layout/welcome_fragment_0", R.layout.welcome_fragment);
      // dashboard_home is last here, as in layoutIndexes, and its key matches the string checked
      // in case 209 of createBinderGroupFive.
      idsByTag.put("layout/dashboard_home_0", R.layout.dashboard_home);
    }
  }
}
