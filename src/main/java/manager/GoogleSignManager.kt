/*
 * Runs Sign in with Google through the Credential Manager and passes the resulting Google ID token
 * credential to a suspending callback. signIn builds the option, request fetches a credential and
 * hands it to parseCredential, and the callback runs only when parsing succeeds. Failures never
 * reach the caller: a missing credential shows a toast and opens the store app, other credential
 * errors go to handleError, and an unusable credential is only logged.
 */
package manager

import android.content.Intent
import android.net.Uri

import app.resources.ResourceIdsTwo
import app.ui.BaseActivity
import app.util.CommonUtils
import app.util.ToastUtils

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.welleno.live.common.utils.L

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

class GoogleSignManager private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance still
         * create only one instance.
         */
        private val sInstance: GoogleSignManager by lazy {
            GoogleSignManager()
        }

        fun getInstance(): GoogleSignManager {
            return sInstance
        }
    }

    private val tag = GoogleSignManager::class.java.simpleName


    //解析结果
    private fun parseCredential(result: GetCredentialResponse): GoogleIdTokenCredential? {
        val cred = result.credential
        // Holds the message for a credential of any other type; success returns early, so the log
        // below runs only on failure.
        var tipsMsg: String? = "Unexpected type of credential"
        when (cred) {
            is CustomCredential -> {
                if (cred.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(cred.data)
                        tipsMsg = null
                        return googleIdTokenCredential
                    } catch (e: GoogleIdTokenParsingException) {
                        tipsMsg = "Received an invalid google id token response"
                    }
                }
            }
        }
        tipsMsg?.let {
            L.log(tag, tipsMsg)
        }
        return null
    }

    //处理异常
    private fun handleError(e: GetCredentialException, activity: BaseActivity) {
        ToastUtils.show(activity.getString(ResourceIdsTwo.signInErrorText) + ":" + e.type)
        // Nullable parts concatenate as the text null, so the log line is written even if either
        // message is absent.
        val error = e.message + e.errorMessage
        L.log(tag, error)
    }

    //进行结果请求
    private suspend fun request(
        request: GetSignInWithGoogleOption,
        activity: BaseActivity,
        onResult: suspend (GoogleIdTokenCredential) -> Unit
    ) {
        val getCredRequest = GetCredentialRequest.Builder()
            .addCredentialOption(request)
            .build()
        val credentialManager = CredentialManager.create(activity)
        try {
            val result =
                credentialManager.getCredential(
                    context = activity,
                    request = getCredRequest
                )
            // A null parse result ends sign-in with only the log from parseCredential.
            parseCredential(result)?.let {
                onResult.invoke(it)
            }
        } catch (e: NoCredentialException) {
            // This catch must stay above the general one, since NoCredentialException is a subtype
            // of GetCredentialException.
            ToastUtils.show(CommonUtils.getString2(ResourceIdsTwo.noCredentialText))
            val googlePlayIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
                `package` = "com.android.vending"
            }
            activity.startActivity(googlePlayIntent)
        } catch (e: GetCredentialException) {
            handleError(e, activity)
        }
    }


    //登录请求
    suspend fun signIn(activity: BaseActivity, onResult: suspend (GoogleIdTokenCredential) -> Unit) {
        // Builds the option from a fixed server client id string and leaves the whole flow, errors
        // included, to request.
        request(GetSignInWithGoogleOption.Builder("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build(), activity, onResult)
    }



}
