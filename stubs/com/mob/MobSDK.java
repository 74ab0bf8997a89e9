// Stands in for the MobSDK core of the MobPush push SDK: keeps the user's privacy-policy grant.
package com.mob;

public class MobSDK {
    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
