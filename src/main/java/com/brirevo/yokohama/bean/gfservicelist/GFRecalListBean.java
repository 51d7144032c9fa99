/*
 * Serializable holder that pairs a package name with a list of GFRecallBean services; toString
 * prints both fields, showing the list through each element's own toString.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;
import java.util.List;

public class GFRecalListBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFRecallList";
    /**
     * Null until setServices is called; the getter returns the stored reference unchanged, and
     * toString prints the text null while unset.
     */
    private List<GFRecallBean> services;
    private String packagename;

    public List<GFRecallBean> getServices() {
        return services;
    }

    public void setServices(List<GFRecallBean> services) {
        this.services = services;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    @Override
    public String toString() {
        return "GFRecalListBean{" +
                "services=" + services +
                ", packagename='" + packagename + '\'' +
                '}';
    }
}
