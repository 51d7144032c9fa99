/*
 * Serializable holder that pairs a package name with a list of GFDailyLoginBean services; toString
 * prints both fields, showing the list through each element's own toString method.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;
import java.util.List;

public class GFDailyLoginListBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFDailyLoginList";
    /**
     * Null until setServices is called; the getter returns the stored reference unchanged, and
     * toString prints the text null while it is unset.
     */
    private List<GFDailyLoginBean> services;
    private String packagename;

    public List<GFDailyLoginBean> getServices() {
        return services;
    }

    public void setServices(List<GFDailyLoginBean> services) {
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
        return "GFDailyLoginListBean{" +
                "services=" + services +
                ", packagename='" + packagename + '\'' +
                '}';
    }
}
