/*
 * Shows a scrollable feed in which each data row is either an app offer or an Instagram user to
 * follow, with one extra footer row after the data for a "load more" indicator. getItemViewType
 * picks the row kind, inflateViewHolder builds the matching ItemViewHolder, and bindItem fills it
 * from the shared users list. Each follow tap moves the row's bean through three states: it
 * becomes FOLLOWING, then Instagram likeMedia runs, then a signed POST goes to the app's own
 * server. Each of these steps ends with notifyDataSetChanged, so every row redraws from its bean's
 * status.
 */
package com.brirevo.yokohama.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brirevo.common.CommonParams;
import com.brirevo.net.ApiConfig;
import com.brirevo.net.HttpCallback;
import com.brirevo.net.HttpRequest;
import com.brirevo.utils.ApiErrorHandler;
import com.brirevo.utils.EventLogger;
import com.brirevo.utils.ImageUtils;
import com.brirevo.utils.InstagramErrorHandler;
import com.brirevo.utils.InstagramUtils;
import com.brirevo.utils.ModeUtils;
import com.brirevo.utils.SignUtils;
import com.brirevo.yokohama.InterFace.FeedStatus;
import com.brirevo.yokohama.R;
import com.brirevo.yokohama.account.UserSession;
import com.brirevo.yokohama.bean.UserListBean;
import com.brirevo.yokohama.entity.AdData;
import com.brirevo.yokohama.entity.FollowReq;
import com.brirevo.yokohama.entity.FollowRes;
import com.brirevo.yokohama.manager.SelfOfferManager;
import com.pinssible.entity.like.LikeFeed;
import com.pinssible.entity.media.Candidates;
import com.pinssible.entity.media.PinssibleMediaFeed;
import com.pinssible.entity.media.PinssibleMediaFeedData;
import com.pinssible.instagram.InstagramCallback;
import com.pinssible.instagram.InstagramClient;

import java.util.ArrayList;

