/*
 * Top-level serializable wrapper around one GFPackagesBean; its toString descends through the
 * packages bean into every service list.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;

public class GFServicesList implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFServicesList";
    /**
     * Package-private, so classes in this package can read or set it without the accessors.
     */
    GFPackagesBean packages;

    public GFPackagesBean getPackages() {
        return packages;
    }

    public void setPackages(GFPackagesBean packages) {
        this.packages = packages;
    }

    @Override
    public String toString() {
        return "GFServicesList{" +
                "packages=" + packages +
                '}';
    }
}
