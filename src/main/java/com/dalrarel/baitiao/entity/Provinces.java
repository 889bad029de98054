/*
 * Holds a named group of City items plus an int and a String. The fields are public and also have
 * getters and setters, so direct field writes and setter calls change the same state.
 */
package com.dalrarel.baitiao.entity;

import java.util.List;

public class Provinces {
    public List<City> cities;
    public String provinceName;
    /**
     * An int, so it reads 0 until set, while the String and List fields start as null.
     */
    public int shengNumber;
    public String shen_Poat;

    public List<City> getCities() {
        return cities;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getShengNumber() {
        return shengNumber;
    }

    public String getShen_Poat() {
        return shen_Poat;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShengNumber(int shengNumber) {
        this.shengNumber = shengNumber;
    }

    public void setShen_Poat(String shen_Poat) {
        this.shen_Poat = shen_Poat;
    }
}
