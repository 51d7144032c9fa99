/*
 * A field-less Serializable carrying a fixed serialVersionUID and TAG; toString returns the class
 * name and empty braces.
 */
package com.brirevo.yokohama.bean;

import java.io.Serializable;

public class FeatureMeConfigBean implements Serializable{
    public static final long serialVersionUID = 20150831L;
    public static final String TAG = "FeatureMeConfig";

    @Override
    public String toString() {
        return "FeatureMeConfigBean{}";
    }
}
