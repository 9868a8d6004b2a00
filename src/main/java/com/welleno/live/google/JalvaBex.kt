/*
 * Checks the server for a newer app version and, when one is reported, shows an update dialog on
 * the given activity. log reads the app id from the activity's resources and passes it to
 * getVersion. getVersion fetches the version on a main-dispatcher coroutine and decides from the
 * returned status whether cancelling the dialog closes the activity. Confirm opens the download
 * link, pinned to the com.android.vending package when that package is installed, and falls back
 * to copying the link with a toast if starting it fails.
 */
package com.welleno.live.google

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.dialog.ConfirmDialog
import app.resources.DrawableIds
import app.resources.StringIds
import app.util.CommonUtils
import app.util.ToastUtils
import app.jalvabex.VsInterface
import com.live.network.entity.ApiResponse
import com.welleno.live.common.bean.VersionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import live.model.repository.VersionRepository
import java.lang.ref.WeakReference

class JalvaBex : VsInterface {
    private val _versionRepository = VersionRepository()

    fun getVersion(appid: String, ac: FragmentActivity) {
        // On Main: the request suspends off the main thread and the dialog is shown from here.
        GlobalScope.launch(Dispatchers.Main) {
            val response: ApiResponse<VersionBean> = _versionRepository.fetchVersion(appid)

            val data = response.data
            // The lifecycle checks run after the request returns, because the activity may have
            // closed while it was pending; a null data field means nothing is shown.
            if (data != null && !ac.isFinishing && !ac.isDestroyed) {
                // A null or empty updateVersion means there is no update to offer, so no dialog
                // appears.
                if (TextUtils.isEmpty(data.updateVersion)) return@launch

                // when forced, cancelling the dialog closes the activity
                var force = false;
                // Status 1 shows nothing, 3 and 5 make the update forced, and 4 or any other value
                // leaves force false with the dialog still shown.
                when (data.status) {
                    1 -> return@launch
                    3 -> force = true
                    4 -> force = false
                    5 -> force = true
                }


                ConfirmDialog()
                    .setIconResId(DrawableIds.versionUpdateIcon)
                    .setTitle(data.versionDesc ?: "")
                    .setMessage("V" + data.updateVersion)
                    .setOnLeftCancel {
                        if (force) ac.finish()
                    }
                    .setConfirmText("Update")
                    .setOnConfirm {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl))
                            if (isGooglePlayAvailable(ac)) {
                                // Setting the package limits the view intent to that app;
                                // setPackage(null) lets the system pick any handler for the link.
                                intent.setPackage("com.android.vending")
                            } else {
                                intent.setPackage(null)
                            }
                            // If no activity can handle the intent, startActivity throws, and the
                            // catch below copies the link instead.
                            ac.startActivity(intent)
                        } catch (e: Exception) {
                            CommonUtils.copyToClipboard(data.downloadUrl ?: "")
                            ToastUtils.show("Operation failed, please copy the link to download in your browser")
                        }
                    }
                    .setConfirmDismisses(false)
                    .setBottomCancelText("Copy Link")
                    .setOnBottomCancel {
                        // Copies the link without closing the dialog, since bottom cancel is set
                        // not to dismiss.
                        CommonUtils.copyToClipboard(data.downloadUrl ?: "")
                    }
                    .setBottomCancelDismisses(false)
                    .setLeftCancelVisible(true)
                    .show(ac.supportFragmentManager, "")
            }

        }

    }

    fun isGooglePlayAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // returned info is ignored and only the absence of the exception counts.
            packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun log(ac: FragmentActivity) {
        WeakReference(ac).get()?.let {
            getVersion(ac.getString(StringIds.appId), it)
        }

    }
}
