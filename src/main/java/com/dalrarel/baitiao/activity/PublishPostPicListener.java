package com.dalrarel.baitiao.activity;

import com.dalrarel.baitiao.view.NineGridLayout;

/**
 * The add tile of the image grid opens the picker again.
 */
class PublishPostPicListener implements NineGridLayout.AddPicListener {
    final PublishPostActivity activity;

    PublishPostPicListener(PublishPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addPic() {
        activity.openImageSelector();
    }
}
