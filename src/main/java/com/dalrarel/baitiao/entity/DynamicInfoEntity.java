/*
 * Pairs one DynamicEntity with a list of TargetEntity entries; both start null, and the accessors
 * store and return the exact references they are given.
 */
package com.dalrarel.baitiao.entity;

import java.util.ArrayList;

public class DynamicInfoEntity {

    private DynamicEntity dynamic;
    private ArrayList<TargetEntity> target;

    public DynamicEntity getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicEntity dynamic) {
        this.dynamic = dynamic;
    }

    public ArrayList<TargetEntity> getTarget() {
        return target;
    }

    public void setTarget(ArrayList<TargetEntity> target) {
        this.target = target;
    }


}
