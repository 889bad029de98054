/*
 * Activity that reads an Order from the "order" intent extra and shows an animated image through
 * Fresco. On create it starts DelayedHideTask on its own thread. showConfirmDialog opens a
 * TvDialogFragment with an OrderDialogCallback for an order. scheduleAction posts a
 * ConfirmReceiptRequest to run 200 ms later on the calling thread's Handler.
 */
package shopping.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.dalrarel.baitiao.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;

import shopping.bean.Order;
import shopping.fragment.dialog.TvDialogFragment;

public class TranslucenceActivity extends AppCompatActivity {
    HttpUtils httpClient;
    Order order;
    SimpleDraweeView profileImage;

    /**
     * Takes its arguments as (actionName, operationName), while showConfirmDialog takes them as
     * (operationName, actionName); both pass them on to their request or callback as (actionName,
     * operationName).
     */
    final void scheduleAction(Order order, String actionName,
                              String operationName) {
        // A no-argument Handler attaches to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        ConfirmReceiptRequest request =
                new ConfirmReceiptRequest(this,
                        order,
                        actionName,
                        operationName);
        // The request runs 200 ms after this call, not at once.
        handler.postDelayed(request, 200);
    }

    final void showConfirmDialog(Order order, String message,
                                 String operationName, String actionName) {
        OrderDialogCallback dialogHandler =
                new OrderDialogCallback(this,
                        order,
                        actionName,
                        operationName);
        TvDialogFragment.showDialog(this,
                message,
                dialogHandler);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translucence);
        getSupportActionBar().hide();

        // Null when the starting intent has no "order" extra.
        order = getIntent().getParcelableExtra("order");
        httpClient = new HttpUtils();

        profileImage = (SimpleDraweeView) findViewById(R.id.profile);
        Uri imageUri = Uri.parse("res://shop.example/2130838866");
        // With autoplay on, the image animates as soon as it loads, if it is animated.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUri)
                .setAutoPlayAnimations(true)
                .build();
        profileImage.setController(controller);

        // The task runs off the UI thread and receives this activity.
        Thread test = new Thread(new DelayedHideTask(this));
        test.start();
    }
}
