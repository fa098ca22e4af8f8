/*
 * Runs a TV-only subscription screen that offers a monthly and a yearly plan, styles the two plan
 * cards from D-pad focus and the selected plan, and talks to a billing client to query both
 * subscription products, restore owned purchases and acknowledge verified ones. onCreate looks up
 * the views, attaches the click and focus handlers, then builds the billing client and starts its
 * connection. onResume refreshes the lazily created trial state, reruns the status runnable and,
 * once billing is ready, restores purchases silently and queries products. The selectedPlan field
 * drives both updateLegalText and updateCardFocusStyles, and the trial state decides whether the
 * trial button, back button and status text show.
 */
package com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.File_Manager_Activity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.AckParams;
import unnamed.AckParamsBuilder;
import unnamed.ActivityInitializer;
import unnamed.ActivityRunnable;
import unnamed.AppConstants;
import unnamed.AppInit;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.BillingConnection;
import unnamed.BillingConnectionBuilder;
import unnamed.BillingResponseHandler;
import unnamed.ClickHandler;
import unnamed.ConfettiParty;
import unnamed.ConfettiPosition;
import unnamed.ConnectionStateHandler;
import unnamed.EmitterConfig;
import unnamed.EmitterConfigBuilder;
import unnamed.FocusChangeHandler;
import unnamed.FocusRunnable;
import unnamed.FocusStyles;
import unnamed.KotlinIntrinsics;
import unnamed.LazyValue;
import unnamed.LegalTextFormatter;
import unnamed.MathUtils;
import unnamed.Navigation;
import unnamed.PendingPurchasesConfig;
import unnamed.ProductEntry;
import unnamed.ProductEntryBuilder;
import unnamed.ProductQuery;
import unnamed.ProductQueryBuilder;
import unnamed.PurchaseChecks;
import unnamed.PurchaseGate;
import unnamed.PurchaseInfo;
import unnamed.PurchaseUpdateHandler;
import unnamed.QueryParamsBuilder;
import unnamed.ReaderOptions;
import unnamed.RestoreResultHandler;
import unnamed.TextFileLoadTask;
import unnamed.ThrowUtils;
import unnamed.TrialStateManager;
import unnamed.TvDeviceUtils;

/**
 * Every view field is looked up once in onCreate and may be null if the layout lacks it, so each
 * use below checks for null first.
 */
public final class TvPurchaseActivity extends BaseActivity {
   public static final int NO_STATE;
   /**
    * Main-looper handler shared by the lifecycle methods: onPause removes statusRunnable from it
    * and onDestroy clears everything queued on it.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final ActivityRunnable statusRunnable = new ActivityRunnable(3, this);
   public ImageView backButton;
   public BillingConnection billingClient;
   /**
    * Set to true when restorePurchases or onResume finds the client not ready; this class only
    * ever sets it to true.
    */
   public boolean billingPending;
   public CardView monthlyCard;
   /**
    * Starts empty; updateLegalText passes this or yearlyLegalText to LegalTextFormatter depending
    * on selectedPlan.
    */
   public String monthlyLegalText = "";
   public ImageView monthlyCheck;
   public ImageView monthlySuccessIcon;
   public TextView privacyLink;
   public PurchaseInfo purchase;
   public final PurchaseUpdateHandler purchaseListener = new PurchaseUpdateHandler(3, this);
   public TextView restoreView;
   public ScrollView scrollView;
   /**
    * Holds "yearly" or "monthly". Any other value would make updateLegalText use the monthly texts
    * and updateCardFocusStyles draw both cards as unselected.
    */
   public String selectedPlan = "yearly";
   public Button startTrialButton;
   public Button subscribeButton;
   public TextView termsLink;
   /**
    * Created on first getTrialState call, so the manager does not exist until a method first needs
    * it.
    */
   public final LazyValue trialState = ThrowUtils.lazy(new ActivityInitializer(this, 2));
   public CardView yearlyCard;
   public ImageView yearlyCheck;
   public String yearlyLegalText = "";
   public ImageView yearlySuccessIcon;
   public KonfettiView confettiView;
   public TextView statusText;
   public Button unsubscribeButton;

   static {
      NO_STATE = 0;
   }

