/*
 * Lists the user's own posts as square pictures with like counts, followed by one footer row for a
 * "load more" indicator. It reuses ItemViewHolder and the user card layout, but hides the card
 * header and turns the button into a "feature" action. The action starts FeatureMeActivity with
 * the post passed as a string. Only view types 1 (post) and 2 (footer) occur, so no offer rows
 * appear. The footer shows or hides according to the showLoading flag at bind time.
 */
package com.brirevo.yokohama.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brirevo.utils.EventLogger;
import com.brirevo.utils.ImageUtils;
import com.brirevo.utils.ModeUtils;
import com.brirevo.yokohama.FeatureMeActivity;
import com.brirevo.yokohama.R;
import com.brirevo.yokohama.bean.UserListBean;
import com.pinssible.instagram.InstagramClient;

import java.util.ArrayList;

public class UserAdapter extends
        RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference from the constructor. Data rows 0 to size-1 map to its entries.
     */
    private ArrayList<UserListBean> users;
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
        // The cast holds because inflateViewHolder creates every holder.
        bindItem((ItemViewHolder) holder, position);
    }

    public UserAdapter(ArrayList<UserListBean> users, Context context) {
        this.users = users;
        this.context = context;
        instagramClient = InstagramClient.getInstance(context);
    }


    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // getItemViewType returns only 1 or 2 here, so one of these two branches always runs.
        if (viewType == 1) {
            itemView = View.inflate(context, R.layout.listitem_user, null);
        } else if (viewType == 2) {
            itemView = View.inflate(context, R.layout.listitem_loading, null);
        }

        return new ItemViewHolder(itemView, viewType);
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        // Example with 2 posts: getItemCount is 3, positions 0 and 1 are posts, and position 2 is
        // the footer.
        if (position < getItemCount() - 1) {
            final UserListBean bean = users.get(position);
            // Avatar, nickname and blog name are not shown for these rows.
            holder.headerLayout.setVisibility(View.GONE);
            holder.picImage.setAspectRatio(1);
            if (!TextUtils.isEmpty(bean.getUserPicURL())) {
                ImageUtils.loadImage(holder.picImage, bean.getUserPicURL());
            } else {
                holder.picImage.setImageURI(Uri.parse("res:///" + R.drawable.placeholder));
            }
            holder.followersCountText.setText(String.valueOf(bean.getUserLikesNum()));
            // In restricted mode the feature button is removed and no click listener is attached.
            if (ModeUtils.isRestrictedMode(context)) {
                holder.likeButton.setVisibility(View.GONE);
            } else {
                holder.likeButton.setText(context.getString(R.string.feature_button));
                holder.likeButton.setTag(holder);
                holder.likeButton.setOnClickListener(new View.OnClickListener() {
                    // The feed is turned into a string once, when the listener is created at bind
                    // time, and that string is sent as the "data" extra.
                    final String feedData = users.get(position).getUserFeed().toString();

                    @Override
                    public void onClick(View v) {
                        EventLogger.logEvent(context, "click_feature_me_button");
                        Intent intent = new Intent(context, FeatureMeActivity.class);
                        intent.putExtra("data", feedData);
                        context.startActivity(intent);
                    }
                });
            }
        } else if (position == 0) {
            // the list is empty; the footer row is not bound
        } else if (position == getItemCount() - 1) {//load more
            // Visibility follows the flag as it is at the moment this footer is bound.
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
        // The extra row is the footer. An empty list yields 1, with position 0 as the footer.
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 1;
        // The last position is always the footer, whatever the list holds.
        if (getItemCount() - 1 == position) {//load more
            itemViewType = 2;
        }
        return itemViewType;
    }

    public void setShowLoading(boolean showLoading) {
        // Only stores the flag. The footer changes when that row is next bound.
        this.showLoading = showLoading;
    }
}
