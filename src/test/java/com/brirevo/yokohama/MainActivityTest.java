/*
 * Runs each user-facing job of MainActivity under Robolectric against an AppServer that setUp
 * starts on port 18080 from stubs/server.json and tearDown stops. Requests go out on HttpRequest's
 * real threads, so tests poll with await, which sleeps in real time and then idles the main looper
 * so the posted callbacks run. row scrolls a list so that the wanted view holder exists. Checks
 * inside synchronized (server) look at states visible before a reply is handled, such as the
 * loading dialog or a row's spinner.
 */
package com.brirevo.yokohama;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirevo.server.AppServer;
import com.brirevo.utils.ModeUtils;
import com.brirevo.yokohama.InterFace.FeedStatus;
import com.brirevo.yokohama.account.UserSession;
import com.brirevo.yokohama.adapter.ItemViewHolder;
import com.brirevo.yokohama.dialog.LoadingDialog;
import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the app, each started from MainActivity against the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced in every setUp; a test that stops it early sets it to null so tearDown does not
     * stop it again.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Test mode lets Fresco's SoLoader work on the JVM without loading native libraries.
        SoLoader.setInTestMode();
        // Port 18080 matches ApiConfig's default host, so the activity reaches this server without
        // the api.host setting.
        server = new AppServer(18080, "stubs/server.json");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private MainActivity start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ready once the first feed page has rows and both of my photos have arrived.
        await(() -> !activity.feed.isEmpty() && activity.photos.size() == 2);
        return activity;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms real sleep plus 50 ms of looper time, about 5 s of wall time,
        // before the final assert fails the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void settle() {
        // Runs main-looper tasks due within 50 ms, which includes the onSuccess and onFailure
        // calls posted by HttpRequest threads.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static ItemViewHolder row(MainActivity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // there and settles first.
        recyclerView.scrollToPosition(position);
        settle();
        return (ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int count(MainActivity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void startShowsLoadingThenBalanceFeedAndMyPhotos() throws Exception {
        MainActivity activity;
        synchronized (server) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // The dialog closes when loaded() runs after the first feed page, so this waits for that.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("120 coins", text(activity.findViewById(R.id.tv_coins)));
        // Two ad rows, three media rows and the footer row after them.
        assertEquals(2 + 3 + 1, count(activity, R.id.rv_feed));
        // Two photos plus one more adapter row.
        assertEquals(2 + 1, count(activity, R.id.rv_photos));
    }

    @Test
    public void loadingDialogIgnoresBackAndOutsideTaps() {
        synchronized (server) {
            Robolectric.buildActivity(MainActivity.class).setup();
            LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
            dialog.onBackPressed();
            // A touch at (-50, -50) lies outside the dialog's window.
            dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
            assertTrue(dialog.isShowing());
            assertTrue(dialog.isIndeterminate());
        }
    }

    @Test
    public void feedShowsAdAndUserRowsAndLoadsTheNextPageAtItsEnd() throws Exception {
        MainActivity activity = start();
        ItemViewHolder ad = row(activity, R.id.rv_feed, 0);
        // Position 0 is the first ad row: the ad's description shows and the blog name is hidden.
        assertEquals("Puzzle Days", text(ad.nicknameText));
        assertEquals("50", text(ad.coinsText));
        assertEquals("Install it and solve one puzzle", text(ad.descriptionText));
        assertEquals(View.VISIBLE, ad.descriptionText.getVisibility());
        assertEquals(View.GONE, ad.blogNameText.getVisibility());
        // Position 2 is the first media row, after the two ads.
        ItemViewHolder user = row(activity, R.id.rv_feed, 2);
        assertEquals("Alice", text(user.nicknameText));
        assertEquals("Alice's garden", text(user.blogNameText));
        assertEquals("5", text(user.coinsText));
        assertEquals(View.VISIBLE, user.coinIcon.getVisibility());
        assertEquals("12", text(user.followersCountText));
        assertEquals(View.VISIBLE, user.likeButton.getVisibility());
        synchronized (server) {
            // Scrolling to the footer at position 5 reaches the end of the list, so the scroll
            // listener shows the footer and asks for page 2.
            row(activity, R.id.rv_feed, 5);
            assertEquals(View.VISIBLE, row(activity, R.id.rv_feed, 5).loadMoreLayout.getVisibility());
        }
        // Page 2 adds two media rows and no ads, which moves the footer to position 7, now hidden.
        await(() -> activity.feed.size() == 2 + 5);
        assertEquals(View.GONE, row(activity, R.id.rv_feed, 7).loadMoreLayout.getVisibility());
    }

    @Test
    public void likeShowsSpinnerThenDoneAndRaisesTheBalance() throws Exception {
        MainActivity activity = start();
        synchronized (server) {
            // Liking row 2, worth 5 coins, starts the like and follow; meanwhile the spinner
            // replaces the button.
            row(activity, R.id.rv_feed, 2).likeButton.performClick();
            settle();
            ItemViewHolder user = row(activity, R.id.rv_feed, 2);
            assertEquals(View.VISIBLE, user.progressBar.getVisibility());
            assertEquals(View.INVISIBLE, user.likeButton.getVisibility());
        }
        // The balance grows from 120 by the row's 5 coins to 125.
        await(() -> "125 coins".equals(text(activity.findViewById(R.id.tv_coins))));
        ItemViewHolder user = row(activity, R.id.rv_feed, 2);
        assertEquals(View.VISIBLE, user.followOverLabel.getVisibility());
        assertEquals(View.INVISIBLE, user.progressBar.getVisibility());
        // The row's likes go from 12 to 13.
        assertEquals("13", text(user.followersCountText));
        assertEquals(125, UserSession.getInstance().getUser().getCoins());
    }

    @Test
    public void followIsCreditedOnceAndRefreshesOnlyAHigherBalance() throws Exception {
        MainActivity activity = start();
        // A cached balance of 1000 is higher than the 125 the server credits, so neither the
        // screen nor the cache changes.
        UserSession.getInstance().getUser().setCoins(1000);
        row(activity, R.id.rv_feed, 2).likeButton.performClick();
        await(() -> activity.feed.get(2).getFeedStatus() == FeedStatus.FOLLOWED);
        settle();
        assertEquals("120 coins", text(activity.findViewById(R.id.tv_coins)));
        assertEquals(1000, UserSession.getInstance().getUser().getCoins());

        // A fresh activity reads the server's credited balance, and liking the same row again is
        // refused with status 409.
        MainActivity again = start();
        assertEquals("125 coins", text(again.findViewById(R.id.tv_coins)));
        assertTrue(likeFails(again, 2).startsWith("Server error 409"));
    }

    @Test
    public void failedLikeOrFollowPutsTheLikeButtonBack() throws Exception {
        MainActivity activity = start();
        // Row 4 holds media f3, whose Instagram like fails; the toast names the call onLikeImage.
        assertEquals("Instagram onLikeImage failed: no media f3", likeFails(activity, 4));
        // With the server stopped, the follow request gets no reply, which shows status 0.
        server.stop();
        server = null;
        assertTrue(likeFails(activity, 2).startsWith("Server error 0"));
    }

    /** Likes a feed row whose like fails; answers the error shown once the button is back. */
    private static String likeFails(MainActivity activity, int position) throws InterruptedException {
        row(activity, R.id.rv_feed, position).likeButton.performClick();
        // The row's state returns to UNFOLLOW when the like or follow fails, and its button comes
        // back.
        await(() -> activity.feed.get(position).getFeedStatus() == FeedStatus.UNFOLLOW);
        assertEquals(View.VISIBLE, row(activity, R.id.rv_feed, position).likeButton.getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void adRowsShowTheAccountPictureAndDownloadOrCheckTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName notes = new ComponentName("com.example.quicknotes", "com.example.quicknotes.Main");
        // Registering an activity with a launcher filter makes this package count as installed and
        // gives getLaunchIntentForPackage an intent to return, so its ad row offers Check.
        packages.addActivityIfNotPresent(notes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(notes, launcher);

        MainActivity activity = start();
        // The ad's account picture is filled in after the feed appears, so the test waits for it.
        await(() -> activity.feed.get(0).getUserPicURL() != null);
        assertEquals("http://127.0.0.1:18080/img/640x640/a1.jpg", activity.feed.get(0).getUserPicURL());
        ItemViewHolder puzzle = row(activity, R.id.rv_feed, 0);
        assertEquals("Download", text(puzzle.likeButton));
        // An app that is not installed gets Download, which opens its store page.
        puzzle.likeButton.performClick();
        assertEquals("market://details?id=com.example.puzzledays",
                shadowOf(app).getNextStartedActivity().getDataString());

        ItemViewHolder quickNotes = row(activity, R.id.rv_feed, 1);
        // The second ad has no account picture.
        assertNull(activity.feed.get(1).getUserPicURL());
        assertEquals("Check", text(quickNotes.likeButton));
        // Check launches the installed app's launcher activity.
        quickNotes.likeButton.performClick();
        assertEquals(notes, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void avatarNicknameAndBlogNameOpenTheProfile() throws Exception {
        MainActivity activity = start();
        ItemViewHolder user = row(activity, R.id.rv_feed, 2);
        // Each of the three views starts the same profile intent for the row's user.
        for (View view : new View[]{user.headerImage, user.nicknameText, user.blogNameText}) {
            view.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://www.instagram.com/alice/", intent.getDataString());
        }
    }

    @Test
    public void myPhotosShowLikesAndFeatureMeOpensTheMedia() throws Exception {
        MainActivity activity = start();
        ItemViewHolder photo = row(activity, R.id.rv_photos, 0);
        // My photo row shows its like count in the followers field and a Feature me button.
        assertEquals("4", text(photo.followersCountText));
        assertEquals("Feature me", text(photo.likeButton));
        photo.likeButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureMeActivity.class.getName(), intent.getComponent().getClassName());

        // Reusing the click's intent gives the screen the same "data" extra, text in
        // MediaFeedData's toString format.
        FeatureMeActivity feature = Robolectric.buildActivity(FeatureMeActivity.class, intent).setup().get();
        String shown = text(((ViewGroup) feature.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(shown, shown.contains("id='my1'") && shown.contains("userName='me'"));
    }

    @Test
    public void restrictedModeHidesCoinsAndTheFeatureButton() throws Exception {
        // commit writes synchronously, so the setting is in place before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(ModeUtils.KEY_RESTRICTED_MODE, true).commit();
        MainActivity activity = start();
        // An ad row and a media row both hide their coins.
        for (int position : new int[]{0, 2}) {
            ItemViewHolder row = row(activity, R.id.rv_feed, position);
            assertEquals(View.GONE, row.coinsText.getVisibility());
            assertEquals(View.GONE, row.coinIcon.getVisibility());
        }
        assertEquals(View.GONE, row(activity, R.id.rv_photos, 0).likeButton.getVisibility());
    }
}
