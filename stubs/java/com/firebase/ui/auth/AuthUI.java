// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth), written for this project: builds
// the sign-in intent (action SIGN_IN_ACTION) carrying the chosen providers, the terms and privacy
// URLs and the theme id as extras, so the sign-in screen (or a test) can read them back.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    public static final String SIGN_IN_ACTION = "com.firebase.ui.auth.SIGN_IN";
    /** ArrayList&lt;IdpConfig&gt; (Parcelable) of the offered providers. */
    public static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.EXTRA_PROVIDERS";
    public static final String EXTRA_TOS_URL = "com.firebase.ui.auth.EXTRA_TOS_URL";
    public static final String EXTRA_PRIVACY_POLICY_URL = "com.firebase.ui.auth.EXTRA_PRIVACY_POLICY_URL";
    /** int style resource id; 0 when none was set. */
    public static final String EXTRA_THEME = "com.firebase.ui.auth.EXTRA_THEME";

    public static final String EMAIL_PROVIDER = "password";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {}

    public static AuthUI getInstance() { return INSTANCE; }

    public SignInIntentBuilder createSignInIntentBuilder() { return new SignInIntentBuilder(); }

    public static final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private String tosUrl;
        private String privacyPolicyUrl;
        private int theme;

        SignInIntentBuilder() {}

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /**
         * Duplicate providers are kept here, whereas FirebaseUI throws IllegalArgumentException
         * for a provider set twice.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * With no providers set, this intent carries an empty list, whereas FirebaseUI adds the
         * e-mail provider by default. This intent also names only an action, whereas FirebaseUI's
         * intent opens its own sign-in activity.
         */
        public Intent build() {
            ArrayList<IdpConfig> offered = new ArrayList<>(providers);
            Intent intent = new Intent(SIGN_IN_ACTION);
            intent.putParcelableArrayListExtra(EXTRA_PROVIDERS, offered);
            intent.putExtra(EXTRA_TOS_URL, tosUrl);
            intent.putExtra(EXTRA_PRIVACY_POLICY_URL, privacyPolicyUrl);
            intent.putExtra(EXTRA_THEME, theme);
            return intent;
        }
    }

    /** One sign-in provider offered on the sign-in screen. */
    public static final class IdpConfig implements Parcelable {
        private final String providerId;
        private final boolean allowNewAccounts;
        private final boolean requireName;

        IdpConfig(String providerId, boolean allowNewAccounts, boolean requireName) {
            this.providerId = providerId;
            this.allowNewAccounts = allowNewAccounts;
            this.requireName = requireName;
        }

        public String getProviderId() { return providerId; }

        public boolean isAllowNewAccounts() { return allowNewAccounts; }

        public boolean isRequireName() { return requireName; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(providerId);
            dest.writeInt(allowNewAccounts ? 1 : 0);
            dest.writeInt(requireName ? 1 : 0);
        }

        public static final Creator<IdpConfig> CREATOR = new Creator<IdpConfig>() {
            @Override
            public IdpConfig createFromParcel(Parcel in) {
                return new IdpConfig(in.readString(), in.readInt() != 0, in.readInt() != 0);
            }

            @Override
            public IdpConfig[] newArray(int size) { return new IdpConfig[size]; }
        };

        public static final class EmailBuilder {
            private boolean allowNewAccounts = true;
            private boolean requireName = true;

            public EmailBuilder() {}

            public EmailBuilder setAllowNewAccounts(boolean allow) {
                this.allowNewAccounts = allow;
                return this;
            }

            public EmailBuilder setRequireName(boolean requireName) {
                this.requireName = requireName;
                return this;
            }

            public IdpConfig build() { return new IdpConfig(EMAIL_PROVIDER, allowNewAccounts, requireName); }
        }
    }
}
