package com.brirevo.yokohama.entity;

/**
 * An ad offer from the app's server: the app to install, its reward and its Instagram account.
 */
public class AdData {
    private String appId;
    private String appName;
    private String imageUrl;
    private String description;
    private int price;
    private long instaid;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public long getInstaid() {
        return instaid;
    }
}
