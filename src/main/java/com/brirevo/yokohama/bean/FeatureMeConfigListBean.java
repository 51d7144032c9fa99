/*
 * Wraps a list of FeatureMeConfigBean entries in one Serializable object so the whole list can be
 * passed or stored as a unit.
 */
package com.brirevo.yokohama.bean;

import java.io.Serializable;
import java.util.List;

public class FeatureMeConfigListBean implements Serializable{
    /**
     * Fixed serialization version; keeping it constant lets previously serialized instances still
     * be read while the fields stay compatible.
     */
    public static final long serialVersionUID = 20150831L;
    public static final String TAG = "FeatureMeConfigList";
    private List<FeatureMeConfigBean> list;

    public List<FeatureMeConfigBean> getList() {
        return list;
    }

    public void setList(List<FeatureMeConfigBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FeatureMeConfigListBean{" +
                "list=" + list +
                '}';
    }
}
