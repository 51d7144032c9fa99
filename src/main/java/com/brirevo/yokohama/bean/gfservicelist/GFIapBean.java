/*
 * Describes one in-app purchase service as four serializable values: an integer price, a service
 * name, a hosted button identifier and an integer iap field. Each is set and read through its own
 * accessor, and toString prints all four.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;

public class GFIapBean implements Serializable{
    /**
     * Fixed serialization version; keeping it constant lets instances serialized earlier still be
     * read as long as later field changes stay compatible.
     */
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFIap";
    private int price;
    private String servicename;
    private String hosted_button_id;
    private int iap;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getHosted_button_id() {
        return hosted_button_id;
    }

    public void setHosted_button_id(String hosted_button_id) {
        this.hosted_button_id = hosted_button_id;
    }

    public int getIap() {
        return iap;
    }

    public void setIap(int iap) {
        this.iap = iap;
    }

    @Override
    public String toString() {
        return "GFIapBean{" +
                "price=" + price +
                ", servicename='" + servicename + '\'' +
                ", hosted_button_id='" + hosted_button_id + '\'' +
                ", iap=" + iap +
                '}';
    }
}
