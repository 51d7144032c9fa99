/*
 * Serializable holder that pairs a package name with a list of GFBasicBean services; toString
 * prints both, with the list shown through each element's own toString.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;
import java.util.List;

public class GFBasicListBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFBasicList";
    private String packagename;
    /**
     * Null until setServices is called; the getter hands back whatever reference was last set, and
     * toString prints null in that case.
     */
    private List<GFBasicBean> services;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public List<GFBasicBean> getServices() {
        return services;
    }

    public void setServices(List<GFBasicBean> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return "GFBasicListBean{" +
                "services=" + services +
                ", packagename='" + packagename + '\'' +
                '}';
    }
}
