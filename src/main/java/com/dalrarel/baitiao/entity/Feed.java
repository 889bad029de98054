package com.dalrarel.baitiao.entity;

/**
 * A question of a survey (ProductEntity.questionList). Nothing reads its content.
 */
public class Feed {
}
