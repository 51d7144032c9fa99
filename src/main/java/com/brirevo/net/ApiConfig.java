package com.brirevo.net;

/**
 * Addresses of the app's server. The host is the "api.host" setting; by default this machine.
 */
public class ApiConfig {
    public static final String USERS_URL = System.getProperty("api.host", "http://127.0.0.1:18080") + "/users/";
    public static final String FEED_PATH = "/feed";
    public static final String FOLLOW_PATH = "/follow";
}
