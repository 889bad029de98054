package com.dalrarel.baitiao.fragment.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalrarel.baitiao.Screens;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import standin.BackEnd;

/** Test support of the mall screens: finds a shown text and taps it as a user would. */
public final class MallViews {

    private MallViews() {
    }

    /** The visible TextView under root showing exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until root shows text. */
    public static TextView waitForText(final View root, final String text) throws Exception {
        Screens.waitFor(() -> find(root, text) != null);
        return find(root, text);
    }

    /** Taps the shown text: the nearest view holding it that listens to taps gets the click, or else the
     *  list row holding it. */
    public static void tap(View root, String text) throws Exception {
        View v = waitForText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger down (down = true, to reload) or up (to get the next page) over a pulled list. */
    public static void pull(View list, boolean down) {
        if (!down && list instanceof PullToRefreshRecyclerView) {
            RecyclerView rv = ((PullToRefreshRecyclerView) list).getRefreshableView();
            for (int i = 0; i < 50 && rv.canScrollVertically(1); i++) {
                rv.scrollBy(0, 200);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        float from = down ? 10 : 400;
        float to = down ? 400 : 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a call to the path ending with pathEnd among the calls after the first from ones. */
    public static BackEnd.Call callAfter(final BackEnd backEnd, final int from, final String pathEnd) throws Exception {
        final BackEnd.Call[] found = new BackEnd.Call[1];
        Screens.waitFor(() -> {
            for (int i = from; i < backEnd.calls.size(); i++) {
                if (backEnd.calls.get(i).path.endsWith(pathEnd)) {
                    found[0] = backEnd.calls.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
