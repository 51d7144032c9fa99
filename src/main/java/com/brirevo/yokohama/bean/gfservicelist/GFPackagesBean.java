/*
 * Groups six service lists under one serializable object: activities, in-app purchases,
 * consumption, basic, daily login and recall, each its own list bean carrying a package name and a
 * services list. It sits inside GFServicesList as its packages field, so reaching a service list
 * goes through getPackages and then one of these getters. Any of the six is null until its setter
 * is called.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;

public class GFPackagesBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFPackages";
    private GFActivitiesListBean activities;
    private GFIapListBean iap;
    private GFConsumeListBean consume;
    private GFBasicListBean basic;
    private GFDailyLoginListBean dailylogin;
    private GFRecalListBean recall;

    public GFActivitiesListBean getActivities() {
        return activities;
    }

    public void setActivities(GFActivitiesListBean activities) {
        this.activities = activities;
    }

    public GFIapListBean getIap() {
        return iap;
    }

    public void setIap(GFIapListBean iap) {
        this.iap = iap;
    }

    public GFConsumeListBean getConsume() {
        return consume;
    }

    public void setConsume(GFConsumeListBean consume) {
        this.consume = consume;
    }

    public GFBasicListBean getBasic() {
        return basic;
    }

    public void setBasic(GFBasicListBean basic) {
        this.basic = basic;
    }

    public GFDailyLoginListBean getDailylogin() {
        return dailylogin;
    }

    public void setDailylogin(GFDailyLoginListBean dailylogin) {
        this.dailylogin = dailylogin;
    }

    public GFRecalListBean getRecall() {
        return recall;
    }

    public void setRecall(GFRecalListBean recall) {
        this.recall = recall;
    }

    /**
     * Concatenates all six nested beans through their own toString methods, so the output contains
     * each list's package name and services; a member that was never set prints as null.
     */
    @Override
    public String toString() {
        return "GFPackagesBean{" +
                "activities=" + activities +
                ", iap=" + iap +
                ", consume=" + consume +
                ", basic=" + basic +
                ", dailylogin=" + dailylogin +
                ", recall=" + recall +
                '}';
    }
}
