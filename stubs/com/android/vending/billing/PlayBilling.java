// Stand-in for Google Play in-app billing (the Play Store's purchase service, com.android.vending.billing;
// not on Maven Central). There is no store here, so every purchase answers unpaid. Only a test's own
// call to setPaidForTest may change that answer.
package com.android.vending.billing;

public final class PlayBilling {
    private static boolean paid = false;

    private PlayBilling() {
    }

    /** Asks the store to buy the full version; true only when it is paid. */
    public static boolean purchase() {
        return paid;
    }

    /** For tests only: the answer the store gives to the next purchases. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }
}
