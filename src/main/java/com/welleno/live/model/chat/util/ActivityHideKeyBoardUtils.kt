/*
 * Keeps process-wide settings for dismissing the soft keyboard on touch: ids of exempt views and
 * an array of views whose screen bounds count as touch targets. Callers fill ignoredViewIds and
 * touchableViews, then use the hit tests and id checks to decide between hideKeyBoard and clearing
 * focus. Because the state lives on a singleton, every screen shares it, and onDestroy of any
 * observed lifecycle resets it.
 */
package com.welleno.live.model.chat.util

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import app.ui.BaseActivity

object ActivityHideKeyBoardUtils : DefaultLifecycleObserver {

    /**
     * 需要过滤的 EditText ViewId
     */
    var ignoredViewIds: IntArray? = null

    /**
     * 用于判断触摸位置的 View 数组
     */
    var touchableViews: Array<View>? = null

    /**
     * Clears focus only when v's id is listed, for any view type; a null list, an empty list or a
     * null view leaves focus alone.
     */
    fun clearFocusIfIgnored(v: View?) {
        val ignoredViewIds = this.ignoredViewIds ?: return
        if (ignoredViewIds.isEmpty() || v == null) return
        for (viewId in ignoredViewIds) {
            if (v.id == viewId) {
                v.clearFocus()
                break
            }
        }
    }

    /**
     * 关闭键盘
     *
     * @param activity 顶层 Activity
     */
    fun hideKeyBoard(activity: Activity?) {
        val softRef = WeakReference(activity)
        val topActivity = softRef.get()
        if (topActivity != null) {
            // Nothing happens without a focused view, since the window token comes from it.
            val imm = topActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // 隐藏软键盘
            topActivity.currentFocus?.let {
                imm.hideSoftInputFromWindow(
                    it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * 隐藏键盘回调
     */
    var keyBoardListener: OnHideListener? = null

    /**
     * 是 EditText 并且需要过滤掉
     */
    fun isIgnoredEditText(v: View?): Boolean {
        // Unlike clearFocusIfIgnored, this needs the view to be an EditText; a null view or a null
        // list gives false.
        v?:return false


        val ignoredViewIds=ignoredViewIds?:return false



        if (v is EditText) {
            for (viewId in ignoredViewIds) {
                if (v.id == viewId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 返回 点击事件是否在需要过滤的 view 内部
     */
    fun isTouchInsideActivityViews(
        ev: MotionEvent,
        activity: BaseActivity
    ): Boolean {
        // ignoredViewIds doubles as the ids to hit-test here: ids with no view in the activity are
        // skipped, and result stays true once any view contains the touch.
        val localViews = ignoredViewIds
        var result = false
        val softRef = WeakReference(activity)
        if (softRef.get() != null) {
            val localLocation = IntArray(2)
            localViews?.let {
                for (localView in it) {
                    val view = activity.findViewById<View>(localView)
                    view?.let {
                        it.getLocationOnScreen(localLocation)
                        val i: Int = localLocation.get(0)
                        val j: Int = localLocation.get(1)
                        val k: Int = i + it.getWidth()
                        val m: Int = j + it.getHeight()
                        // Strict comparisons exclude edges: a view at screen (100, 200) sized 50
                        // by 30 rejects x = 150 and y = 200.
                        if (ev.x > i && ev.x < k && ev.y > j && ev.y < m) {
                            result = true
                            return@let
                        }

                    }
                }
            }
        }

        return result
    }

    fun isTouchInsideTouchableViews(
        ev: MotionEvent
    ): Boolean {
        touchableViews?.let {
            val localLocation = IntArray(2)
            it.forEach {
                val view = it
                view.getLocationOnScreen(localLocation)
                val i: Int = localLocation.get(0)
                val j: Int = localLocation.get(1)
                val k: Int = i + view.width
                val m: Int = j + view.height
                //判断点击的点是否在该 View 上
                if (ev.x > i && ev.x < k && ev.y > j && ev.y < m) {
                    return true
                }
            }


        }
        return false
    }

    /**
     * 隐藏键盘时触发事件
     */
    interface OnHideListener {
        fun onHide()
    }

    /**
     * A later screen must set both arrays again before the touch checks can return true.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.ignoredViewIds = null
        this.touchableViews = null
        keyBoardListener = null
    }
}
