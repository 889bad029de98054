/*
 * Holds a titled entry with several String fields and a list of Feed items. All state is private
 * and changes only through matching getters and setters, with no validation or defaults.
 */
package com.dalrarel.baitiao.entity;

import java.util.ArrayList;

public class ProductEntity {
    private String count;

    private String description;

    private String link;

    /**
     * Typed as ArrayList rather than List, so setQuestionList accepts only that class or its
     * subclasses.
     */
    private ArrayList<Feed> questionList;


    private String surveyID;

    private String title;

    /**
     * count is a String, so numeric use requires parsing it first.
     */
    public String getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the stored list itself, so callers that add or remove items change this entity.
     */
    public ArrayList<Feed> getQuestionList() {
        return questionList;
    }

    public String getSurveyID() {
        return surveyID;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setQuestionList(ArrayList<Feed> questionList) {
        this.questionList = questionList;
    }

    public void setSurveyID(String surveyID) {
        this.surveyID = surveyID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
