/*
 * Pairs one TourBannerEntity forum with an ArrayList of TopicEntity. The field and setter both use
 * ArrayList, so a plain List must be copied into one first.
 */
package com.dalrarel.baitiao.entity;

import java.util.ArrayList;

public class TourTopEntity {
	private TourBannerEntity forum;
	private ArrayList<TopicEntity> topic;
	public TourBannerEntity getForum() {
		return forum;
	}
	public ArrayList<TopicEntity> getTopic() {
		return topic;
	}
	public void setForum(TourBannerEntity forum) {
		this.forum = forum;
	}
	public void setTopic(ArrayList<TopicEntity> topic) {
		this.topic = topic;
	}
}
