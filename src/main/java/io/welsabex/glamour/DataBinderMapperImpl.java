/*
 * Turns Android layout resource ids into the binding objects that wrap their inflated views, and
 * turns a root view tag back into a layout id. A static table gives each R.layout id a consecutive
 * internal number from 1 to 135. getDataBinder reads that number, requires the root view's tag,
 * and hands off by blocks of fifty to one of three switch methods; each compares the tag with the
 * expected "layout/<name>_0" string and either constructs the matching binding class or throws.
 * getLayoutId runs the reverse path through reflection on R.layout and the same table.
 * convertBrIdToString names binding variable ids through the nested BindingKeys table, and
 * collectDependencies lists the library mappers used alongside this one.
 */
package io.welsabex.glamour;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.databinding.ActivityMainBindingImpl;
import io.welsabex.glamour.databinding.DialogVoucherBindingImpl;
import io.welsabex.glamour.databinding.FavoritesDealsBinding;
import io.welsabex.glamour.databinding.SettingsBinding;
import io.welsabex.glamour.databinding.SignUpPermissionsBinding;
import io.welsabex.glamour.databinding.DealsItemBinding;
import io.welsabex.glamour.databinding.PagerBinding;
import io.welsabex.glamour.databinding.DetailsButtonBinding;
import io.welsabex.glamour.databinding.FeedItemBinding2;
import io.welsabex.glamour.databinding.ShopFinderItemBinding;
import io.welsabex.glamour.databinding.BarcodeBinding;
import io.welsabex.glamour.databinding.SettingsBinding2;
import io.welsabex.glamour.databinding.FavoritesProductsBinding;
import io.welsabex.glamour.databinding.ProfileBinding2;
import io.welsabex.glamour.databinding.SmartPopupBinding2;
import io.welsabex.glamour.databinding.ChipBinding2;
import io.welsabex.glamour.databinding.ItemBinding;
import io.welsabex.glamour.databinding.DetailsTitleBinding;
import io.welsabex.glamour.databinding.FeedItemCardBinding;
import io.welsabex.glamour.databinding.ShopItemBinding2;
import io.welsabex.glamour.databinding.ImageBinding;
import io.welsabex.glamour.databinding.ArticleFragmentWithConnectionBinding;
import io.welsabex.glamour.databinding.TabPagerBinding;
import io.welsabex.glamour.databinding.ToolbarListBinding;
import io.welsabex.glamour.databinding.SmartPopupBinding3;
import io.welsabex.glamour.databinding.DealItemBinding2;
import io.welsabex.glamour.databinding.DealStatusBinding;
import io.welsabex.glamour.databinding.DetailTextBinding;
import io.welsabex.glamour.databinding.TitledListBinding;
import io.welsabex.glamour.databinding.ShopFinderCardBinding;
import io.welsabex.glamour.databinding.IntroBindingImpl;
import io.welsabex.glamour.databinding.ProfileImageBindingImpl;
import io.welsabex.glamour.databinding.FeedFragmentBindingImpl;
import io.welsabex.glamour.databinding.RegistrationFragmentBinding2;
import io.welsabex.glamour.databinding.SmartPopupBinding4;
import io.welsabex.glamour.databinding.FavoriteArticleItemBinding2;
import io.welsabex.glamour.databinding.TitleTextBinding;
import io.welsabex.glamour.databinding.DetailsFavoriteBinding;
import io.welsabex.glamour.databinding.FeedItemBinding4;
import io.welsabex.glamour.databinding.ShopFinderItemBinding2;
import io.welsabex.glamour.databinding.ConsentDialogBinding;
import io.welsabex.glamour.databinding.DealDetailsBinding;
import io.welsabex.glamour.databinding.FilterBinding;
import io.welsabex.glamour.databinding.RegistrationDetailsBinding;
import io.welsabex.glamour.databinding.SmartPopupBinding5;
import io.welsabex.glamour.databinding.DealItemBinding3;
import io.welsabex.glamour.databinding.DetailsItemBinding;
import io.welsabex.glamour.databinding.FavoriteItemBinding;
import io.welsabex.glamour.databinding.FilterChipBinding2;
import io.welsabex.glamour.databinding.ShopFinderDetailBinding2;
import io.welsabex.glamour.databinding.FeedItemBinding5;
import io.welsabex.glamour.databinding.DealsSearchBinding;
import io.welsabex.glamour.databinding.ForceUpdateBinding;
import io.welsabex.glamour.databinding.FragmentRegistrationDoneBindingImpl;
import io.welsabex.glamour.databinding.ConsentExplanationBindingImpl;
import io.welsabex.glamour.databinding.FavoriteProductItemBindingImpl;
import io.welsabex.glamour.databinding.FragmentBarcodeDetailsBindingImpl;
import io.welsabex.glamour.databinding.ImageZoomBindingImpl;
import io.welsabex.glamour.databinding.FilterItemBindingImpl;
import io.welsabex.glamour.databinding.ShopfinderTabBindingImpl;
import io.welsabex.glamour.databinding.FeedItemBindingImpl;
import io.welsabex.glamour.databinding.DealsSectionBindingImpl;
import io.welsabex.glamour.databinding.SettingsBinding3;
import io.welsabex.glamour.databinding.ListScreenBinding;
import io.welsabex.glamour.databinding.VoucherGatewayBinding;
import io.welsabex.glamour.databinding.ArticleCardBinding;
import io.welsabex.glamour.databinding.DetailsActionsBinding2;
import io.welsabex.glamour.databinding.HeaderBinding;
import io.welsabex.glamour.databinding.ErrorDisplayBinding2;
import io.welsabex.glamour.databinding.ShoppingCardBinding2;
import io.welsabex.glamour.databinding.LoyaltyErrorAgeDialogBindingImpl;
import io.welsabex.glamour.databinding.DealsTabBinding;
import io.welsabex.glamour.databinding.HomeNavigationBinding;
import io.welsabex.glamour.databinding.ShopDetailBinding;
import io.welsabex.glamour.databinding.ZodiacListBinding;
import io.welsabex.glamour.databinding.ZodiacItemBinding2;
import io.welsabex.glamour.databinding.DetailsItemBinding2;
import io.welsabex.glamour.databinding.ContainerBinding;
import io.welsabex.glamour.databinding.ProfileCountBinding;
import io.welsabex.glamour.databinding.ShoppingCardNoConnectionBinding;
import io.welsabex.glamour.databinding.PrivacySettingsBinding;
import io.welsabex.glamour.databinding.ActivityDetailsBinding;
import io.welsabex.glamour.databinding.TitleRecyclerBinding;
import io.welsabex.glamour.databinding.FragmentShopfinderTabBindingImpl;
import io.welsabex.glamour.databinding.ZodiacConnectionBinding;
import io.welsabex.glamour.databinding.ZodiacItemBinding4;
import io.welsabex.glamour.databinding.ItemDetailsBinding;
import io.welsabex.glamour.databinding.FeedCardBinding2;
import io.welsabex.glamour.databinding.ProfileSummaryBinding;
import io.welsabex.glamour.databinding.ShoppingCardBinding3;
import io.welsabex.glamour.databinding.LoginIntroBindingImpl;
import io.welsabex.glamour.databinding.EditProfileBindingImpl;
import io.welsabex.glamour.databinding.FragmentNewSignInBindingImpl;
import io.welsabex.glamour.databinding.ShoppingCardBindingImpl;
import io.welsabex.glamour.databinding.PagerItemBinding;
import io.welsabex.glamour.databinding.ZodiacTextBinding;
import io.welsabex.glamour.databinding.DetailsClickableTextBinding;
import io.welsabex.glamour.databinding.IntroItemBinding;
import io.welsabex.glamour.databinding.ProfileButtonBinding;
import io.welsabex.glamour.databinding.ProgressBinding;
import io.welsabex.glamour.databinding.FeedItemBinding7;
import io.welsabex.glamour.databinding.EpaperFragmentBinding2;
import io.welsabex.glamour.databinding.NewSignInEmailBinding;
import io.welsabex.glamour.databinding.SignInBinding;
import io.welsabex.glamour.databinding.UserTextBinding;
import io.welsabex.glamour.databinding.LoadingImageBinding;
import io.welsabex.glamour.databinding.MapTitleBinding;
import io.welsabex.glamour.databinding.FeedItemBinding8;
import io.welsabex.glamour.databinding.ProfileBinding4;
import io.welsabex.glamour.databinding.SigninDialogBindingImpl;
import io.welsabex.glamour.databinding.ErrorDisplayBinding3;
import io.welsabex.glamour.databinding.CallbackWebViewBinding;
import io.welsabex.glamour.databinding.SignOutBinding;
import io.welsabex.glamour.databinding.UserInfoBinding;
import io.welsabex.glamour.databinding.ButtonProgressBinding;
import io.welsabex.glamour.databinding.DetailsItemBinding3;
import io.welsabex.glamour.databinding.FeedItemBindingImpl2;
import io.welsabex.glamour.databinding.PurchasesItemBindingImpl;
import io.welsabex.glamour.databinding.ProfileBinding5;
import io.welsabex.glamour.databinding.FavoriteArticlesBinding;
import io.welsabex.glamour.databinding.EditProfilePermissionsBinding;
import io.welsabex.glamour.databinding.SignUpFragmentBindingImpl;
import io.welsabex.glamour.databinding.AccountHeaderBindingImpl;
import io.welsabex.glamour.databinding.AvatarImageBindingImpl;
import io.welsabex.glamour.databinding.DetailsButtonBindingImpl;
import io.welsabex.glamour.databinding.FeedItemBindingImpl3;
import io.welsabex.glamour.databinding.SettingsTitleBinding;
import io.welsabex.glamour.databinding.FragmentAccountBinding;
import io.welsabex.glamour.databinding.FragmentLoyaltyTransactionsBinding;
import io.welsabex.glamour.databinding.FragmentLoyaltyRulezBinding;
import io.welsabex.glamour.databinding.FragmentLoyaltyPrizeTermsBinding;
import io.welsabex.glamour.databinding.DialogClaimPrizeBinding;
import io.welsabex.glamour.databinding.FragmentNotificationsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the application's DataBinderMapper, and every public method overrides the androidx
 * contract. All state is static and is filled once by the static initialisers, so instances carry
 * no fields of their own and creating several of them costs only the object. The static blocks run
 * before any method can be called, so the tables are complete before the first lookup.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder and getLayoutId both treat 0 as "not a layout of this mapper", so no real layout
   * can be given the number 0 without becoming unreachable.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGBARCODE = 2;

  private static final int LAYOUT_DIALOGCARDPOPUP = 3;

  private static final int LAYOUT_DIALOGCOMMENTSBANNED = 4;

  private static final int LAYOUT_DIALOGCOMMENTSOPTINREQUIRED = 5;

  private static final int LAYOUT_DIALOGCONFIRMADDRESS = 6;

  private static final int LAYOUT_DIALOGFILLINADDRESS = 7;

  private static final int LAYOUT_DIALOGLOYALTYERRORAGE = 8;

  private static final int LAYOUT_DIALOGPRIVACYCHANGED = 9;

  private static final int LAYOUT_DIALOGPURCHASELOST = 10;

  private static final int LAYOUT_DIALOGSCRATCHCARD = 11;

  private static final int LAYOUT_DIALOGSIGNINREQUIRED = 12;

  private static final int LAYOUT_DIALOGVERIFYMAIL = 13;

  private static final int LAYOUT_DIALOGVOUCHER = 14;

  private static final int LAYOUT_FRAGMENTABOUT = 15;

  private static final int LAYOUT_FRAGMENTARTICLE = 16;

  private static final int LAYOUT_FRAGMENTCROPIMAGE = 17;

  private static final int LAYOUT_FRAGMENTDEALDETAIL = 18;

  private static final int LAYOUT_FRAGMENTDEALSSEARCH = 19;

  private static final int LAYOUT_FRAGMENTDEALSSECTION = 20;

  private static final int LAYOUT_FRAGMENTDEALSTAB = 21;

  private static final int LAYOUT_FRAGMENTDETAIL = 22;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 23;

  private static final int LAYOUT_FRAGMENTEPAPER = 24;

  private static final int LAYOUT_FRAGMENTERROR = 25;

  private static final int LAYOUT_FRAGMENTFAVORITEARTICLES = 26;

  private static final int LAYOUT_FRAGMENTFAVORITEDEALS = 27;

  private static final int LAYOUT_FRAGMENTFAVORITEPRODUCTS = 28;

  private static final int LAYOUT_FRAGMENTFAVORITESPAGER = 29;

  private static final int LAYOUT_FRAGMENTFEED = 30;

  private static final int LAYOUT_FRAGMENTFILTER = 31;

  private static final int LAYOUT_FRAGMENTFORCEUPDATE = 32;

  private static final int LAYOUT_FRAGMENTHELP = 33;

  private static final int LAYOUT_FRAGMENTHOME = 34;

  private static final int LAYOUT_FRAGMENTIMAGECHOOSER = 35;

  private static final int LAYOUT_FRAGMENTNEWSIGNIN = 36;

  private static final int LAYOUT_FRAGMENTNEWSIGNINEMAIL = 37;

  private static final int LAYOUT_FRAGMENTNOTICE = 38;

  private static final int LAYOUT_FRAGMENTPERMISSIONDETAILS = 39;

  private static final int LAYOUT_FRAGMENTPRIVACY = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTPURCHASES = 42;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 43;

  private static final int LAYOUT_FRAGMENTREGISTRATIONDETAILS = 44;

  private static final int LAYOUT_FRAGMENTREGISTRATIONDONE = 45;

  private static final int LAYOUT_FRAGMENTSETTINGS = 46;

  private static final int LAYOUT_FRAGMENTSHOPFINDER = 47;

  private static final int LAYOUT_FRAGMENTSHOPFINDERTAB = 48;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARD = 49;

  /**
   * Last id of the first dispatch block. (50 - 1) / 50 = 0 sends it to createBindingsFirst, so its
   * case has to stay in that method. If a constant moves across a multiple of fifty while its case
   * stays behind, getDataBinder returns null for that layout.
   */
  private static final int LAYOUT_FRAGMENTSIGNIN = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so its case opens createBindingsSecond rather
   * than closing createBindingsFirst.
   */
  private static final int LAYOUT_FRAGMENTSIGNOUT = 51;

  private static final int LAYOUT_FRAGMENTSIGNUPACCOUNT = 52;

  private static final int LAYOUT_FRAGMENTSIGNUPPERMISSIONS = 53;

  private static final int LAYOUT_FRAGMENTSMARTPOPUP = 54;

  private static final int LAYOUT_FRAGMENTSMARTPOPUPFIRST = 55;

  private static final int LAYOUT_FRAGMENTSMARTPOPUPSECOND = 56;

  private static final int LAYOUT_FRAGMENTSMARTPOPUPTERMS = 57;

  private static final int LAYOUT_FRAGMENTTRACKINGEXPLANATION = 58;

  private static final int LAYOUT_FRAGMENTVOUCHERGATEWAY = 59;

  private static final int LAYOUT_FRAGMENTZODIAC = 60;

  private static final int LAYOUT_FRAGMENTZODIACPAGER = 61;

  private static final int LAYOUT_ITEMADCAROUSEL = 62;

  private static final int LAYOUT_ITEMCONFIRMADDRESS1 = 63;

  private static final int LAYOUT_ITEMCONFIRMADDRESS2 = 64;

  private static final int LAYOUT_ITEMCONFIRMADDRESS3 = 65;

  private static final int LAYOUT_ITEMDEALS = 66;

  private static final int LAYOUT_ITEMDEALSFILTERCHIP = 67;

  private static final int LAYOUT_ITEMDEALSSMALL = 68;

  private static final int LAYOUT_ITEMFAVORITEARTICLE = 69;

  private static final int LAYOUT_ITEMFAVORITEDEALSSMALL = 70;

  private static final int LAYOUT_ITEMFAVORITEPRODUCT = 71;

  private static final int LAYOUT_ITEMSUGGESTIONS = 72;

  private static final int LAYOUT_ITEMZODIACBODY = 73;

  private static final int LAYOUT_ITEMZODIACHEADER = 74;

  private static final int LAYOUT_ITEMZODIACLINK = 75;

  private static final int LAYOUT_LAYOUTALLCONNECTION = 76;

  private static final int LAYOUT_LAYOUTALLCONNECTIONOPAQUE = 77;

  private static final int LAYOUT_LAYOUTALLIMAGE = 78;

  private static final int LAYOUT_LAYOUTALLPAGER = 79;

  private static final int LAYOUT_LAYOUTALLPAGERPAGE = 80;

  private static final int LAYOUT_LAYOUTDEALSDEAL = 81;

  private static final int LAYOUT_LAYOUTDEALSNORESULT = 82;

  private static final int LAYOUT_LAYOUTDETAILALLARTICLE = 83;

  private static final int LAYOUT_LAYOUTDETAILALLBARCODE = 84;

  private static final int LAYOUT_LAYOUTDETAILALLBUYCARD = 85;

  private static final int LAYOUT_LAYOUTDETAILALLCOUPONCODE = 86;

  private static final int LAYOUT_LAYOUTDETAILALLDEAL = 87;

  private static final int LAYOUT_LAYOUTDETAILALLLINK = 88;

  private static final int LAYOUT_LAYOUTDETAILALLMAP = 89;

  private static final int LAYOUT_LAYOUTDETAILALLPRODUCT = 90;

  private static final int LAYOUT_LAYOUTDETAILALLREGISTER = 91;

  private static final int LAYOUT_LAYOUTDETAILALLSHOWCARD = 92;

  private static final int LAYOUT_LAYOUTDETAILALLTEXT = 93;

  private static final int LAYOUT_LAYOUTDETAILALLTITLE = 94;

  private static final int LAYOUT_LAYOUTDETAILDEALHEADER = 95;

  private static final int LAYOUT_LAYOUTDETAILPRODUCTHEADER = 96;

  private static final int LAYOUT_LAYOUTEPAPERPAGE = 97;

  private static final int LAYOUT_LAYOUTFAVORITESNORESULT = 98;

  private static final int LAYOUT_LAYOUTFEEDAD = 99;

  /**
   * (100 - 1) / 50 = 1, so this is the final id handled by createBindingsSecond. The next id, 101,
   * computes to 2 and moves to createBindingsThird.
   */
  private static final int LAYOUT_LAYOUTFEEDARTICLE = 100;

  /**
   * Opens the third block, because (101 - 1) / 50 = 2 in getDataBinder's dispatch.
   */
  private static final int LAYOUT_LAYOUTFEEDEMPTY = 101;

  private static final int LAYOUT_LAYOUTFEEDEVENT = 102;

  private static final int LAYOUT_LAYOUTFEEDEVENTBUTTON = 103;

  private static final int LAYOUT_LAYOUTFEEDLINK = 104;

  private static final int LAYOUT_LAYOUTFEEDSCRATCHCARD = 105;

  private static final int LAYOUT_LAYOUTFEEDVIDEO = 106;

  private static final int LAYOUT_LAYOUTFEEDZODIACPAGER = 107;

  private static final int LAYOUT_LAYOUTFEEDZODIACPAGERPAGE = 108;

  private static final int LAYOUT_LAYOUTFILTERBUTTON = 109;

  private static final int LAYOUT_LAYOUTFILTERHEADER = 110;

  private static final int LAYOUT_LAYOUTGENERALERROR = 111;

  private static final int LAYOUT_LAYOUTIMAGECHOOSERLINK = 112;

  private static final int LAYOUT_LAYOUTPROFILECOUNTRY = 113;

  private static final int LAYOUT_LAYOUTPROFILELINK = 114;

  private static final int LAYOUT_LAYOUTPROFILEPOPUP = 115;

  private static final int LAYOUT_LAYOUTPURCHASESEPAPER = 116;

  private static final int LAYOUT_LAYOUTSETTINGSLINK = 117;

  private static final int LAYOUT_LAYOUTSHOPFINDERCITY = 118;

  private static final int LAYOUT_LAYOUTSHOPFINDEREMPTYRESULT = 119;

  private static final int LAYOUT_LAYOUTSHOPFINDERSHOP = 120;

  private static final int LAYOUT_LAYOUTSHOPFINDERSHOPADDRESSES = 121;

  private static final int LAYOUT_LAYOUTSHOPFINDERSHOPDETAIL = 122;

  private static final int LAYOUT_LAYOUTSHOPFINERTABMAP = 123;

  private static final int LAYOUT_LAYOUTSHOPPINGCARDACTIVE = 124;

  private static final int LAYOUT_LAYOUTSHOPPINGCARDERROR = 125;

  private static final int LAYOUT_LAYOUTSHOPPINGCARDINACTIVE = 126;

  private static final int LAYOUT_LAYOUTSHOPPINGCARDLOADING = 127;

  /**
   * Numbering continues after the alphabetical run that ends at 127, so these later layouts take
   * ids 128 to 135 whatever their names. Blocks are chosen by number, so their cases sit in
   * createBindingsThird next to the shopping card layouts.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 128;

  private static final int LAYOUT_FRAGMENTLOYALTYTRANSACTIONS = 129;

  private static final int LAYOUT_FRAGMENTLOYALTYRULEZ = 130;

  private static final int LAYOUT_FRAGMENTLOYALTYPRIZETERMS = 131;

  private static final int LAYOUT_DIALOGCLAIMPRIZE = 132;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 133;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 134;

  /**
   * Highest id in use. getDataBinder has branches only for quotients 0, 1 and 2, so the three
   * switch methods cover ids up to 150. An id of 151 or more would compute to 3, which has no
   * branch, and would get null.
   */
  private static final int LAYOUT_ITEMCOMMENT = 135;

  /**
   * Maps R.layout resource ids to the internal numbers above, and both lookups rely on its default
   * of 0 for absent keys. The constructor argument is only an initial capacity; SparseIntArray
   * grows on put, so every entry added below is kept. Only static initialisation writes to it.
   * Completing class initialisation makes the filled table visible to any thread that later reads
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(127);

  static {
    // Each put pairs a resource id with its internal number. A layout missing here makes
    // getDataBinder return null and getLayoutId return 0 for it, even if a binding class exists.
    // If two layouts shared a number, both would reach the same case, and the one whose tag
    // differs would throw there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_barcode, LAYOUT_DIALOGBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_popup, LAYOUT_DIALOGCARDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comments_banned, LAYOUT_DIALOGCOMMENTSBANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comments_optin_required, LAYOUT_DIALOGCOMMENTSOPTINREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_address, LAYOUT_DIALOGCONFIRMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fill_in_address, LAYOUT_DIALOGFILLINADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loyalty_error_age, LAYOUT_DIALOGLOYALTYERRORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_changed, LAYOUT_DIALOGPRIVACYCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_purchase_lost, LAYOUT_DIALOGPURCHASELOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scratch_card, LAYOUT_DIALOGSCRATCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_signin_required, LAYOUT_DIALOGSIGNINREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_mail, LAYOUT_DIALOGVERIFYMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher, LAYOUT_DIALOGVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_image, LAYOUT_FRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal_detail, LAYOUT_FRAGMENTDEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_search, LAYOUT_FRAGMENTDEALSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_section, LAYOUT_FRAGMENTDEALSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deals_tab, LAYOUT_FRAGMENTDEALSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_epaper, LAYOUT_FRAGMENTEPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_articles, LAYOUT_FRAGMENTFAVORITEARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_deals, LAYOUT_FRAGMENTFAVORITEDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_products, LAYOUT_FRAGMENTFAVORITEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_pager, LAYOUT_FRAGMENTFAVORITESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_update, LAYOUT_FRAGMENTFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_chooser, LAYOUT_FRAGMENTIMAGECHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_sign_in, LAYOUT_FRAGMENTNEWSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_sign_in_email, LAYOUT_FRAGMENTNEWSIGNINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_details, LAYOUT_FRAGMENTPERMISSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_details, LAYOUT_FRAGMENTREGISTRATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_done, LAYOUT_FRAGMENTREGISTRATIONDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopfinder, LAYOUT_FRAGMENTSHOPFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopfinder_tab, LAYOUT_FRAGMENTSHOPFINDERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_card, LAYOUT_FRAGMENTSHOPPINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_out, LAYOUT_FRAGMENTSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_account, LAYOUT_FRAGMENTSIGNUPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_permissions, LAYOUT_FRAGMENTSIGNUPPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pop_up, LAYOUT_FRAGMENTSMARTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pop_up_first, LAYOUT_FRAGMENTSMARTPOPUPFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pop_up_second, LAYOUT_FRAGMENTSMARTPOPUPSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_pop_up_terms, LAYOUT_FRAGMENTSMARTPOPUPTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_explanation, LAYOUT_FRAGMENTTRACKINGEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_gateway, LAYOUT_FRAGMENTVOUCHERGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zodiac, LAYOUT_FRAGMENTZODIAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zodiac_pager, LAYOUT_FRAGMENTZODIACPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_carousel, LAYOUT_ITEMADCAROUSEL);
    // This resource name itself ends in a digit. getLayoutId still recovers it because it cuts at
    // the last underscore: "layout/item_confirm_address_1_0" yields "item_confirm_address_1", not
    // "item_confirm_address".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_address_1, LAYOUT_ITEMCONFIRMADDRESS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_address_2, LAYOUT_ITEMCONFIRMADDRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_address_3, LAYOUT_ITEMCONFIRMADDRESS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deals, LAYOUT_ITEMDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deals_filter_chip, LAYOUT_ITEMDEALSFILTERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deals_small, LAYOUT_ITEMDEALSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_article, LAYOUT_ITEMFAVORITEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_deals_small, LAYOUT_ITEMFAVORITEDEALSSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_product, LAYOUT_ITEMFAVORITEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggestions, LAYOUT_ITEMSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zodiac_body, LAYOUT_ITEMZODIACBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zodiac_header, LAYOUT_ITEMZODIACHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zodiac_link, LAYOUT_ITEMZODIACLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_connection, LAYOUT_LAYOUTALLCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_connection_opaque, LAYOUT_LAYOUTALLCONNECTIONOPAQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_image, LAYOUT_LAYOUTALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_pager, LAYOUT_LAYOUTALLPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_pager_page, LAYOUT_LAYOUTALLPAGERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deals_deal, LAYOUT_LAYOUTDEALSDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deals_no_result, LAYOUT_LAYOUTDEALSNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_article, LAYOUT_LAYOUTDETAILALLARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_barcode, LAYOUT_LAYOUTDETAILALLBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_buy_card, LAYOUT_LAYOUTDETAILALLBUYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_couponcode, LAYOUT_LAYOUTDETAILALLCOUPONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_deal, LAYOUT_LAYOUTDETAILALLDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_link, LAYOUT_LAYOUTDETAILALLLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_map, LAYOUT_LAYOUTDETAILALLMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_product, LAYOUT_LAYOUTDETAILALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_register, LAYOUT_LAYOUTDETAILALLREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_show_card, LAYOUT_LAYOUTDETAILALLSHOWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_text, LAYOUT_LAYOUTDETAILALLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_all_title, LAYOUT_LAYOUTDETAILALLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_deal_header, LAYOUT_LAYOUTDETAILDEALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_product_header, LAYOUT_LAYOUTDETAILPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_epaper_page, LAYOUT_LAYOUTEPAPERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_favorites_no_result, LAYOUT_LAYOUTFAVORITESNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_ad, LAYOUT_LAYOUTFEEDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_article, LAYOUT_LAYOUTFEEDARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_empty, LAYOUT_LAYOUTFEEDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_event, LAYOUT_LAYOUTFEEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_event_button, LAYOUT_LAYOUTFEEDEVENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_link, LAYOUT_LAYOUTFEEDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_scratch_card, LAYOUT_LAYOUTFEEDSCRATCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_video, LAYOUT_LAYOUTFEEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_zodiac_pager, LAYOUT_LAYOUTFEEDZODIACPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_zodiac_pager_page, LAYOUT_LAYOUTFEEDZODIACPAGERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_button, LAYOUT_LAYOUTFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_header, LAYOUT_LAYOUTFILTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_error, LAYOUT_LAYOUTGENERALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_chooser_link, LAYOUT_LAYOUTIMAGECHOOSERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_country, LAYOUT_LAYOUTPROFILECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_link, LAYOUT_LAYOUTPROFILELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_popup, LAYOUT_LAYOUTPROFILEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchases_epaper, LAYOUT_LAYOUTPURCHASESEPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settings_link, LAYOUT_LAYOUTSETTINGSLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopfinder_city, LAYOUT_LAYOUTSHOPFINDERCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopfinder_empty_result, LAYOUT_LAYOUTSHOPFINDEREMPTYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopfinder_shop, LAYOUT_LAYOUTSHOPFINDERSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopfinder_shop_addresses, LAYOUT_LAYOUTSHOPFINDERSHOPADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopfinder_shop_detail, LAYOUT_LAYOUTSHOPFINDERSHOPDETAIL);
    // The resource field, the tag string in the matching case and the constant all spell
    // "shopfiner". getLayoutId finds the field by the name it takes from the tag, so renaming any
    // one of the three without the others breaks either that lookup or the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopfiner_tab_map, LAYOUT_LAYOUTSHOPFINERTABMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_card_active, LAYOUT_LAYOUTSHOPPINGCARDACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_card_error, LAYOUT_LAYOUTSHOPPINGCARDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_card_inactive, LAYOUT_LAYOUTSHOPPINGCARDINACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shopping_card_loading, LAYOUT_LAYOUTSHOPPINGCARDLOADING);
    // These entries follow the last alphabetical layout, matching the numbering of their
    // constants. The order of the puts has no effect on lookups, because SparseIntArray keeps its
    // keys sorted and searches them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_transactions, LAYOUT_FRAGMENTLOYALTYTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_rulez, LAYOUT_FRAGMENTLOYALTYRULEZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_prize_terms, LAYOUT_FRAGMENTLOYALTYPRIZETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_claim_prize, LAYOUT_DIALOGCLAIMPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    // Last entry. After this block the table is only read, by getDataBinder, getLayoutId and the
    // array variant of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case accepts exactly one tag string and passes
   * the component and root view straight to a binding constructor. Any other tag for that layout
   * throws IllegalArgumentException naming the layout and the received tag. getDataBinder, the
   * only caller, has already rejected a null tag, so the message always shows an actual object.
   */
  private final ViewDataBinding createBindingsFirst(androidx.databinding.DataBindingComponent component, View view,
       int internalId, Object tag) {
    // Ids outside 1 to 50 match no case here and fall to the null return at the end.
    // getDataBinder's division by fifty keeps such ids away from this method.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // equals is called on the literal rather than on tag. A tag that is not a String therefore
        // just fails the comparison and leads to the exception below, instead of causing a
        // ClassCastException or NullPointerException.
        if ("layout/activity_main_0".equals(tag)) {
          // The binding receives the data binding component, which supplies any custom binding
          // adapters, along with the root view that has already been inflated; this mapper does no
          // inflation itself.
          return new ActivityMainBindingImpl(component, view);
        }
        // Reached when the layout id resolved to activity_main but the root view's tag is some
        // other value, for example "layout/activity_main_1". String concatenation renders the tag
        // through String.valueOf, so a tag of any type prints.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBARCODE: {
        if ("layout/dialog_barcode_0".equals(tag)) {
          return new BarcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDPOPUP: {
        if ("layout/dialog_card_popup_0".equals(tag)) {
          // The class built for dialog_card_popup is ImageBinding. The pairing that counts is this
          // tag with this constructor, because whatever class is chosen here is the object callers
          // receive for this layout.
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTSBANNED: {
        if ("layout/dialog_comments_banned_0".equals(tag)) {
          // dialog_comments_banned has internal id 4, and (4 - 1) / 50 = 0 routes it here. Its
          // root must carry "layout/dialog_comments_banned_0"; with that tag the result is an
          // IntroBindingImpl.
          return new IntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comments_banned is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTSOPTINREQUIRED: {
        if ("layout/dialog_comments_optin_required_0".equals(tag)) {
          // Comparison is exact and case-sensitive, so a tag differing only in letter case, such
          // as "Layout/dialog_comments_optin_required_0", is rejected with the exception below.
          return new ConsentDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comments_optin_required is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMADDRESS: {
        if ("layout/dialog_confirm_address_0".equals(tag)) {
          // dialog_confirm_address (id 6) and dialog_fill_in_address (id 7) are bound by two
          // different classes, FeedItemBinding5 and FeedItemBindingImpl. Each case tests its own
          // full tag, so neither layout can be handed the other's binding.
          return new FeedItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILLINADDRESS: {
        if ("layout/dialog_fill_in_address_0".equals(tag)) {
          return new FeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fill_in_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOYALTYERRORAGE: {
        if ("layout/dialog_loyalty_error_age_0".equals(tag)) {
          // Trace: R.layout.dialog_loyalty_error_age maps to 8, (8 - 1) / 50 = 0, so getDataBinder
          // calls this method. With tag "layout/dialog_loyalty_error_age_0" it returns a
          // LoyaltyErrorAgeDialogBindingImpl; with any other tag it throws.
          return new LoyaltyErrorAgeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_error_age is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYCHANGED: {
        if ("layout/dialog_privacy_changed_0".equals(tag)) {
          // dialog_privacy_changed, id 9, produces a PrivacySettingsBinding. Any view inflated
          // from this layout gets that type back through the ViewDataBinding return value.
          return new PrivacySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_changed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPURCHASELOST: {
        if ("layout/dialog_purchase_lost_0".equals(tag)) {
          // The binding class for dialog_purchase_lost, id 10, is LoginIntroBindingImpl. The
          // constructor is given the same component and view as every other case; only the class
          // differs.
          return new LoginIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_lost is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCRATCHCARD: {
        if ("layout/dialog_scratch_card_0".equals(tag)) {
          // dialog_scratch_card, id 11, is bound by FeedItemBinding7. The later
          // layout_feed_scratch_card, id 105, uses a different class in createBindingsThird, so
          // the two scratch-card layouts are never interchangeable here.
          return new FeedItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scratch_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNINREQUIRED: {
        if ("layout/dialog_signin_required_0".equals(tag)) {
          return new SigninDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_signin_required is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERIFYMAIL: {
        if ("layout/dialog_verify_mail_0".equals(tag)) {
          // dialog_verify_mail has id 13 and produces a ProfileBinding5. That class name also
          // appears nowhere else in this mapper, so this case is its only source.
          return new ProfileBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_mail is invalid. Received: " + tag);
      }
      // Trace: R.layout.dialog_voucher maps to 14, (14 - 1) / 50 = 0, so this method runs. The tag
      // "layout/dialog_voucher_0" yields a DialogVoucherBindingImpl, and anything else reaches the
      // throw two lines down.
      case  LAYOUT_DIALOGVOUCHER: {
        if ("layout/dialog_voucher_0".equals(tag)) {
          return new DialogVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          // fragment_article, id 16, is bound by ArticleFragmentWithConnectionBinding.
          // getLayoutId, given "layout/fragment_article_0", returns the resource id whose table
          // entry points back to this same case.
          return new ArticleFragmentWithConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROPIMAGE: {
        if ("layout/fragment_crop_image_0".equals(tag)) {
          // fragment_crop_image, id 17, produces a ProfileImageBindingImpl once its root tag
          // matches exactly.
          return new ProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALDETAIL: {
        if ("layout/fragment_deal_detail_0".equals(tag)) {
          return new DealDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALSSEARCH: {
        if ("layout/fragment_deals_search_0".equals(tag)) {
          return new DealsSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALSSECTION: {
        if ("layout/fragment_deals_section_0".equals(tag)) {
          return new DealsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEALSTAB: {
        if ("layout/fragment_deals_tab_0".equals(tag)) {
          return new DealsTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deals_tab is invalid. Received: " + tag);
      }
      // fragment_detail (id 22) is bound by ActivityDetailsBinding. The layout name and the class
      // name differ, and the tag string is what ties them together.
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new ActivityDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          // fragment_edit_profile, id 23, yields an EditProfileBindingImpl. A separate layout,
          // fragment_permission_details at id 39, produces EditProfilePermissionsBinding, so the
          // two are kept apart by their tags.
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPAPER: {
        if ("layout/fragment_epaper_0".equals(tag)) {
          // fragment_epaper, id 24, yields EpaperFragmentBinding2. The epaper page layout at id 97
          // is handled by createBindingsSecond with its own class.
          return new EpaperFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_epaper is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERROR: {
        if ("layout/fragment_error_0".equals(tag)) {
          return new ErrorDisplayBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEARTICLES: {
        if ("layout/fragment_favorite_articles_0".equals(tag)) {
          return new FavoriteArticlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEDEALS: {
        if ("layout/fragment_favorite_deals_0".equals(tag)) {
          return new FavoritesDealsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEPRODUCTS: {
        if ("layout/fragment_favorite_products_0".equals(tag)) {
          return new FavoritesProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITESPAGER: {
        if ("layout/fragment_favorites_pager_0".equals(tag)) {
          // fragment_favorites_pager, id 29, is bound by TabPagerBinding. The three favourites
          // lists at ids 26 to 28 each have their own binding classes above.
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites_pager is invalid. Received: " + tag);
      }
      // Trace: R.layout.fragment_feed maps to 30, and (30 - 1) / 50 = 0. The tag
      // "layout/fragment_feed_0" then matches and a FeedFragmentBindingImpl is returned. The same
      // tag given to getLayoutId resolves back to R.layout.fragment_feed.
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FeedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCEUPDATE: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new ForceUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new SettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          // fragment_home, id 34, produces a HomeNavigationBinding when its root view carries
          // "layout/fragment_home_0".
          return new HomeNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGECHOOSER: {
        if ("layout/fragment_image_chooser_0".equals(tag)) {
          return new TitleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSIGNIN: {
        if ("layout/fragment_new_sign_in_0".equals(tag)) {
          return new FragmentNewSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSIGNINEMAIL: {
        if ("layout/fragment_new_sign_in_email_0".equals(tag)) {
          return new NewSignInEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_sign_in_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          // fragment_notice, id 38, is bound by CallbackWebViewBinding. Like every case here, its
          // throw message names the layout, not the binding class.
          return new CallbackWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONDETAILS: {
        if ("layout/fragment_permission_details_0".equals(tag)) {
          return new EditProfilePermissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASES: {
        if ("layout/fragment_purchases_0".equals(tag)) {
          // fragment_purchases (id 42) uses ToolbarListBinding. The purchase rows,
          // layout_purchases_epaper at id 116, are bound separately in createBindingsThird.
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new RegistrationFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONDETAILS: {
        if ("layout/fragment_registration_details_0".equals(tag)) {
          return new RegistrationDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONDONE: {
        if ("layout/fragment_registration_done_0".equals(tag)) {
          // fragment_registration_done, id 45, yields a FragmentRegistrationDoneBindingImpl. The
          // other two registration layouts, ids 43 and 44, sit just above with their own classes.
          return new FragmentRegistrationDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_done is invalid. Received: " + tag);
      }
      // fragment_settings, id 46, is bound by ListScreenBinding, not by any of the SettingsBinding
      // classes. Those serve fragment_about, fragment_help and fragment_privacy.
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new ListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPFINDER: {
        if ("layout/fragment_shopfinder_0".equals(tag)) {
          return new ShopDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopfinder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPFINDERTAB: {
        if ("layout/fragment_shopfinder_tab_0".equals(tag)) {
          return new FragmentShopfinderTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopfinder_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGCARD: {
        if ("layout/fragment_shopping_card_0".equals(tag)) {
          // fragment_shopping_card, id 49, yields a ShoppingCardBindingImpl. The four state
          // layouts for the shopping card, ids 124 to 127, are bound by other classes in
          // createBindingsThird.
          return new ShoppingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_card is invalid. Received: " + tag);
      }
      // (50 - 1) / 50 = 0 places fragment_sign_in here as the final case of this method.
      // fragment_sign_out, numbered 51, starts the next method.
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so a call from getDataBinder ends in a return or a
    // throw before this line. Only an id with no case here reaches this null.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, fragment_sign_out through layout_feed_article,
   * with the same check-the-tag-then-construct pattern as createBindingsFirst. A mismatched tag
   * throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding createBindingsSecond(androidx.databinding.DataBindingComponent component, View view,
       int internalId, Object tag) {
    switch(internalId) {
      // First case of this block. getDataBinder computes (51 - 1) / 50 = 1 for internal id 51 and
      // calls this method.
      case  LAYOUT_FRAGMENTSIGNOUT: {
        if ("layout/fragment_sign_out_0".equals(tag)) {
          return new SignOutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPACCOUNT: {
        if ("layout/fragment_sign_up_account_0".equals(tag)) {
          // fragment_sign_up_account, id 52, yields a SignUpFragmentBindingImpl. Its permissions
          // step, id 53, follows with SignUpPermissionsBinding.
          return new SignUpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPPERMISSIONS: {
        if ("layout/fragment_sign_up_permissions_0".equals(tag)) {
          return new SignUpPermissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_permissions is invalid. Received: " + tag);
      }
      // The four smart pop-up layouts, ids 54 to 57, map to SmartPopupBinding2 through
      // SmartPopupBinding5. Their tags share the prefix "layout/fragment_smart_pop_up", so only
      // the full equals comparison tells "layout/fragment_smart_pop_up_0" apart from the _first,
      // _second and _terms tags.
      case  LAYOUT_FRAGMENTSMARTPOPUP: {
        if ("layout/fragment_smart_pop_up_0".equals(tag)) {
          return new SmartPopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTPOPUPFIRST: {
        if ("layout/fragment_smart_pop_up_first_0".equals(tag)) {
          return new SmartPopupBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pop_up_first is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTPOPUPSECOND: {
        if ("layout/fragment_smart_pop_up_second_0".equals(tag)) {
          return new SmartPopupBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pop_up_second is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTPOPUPTERMS: {
        if ("layout/fragment_smart_pop_up_terms_0".equals(tag)) {
          return new SmartPopupBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_pop_up_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKINGEXPLANATION: {
        if ("layout/fragment_tracking_explanation_0".equals(tag)) {
          // fragment_tracking_explanation, id 58, produces a ConsentExplanationBindingImpl. The
          // comment opt-in dialog at id 5 uses ConsentDialogBinding, a different class.
          return new ConsentExplanationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking_explanation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERGATEWAY: {
        if ("layout/fragment_voucher_gateway_0".equals(tag)) {
          return new VoucherGatewayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZODIAC: {
        if ("layout/fragment_zodiac_0".equals(tag)) {
          return new ZodiacListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zodiac is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZODIACPAGER: {
        if ("layout/fragment_zodiac_pager_0".equals(tag)) {
          // fragment_zodiac_pager, id 61, is bound by ZodiacConnectionBinding, while
          // fragment_zodiac at id 60 uses ZodiacListBinding just above.
          return new ZodiacConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zodiac_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADCAROUSEL: {
        if ("layout/item_ad_carousel_0".equals(tag)) {
          // item_ad_carousel, id 62, yields a PagerItemBinding. (62 - 1) / 50 = 1 is why this item
          // layout is handled here and not in the first method.
          return new PagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_carousel is invalid. Received: " + tag);
      }
      // The three confirm-address item layouts, ids 63 to 65, map to UserTextBinding,
      // UserInfoBinding and AccountHeaderBindingImpl. The digit before the _0 suffix is part of
      // the layout name, so these tags end in two numeric parts.
      case  LAYOUT_ITEMCONFIRMADDRESS1: {
        if ("layout/item_confirm_address_1_0".equals(tag)) {
          return new UserTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_address_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIRMADDRESS2: {
        if ("layout/item_confirm_address_2_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_address_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONFIRMADDRESS3: {
        if ("layout/item_confirm_address_3_0".equals(tag)) {
          return new AccountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_address_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALS: {
        if ("layout/item_deals_0".equals(tag)) {
          return new DealsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deals is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALSFILTERCHIP: {
        if ("layout/item_deals_filter_chip_0".equals(tag)) {
          return new ChipBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deals_filter_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEALSSMALL: {
        if ("layout/item_deals_small_0".equals(tag)) {
          // item_deals_small (id 68) and item_favorite_deals_small (id 70) use DealItemBinding2
          // and DealItemBinding3. Each tag selects its own class, even though the layouts differ
          // only by the word favorite.
          return new DealItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deals_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEARTICLE: {
        if ("layout/item_favorite_article_0".equals(tag)) {
          return new FavoriteArticleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEDEALSSMALL: {
        if ("layout/item_favorite_deals_small_0".equals(tag)) {
          return new DealItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_deals_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITEPRODUCT: {
        if ("layout/item_favorite_product_0".equals(tag)) {
          return new FavoriteProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTIONS: {
        if ("layout/item_suggestions_0".equals(tag)) {
          // item_suggestions, id 72, is bound by ArticleCardBinding once the tag
          // "layout/item_suggestions_0" matches.
          return new ArticleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggestions is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZODIACBODY: {
        if ("layout/item_zodiac_body_0".equals(tag)) {
          // The zodiac item layouts take ids 73 to 75: body, header and link map to
          // ZodiacItemBinding2, ZodiacItemBinding4 and ZodiacTextBinding.
          return new ZodiacItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zodiac_body is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZODIACHEADER: {
        if ("layout/item_zodiac_header_0".equals(tag)) {
          return new ZodiacItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zodiac_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZODIACLINK: {
        if ("layout/item_zodiac_link_0".equals(tag)) {
          return new ZodiacTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zodiac_link is invalid. Received: " + tag);
      }
      // layout_all_connection (id 76) uses LoadingImageBinding, and layout_all_connection_opaque
      // (id 77) uses ButtonProgressBinding. The opaque tag extends the plain one, so exact
      // comparison is what separates them.
      case  LAYOUT_LAYOUTALLCONNECTION: {
        if ("layout/layout_all_connection_0".equals(tag)) {
          return new LoadingImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLCONNECTIONOPAQUE: {
        if ("layout/layout_all_connection_opaque_0".equals(tag)) {
          return new ButtonProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_connection_opaque is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLIMAGE: {
        if ("layout/layout_all_image_0".equals(tag)) {
          return new AvatarImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLPAGER: {
        if ("layout/layout_all_pager_0".equals(tag)) {
          return new PagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLPAGERPAGE: {
        if ("layout/layout_all_pager_page_0".equals(tag)) {
          // layout_all_pager_page, id 80, yields an ItemBinding. Its container, layout_all_pager
          // at id 79, is bound just above by PagerBinding.
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_pager_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALSDEAL: {
        if ("layout/layout_deals_deal_0".equals(tag)) {
          // layout_deals_deal, id 81, produces a DealStatusBinding.
          return new DealStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deals_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEALSNORESULT: {
        if ("layout/layout_deals_no_result_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_deals_no_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLARTICLE: {
        if ("layout/layout_detail_all_article_0".equals(tag)) {
          // The detail-all layouts occupy ids 83 to 94, each with its own case. Trace for the
          // first: (83 - 1) / 50 = 1, so this method runs, and
          // "layout/layout_detail_all_article_0" yields a DetailsItemBinding.
          return new DetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_article is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLBARCODE: {
        if ("layout/layout_detail_all_barcode_0".equals(tag)) {
          // layout_detail_all_barcode, id 84, is bound by FragmentBarcodeDetailsBindingImpl. The
          // separate dialog_barcode layout, id 2, uses BarcodeBinding.
          return new FragmentBarcodeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLBUYCARD: {
        if ("layout/layout_detail_all_buy_card_0".equals(tag)) {
          return new DetailsActionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_buy_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLCOUPONCODE: {
        if ("layout/layout_detail_all_couponcode_0".equals(tag)) {
          return new DetailsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_couponcode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLDEAL: {
        if ("layout/layout_detail_all_deal_0".equals(tag)) {
          return new ItemDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLLINK: {
        if ("layout/layout_detail_all_link_0".equals(tag)) {
          return new DetailsClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLMAP: {
        if ("layout/layout_detail_all_map_0".equals(tag)) {
          // layout_detail_all_map, id 89, yields a MapTitleBinding when the root tag matches.
          return new MapTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLPRODUCT: {
        if ("layout/layout_detail_all_product_0".equals(tag)) {
          return new DetailsItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_product is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLREGISTER: {
        if ("layout/layout_detail_all_register_0".equals(tag)) {
          // layout_detail_all_register uses DetailsButtonBindingImpl, and
          // layout_detail_all_show_card uses DetailsButtonBinding. Both are returned as
          // ViewDataBinding, so exchanging the two constructors would still compile; only this
          // pairing determines which class each layout receives.
          return new DetailsButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_register is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLSHOWCARD: {
        if ("layout/layout_detail_all_show_card_0".equals(tag)) {
          return new DetailsButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_show_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLTEXT: {
        if ("layout/layout_detail_all_text_0".equals(tag)) {
          return new DetailsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILALLTITLE: {
        if ("layout/layout_detail_all_title_0".equals(tag)) {
          return new DetailTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_all_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILDEALHEADER: {
        if ("layout/layout_detail_deal_header_0".equals(tag)) {
          return new DetailsFavoriteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_deal_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILPRODUCTHEADER: {
        if ("layout/layout_detail_product_header_0".equals(tag)) {
          return new FavoriteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_product_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEPAPERPAGE: {
        if ("layout/layout_epaper_page_0".equals(tag)) {
          // layout_epaper_page, id 97, yields an ImageZoomBindingImpl.
          return new ImageZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_epaper_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAVORITESNORESULT: {
        if ("layout/layout_favorites_no_result_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorites_no_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDAD: {
        if ("layout/layout_feed_ad_0".equals(tag)) {
          // layout_feed_ad, id 99, is bound by ContainerBinding, one id before the end of this
          // block.
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_ad is invalid. Received: " + tag);
      }
      // Final case of this block: (100 - 1) / 50 = 1. layout_feed_article yields a
      // FeedCardBinding2.
      case  LAYOUT_LAYOUTFEEDARTICLE: {
        if ("layout/layout_feed_article_0".equals(tag)) {
          return new FeedCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_article is invalid. Received: " + tag);
      }
    }
    // As in createBindingsFirst, every id from 51 to 100 has a case above, so calls routed here by
    // getDataBinder return or throw before this line.
    return null;
  }

  /**
   * Handles ids 101 to 135. These are the remaining feed, filter, profile, shop finder and
   * shopping card layouts, plus the account, loyalty, notification and comment layouts numbered
   * after them.
   */
  private final ViewDataBinding createBindingsThird(androidx.databinding.DataBindingComponent component, View view,
       int internalId, Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2 routes here. layout_feed_empty yields an IntroItemBinding.
      case  LAYOUT_LAYOUTFEEDEMPTY: {
        if ("layout/layout_feed_empty_0".equals(tag)) {
          return new IntroItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDEVENT: {
        if ("layout/layout_feed_event_0".equals(tag)) {
          // The feed event, event button and link layouts, ids 102 to 104, map to
          // FeedItemBinding8, FeedItemBindingImpl2 and FeedItemBindingImpl3.
          // "layout/layout_feed_event_0" and "layout/layout_feed_event_button_0" share a prefix
          // and are told apart only by exact equality.
          return new FeedItemBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDEVENTBUTTON: {
        if ("layout/layout_feed_event_button_0".equals(tag)) {
          return new FeedItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_event_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDLINK: {
        if ("layout/layout_feed_link_0".equals(tag)) {
          return new FeedItemBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDSCRATCHCARD: {
        if ("layout/layout_feed_scratch_card_0".equals(tag)) {
          // layout_feed_scratch_card, id 105, is bound by FeedItemBinding2, a different class from
          // the one used for dialog_scratch_card.
          return new FeedItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_scratch_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDVIDEO: {
        if ("layout/layout_feed_video_0".equals(tag)) {
          return new FeedItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDZODIACPAGER: {
        if ("layout/layout_feed_zodiac_pager_0".equals(tag)) {
          // The feed zodiac pager (id 107) and its page (id 108) use TitledListBinding and
          // FeedItemBinding4.
          return new TitledListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_zodiac_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDZODIACPAGERPAGE: {
        if ("layout/layout_feed_zodiac_pager_page_0".equals(tag)) {
          return new FeedItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_zodiac_pager_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERBUTTON: {
        if ("layout/layout_filter_button_0".equals(tag)) {
          return new FilterChipBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERHEADER: {
        if ("layout/layout_filter_header_0".equals(tag)) {
          // layout_filter_header, id 110, yields a FilterItemBindingImpl. layout_filter_button, id
          // 109, uses FilterChipBinding2 just above.
          return new FilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALERROR: {
        if ("layout/layout_general_error_0".equals(tag)) {
          return new ErrorDisplayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGECHOOSERLINK: {
        if ("layout/layout_image_chooser_link_0".equals(tag)) {
          return new ProfileCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_chooser_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILECOUNTRY: {
        if ("layout/layout_profile_country_0".equals(tag)) {
          // layout_profile_country, id 113, produces a ProfileSummaryBinding.
          return new ProfileSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_country is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILELINK: {
        if ("layout/layout_profile_link_0".equals(tag)) {
          return new ProfileButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEPOPUP: {
        if ("layout/layout_profile_popup_0".equals(tag)) {
          return new ProfileBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPURCHASESEPAPER: {
        if ("layout/layout_purchases_epaper_0".equals(tag)) {
          // layout_purchases_epaper, id 116, yields a PurchasesItemBindingImpl.
          return new PurchasesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchases_epaper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSLINK: {
        if ("layout/layout_settings_link_0".equals(tag)) {
          return new SettingsTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFINDERCITY: {
        if ("layout/layout_shopfinder_city_0".equals(tag)) {
          // The shop finder item layouts take ids 118 to 122: city, empty result, shop, addresses
          // and detail. They map to ShopFinderItemBinding, ShopItemBinding2,
          // ShopFinderItemBinding2, ShopFinderCardBinding and ShopFinderDetailBinding2.
          return new ShopFinderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopfinder_city is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFINDEREMPTYRESULT: {
        if ("layout/layout_shopfinder_empty_result_0".equals(tag)) {
          return new ShopItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopfinder_empty_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFINDERSHOP: {
        if ("layout/layout_shopfinder_shop_0".equals(tag)) {
          return new ShopFinderItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopfinder_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFINDERSHOPADDRESSES: {
        if ("layout/layout_shopfinder_shop_addresses_0".equals(tag)) {
          return new ShopFinderCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopfinder_shop_addresses is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFINDERSHOPDETAIL: {
        if ("layout/layout_shopfinder_shop_detail_0".equals(tag)) {
          return new ShopFinderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopfinder_shop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPFINERTABMAP: {
        if ("layout/layout_shopfiner_tab_map_0".equals(tag)) {
          // layout_shopfiner_tab_map, id 123, yields a ShopfinderTabBindingImpl.
          // fragment_shopfinder_tab, id 48, uses a different class,
          // FragmentShopfinderTabBindingImpl, in the first method.
          return new ShopfinderTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopfiner_tab_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGCARDACTIVE: {
        if ("layout/layout_shopping_card_active_0".equals(tag)) {
          // The four shopping card states, active, error, inactive and loading, take ids 124 to
          // 127. Each gets its own binding class, so code swapping between these layouts receives
          // a different type for each.
          return new ShoppingCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_card_active is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGCARDERROR: {
        if ("layout/layout_shopping_card_error_0".equals(tag)) {
          return new ShoppingCardNoConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_card_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGCARDINACTIVE: {
        if ("layout/layout_shopping_card_inactive_0".equals(tag)) {
          return new ShoppingCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_card_inactive is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHOPPINGCARDLOADING: {
        if ("layout/layout_shopping_card_loading_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shopping_card_loading is invalid. Received: " + tag);
      }
      // Although fragment_account was appended after the alphabetical run, (128 - 1) / 50 = 2 puts
      // it in this method, which yields a FragmentAccountBinding.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYTRANSACTIONS: {
        if ("layout/fragment_loyalty_transactions_0".equals(tag)) {
          // The loyalty layouts, transactions, rulez and prize terms, take ids 129 to 131.
          // dialog_claim_prize, id 132, follows them.
          return new FragmentLoyaltyTransactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYRULEZ: {
        if ("layout/fragment_loyalty_rulez_0".equals(tag)) {
          return new FragmentLoyaltyRulezBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_rulez is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOYALTYPRIZETERMS: {
        if ("layout/fragment_loyalty_prize_terms_0".equals(tag)) {
          return new FragmentLoyaltyPrizeTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_prize_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLAIMPRIZE: {
        if ("layout/dialog_claim_prize_0".equals(tag)) {
          return new DialogClaimPrizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_claim_prize is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          // fragment_notifications, id 133, yields a FragmentNotificationsBinding.
          return new FragmentNotificationsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(tag)) {
          // This class is referred to by its fully qualified name instead of an import. The
          // constructed type is the same either way.
          return new io.welsabex.glamour.databinding.CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          // Highest case, id 135: (135 - 1) / 50 = 2. item_comment yields an ItemCommentBinding.
          return new io.welsabex.glamour.databinding.ItemCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
    }
    // Every id from 101 to 135 has a case above, so a call from getDataBinder for those ids
    // returns or throws before this line.
    return null;
  }

  /**
   * Returns a new list on each call holding one new mapper per library module: the androidx base
   * adapters and the binding-collection-adapter core, paging, recyclerview and viewpager2 modules.
   * The data binding runtime uses these mappers for layouts and variables that this class does not
   * hold.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Initial capacity 5 matches the five adds below, so the list never grows while it is filled.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.paging.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Looks the id up in BindingKeys.names. SparseArray.get returns null for a key with no entry,
    // so ids outside 0 to 33 yield null rather than an exception. Example: 32 gives "viewModel",
    // and 34 gives null.
    return BindingKeys.names.get(localizedId);
  }

  /**
   * Maps a root tag such as "layout/activity_main_0" to its layout id, or 0 for a layout not held here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three checks before any reflection: a null tag, a tag without the "layout/" prefix, and a
    // tag whose last underscore lies before index 7, either inside the prefix or absent, where
    // lastIndexOf gives -1. "layout/" is seven characters long. An underscore exactly at index 7
    // passes and leaves an empty name, which the reflective lookup then rejects.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    try {
      // Takes the text between the prefix and the last underscore as an R.layout field name and
      // reads its int value; getInt(null) works because the field is static. Trace: for
      // "layout/fragment_feed_0", lastIndexOf('_') is 20 and substring(7, 20) is "fragment_feed".
      int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A field can exist in R.layout without an entry in the table. The table lookup returns 0
      // for such a field, so only layouts this mapper can bind give a non-zero result. The value
      // returned is the resource id, not the internal number.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for an unknown or empty name, and IllegalAccessException both land
      // here. Both map to 0, the same answer as a malformed tag.
      return 0;
    }
  }

  /**
   * Binds a single root view that has already been inflated. It resolves the layout to an internal
   * id, requires a tag on the view, and picks the switch method by block of fifty.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // 0 here means the layout is not in the table, for example a resource id taken from another
    // module.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and return null, so an untagged view causes no exception
    // for them.
    if(internalId > 0) {
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be matched against its expected
        // "layout/<name>_0" string. It fails here with a RuntimeException, while a wrong non-null
        // tag leads to the IllegalArgumentException thrown in the switch methods.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Integer division groups ids into blocks of fifty: 1 to 50 give 0, 51 to 100 give 1, and
        // 101 to 150 give 2. Subtracting 1 first keeps 50 and 100 in the lower block. Without it,
        // 50 / 50 = 1 would send fragment_sign_in to createBindingsSecond, which has no case for
        // it and would return null.
        switch((internalId - 1) / 50) {
            case 0: {
                // Ids 1 to 50, from activity_main to fragment_sign_in.
                return createBindingsFirst(component, view, internalId, tag);
            }
            case 1: {
                // Ids 51 to 100, from fragment_sign_out to layout_feed_article.
                return createBindingsSecond(component, view, internalId, tag);
            }
            case 2: {
                // Ids 101 to 135, from layout_feed_empty to item_comment.
                return createBindingsThird(component, view, internalId, tag);
            }
        }
    }
    // Reached for layouts missing from the table, or for a quotient above 2, which no current id
    // produces.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
        // Only the first view's tag is checked. Later entries in the array are not examined.
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    // Known and unknown layouts both end here with null once the tag check has passed.
    return null;
  }

  /**
   * Holds the names of binding variable ids from 0 to 33. As a nested class, it is initialised on
   * its first use by convertBrIdToString, not when the outer class loads.
   */
  private static class BindingKeys {
    /**
     * Capacity 34 equals the number of entries put below, one for each id from 0 to 33.
     */
    static final SparseArray<String> names = new SparseArray<>(34);

    static {
      // Id 0 is "_all", the name the data binding library uses when a change affects all
      // properties. Every other id names a single variable.
      names.put(0, "_all");
      names.put(1, "actionListener");
      names.put(2, "callback");
      names.put(3, "closeCallback");
      names.put(4, "closeClickCallback");
      names.put(5, "code");
      names.put(6, "color");
      names.put(7, "data");
      names.put(8, "dotsNumber");
      names.put(9, "header");
      names.put(10, "id");
      names.put(11, "image");
      names.put(12, "imageResource");
      names.put(13, "imageUrl");
      names.put(14, "isAnonymous");
      names.put(15, "isFavorite");
      names.put(16, "isLoading");
      names.put(17, "isShoppingWeek");
      names.put(18, "item");
      names.put(19, "logoImageResource");
      names.put(20, "navSelectedListener");
      names.put(21, "nearestShops");
      names.put(22, "numSameItems");
      names.put(23, "profileVm");
      names.put(24, "retryCallback");
      names.put(25, "selectedShop");
      names.put(26, "selectedVm");
      names.put(27, "showIndicator");
      names.put(28, "stats");
      names.put(29, "status");
      names.put(30, "text");
      names.put(31, "title");
      names.put(32, "viewModel");
      // Highest id, 33. Any larger id passed to convertBrIdToString finds no entry and yields
      // null.
      names.put(33, "vm");
    }
  }
}
