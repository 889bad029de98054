package com.dalrarel.baitiao.view.slidedetailslayout;

/**
 * Lets a screen open or close the details behind its SlideDetailsLayout.
 */
public interface ISlideCallback {
    void openDetails(boolean smooth);

    void closeDetails(boolean smooth);
}
