/*
 * Serializable holder that pairs a package name with a list of GFConsumeBean services; toString
 * prints both fields, showing the list through each element's own toString.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;
import java.util.List;

public class GFConsumeListBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFConsumeList";
    /**
     * Null until setServices is called; the getter returns the stored reference as is, and
     * toString prints the text null for it.
     */
    private List<GFConsumeBean> services;
    private String packagename;

    public List<GFConsumeBean> getServices() {
        return services;
    }

    public void setServices(List<GFConsumeBean> services) {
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
        return "GFConsumeListBean{" +
                "services=" + services +
                ", packagename='" + packagename + '\'' +
                '}';
    }
}
