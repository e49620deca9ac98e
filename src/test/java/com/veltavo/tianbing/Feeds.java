/*
 * Static steps for the feed tests, built on AppTestBase's helpers for waiting, searching and
 * tapping. Screens are found by fragment type and by text, not by fixed positions. A post is
 * opened from the home list by its text, then followed into FeedStoryActivity and its visible
 * details fragment. The comment keyboard, dialog fragments and list rows are reached in the same
 * way.
 */
package com.veltavo.tianbing;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;

/** Steps the feeds tests share beyond AppTestBase: opening a post, the comment keyboard, dialogs, lists. */
public final class Feeds extends AppTestBase {
    private Feeds() {
    }

    /** Taps the post showing {@code shown} in the home short-post list and returns its details page once loaded. */
    public static DetailsItemFragment openFirstShortPost(MainActivity main, String shown) throws Exception {
        // Several HomePageFragment instances exist, so the tab_type argument picks the one with
        // the wanted list. The wait lets the list's request answer before the tap.
        HomePageFragment shreds = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        waitUntil("the post in the list", () -> shows(shreds.getView(), shown));
        tap(containing(shreds.getView(), shown));
        FeedStoryActivity story = started(FeedStoryActivity.class);
        // getUserVisibleHint selects the details fragment currently marked visible, as the story
        // screen can hold more than one.
        DetailsItemFragment details = fragment(story, DetailsItemFragment.class, f -> f.getUserVisibleHint());
        waitUntil("the details", () -> shows(details.getView(), shown));
        return details;
    }

    /** Writes {@code text} into the app's input keyboard under {@code root} and sends it. */
    public static void send(View root, String text) {
        ((TextView) root.findViewById(R.id.input_edittext)).setText(text);
        // The text is set directly rather than typed. tap then checks that the send button is
        // shown and drawn before clicking it.
        tap(root.findViewById(R.id.keyboard_img_send));
        idle();
    }

    /** The window content of the shown dialog fragment of {@code type} under the activity. */
    public static View dialog(android.support.v4.app.FragmentActivity activity, Class<? extends DialogFragment> type) {
        // fragment takes one class, so it searches DialogFragments and filters with
        // type::isInstance. A fragment without a dialog fails as not shown.
        DialogFragment f = fragment(activity, DialogFragment.class, type::isInstance);
        if (f == null || f.getDialog() == null) {
            throw new AssertionError("no " + type.getSimpleName() + " is shown");
        }
        return f.getDialog().getWindow().getDecorView();
    }

    /** Taps {@code button} in the row (the nearest enclosing view) that shows {@code rowText}. */
    public static void tapInRow(View root, String rowText, String button) {
        View v = withText(root, rowText);
        if (v == null) {
            throw new AssertionError("nothing shows \"" + rowText + "\" in " + texts(root));
        }
        // Climbs from the row's text until an ancestor also holds the button text. The button
        // tapped is then the one nearest that row, not the first in the list.
        while (withText(v, button) == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v, button);
    }

    /** Scrolls a list to its end, as a reader does to get the next page. */
    public static void scrollToEnd(RecyclerView list) {
        // Only scrolls to the last adapter position. idle lets the list lay out and react, and the
        // caller waits for any next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }
}
