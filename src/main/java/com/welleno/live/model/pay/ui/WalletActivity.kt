/*
 * Hosts a recharge fragment that it builds by reflection from a class name and places in the frame
 * container, and asks UserManager to update the coin balance when the activity is destroyed.
 */
package com.welleno.live.model.pay.ui

import app.base.activity.BaseBindingVMActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.ui.BaseFragment
import com.welleno.live.model.common.ui.manager.UserManager
import app.ui.binding.FrameContainerBinding
import viewmodels.PayViewModel

/**
 * 充值页面
 */
class WalletActivity : BaseBindingVMActivity<FrameContainerBinding, PayViewModel>() {

    override fun inflateBinding(): FrameContainerBinding {
        return FrameContainerBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base teardown every time the activity is destroyed, whether or not a
        // recharge took place.
        UserManager.getInstance().updateCoins()
    }

    override fun initObserver() {
        super.initObserver()
    }

    @SuppressLint("CommitTransaction")
    override fun initData() {
        super.initData()

        // If the class is missing, lacks a no-argument constructor or is not a BaseFragment, the
        // exception is only printed and the container stays empty.
        try {
            val kclass =
                Class.forName("com.welleno.live.google.GoogleRechargeFragment")
                    .getDeclaredConstructor()
                    .newInstance() as BaseFragment

            supportFragmentManager
                .beginTransaction()
                .replace(binding.frameContainer.id, kclass)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        fun start(
            context: Context
        ) {
            val intent = Intent(context, WalletActivity::class.java).apply {

            }
            context.startActivity(intent)
        }
    }
}
