/*
 * Holds one feature entry as four plain values: a text title, text content, an integer cost and an
 * integer follower count. All four are supplied together through the constructor and can be read
 * or replaced afterwards through the matching getters and setters.
 */
package com.brirevo.yokohama.bean;

public class FeatureListBean {
    private String featureContent;
    private int featureCost;
    private int featureFollowerNum;
    private String featureTitle;

    public String getFeatureContent() {
        return featureContent;
    }

    public void setFeatureContent(String featureContent) {
        this.featureContent = featureContent;
    }

    public int getFeatureCost() {
        return featureCost;
    }

    public void setFeatureCost(int featureCost) {
        this.featureCost = featureCost;
    }

    public int getFeatureFollowerNum() {
        return featureFollowerNum;
    }

    public void setFeatureFollowerNum(int featureFollowerNum) {
        this.featureFollowerNum = featureFollowerNum;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }

    /**
     * There is no no-argument constructor, so every instance starts from these four values; note
     * the argument order is content, cost, follower count, then title last.
     */
    public FeatureListBean(String featureContent, int featureCost, int featureFollowerNum, String featureTitle) {
        this.featureContent = featureContent;
        this.featureCost = featureCost;
        this.featureFollowerNum = featureFollowerNum;
        this.featureTitle = featureTitle;
    }
}
