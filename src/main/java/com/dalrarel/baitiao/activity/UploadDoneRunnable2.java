/*
 * Posted to the UI thread by ImageUploadTask once both photo flags are set; it starts the
 * activity's final data submission.
 */
package com.dalrarel.baitiao.activity;

class UploadDoneRunnable2 implements Runnable{
    final ImageUploadTask task;
    UploadDoneRunnable2(ImageUploadTask imageUploadTask){
        task=imageUploadTask;
    }

    @Override
    public void run()
    {
        task.activity.submitData();
    }
}
