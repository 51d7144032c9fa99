/*
 * A field-less Serializable carrying a fixed serialVersionUID and TAG; toString returns the class
 * name and empty braces.
 */
package com.brirevo.yokohama.bean.gfservicelist;

import java.io.Serializable;

public class GFConsumeBean implements Serializable{
    public static final long serialVersionUID = 20150830L;
    public static final String TAG = "GFConsume";

    @Override
    public String toString() {
        return "GFConsumeBean{}";
    }
}
