package app.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** This app's version, from the package manager. */
object AppInfo {
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /** "<app name> v<version name>", as the About screen shows it. */
    fun appInfoText(context: Context): String =
        "${context.applicationInfo.loadLabel(context.packageManager)} v${getVersionName(context)}"
}
