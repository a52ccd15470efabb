/*
 * Holds a name, phone, region and detail line as plain strings with getters and setters. The
 * no-argument constructor leaves all four null, so readers must allow for null parts.
 */
package com.belvenor.zjzzp.ui.adapter.entity;

/**
 * Delivery address of a print order, stored on the order as its Gson JSON.
 */
public class AddressEntity {

    private String name;
    private String phone;
    private String region;
    private String detail;

    public AddressEntity() {
    }

    /**
     * Takes the arguments in the order name, phone, region, detail and stores each as given, null
     * included.
     */
    public AddressEntity(String name, String phone, String region, String detail) {
        this.name = name;
        this.phone = phone;
        this.region = region;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
