// Stand-in for AdHub's com.adhub.ads.AdhubCustomController: which device data the SDK may use.
package com.adhub.ads;

public abstract class AdhubCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseGaid() {
        return true;
    }
}
