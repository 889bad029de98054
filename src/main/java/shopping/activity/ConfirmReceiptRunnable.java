package shopping.activity;

import android.graphics.drawable.Animatable;
import android.view.View;

class ConfirmReceiptRunnable implements Runnable {
    final DelayedHideTask task;

    ConfirmReceiptRunnable(DelayedHideTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Animatable animatable = task.activity.profileImage.getController().getAnimatable();
        // With no animatable (the image not loaded yet) there is no animation to stop.
        if (animatable != null) {
            animatable.stop();
        }
        task.activity.profileImage.setVisibility(View.GONE);
        task.activity.showConfirmDialog(task.activity.order, "恭喜你获得A积分，请到积分查收", "确认收货成功！",
                "/order/confirm-receipt");
    }
}
