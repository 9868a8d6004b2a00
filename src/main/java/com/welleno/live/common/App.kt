/*
 * Application subclass that sets up process-wide services at startup: the logger, activity
 * lifecycle logging, the default uncaught-exception handler, key-value storage, IM, refresh layout
 * defaults and the SVGA parser. Lifecycle logging keeps a count of live activities in captured
 * locals. When the count falls to zero the logger is closed, and the next created activity reopens
 * it. onCreate initialises the logger first because the callbacks registered next log through it.
 */
package com.welleno.live.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.util.ActivityTracker
import app.util.CrashHandler
import app.util.MmkvUtils
import com.welleno.live.common.im.ImManager
import com.welleno.live.common.utils.L
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

class App:app.ui.App() {


    companion object {

        /**
         * The layout argument is ignored; every refresh layout that uses the default gets a fresh
         * classic header.
         */
        private fun createRefreshHeader(context: Context, layout: RefreshEvent): RefreshHeader {
            return ClassicsHeader(context)
        }

        private fun createRefreshFooter(context: Context, layout: RefreshEvent): RefreshFooter {
            return ClassicsFooter(context)
        }

        /**
         * Registers process-wide default creators on SmartRefreshLayout; it is called from
         * onCreate so they are in place before any activity inflates a layout.
         */
        fun initSmartRefresh() {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createRefreshHeader(context, layout) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createRefreshFooter(context, layout) }
        }

    }


    fun initLifecycleLogging() {
        val TAG = "生命周期"
        // count and loggerClosed are locals captured by the callback object below; Android
        // delivers activity lifecycle callbacks on the main thread.
        var count = 0
        var loggerClosed = false
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Reopens the logger when the process outlived its last activity and a new
                // activity is now being created.
                if (loggerClosed) {
                    L.instance.init()
                    loggerClosed = false
                }
                // With two activities open the count is 2; destroying both brings it to 0 and
                // closes the logger.
                count++
                ActivityTracker.add(activity)
                L.instance.debug(TAG,"${activity.localClassName} created:${count}")
            }

            override fun onActivityStarted(activity: Activity) {
                L.instance.debug(TAG,"${activity.localClassName} started")
            }

            override fun onActivityResumed(activity: Activity) {
                L.instance.debug(TAG,"${activity.localClassName} resumed")
                L.instance.flush()
            }

            override fun onActivityPaused(activity: Activity) {
                L.instance.debug(TAG,"${activity.localClassName} paused")
            }

            override fun onActivityStopped(activity: Activity) {
                L.instance.debug(TAG,"${activity.localClassName} stopped")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                L.instance.debug(TAG,"${activity.localClassName} saveInstanceState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                count--
                L.instance.debug(TAG,"${activity.localClassName} destroyed:${count}")
                // The flush happens before the tracker removal and any close, so this activity's
                // destroyed entry is written first.
                L.instance.flush()
                ActivityTracker.remove(activity)
                // Zero means no activity is alive. The process may keep running, but the logger
                // stays closed until the next onActivityCreated.
                if (count == 0) {
                    L.instance.info(TAG,"已退出app")
                    L.instance.close()
                    loggerClosed = true
                }
            }
        })

        // ProcessLifecycleOwner reports the whole app moving between foreground and background,
        // not single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object :DefaultLifecycleObserver{

            override fun onStart(owner: LifecycleOwner) {
                L.instance.info(TAG,"App在前台")
            }

            override fun onStop(owner: LifecycleOwner) {
                L.instance.info(TAG,"App在后台")
            }
        })
    }

    fun initCrashHandler() {
        // Replaces the process default handler, so an uncaught exception on any thread without its
        // own handler goes to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }

    override fun onCreate() {
        super.onCreate()
        L.instance.init()
        initLifecycleLogging()
        // It is installed before the remaining initialisers, so an uncaught failure in them
        // reaches CrashHandler.
        initCrashHandler()
        MmkvUtils.initialize(this)
        ImManager.init2(this)
        initSmartRefresh()
        SVGAParser.shareParser().init(this)
    }

}
