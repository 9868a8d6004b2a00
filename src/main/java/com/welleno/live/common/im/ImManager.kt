/*
 * Wraps ImBaseManager as a single app-wide object that also observes a lifecycle. Conversation
 * refresh, login and single-chat history loading are guarded, so their exceptions are logged
 * rather than thrown. The base teardown onDestroy2 runs when an observed owner is destroyed.
 */
package com.welleno.live.common.im

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welleno.live.common.utils.L
import im.ImBaseManager

object ImManager : ImBaseManager(), DefaultLifecycleObserver {
    private val TAG get() = tag
    val instance get() = this
    val unreadCount get() = getUnreadMessageCount2()

    fun sendXlog(uid: String, date: String) = sendCmdWithDate(uid, date)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The default observer callback runs first, then the base teardown, each time any observed
        // owner is destroyed.
        onDestroy2()
    }

    override fun refreshConversations() {
        // Any Exception is caught and only its message logged, so callers never see the failure;
        // login and history loading below follow the same rule.
        try {
            super.refreshConversations()
        } catch (e: Exception) {
            L.instance.error(TAG, "getConversations Exception:${e.message}")
        }
    }

    override fun login() {
        try{
            super.login()
        }catch (e:Exception){
            L.instance.error(TAG, "login Exception:${e.message}")
        }
    }

    override fun getUserInfoList(list: List<String?>) {
        super.getUserInfoList(list)
    }

    override fun getSingleHistoryMessages(conversationId: String, startIndex: Int) {
        try{
            super.getSingleHistoryMessages(conversationId,startIndex)
        }catch (e:Exception){
            L.instance.error(TAG,"getSingleHistoryMessages Exception:${e.message}")
        }
    }
}
