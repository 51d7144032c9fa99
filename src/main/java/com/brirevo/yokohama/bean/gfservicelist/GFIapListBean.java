/*
 * Serializable holder that pairs a package name with a list of GFIapBean services; toString prints
 * both, and each GFIapBean in the list shows its price, name, button id and iap value.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;
import java.util.List;

public class GFIapListBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFIapList";
    /**
     * Null until setServices is called; the getter returns the stored reference unchanged, and
     * toString then prints null.
     */
    private List<GFIapBean> services;
    private String packagename;

    public List<GFIapBean> getServices() {
        return services;
    }

    public void setServices(List<GFIapBean> services) {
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
        return "GFIapListBean{" +
                "services=" + services +
                ", packagename='" + packagename + '\'' +
                '}';
    }
}
