// Stand-in for EasyPermissions' PermissionRequest (the AndroidX-only 3.0.0 clashes with android.support):
// an activity's request for permissions, with the rationale dialog's texts.
package pub.devrel.easypermissions;

import android.app.Activity;

public final class PermissionRequest {
    private final Activity mActivity;
    private final int mRequestCode;
    private final String[] mPerms;
    private final String mRationale, mPositiveButtonText, mNegativeButtonText;

    private PermissionRequest(Builder b) {
        mActivity = b.activity;
        mRequestCode = b.requestCode;
        mPerms = b.perms.clone();
        // A missing rationale becomes an empty dialog message here. The library falls back to its
        // own default rationale text instead.
        mRationale = b.rationale == null ? "" : b.rationale;
        mPositiveButtonText = b.positiveButtonText == null ? b.activity.getString(android.R.string.ok) : b.positiveButtonText;
        mNegativeButtonText = b.negativeButtonText == null ? b.activity.getString(android.R.string.cancel) : b.negativeButtonText;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public String[] getPerms() {
        return mPerms.clone();
    }

    public String getRationale() {
        return mRationale;
    }

    public String getPositiveButtonText() {
        return mPositiveButtonText;
    }

    public String getNegativeButtonText() {
        return mNegativeButtonText;
    }

    public static final class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;
        private String rationale, positiveButtonText, negativeButtonText;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
