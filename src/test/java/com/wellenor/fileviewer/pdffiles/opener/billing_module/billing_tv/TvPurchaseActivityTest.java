/*
 * Robolectric tests drive the TV subscription screen on a television configuration and check plan
 * choice, the timed free trial, purchase restore, back handling and outside links. Each test
 * builds the activity through setup() and then drains the main looper, so posted work such as the
 * trial tick and billing callbacks has run before anything is asserted. Trial state lives in the
 * "tv_trial" preferences under "start", "seen" and "limited", which several tests seed or read
 * directly. The billingClient exposed on the activity is driven with endConnection and addPurchase
 * to reach the not-ready, empty, purchased and pending cases.
 */
package com.wellenor.fileviewer.pdffiles.opener.billing_module.billing_tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.wellenor.fileviewer.pdffiles.opener.R;
import com.wellenor.fileviewer.pdffiles.opener.file_manager_module.File_Manager_Activity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import unnamed.PurchaseInfo;

@RunWith(RobolectricTestRunner.class)
// the trial state is instrumented so its System.currentTimeMillis follows Robolectric's clock
@Config(qualifiers = "television", instrumentedPackages = "unnamed.TrialStateManager")
public class TvPurchaseActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TvPurchaseActivity start() {
        TvPurchaseActivity a = Robolectric.buildActivity(TvPurchaseActivity.class).setup().get();
        idle();
        return a;
    }

    private static String text(TvPurchaseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(TvPurchaseActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void click(TvPurchaseActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the class name of the next explicit intent the activity started, the data URI for an
     * implicit one such as a web link, or null when nothing was started.
     */
    private static String started(TvPurchaseActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    private static boolean limited(TvPurchaseActivity a) {
        return a.getSharedPreferences("tv_trial", Context.MODE_PRIVATE).getBoolean("limited", false);
    }

    /**
     * Moves Robolectric's clock three days past the trial start, then runs one second of looper
     * time so the periodic trial tick sees the new time and redraws the screen in its expired
     * state.
     */
    private static TvPurchaseActivity expired() {
        TvPurchaseActivity a = start();
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /**
     * Plan cards are ViewGroups; their selection and focus border is checked on the first child's
     * background, by the drawable resource it was created from.
     */
    private static int background(View card) {
        return shadowOf(((android.view.ViewGroup) card).getChildAt(0).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensOnTvWithYearlyChosen() {
        TvPurchaseActivity a = start();
        assertEquals(View.VISIBLE, shown(a, R.id.yearlysub));
        assertEquals(View.INVISIBLE, shown(a, R.id.monthlysub));
        assertTrue(text(a, R.id.subscription_legal).startsWith("Yearly plan, $19.99/year."));
    }

    @Test
    @Config(qualifiers = "port")
    public void handsOverToPhoneVersionOffTv() {
        TvPurchaseActivity a = start();
        assertTrue(a.isFinishing());
        assertEquals(File_Manager_Activity.class.getName(), started(a));
        assertNull(a.billingClient);
    }

    @Test
    public void choosingPlanMovesCheckAndLegalText() {
        TvPurchaseActivity a = start();
        click(a, R.id.card_monthly);
        assertEquals(View.VISIBLE, shown(a, R.id.monthlysub));
        assertEquals(View.INVISIBLE, shown(a, R.id.yearlysub));
        assertTrue(text(a, R.id.subscription_legal).startsWith("Monthly plan, $2.99/month."));
        click(a, R.id.card_yearly);
        assertEquals(View.INVISIBLE, shown(a, R.id.monthlysub));
        assertTrue(text(a, R.id.subscription_legal).startsWith("Yearly plan"));
    }

    @Test
    public void subscribeEndsUnpaid() {
        // With no purchase added to the billing client, subscribing ends as cancelled and the
        // screen stays on the trial offer.
        TvPurchaseActivity a = start();
        click(a, R.id.btn_subscribe);
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(text(a, R.id.pro).startsWith("Free trial"));
        assertEquals(View.VISIBLE, shown(a, R.id.btn_start_trial));
    }

    @Test
    public void subscribeWithoutBillingConnectionSaysNotReady() {
        TvPurchaseActivity a = start();
        // With the connection ended, subscribe is refused before any purchase flow starts.
        a.billingClient.endConnection();
        click(a, R.id.btn_subscribe);
        assertEquals("Billing is not ready yet, try again in a moment", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialCountsDownThenContinueLimitedLeaves() {
        // the trial began half a second ago, so each tick lands mid-second
        RuntimeEnvironment.getApplication().getSharedPreferences("tv_trial", Context.MODE_PRIVATE).edit()
                .putLong("start", SystemClock.uptimeMillis() - 500).commit();
        TvPurchaseActivity a = start();
        // The test expects 72 hours minus 0.5 s, that is 71h 59m 59.5s, truncated to 59s; one
        // second of looper time later 58.5 s shows as 58s.
        assertEquals("Free trial: 71h 59m 59s left", text(a, R.id.pro));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Free trial: 71h 59m 58s left", text(a, R.id.pro));
        // The start-trial button stores "limited" and closes the screen.
        click(a, R.id.btn_start_trial);
        assertTrue(a.isFinishing());
        assertTrue(limited(a));
    }

    @Test
    public void expiredTrialLocksScreen() {
        TvPurchaseActivity a = expired();
        assertEquals("Your free trial has ended. Subscribe to continue.", text(a, R.id.pro));
        assertEquals(View.GONE, shown(a, R.id.backBtn));
        assertEquals(View.GONE, shown(a, R.id.btn_start_trial));
    }

    @Test
    public void clockSetBackGivesNoTrialTimeBack() {
        TvPurchaseActivity a = start();
        SharedPreferences prefs = a.getSharedPreferences("tv_trial", Context.MODE_PRIVATE);
        // "seen" is set one day past "start", as if the clock had already read that late; the
        // expected 48h 00m 00s is 72h minus that day, so the earlier real clock gives no time
        // back.
        prefs.edit().putLong("seen", prefs.getLong("start", 0) + Duration.ofDays(1).toMillis()).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Free trial: 48h 00m 00s left", text(a, R.id.pro));
    }

    @Test
    public void restoreTellsOfNoneThenAcknowledgesAddedPurchase() {
        TvPurchaseActivity a = start();
        click(a, R.id.btn_restore);
        assertEquals("No purchases found to restore", ShadowToast.getTextOfLatestToast());
        // The purchase starts unacknowledged; restore must acknowledge it, mark premium, hide the
        // trial button, tick the yearly plan and start the confetti.
        PurchaseInfo purchase = new PurchaseInfo("yearlytvpackage", "token-1", 1, false);
        a.billingClient.addPurchase(purchase);
        click(a, R.id.btn_restore);
        assertTrue(purchase.isAcknowledged());
        assertEquals("Premium is active", text(a, R.id.pro));
        assertEquals(View.GONE, shown(a, R.id.btn_start_trial));
        assertEquals(View.VISIBLE, shown(a, R.id.yearlysuccess));
        assertTrue(a.confettiView.isActive());
    }

    @Test
    public void pendingPurchaseGrantsNothing() {
        TvPurchaseActivity a = start();
        // Same setup as the restore test but with 2 instead of 1 as the third argument; the test
        // expects no acknowledgement and no premium, so the trial text stays.
        PurchaseInfo pending = new PurchaseInfo("monthlytvpackage", "token-2", 2, false);
        a.billingClient.addPurchase(pending);
        click(a, R.id.btn_restore);
        assertFalse(pending.isAcknowledged());
        assertTrue(text(a, R.id.pro).startsWith("Free trial"));
    }

    @Test
    public void backGrantsLimitedAndStartsFileManager() {
        TvPurchaseActivity a = start();
        // Back on an unlocked screen grants limited access and hands over to the file manager
        // rather than only closing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        assertTrue(limited(a));
        assertEquals(File_Manager_Activity.class.getName(), started(a));
    }

    @Test
    public void backWhenLockedClosesTask() {
        // After the trial has expired, the back key closes without granting limited access or
        // opening another screen.
        TvPurchaseActivity a = expired();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        assertFalse(limited(a));
        assertNull(started(a));
    }

    @Test
    public void linksOpenPagesOrSayNoBrowser() throws Exception {
        TvPurchaseActivity a = start();
        // Before a browser activity is registered, nothing resolves the https view intent, so a
        // toast is shown instead.
        click(a, R.id.privacypolicy);
        assertEquals("No browser found to open this link", ShadowToast.getTextOfLatestToast());
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        pm.addActivityIfNotPresent(browser);
        // A default-category https view filter makes the shadow package manager resolve link
        // intents to this component, so the activity starts them.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
        click(a, R.id.privacypolicy);
        assertEquals("https://www.example.com/privacy", shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.terms);
        assertEquals("https://www.example.com/terms", shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.btn_unsubscribe);
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.wellenor.fileviewer.pdffiles.opener",
                shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void focusedCardTakesFocusDrawableOverSelected() {
        TvPurchaseActivity a = start();
        // On open the yearly card is both selected and focused, and the focus drawable wins; once
        // focus moves, the yearly card falls back to the selected border.
        assertEquals(R.drawable.tv_plan_card_focused, background(a.yearlyCard));
        a.monthlyCard.requestFocus();
        assertEquals(R.drawable.tv_plan_card_focused, background(a.monthlyCard));
        assertEquals(R.drawable.card_selected_border2, background(a.yearlyCard));
    }
}
