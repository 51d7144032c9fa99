/*
 * An eagerly built instance is returned by every getInstance call, and its single User holds the
 * coin balance that MainActivity writes after each feed page.
 */
package com.brirevo.yokohama.account;

/**
 * The signed-in user's cached state, shared by the whole app.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    private final User user = new User();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private int coins;

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }
    }
}
