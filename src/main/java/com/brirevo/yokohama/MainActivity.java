/*
 * Builds the main screen in onCreate and starts two loads at once: feed pages from the app's
 * server through HttpRequest, and my own media through the Instagram client. Each feed page is
 * appended to feed, and its balance goes to UserSession and the coins label, as does any
 * "action_refreshcoin" broadcast. The page, loading and lastPage fields gate the scroll listener
 * so that only one page request is out at a time. The page number advances only on success.
 */
package com.brirevo.yokohama;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brirevo.net.ApiConfig;
import com.brirevo.net.HttpCallback;
import com.brirevo.net.HttpRequest;
import com.brirevo.utils.ApiErrorHandler;
import com.brirevo.utils.InstagramErrorHandler;
import com.brirevo.yokohama.account.UserSession;
import com.brirevo.yokohama.adapter.FeedAdapter;
import com.brirevo.yokohama.adapter.UserAdapter;
import com.brirevo.yokohama.bean.UserListBean;
import com.brirevo.yokohama.dialog.LoadingDialog;
import com.brirevo.yokohama.entity.AdData;
import com.brirevo.yokohama.entity.MediaFeedData;
import com.brirevo.yokohama.manager.SelfOfferManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.pinssible.entity.media.PinssibleMediaFeed;
import com.pinssible.entity.media.PinssibleMediaFeedData;
import com.pinssible.entity.user.PinssibleUser;
import com.pinssible.instagram.InstagramCallback;
import com.pinssible.instagram.InstagramClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the coin balance, the feed of other users' media to like for coins (with ad rows
 * on its first page) and my own photos to feature.
 */
public class MainActivity extends Activity {

    /**
     * Only appended to here, in reply order; package-visible so tests can read it.
     */
    final ArrayList<UserListBean> feed = new ArrayList<>();
    final ArrayList<UserListBean> photos = new ArrayList<>();
    private FeedAdapter feedAdapter;
    private UserAdapter photoAdapter;
    private InstagramClient instagramClient;
    private LoadingDialog loadingDialog;
    private TextView coinsText;
    /**
     * Number of the last page received; it is 0 until the first reply, so the first request asks
     * for page 1.
     */
    private int page = 0;
    /**
     * Starts true because onCreate already requests page 1; loaded() clears it after success or
     * failure, which lets scrolling trigger a load again.
     */
    private boolean loading = true;
    /**
     * Set once a page returns no media; from then on, scrolling asks for nothing more.
     */
    private boolean lastPage = false;

    private final BroadcastReceiver coinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The balance comes as a decimal string in the "message" extra; a missing or
            // non-numeric value throws NumberFormatException here.
            showCoins(Integer.parseInt(intent.getStringExtra("message")));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialized before setContentView inflates any drawee views.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
        SelfOfferManager.INSTANCE.init(this);
        setContentView(R.layout.activity_main);
        coinsText = findViewById(R.id.tv_coins);
        instagramClient = InstagramClient.getInstance(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(coinReceiver, new IntentFilter("action_refreshcoin"));

        feedAdapter = new FeedAdapter(feed, this);
        RecyclerView feedList = findViewById(R.id.rv_feed);
        feedList.setLayoutManager(new LinearLayoutManager(this));
        feedList.setAdapter(feedAdapter);
        feedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the end of the feed the next page loads behind the footer. The adapter is
                // changed outside this callback, which can run inside a layout pass.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    // Set at once so that further scroll events, arriving before the posted task
                    // runs, don't post a second load.
                    loading = true;
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            feedAdapter.setShowLoading(true);
                            // feed.size() is the footer's position, one past the last row: with 2
                            // ads and 3 media it is 5.
                            feedAdapter.notifyItemChanged(feed.size());
                            loadFeed();
                        }
                    });
                }
            }
        });

        photoAdapter = new UserAdapter(photos, this);
        RecyclerView photoList = findViewById(R.id.rv_photos);
        photoList.setLayoutManager(new LinearLayoutManager(this));
        photoList.setAdapter(photoAdapter);

        loadingDialog = new LoadingDialog(this);
        // Shown before both loads; only the feed load dismisses it, not loadPhotos.
        loadingDialog.show();
        loadFeed();
        loadPhotos();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(coinReceiver);
        // Dismissing here keeps a still-showing dialog from leaking its window when the activity
        // ends early.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    private void loadFeed() {
        // Kept local until success, so after a failure the same page is asked for again on the
        // next scroll.
        final int next = page + 1;
        String url = ApiConfig.USERS_URL + instagramClient.getCurrentUser().getUserId() + ApiConfig.FEED_PATH
                + "?page=" + next;
        new HttpRequest<Void>(null, url, "method_get").execute(FeedRes.class, new HttpCallback<FeedRes>() {
            @Override
            public void onSuccess(FeedRes result) {
                page = next;
                // ads may be absent and is null-checked; feed is read without a check, so every
                // reply must include it.
                if (result.ads != null) {
                    for (AdData adData : result.ads) {
                        // Ads go in before the page's media, so on page 1 they take the top
                        // positions.
                        feed.add(new UserListBean(adData));
                    }
                }
                for (MediaFeedData data : result.feed) {
                    feed.add(new UserListBean(data, data.getBlogName(), data.getCoins(), data.getLikes(),
                            data.getHeaderUrl(), data.getNickName(), data.getPicUrl()));
                }
                // An empty media list ends paging even if ads came with it.
                lastPage = result.feed.isEmpty();
                showCoins(result.coins);
                loaded();
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String errorMessage) {
                ApiErrorHandler.handle(MainActivity.this, statusCode, errorMessage);
                loaded();
            }
        });
    }

    private void loaded() {
        loading = false;
        loadingDialog.dismiss();
        feedAdapter.setShowLoading(false);
        // A full refresh, since the range of appended rows isn't tracked; this also redraws the
        // footer, now hidden.
        feedAdapter.notifyDataSetChanged();
    }

    private void showCoins(int coins) {
        UserSession.getInstance().getUser().setCoins(coins);
        coinsText.setText(getString(R.string.coins, coins));
    }

    private void loadPhotos() {
        final PinssibleUser me = instagramClient.getCurrentUser();
        instagramClient.getMediaFeed(me.getUserId(), new InstagramCallback<PinssibleMediaFeed>() {
            @Override
            public void onSuccess(PinssibleMediaFeed entity) {
                for (PinssibleMediaFeedData data : entity.getItems()) {
                    // My photos carry no coins, blog name, header or nickname; the picture is the
                    // image from get150WHImage.
                    photos.add(new UserListBean(new MediaFeedData(data.getId(), me.getUserName()), null, 0,
                            data.getLikes(), null, null, data.getImages().get150WHImage().getUrl()));
                }
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable error, String errorMessage) {
                InstagramErrorHandler.handle(MainActivity.this, errorMessage, "getMediaFeed");
            }
        });
    }

    /** One page of the feed: the balance, the page's media and, on page 1, the ad offers. */
    static class FeedRes {
        /**
         * Gson fills these by field name, so they must match the reply's JSON keys.
         */
        int coins;
        List<MediaFeedData> feed;
        List<AdData> ads;
    }
}
