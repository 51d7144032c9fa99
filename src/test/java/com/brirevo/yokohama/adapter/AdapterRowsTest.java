/*
 * Checks the row view types of two list adapters and when the loading footer shows, using one
 * shared list of user beans under Robolectric. FeedAdapter is checked from an empty list and again
 * after an ad-backed bean and a media-backed bean are added; UserAdapter is then built on the same
 * list. Types 0, 1 and 2 mark ad, media and footer rows here.
 */
package com.brirevo.yokohama.adapter;

import android.content.Context;
import android.view.View;

import com.brirevo.yokohama.bean.UserListBean;
import com.brirevo.yokohama.entity.AdData;
import com.brirevo.yokohama.entity.MediaFeedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {

    @Test
    public void viewTypesAndTheFooter() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<UserListBean> users = new ArrayList<>();
        FeedAdapter feed = new FeedAdapter(users, context);
        feed.setShowLoading(true);
        // The footer holder is inflated with a null parent, and type 2 is asked for directly, so
        // the same holder can be bound at any position.
        ItemViewHolder footer = feed.inflateViewHolder(null, 2);
        // An empty list has only the footer, which is not bound.
        assertEquals(2, feed.getItemViewType(0));
        feed.bindItem(footer, 0);
        assertEquals(View.GONE, footer.loadMoreLayout.getVisibility());

        // Because users is the list the adapter was built with, both adds show up in its rows with
        // no new adapter. The footer then moves from position 0 to position 2, one past the last
        // user.
        users.add(new UserListBean(new AdData()));
        users.add(new UserListBean(new MediaFeedData("f1", "alice"), null, 0, 0, null, null, null));
        assertEquals(0, feed.getItemViewType(0));
        assertEquals(1, feed.getItemViewType(1));
        assertEquals(2, feed.getItemViewType(2));
        feed.bindItem(footer, 2);
        // Even with setShowLoading(true), the footer stayed GONE on the empty list, so it only
        // shows once the list has users.
        assertEquals(View.VISIBLE, footer.loadMoreLayout.getVisibility());

        // On this list UserAdapter gives type 1 where FeedAdapter gave 0, while its footer is
        // still type 2 at position 2.
        UserAdapter mine = new UserAdapter(users, context);
        assertEquals(1, mine.getItemViewType(0));
        assertEquals(2, mine.getItemViewType(2));
    }
}
