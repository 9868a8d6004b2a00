// Stand-in for Google Play services' credential provider (credentials-play-services-auth,
// androidx.credentials.playservices.CredentialProviderPlayServicesImpl): "Sign in with Google" with
// the device's Google account. It answers a request that asks for a Google ID token with a
// GoogleIdTokenCredential of the first account of type "com.google" in AccountManager (id = the
// account's e-mail, idToken = "google:<e-mail>", the form the replacement server accepts), and with
// NoCredentialException when the device has no Google account. It answers on the main thread, after
// the (absent) account chooser, through the caller's executor.
package androidx.credentials.playservices;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {

    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    public static final String ID_TOKEN_PREFIX = "google:";

    private final Context context;

    public CredentialProviderPlayServicesImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        boolean wantsGoogleId = false;
        for (CredentialOption option : request.getCredentialOptions()) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType())) {
                wantsGoogleId = true;
            }
        }
        Account[] accounts = AccountManager.get(this.context).getAccountsByType(GOOGLE_ACCOUNT_TYPE);
        final boolean answerable = wantsGoogleId && accounts.length > 0;
        final String email = answerable ? accounts[0].name : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                return;
            }
            if (!answerable) {
                executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device.")));
                return;
            }
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                    .setId(email)
                    .setIdToken(ID_TOKEN_PREFIX + email)
                    .build();
            executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
        });
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(
                new CreateCredentialUnsupportedException("Creating credentials is not supported here.")));
    }

    /** Nothing is cached between sign-ins, so there is nothing to clear. */
    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
