// Stand-in for the CCB (China Construction Bank) pay SDK's com.ccb.ccbnetpay.platform.Platform: a payment or
// authorisation request, answered through the listener it was built with.
package com.ccb.ccbnetpay.platform;

public abstract class Platform {
    public enum PayStyle {
        H5_PAY
    }

    public abstract void pay();

    public abstract void authorize();
}
