/*
 * Renders one cake entry into its item layout: a count, a rank shown as "NO.n", a line about the
 * rival entry, and up to three contributor avatars. renderData is the only entry point, and it
 * looks up each child by id on every call. It only sets text and visibility, so anything a call
 * does not touch keeps the value from an earlier call when the view is reused. The rank row's
 * visibility changes only when a rival is present. The contributor row is chosen by list size, and
 * then avatars load in list order.
 */
package com.veltavo.tianbing.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.CakeEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <p>Description  : 甜点item.<p>
 */
public class DessertItemLayout extends FrameLayout {

    public DessertItemLayout(Context context) {
        this(context, null);
    }

    public DessertItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the layout's children directly under this FrameLayout,
        // which is where renderData's findViewById calls look for them.
        inflate(context, R.layout.layout_dessert_item, this);
    }

    public void renderData(CakeEntity cakeEntity) {
        // A null entry returns before setVisibility, so the view keeps whatever visibility and
        // content it had.
        if (cakeEntity == null) return;
        setVisibility(VISIBLE);
        // Count text is written only when positive: a count of 12 shows "12", while 0 leaves the
        // previous text in place.
        if (cakeEntity.getCount() > 0) ((TextView) findViewById(R.id.tv_rank_count)).setText(String.format("%d", cakeEntity.getCount()));
        ((TextView) findViewById(R.id.tv_point_count)).setText(String.format("NO.%d", cakeEntity.getRank()));
        // Without a rival, the tip, segment, rank and description views keep their earlier
        // visibility.
        if (cakeEntity.getRival() != null) {
            // A rank of 0 or less hides the rank texts with INVISIBLE, so they keep their space,
            // while the description collapses with GONE.
            if (cakeEntity.getRank() <= 0) {
                findViewById(R.id.tv_point_tip).setVisibility(INVISIBLE);
                findViewById(R.id.tv_segment).setVisibility(INVISIBLE);
                findViewById(R.id.tv_point_count).setVisibility(INVISIBLE);
                findViewById(R.id.tv_dessert_desc).setVisibility(GONE);
            } else {
                findViewById(R.id.tv_point_tip).setVisibility(VISIBLE);
                findViewById(R.id.tv_segment).setVisibility(VISIBLE);
                findViewById(R.id.tv_point_count).setVisibility(VISIBLE);
                String desc = cakeEntity.getRival().getEllipsizeTitle();
                // The description shows only when the rival's ellipsized title is non-empty. For
                // example, rival rank 2, title "X" and count 30 give "NO.2《X》甜点 30".
                if (TextUtils.isEmpty(desc)) {
                    findViewById(R.id.tv_dessert_desc).setVisibility(GONE);
                } else {
                    findViewById(R.id.tv_dessert_desc).setVisibility(VISIBLE);
                    ((TextView) findViewById(R.id.tv_dessert_desc)).setText(String.format("NO.%d《%s》甜点 %d", cakeEntity.getRival().getRank(), desc, cakeEntity.getRival().getCount()));
                }
            }
        }

        // Each branch shows exactly as many name and avatar slots as there are contributors, and
        // it shows the "more" view whenever there is at least one. A list size outside 0 to 3
        // matches no branch and leaves visibility unchanged.
        if (cakeEntity.getTop3Contributors().size() == 0) {
            findViewById(R.id.tv_one).setVisibility(GONE);
            findViewById(R.id.tv_two).setVisibility(GONE);
            findViewById(R.id.tv_three).setVisibility(GONE);
            findViewById(R.id.iv_avatar_one).setVisibility(GONE);
            findViewById(R.id.iv_avatar_two).setVisibility(GONE);
            findViewById(R.id.iv_avatar_three).setVisibility(GONE);
            findViewById(R.id.iv_dessert_more).setVisibility(GONE);
        } else if (cakeEntity.getTop3Contributors().size() == 1) {
            findViewById(R.id.tv_one).setVisibility(VISIBLE);
            findViewById(R.id.tv_two).setVisibility(GONE);
            findViewById(R.id.tv_three).setVisibility(GONE);
            findViewById(R.id.iv_avatar_one).setVisibility(VISIBLE);
            findViewById(R.id.iv_avatar_two).setVisibility(GONE);
            findViewById(R.id.iv_avatar_three).setVisibility(GONE);
            findViewById(R.id.iv_dessert_more).setVisibility(VISIBLE);
        } else if (cakeEntity.getTop3Contributors().size() == 2) {
            findViewById(R.id.tv_one).setVisibility(VISIBLE);
            findViewById(R.id.tv_two).setVisibility(VISIBLE);
            findViewById(R.id.tv_three).setVisibility(GONE);
            findViewById(R.id.iv_avatar_one).setVisibility(VISIBLE);
            findViewById(R.id.iv_avatar_two).setVisibility(VISIBLE);
            findViewById(R.id.iv_avatar_three).setVisibility(GONE);
            findViewById(R.id.iv_dessert_more).setVisibility(VISIBLE);
        } else if (cakeEntity.getTop3Contributors().size() == 3) {
            findViewById(R.id.tv_one).setVisibility(VISIBLE);
            findViewById(R.id.tv_two).setVisibility(VISIBLE);
            findViewById(R.id.tv_three).setVisibility(VISIBLE);
            findViewById(R.id.iv_avatar_one).setVisibility(VISIBLE);
            findViewById(R.id.iv_avatar_two).setVisibility(VISIBLE);
            findViewById(R.id.iv_avatar_three).setVisibility(VISIBLE);
            findViewById(R.id.iv_dessert_more).setVisibility(VISIBLE);
        }

        // Index i selects the avatar slot (0, 1 or 2), and indices past 2 match no branch, so only
        // the first three avatars are loaded.
        for (int i = 0; i < cakeEntity.getTop3Contributors().size(); i++) {
            if (i == 0) {
                FrescoImageLoader.avatarImage((SimpleDraweeView) findViewById(R.id.iv_avatar_one), cakeEntity.getTop3Contributors().get(i).getAvatar());
            } else if (i == 1) {
                FrescoImageLoader.avatarImage((SimpleDraweeView) findViewById(R.id.iv_avatar_two), cakeEntity.getTop3Contributors().get(i).getAvatar());
            } else if (i == 2) {
                FrescoImageLoader.avatarImage((SimpleDraweeView) findViewById(R.id.iv_avatar_three), cakeEntity.getTop3Contributors().get(i).getAvatar());
            }
        }
    }
}
