/*
 * Groups four lists, three of TopicEntity (story, thread and topic) and one of BannerEntity, each
 * behind a getter and setter pair.
 */
package com.dalrarel.baitiao.entity;

import java.util.ArrayList;

public class DynamicEntity {

    /**
     * Declared as ArrayList rather than List, so the setters accept only ArrayList; each field is
     * null until set, and the getters return the stored list itself.
     */
    private ArrayList<TopicEntity> storyList;
    private ArrayList<TopicEntity> threadList;
    private ArrayList<TopicEntity> topicList;
    private ArrayList<BannerEntity> bannerList;

    public ArrayList<TopicEntity> getStoryList() {
        return storyList;
    }

    public void setStoryList(ArrayList<TopicEntity> storyList) {
        this.storyList = storyList;
    }

    public ArrayList<TopicEntity> getThreadList() {
        return threadList;
    }

    public void setThreadList(ArrayList<TopicEntity> threadList) {
        this.threadList = threadList;
    }

    public ArrayList<TopicEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(ArrayList<TopicEntity> topicList) {
        this.topicList = topicList;
    }

    public ArrayList<BannerEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<BannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

}