public class FeedAdapter extends
        RecyclerView.Adapter {

    /**
     * Used to inflate rows, read string resources, log events, open profiles and send the local
     * coin broadcast.
     */
    private Context context;
    /**
     * Held by reference from the constructor. Data rows 0 to size-1 map straight to its entries,
     * and the adapter also writes status, picture URL and like count back into these beans.
     */
    private ArrayList<UserListBean> users;
    /**
     * Taken from InstagramClient.getInstance. It serves both the media-feed lookup for offer rows
     * and the like request for user rows.
     */
    private InstagramClient instagramClient;
    /**
     * Read only when the footer row is bound.
     */
    private boolean showLoading = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was created by
        // inflateViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    public FeedAdapter(ArrayList<UserListBean> users, Context context) {
        this.users = users;
        this.context = context;
        instagramClient = InstagramClient.getInstance(context);
    }


    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Types 0 and 1 inflate the same layout. Offer rows differ from user rows only in what
        // bindItem shows, hides and wires.
        if (viewType == 0) {//AD
            itemView = View.inflate(context, R.layout.listitem_user, null);
        } else if (viewType == 1) {///user
            itemView = View.inflate(context, R.layout.listitem_user, null);
        } else if (viewType == 2) {//Load more
            itemView = View.inflate(context, R.layout.listitem_loading, null);
        }

        // getItemViewType only ever returns 0, 1 or 2, so itemView is always set here.
        return new ItemViewHolder(itemView, viewType);
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        // Example with 3 users: getItemCount is 4, positions 0 to 2 are data rows taken from
        // users, and position 3 is the footer.
        if (position < getItemCount() - 1) {
            final UserListBean bean = users.get(position);
            if (bean.isAd()) {//广告
                final AdData adData = bean.getAdData();

                // The button's label and its tag are set to the same string. The click handler
                // compares the tag, not the shown text, to decide between the check and download
                // actions.
                if (SelfOfferManager.INSTANCE.isAppInstalled(adData.getAppId())) {
                    holder.likeButton.setText(context.getString(R.string.uesr_button_check));
                    holder.likeButton.setTag(context.getString(R.string.uesr_button_check));
                } else {
                    holder.likeButton.setText(context.getString(R.string.uesr_button_download));
                    holder.likeButton.setTag(context.getString(R.string.uesr_button_download));
                }

                holder.headerImage.setImageURI(Uri.parse(adData.getImageUrl()));
                holder.nicknameText.setText(adData.getAppName());
                holder.blogNameText.setVisibility(View.GONE);
                holder.coinsText.setText(String.valueOf(adData.getPrice()));
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText(adData.getDescription());
                holder.followersLabel.setVisibility(View.GONE);
                holder.followersCountText.setVisibility(View.GONE);
                // Forces a square picture before any image is loaded.
                holder.picImage.setAspectRatio(1);
                // A picture URL of null means no lookup has been made yet, so the else branch
                // fetches one. An empty string shows the placeholder and triggers no lookup.
                if (bean.getUserPicURL() != null) {
                    String picUrl = bean.getUserPicURL();
                    if (!TextUtils.isEmpty(picUrl)) {
                        ImageUtils.loadImage(holder.picImage, picUrl);
                    } else {
                        holder.picImage.setImageURI(Uri.parse("res:///" + R.drawable.placeholder));
                    }

                } else {
                    holder.picImage.setImageURI(Uri.parse("res:///" + R.drawable.placeholder));
                    // The offer's Instagram id is turned into a string and its media feed is
                    // requested. Only the first item's 150-pixel image is used.
                    instagramClient.getMediaFeed(String.valueOf(adData.getInstaid()), new InstagramCallback<PinssibleMediaFeed>() {
                        @Override
                        public void onSuccess(PinssibleMediaFeed entity) {
                            if (entity != null) {
                                EventLogger.logEvent(context, "instagram_private_requestgetFeed", "request",
                                        "getFeed", "result", "ok");
                                if (entity.getResultsNum() > 0) {
                                    PinssibleMediaFeedData data = entity.getItems().get(0);
                                    Candidates image = data.getImages().get150WHImage();
                                    if (image != null) {
                                        // use the larger size of the same image
                                        String url = image.getUrl().replace("150x150", "640x640");

                                        bean.setUserPicURL(url);
                                        // The rebind finds a non-null URL in the bean and loads
                                        // it, so no second request is made. If the feed has no
                                        // items or no such image, the URL stays null and the next
                                        // bind of this row requests again.
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable error, String errorMessage) {
                            // On failure the placeholder set above stays in place.
                            InstagramErrorHandler.handle(context, errorMessage, "getFeed");
                            EventLogger.logEvent(context, "instagram_private_requestgetFeed", "request",
                                    "getFeed", "result", errorMessage);

                        }
                    });
                }

                holder.likeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is always one of the two strings set above, so the equals check
                        // chooses between them.
                        String tag = (String) v.getTag();
                        if (tag.equals(context.getString(R.string.uesr_button_check))) {//check
                            EventLogger.logEvent(context, "click_check_button");
                            SelfOfferManager.INSTANCE.check(adData.getAppId());
                        } else {//download
                            EventLogger.logEvent(context, "click_download_button");
                            // The label switches to "check" before the click is reported. A second
                            // tap therefore takes the check branch even if the app is not yet
                            // installed.
                            holder.likeButton.setText(context.getString(R.string.uesr_button_check));
                            holder.likeButton.setTag(context.getString(R.string.uesr_button_check));
                            SelfOfferManager.INSTANCE.click(adData.getAppId());
                        }
                    }
                });
            } else {//用户
                // UNFOLLOW shows the button, FOLLOWING shows the spinner, and any other status
                // shows the finished label. Exactly one of the three is visible.
                if (bean.getFeedStatus() == FeedStatus.UNFOLLOW) {
                    holder.likeButton.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.followOverLabel.setVisibility(View.INVISIBLE);
                } else if (bean.getFeedStatus() == FeedStatus.FOLLOWING) {
                    holder.likeButton.setVisibility(View.INVISIBLE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.followOverLabel.setVisibility(View.INVISIBLE);
                } else {
                    holder.likeButton.setVisibility(View.INVISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.followOverLabel.setVisibility(View.VISIBLE);
                }
                holder.headerImage.setImageURI(Uri.parse(bean.getUserHeaderURL()));
                holder.nicknameText.setText(bean.getUserNickName());

                holder.blogNameText.setText(bean.getUserBlogName());

                holder.coinsText.setText(String.valueOf(bean.getUserFollowCoin()));

                // One listener is shared by the avatar, nickname and blog name. It looks up the
                // username through the position captured at bind time.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventLogger.logEvent(context, "click_image_in_feed");
                        String userName = users.get(position).getUserFeed().getUserName();
                        InstagramUtils.openProfile(context, userName);
                    }
                };
                holder.headerImage.setOnClickListener(onClickListener);
                holder.nicknameText.setOnClickListener(onClickListener);
                holder.blogNameText.setOnClickListener(onClickListener);
                holder.picImage.setAspectRatio(1);
                if (!TextUtils.isEmpty(bean.getUserPicURL())) {
                    ImageUtils.loadImage(holder.picImage, bean.getUserPicURL());
                } else {
                    holder.picImage.setImageURI(Uri.parse("res:///" + R.drawable.placeholder));
                }
                holder.followersCountText.setText(String.valueOf(bean.getUserLikesNum()));
                holder.likeButton.setTag(holder);
                holder.likeButton.setOnClickListener(new View.OnClickListener() {
                    // The feed id is read once, when the listener is created during binding, and
                    // is reused by both the like request and the follow report.
                    final String feedId = users.get(position).getUserFeed().getId();

                    @Override
                    public void onClick(View v) {
                        EventLogger.logEvent(context, "click_favour_button");
                        // The row switches to the spinner before any request is sent. Every failure
                        // below, a refused follow included, sets the status back to UNFOLLOW.
                        bean.setFeedStatus(FeedStatus.FOLLOWING);
                        notifyDataSetChanged();
                        // The like must succeed on Instagram before the app server is told. A like
                        // failure skips the server call entirely.
                        instagramClient.likeMedia(feedId, new InstagramCallback<LikeFeed>() {
                            @Override
                            public void onSuccess(LikeFeed likeFeed) {
                                EventLogger.logEvent(context, "instagram_private_requestonLikeImage", "request",
                                        "onLikeImage", "result", "ok");
                                final FollowReq req = new FollowReq();
                                // The request gets its common parameters and target id before
                                // SignUtils.sign is called on it, so the signature is computed
                                // from the finished request. It is keyed with the current
                                // Instagram user id.
                                CommonParams.fill(req);
                                req.setTarget_id(feedId);
                                req.setSign(SignUtils.sign(instagramClient.getCurrentUser().getUserId(), req));
                                // POSTs to USERS_URL + current user id + FOLLOW_PATH, and the
                                // response is parsed as FollowRes.
                                new HttpRequest<FollowReq>(req,
                                        ApiConfig.USERS_URL + instagramClient.getCurrentUser().getUserId() + ApiConfig.FOLLOW_PATH,
                                        "method_post").execute(FollowRes.class, new HttpCallback<FollowRes>() {
                                    @Override
                                    public void onSuccess(FollowRes result) {
                                        int statusCode = result.getMeta().getCode();
                                        // A follow counts as done only if the code is 200 and
                                        // follow info is present. A 200 without follow info takes
                                        // the error branch.
                                        if (statusCode == 200 && result.getFollowInfo() != null) {
                                            bean.setFeedStatus(FeedStatus.FOLLOWED);
                                            // The like count is raised by one locally rather than
                                            // re-read from the server.
                                            bean.setUserLikesNum(bean.getUserLikesNum() + 1);
                                            notifyDataSetChanged();

                                            int coins = result.getFollowInfo().getCoins();
                                            // Example: the server reports 120 coins while the
                                            // session holds 100, so the broadcast carries "120".
                                            // An equal or lower value sends nothing.
                                            if (coins > UserSession.getInstance().getUser().getCoins()) {
                                                Intent intent = new Intent("action_refreshcoin");
                                                intent.putExtra("message", String.valueOf(result.getFollowInfo().getCoins()));
                                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                            }
                                            EventLogger.logEvent(context, "gf_service_requestlike", "request",
                                                    "like", "statusCode", "200", "msg", "ok");
                                        } else {
                                            // Returns the row to its button so the user can tap
                                            // again.
                                            bean.setFeedStatus(FeedStatus.UNFOLLOW);
                                            notifyDataSetChanged();
                                            ApiErrorHandler.handle(context, statusCode, result.getMeta().getError_type());
                                            EventLogger.logEvent(context, "gf_service_requestlike", "request",
                                                    "like", "statusCode", String.valueOf(statusCode), "msg",
                                                    result.getMeta().getError_type());
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Throwable error, String errorMessage) {
                                        // A transport or HTTP failure is handled the same way as a
                                        // refused follow.
                                        bean.setFeedStatus(FeedStatus.UNFOLLOW);
                                        notifyDataSetChanged();
                                        ApiErrorHandler.handle(context, statusCode, errorMessage);
                                        EventLogger.logEvent(context, "gf_service_requestlike", "request",
                                                "like", "statusCode", String.valueOf(statusCode), "msg",
                                                errorMessage);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Throwable error, String errorMessage) {
                                // The Instagram like failed, so the row is reset and the error
                                // goes to the Instagram handler, not the API one.
                                bean.setFeedStatus(FeedStatus.UNFOLLOW);
                                notifyDataSetChanged();
                                InstagramErrorHandler.handle(context, errorMessage, "onLikeImage");
                                EventLogger.logEvent(context, "instagram_private_requestonLikeImage", "request",
                                        "onLikeImage", "result", errorMessage);
                            }
                        });
                    }
                });
            }
            // In restricted mode both data row kinds hide the coin reward text and icon.
            if (ModeUtils.isRestrictedMode(context)) {
                holder.coinsText.setVisibility(View.GONE);
                holder.coinIcon.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            // the list is empty; the footer row is not bound
        } else if (position == getItemCount() - 1) {//load more
            // The footer holder always exists because getItemCount reserves the last position for
            // it.
            if (showLoading) {
                holder.loadMoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.loadMoreLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public int getItemCount() {
        // The extra row is the footer. An empty list still yields 1, with position 0 as the
        // footer.
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 1;
        // With an empty list, position 0 skips this check and falls through to the footer branch.
        // This way users.get is only called for positions inside the list.
        if (getItemCount() > 1 && position < getItemCount() - 1 && users.get(position).isAd()) {
            itemViewType = 0;
        } else if (getItemCount() - 1 == position) {//load more
            itemViewType = 2;
        }
        return itemViewType;
    }

    /**
     * Only stores the flag and does not notify the adapter. The footer changes only when that row
     * is next bound.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
