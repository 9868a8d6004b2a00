// Stand-in for androidx.credentials 1.2.0's internal provider choice
// (androidx.credentials.CredentialProviderFactory), so that Credential Manager asks the Google
// sign-in stand-in (playservices.CredentialProviderPlayServicesImpl) instead of the platform's
// credential service, which under Robolectric never answers. Everything else of
// androidx.credentials is the served library. The build unpacks the served AAR's classes into the
// output folder and then compiles this file over its CredentialProviderFactory and
// CredentialProviderFactory$Companion classes (the members CredentialManagerImpl calls).
package androidx.credentials;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CredentialProviderFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public CredentialProvider getBestAvailableProvider(Context context) {
            return new CredentialProviderPlayServicesImpl(context);
        }

        public CredentialProvider getUAndAboveProvider(Context context) {
            return new CredentialProviderPlayServicesImpl(context);
        }
    }
}
