/*
 * Serializable holder that pairs a package name with a list of GFActivityBean services; toString
 * renders both fields, printing the list through each element's own toString.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;
import java.util.List;

public class GFActivitiesListBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFActivitiesList";
    /**
     * Stays null until setServices is called; the getter returns it as is, and toString then
     * prints the text null for it.
     */
    private List<GFActivityBean> services;
    private String packagename;

    public List<GFActivityBean> getServices() {
        return services;
    }

    public void setServices(List<GFActivityBean> services) {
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
        return "GFActivitiesListBean{" +
                "services=" + services +
                ", packagename='" + packagename + '\'' +
                '}';
    }
}