   /**
    * Clears the card's own colour and puts the drawable on its first child, so the drawable is
    * what shows; a null card or a card without children is left unchanged.
    */
   public static void setCardBackground(CardView card, int backgroundRes) {
      if (card != null) {
         card.setCardBackgroundColor(Color.TRANSPARENT);
         View child = card.getChildAt(0);
         if (child != null) {
            child.setBackgroundResource(backgroundRes);
         }
      }

   }

   public static void logError(String message) {
      Log.e("TvPurchase", message);
   }

   /**
    * Strips clipping, elevation, foreground and the default focus highlight, so the border
    * drawables set by setCardBackground are the only visible focus cue on the card.
    */
   public static void resetCardStyle(CardView card) {
      if (card != null) {
         card.setClipToOutline(false);
         card.setClipToPadding(false);
         card.setClipChildren(false);
         card.setCardElevation(0.0F);
         card.setUseCompatPadding(true);
         card.setPreventCornerOverlap(false);
         card.setForeground(null);
         // setDefaultFocusHighlightEnabled exists only from API 26, hence the version check.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            card.setDefaultFocusHighlightEnabled(false);
         }
      }

   }

   /**
    * Chooses both the price text and the plan name from selectedPlan: "monthly" gives
    * monthlyLegalText with R.string.monthly, "yearly" gives yearlyLegalText with R.string.yearly.
    */
   public final void updateLegalText() {
      TextView legalView = this.findViewById(R.id.subscription_legal);
      if (legalView != null) {
         boolean isYearly = KotlinIntrinsics.areEqual(this.selectedPlan, "yearly");
         String priceText = this.yearlyLegalText;
         String planName;
         if (!isYearly) {
            priceText = this.monthlyLegalText;
         }

         if (isYearly) {
            planName = this.getString(R.string.yearly);
         } else {
            planName = this.getString(R.string.monthly);
         }

         legalView.setText(LegalTextFormatter.format(this, priceText, planName));
      }

   }

   /**
    * Does nothing unless the client is connected; otherwise asks for both subscription products in
    * one query, monthly first, and hands the reply to BillingResponseHandler.
    */
   public final void queryProducts() {
      if (this.isBillingReady()) {
         ProductEntry[] products = new ProductEntry[2];
         ProductEntryBuilder monthlyBuilder = ProductEntry.newBuilder();
         monthlyBuilder.setProductId("monthlytvpackage");
         monthlyBuilder.setSubscriptionType();
         products[0] = monthlyBuilder.build();
         ProductEntryBuilder yearlyBuilder = ProductEntry.newBuilder();
         yearlyBuilder.setProductId("yearlytvpackage");
         yearlyBuilder.setSubscriptionType();
         products[1] = yearlyBuilder.build();
         List productList = ThrowUtils.listOf(products);
         BillingConnection client = this.billingClient;
         if (client != null) {
            ProductQueryBuilder queryBuilder = ProductQuery.newBuilder();
            queryBuilder.setProductList(productList);
            client.queryProductDetails(queryBuilder.build(), new BillingResponseHandler(this));
         }
      }

   }

   public final TrialStateManager getTrialState() {
      return (TrialStateManager)this.trialState.getValue();
   }

   /**
    * Acts only when the purchase state equals 1 and PurchaseChecks.isVerified passes; any other
    * purchase is ignored.
    */
   public final void handlePurchase(PurchaseInfo purchaseInfo) {
      if (purchaseInfo.getPurchaseState() == 1 && PurchaseChecks.isVerified(purchaseInfo)) {
         // Acknowledgement is asynchronous, so the steps below run without waiting for its result.
         if (!purchaseInfo.isAcknowledged()) {
            AckParamsBuilder ackBuilder = AckParams.newBuilder();
            ackBuilder.setPurchaseToken(purchaseInfo.getPurchaseToken());
            AckParams ackParams = ackBuilder.build();
            BillingConnection client = this.billingClient;
            if (client != null) {
               client.acknowledgePurchase(ackParams, new BillingResponseHandler(this));
            }
         }

         // The subscribed flag is set before the two UI updates because both refresh and read the
         // trial state.
         this.purchase = purchaseInfo;
         this.getTrialState().setSubscribed(true);
         this.updateStatusText();
         this.updateSubscribeButton();
         this.runOnUiThread(new TextFileLoadTask(purchaseInfo, this, 22));
      }

   }

   /**
    * False while the client is null (before onCreate builds it, or when onCreate exits early) and
    * until the connection reports ready.
    */
   public final boolean isBillingReady() {
      BillingConnection client = this.billingClient;
      return client != null && client.isReady();
   }

   /**
    * Refreshes the trial state before every read so decisions use current values.
    */
   public final void handleBack() {
      this.getTrialState().refresh();
      // A locked state means the user may not leave this screen for the rest of the app.
      if (this.getTrialState().isLocked()) {
         // No way past this screen: close the whole task
         this.finishAffinity();
      } else {
         this.getTrialState().refresh();
         // Example: no access grants limited access; access with an active trial also grants it;
         // access without a trial skips the grant.
         if (!this.getTrialState().hasAccess() || this.getTrialState().isTrialActive()) {
            this.getTrialState().grantLimitedAccess();
            this.getTrialState().refresh();
         }

         // When this is the only activity in its task, finishing alone would leave the app empty,
         // so the file manager is started first.
         if (this.isTaskRoot()) {
            Navigation.launch(this, File_Manager_Activity.class);
         }

         this.finish();
      }
   }

   /**
    * Both a missing handler and a launch that fails after resolving show the same no-browser
    * toast.
    */
   public final void openUrl(String url) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      try {
         if (intent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivity(intent);
         } else {
            this.showToast(this.getString(R.string.tv_no_browser));
         }
      } catch (ActivityNotFoundException e) {
         this.showToast(this.getString(R.string.tv_no_browser));
      }

   }

   /**
    * Builds one party from the fixed integer list, a default emitter config and position 0.3, and
    * starts it on the KonfettiView; nothing happens if the view is missing.
    */
   public final void showConfetti() {
      KonfettiView konfetti = this.confettiView;
      if (konfetti != null) {
         List colors = ThrowUtils.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
         EmitterConfig emitterConfig = (new EmitterConfigBuilder()).build();
         ConfettiPosition position = new ConfettiPosition(0.3);
         ConfettiParty party = new ConfettiParty(colors, position, emitterConfig);
         konfetti.start(party);
      }

   }

   /**
    * For each card, focus wins over selection: with yearly selected and monthly focused, monthly
    * gets the focused drawable and yearly the selected border.
    */
   public final void updateCardFocusStyles() {
      boolean yearlyFocused = false;
      boolean monthlyFocused;
      if (this.monthlyCard != null && this.monthlyCard.hasFocus()) {
         monthlyFocused = true;
      } else {
         monthlyFocused = false;
      }

      if (this.yearlyCard != null && this.yearlyCard.hasFocus()) {
         yearlyFocused = true;
      }

      boolean monthlySelected = KotlinIntrinsics.areEqual(this.selectedPlan, "monthly");
      boolean yearlySelected = KotlinIntrinsics.areEqual(this.selectedPlan, "yearly");
      CardView card = this.monthlyCard;
      int backgroundRes;
      if (monthlyFocused) {
         backgroundRes = R.drawable.tv_plan_card_focused;
      } else if (monthlySelected) {
         backgroundRes = R.drawable.card_selected_border2;
      } else {
         backgroundRes = R.drawable.card_unselected_border2;
      }

      setCardBackground(card, backgroundRes);
      card = this.yearlyCard;
      if (yearlyFocused) {
         backgroundRes = R.drawable.tv_plan_card_focused;
      } else if (yearlySelected) {
         backgroundRes = R.drawable.card_selected_border2;
      } else {
         backgroundRes = R.drawable.card_unselected_border2;
      }

      setCardBackground(card, backgroundRes);
   }

   /**
    * The plan is set first because both updateCardFocusStyles and updateLegalText read
    * selectedPlan.
    */
   public final void selectYearlyPlan() {
      this.selectedPlan = "yearly";
      ImageView check = this.yearlyCheck;
      if (check != null) {
         check.setVisibility(View.VISIBLE);
      }

      check = this.monthlyCheck;
      if (check != null) {
         // INVISIBLE rather than GONE keeps the check's layout space so the card does not resize.
         check.setVisibility(View.INVISIBLE);
      }

      this.updateCardFocusStyles();
      this.updateLegalText();
   }

   /**
    * Goes through runOnUiThread so it can be called from any thread, including billing callbacks.
    */
   public final void showToast(String message) {
      this.runOnUiThread(new TextFileLoadTask(this, message, 19));
   }

   /**
    * When the client is not ready, records billingPending and toasts only if showErrors is set;
    * otherwise queries owned subscriptions and passes showErrors on to RestoreResultHandler.
    * onResume calls it with false, so background restores stay silent.
    */
   public final void restorePurchases(boolean showErrors) {
      if (!this.isBillingReady()) {
         this.billingPending = true;
         if (showErrors) {
            String message = this.getString(R.string.tv_billing_not_ready);
            this.showToast(message);
         }
      } else {
         BillingConnection client = this.billingClient;
         if (client != null) {
            QueryParamsBuilder queryBuilder = AckParamsBuilder.newQueryBuilder();
            queryBuilder.setSubscriptionType();
            client.queryPurchases(queryBuilder.build(), new RestoreResultHandler(showErrors, this));
         }
      }

   }

   /**
    * The whole method, including the back-button handling, is skipped when the trial button is
    * missing.
    */
   public final void updateSubscribeButton() {
      Button trialButton = this.startTrialButton;
      if (trialButton != null) {
         this.getTrialState().refresh();
         boolean locked = this.getTrialState().isLocked();
         boolean showTrial;
         // Hidden when locked or when access exists without an active trial. Example: not locked
         // and no access shows it; access with an active trial also shows it.
         if (this.getTrialState().hasAccess() && !this.getTrialState().isTrialActive() || locked) {
            showTrial = false;
         } else {
            showTrial = true;
         }

         trialButton.setVisibility(showTrial ? View.VISIBLE : View.GONE);
         trialButton.setEnabled(showTrial);
         trialButton.setClickable(showTrial);
         trialButton.setFocusable(showTrial);
         trialButton.setFocusableInTouchMode(showTrial);
         trialButton.setAlpha(showTrial ? 1.0F : 0.4F);
         if (showTrial) {
            trialButton.setText(R.string.tv_continue_limited);
         }

         // If the hidden button still holds focus, focus moves to the subscribe button so the
         // D-pad is not left on a gone view.
         if (!showTrial && trialButton.hasFocus()) {
            View subscribe = this.subscribeButton;
            if (subscribe != null) {
               subscribe.requestFocus();
            }
         }

         // Down from subscribe and up from restore, privacy and terms go to the trial button only
         // while it is shown, so no route points at a gone view.
         int downTargetId;
         if (showTrial) {
            downTargetId = R.id.btn_start_trial;
         } else {
            downTargetId = R.id.btn_restore;
         }

         View target = this.subscribeButton;
         if (target != null) {
            target.setNextFocusDownId(downTargetId);
         }

         int upTargetId;
         if (showTrial) {
            upTargetId = R.id.btn_start_trial;
         } else {
            upTargetId = R.id.btn_subscribe;
         }

         target = this.restoreView;
         if (target != null) {
            target.setNextFocusUpId(upTargetId);
         }

         target = this.privacyLink;
         if (target != null) {
            target.setNextFocusUpId(upTargetId);
         }

         target = this.termsLink;
         if (target != null) {
            target.setNextFocusUpId(upTargetId);
         }

         ImageView back = this.backButton;
         if (back != null) {
            // When locked, focus leaves the back button first (to subscribe, else the yearly card)
            // before it is hidden and made unfocusable.
            if (locked) {
               if (back.hasFocus()) {
                  View focusTarget = this.subscribeButton;
                  if (focusTarget == null) {
                     focusTarget = this.yearlyCard;
                  }

                  if (focusTarget != null) {
                     focusTarget.requestFocus();
                  }
               }

               back.setVisibility(View.GONE);
               back.setClickable(false);
               back.setFocusable(false);
               back.setFocusableInTouchMode(false);
               target = this.monthlyCard;
               if (target != null) {
                  // -1 is View.NO_ID, so up from the monthly card no longer targets the hidden
                  // back button; the unlocked branch restores the link.
                  target.setNextFocusUpId(-1);
               }
            } else {
               back.setVisibility(View.VISIBLE);
               back.setClickable(true);
               back.setFocusable(true);
               back.setFocusableInTouchMode(true);
               target = this.monthlyCard;
               if (target != null) {
                  target.setNextFocusUpId(R.id.backBtn);
               }
            }
         }
      }

   }

   /**
    * Three cases in order: access without a trial reads subscribed, an active trial shows a
    * countdown, anything else reads expired.
    */
   public final void updateStatusText() {
      TextView statusView = this.statusText;
      if (statusView != null) {
         this.getTrialState().refresh();
         String status;
         if (this.getTrialState().hasAccess() && !this.getTrialState().isTrialActive()) {
            status = this.getString(R.string.tv_status_subscribed);
         } else if (this.getTrialState().isTrialActive()) {
            Object[] formatArgs = new Object[1];
            Object[] timeParts = new Object[3];
            // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2, seconds 3725 % 60 = 5,
            // printed "01h 02m 05s". Hours are not wrapped at 24, so 30 hours prints "30h".
            long remaining = MathUtils.clampToZero(this.getTrialState().getRemainingMillis());
            long hours = remaining / 3600000L;
            long minutes = remaining / 60000L % 60L;
            long seconds = remaining / 1000L % 60L;
            // Locale.US keeps the digits ASCII whatever the device locale.
            Locale locale = Locale.US;
            timeParts[0] = hours;
            timeParts[1] = minutes;
            timeParts[2] = seconds;
            formatArgs[0] = String.format(locale, "%02dh %02dm %02ds", Arrays.copyOf(timeParts, 3));
            status = this.getString(R.string.tv_trial_remaining, formatArgs);
         } else {
            status = this.getString(R.string.tv_trial_expired);
         }

         statusView.setText(status);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      String[] entries = AppConstants.ENTRIES;
      AppInit.init();
      super.onCreate(savedInstanceState);
      // Non-TV devices are sent to the phone version. In both early exits no views or billing
      // client are created, and onDestroy then finds a null client.
      if (!TvDeviceUtils.isTvDevice(this)) {
         TvDeviceUtils.openPhoneVersion(this);
         this.finish();
      } else if (!PurchaseGate.isAvailable(this)) {
         this.finish();
      } else {
         this.setContentView(R.layout.activity_tv_purchase);
         this.monthlyCard = this.findViewById(R.id.card_monthly);
         this.yearlyCard = this.findViewById(R.id.card_yearly);
         this.confettiView = this.findViewById(R.id.konfettiView);
         this.monthlyCheck = this.findViewById(R.id.monthlysub);
         this.yearlyCheck = this.findViewById(R.id.yearlysub);
         this.monthlySuccessIcon = this.findViewById(R.id.monthlysuccess);
         this.yearlySuccessIcon = this.findViewById(R.id.yearlysuccess);
         this.statusText = this.findViewById(R.id.pro);
         this.restoreView = this.findViewById(R.id.btn_restore);
         this.unsubscribeButton = this.findViewById(R.id.btn_unsubscribe);
         this.subscribeButton = this.findViewById(R.id.btn_subscribe);
         this.startTrialButton = this.findViewById(R.id.btn_start_trial);
         this.privacyLink = this.findViewById(R.id.privacypolicy);
         this.termsLink = this.findViewById(R.id.terms);
         // Runs right after the lookups, so the checks, card borders and legal text match the
         // default plan before any listener exists.
         this.selectYearlyPlan();
         View view = this.monthlyCard;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 0));
         }

         view = this.yearlyCard;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 1));
         }

         view = this.subscribeButton;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 2));
         }

         view = this.startTrialButton;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 3));
         }

         view = this.findViewById(R.id.yearly_save_label);
         if (view != null) {
            view.setVisibility(View.INVISIBLE);
         }

         this.backButton = this.findViewById(R.id.backBtn);
         view = this.backButton;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 4));
         }

         view = this.privacyLink;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 5));
         }

         view = this.termsLink;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 6));
         }

         // Back is handled twice: this dispatcher callback and onKeyDown, which consumes
         // KEYCODE_BACK and calls handleBack.
         this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, false, 14));
         view = this.restoreView;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 7));
         }

         view = this.unsubscribeButton;
         if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 8));
         }

         this.scrollView = this.findViewById(R.id.tv_purchase_scroll);
         // Turns off clipping on the cards' parent so card drawing that extends past a card's
         // bounds is not cut off.
         ViewParent parent = null;
         if (this.monthlyCard != null) {
            parent = this.monthlyCard.getParent();
         }

         ViewGroup cardContainer = null;
         if (parent instanceof ViewGroup) {
            cardContainer = (ViewGroup)parent;
         }

         if (cardContainer != null) {
            cardContainer.setClipChildren(false);
            cardContainer.setClipToPadding(false);
         }

         resetCardStyle(this.monthlyCard);
         resetCardStyle(this.yearlyCard);
         // Makes all eight controls focusable, in touch mode too, so D-pad and touch focus both
         // work; null entries are skipped.
         for (View focusable : (List<View>)ThrowUtils.listOf(new View[]{this.monthlyCard, this.yearlyCard, this.subscribeButton, this.startTrialButton, this.restoreView, this.privacyLink, this.termsLink, this.unsubscribeButton})) {
            if (focusable != null) {
               focusable.setFocusable(true);
            }

            if (focusable != null) {
               focusable.setFocusableInTouchMode(true);
            }
         }

         view = this.backButton;
         if (view != null) {
            // Down and left from the back button both lead to the monthly card.
            view.setNextFocusDownId(R.id.card_monthly);
            view.setNextFocusLeftId(R.id.card_monthly);
            FocusStyles.setFocusBackground(view, R.drawable.tv_documents_chrome_focus);
         }

         // One listener instance is shared by all eight controls.
         FocusChangeHandler focusListener = new FocusChangeHandler(2, this);
         view = this.monthlyCard;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.yearlyCard;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.subscribeButton;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.startTrialButton;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.restoreView;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.privacyLink;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.termsLink;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         view = this.unsubscribeButton;
         if (view != null) {
            view.setOnFocusChangeListener(focusListener);
         }

         // Sets the upward chain yearly to monthly to back; updateSubscribeButton may later clear
         // the monthly link when locked.
         view = this.monthlyCard;
         if (view != null) {
            view.setNextFocusUpId(R.id.backBtn);
         }

         view = this.yearlyCard;
         if (view != null) {
            view.setNextFocusUpId(R.id.card_monthly);
         }

         // Called after the focus wiring because it rewrites some of the next-focus ids set above.
         this.updateSubscribeButton();
         view = this.yearlyCard;
         if (view != null) {
            // Posting waits until the view's queued work, such as layout, has run before
            // FocusRunnable executes.
            view.post(new FocusRunnable(this, 0));
         }

         // The client is built here, but isBillingReady stays false until startConnection
         // completes. Purchase updates arrive at purchaseListener.
         BillingConnectionBuilder clientBuilder = BillingConnection.newBuilder(this);
         ReaderOptions pendingOptions = PendingPurchasesConfig.newBuilder();
         pendingOptions.enableOneTimeProducts();
         clientBuilder.enablePendingPurchases(pendingOptions.build());
         clientBuilder.setListener(this.purchaseListener);
         this.billingClient = clientBuilder.build();
         this.billingClient.startConnection(new ConnectionStateHandler(10, this));
      }
   }

   @Override
   public final void onDestroy() {
      // A null token removes every callback and message, including statusRunnable.
      this.handler.removeCallbacksAndMessages(null);
      BillingConnection client = this.billingClient;
      if (client != null) {
         client.endConnection();
      }

      super.onDestroy();
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         this.handleBack();
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   public final void onPause() {
      // Stops the status updates while the screen is not visible; onResume restarts them.
      this.handler.removeCallbacks(this.statusRunnable);
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.getTrialState().refresh();
      this.updateSubscribeButton();
      // Removing before running keeps a second copy of statusRunnable from being queued.
      this.handler.removeCallbacks(this.statusRunnable);
      this.statusRunnable.run();
      // A client that is not connected yet only marks billingPending; both the restore and the
      // product query need a ready client.
      if (this.isBillingReady()) {
         this.restorePurchases(false);
      } else {
         this.billingPending = true;
      }

      if (this.isBillingReady()) {
         this.queryProducts();
      }

   }
}
