package app.util

import android.content.Context

/** The signed-in account as MmkvUtils.saveLoginInfo stored it. */
object AccountHelper {
    /** The uid, 0 when nobody is signed in. */
    fun getUid(context: Context): Long = MmkvUtils.getString("uid").toLongOrNull() ?: 0L

    fun isLoggedIn(context: Context): Boolean =
        getUid(context) != 0L && MmkvUtils.getString("Token").isNotEmpty()

    /** The uid as shown to the user; empty for no account. */
    fun formatUid(uid: Long): String = if (uid == 0L) "" else uid.toString()
}
