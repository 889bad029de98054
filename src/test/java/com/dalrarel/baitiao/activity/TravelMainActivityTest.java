/*
 * The tour option on the targets tab opens the travel screen. The test checks the first route's
 * city and the two dots for the two routes, then steps to the next route. It filters by honeymoon
 * and then wedding through the type popup and checks the single wedding route. Finally the order
 * button must start the orders screen and the cancel button must finish the travel screen.
 */
package com.dalrarel.baitiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrarel.baitiao.R;
import com.dalrarel.baitiao.Screens;
import com.dalrarel.baitiao.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class TravelMainActivityTest {

    @Test
    public void theTargetsTabsTourOptionBrowsesRoutesByTypeAndOpensTheOrders() throws Exception {
        BackEnd.start();
        ShoppingMainActivity main = Robolectric.buildActivity(ShoppingMainActivity.class).setup().get();
        main.findViewById(R.id.tab_fourth).performClick();
        // Idling the looper lets the tab's content show before tour_option is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tour_option).performClick();
        final TravelMainActivity travel = Screens.next(TravelMainActivity.class);
        // The routes load asynchronously, so the test waits for the first route's title.
        Screens.waitFor(() -> Screens.texts(travel.getWindow().getDecorView()).contains("三亚海岛旅拍5日游"));
        assertEquals("三亚", ((TextView) travel.findViewById(R.id.tv_city)).getText().toString());
        // ll_circles holds one dot per route, two here.
        assertEquals(2, ((ViewGroup) travel.findViewById(R.id.ll_circles)).getChildCount());
        // ibt_next moves to the second route, which changes the city shown.
        travel.findViewById(R.id.ibt_next).performClick();
        assertEquals("大理", ((TextView) travel.findViewById(R.id.tv_city)).getText().toString());

        // Each pass opens the popup again and picks one type. Idling lets the filtered routes load
        // before the next pass. Only the last pick, wedding, decides the checks below.
        for (int type : new int[] {R.id.tv_pop_honeymoon, R.id.tv_pop_wedding}) {
            travel.findViewById(R.id.ll_pop).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(type).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("婚礼", ((TextView) travel.findViewById(R.id.tv_sel)).getText().toString());
        assertTrue(Screens.texts(travel.getWindow().getDecorView()).contains("巴厘岛海外婚礼6日游"));
        assertEquals("巴厘岛", ((TextView) travel.findViewById(R.id.tv_city)).getText().toString());
        // The wedding filter leaves one route, so one dot.
        assertEquals(1, ((ViewGroup) travel.findViewById(R.id.ll_circles)).getChildCount());

        travel.findViewById(R.id.tv_order).performClick();
        assertEquals(TarOrderActivity.class.getName(), shadowOf(travel).getNextStartedActivity().getComponent().getClassName());
        travel.findViewById(R.id.ibt_cancle).performClick();
        assertTrue(travel.isFinishing());
    }
}
