/*
 * Holds the view references for one feed row. It covers both layouts: the user or offer card
 * (types 0 and 1) and the loading footer (type 2). The constructor looks up only the views of the
 * layout matching viewType. All card fields stay null in a footer holder, and loadMoreLayout stays
 * null in a card holder. Callers must therefore touch only the fields of the kind they bound. The
 * footer starts hidden, so it shows only once an adapter's bindItem makes it visible while its
 * loading flag is set.
 */
package com.brirevo.yokohama.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brirevo.yokohama.R;
import com.gc.materialdesign.views.ButtonFlat;

public class ItemViewHolder extends
            RecyclerView.ViewHolder {

        public RelativeLayout headerLayout;
        public SimpleDraweeView headerImage;
        public TextView nicknameText;
        public TextView blogNameText;
        public TextView coinsText;
        public ImageView coinIcon;
        public TextView descriptionText;
        public SimpleDraweeView picImage;
        public TextView followersLabel;
        public TextView followersCountText;
        public ButtonFlat likeButton;
        public ProgressBar progressBar;
        public TextView followOverLabel;
        public RelativeLayout loadMoreLayout;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            // Types 0 and 1 share one layout, so both look up the same card views.
            if (viewType == 0 || viewType == 1) {
                headerLayout = itemView.findViewById(R.id.rl_header);
                headerImage = itemView.findViewById(R.id.iv_header);
                nicknameText = itemView.findViewById(R.id.tv_nickname);
                blogNameText = itemView.findViewById(R.id.tv_blogname);
                coinsText = itemView.findViewById(R.id.tv_addcoinsnum);
                coinIcon = itemView.findViewById(R.id.iv_coin);
                descriptionText = itemView.findViewById(R.id.tv_description);
                picImage = itemView.findViewById(R.id.iv_pic);
                followersLabel = itemView.findViewById(R.id.tv_followers_s);
                followersCountText = itemView.findViewById(R.id.tv_followers);
                likeButton = itemView.findViewById(R.id.bt_like);
                progressBar = itemView.findViewById(R.id.pb_dofollow);
                followOverLabel = itemView.findViewById(R.id.tv_follow_over_s);
            } else if (viewType == 2) {
                loadMoreLayout = itemView.findViewById(R.id.rl_loadmore);
                // Starts hidden, so a footer created before any loading request shows nothing.
                loadMoreLayout.setVisibility(View.GONE);
            }
        }
    }
