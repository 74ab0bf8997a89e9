package com.dalvino.qyd.ceshi.login;

/**
 * Class exposing authenticated user details to the UI.
 */
class LoggedInUserView {
    /**
     * Set only by the constructor and has no setter.
     */
    private String displayName;

    String getDisplayName() {
        return displayName;
    }

    LoggedInUserView(String displayName) {
        this.displayName = displayName;
    }
}
