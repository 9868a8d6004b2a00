/*
 * Shows a bill screen whose title bar closes it and whose content container holds two menu rows,
 * each opening a record dialog when tapped. Callers open it through start, and initData builds
 * both rows once.
 */
package com.welleno.live.model.pay.ui

import android.content.Context
import android.content.Intent
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.TitleBarLayoutBinding2
import ui.widget.MenuItemView
import app.decorate.RecordDialogFragment
import com.welleno.live.R
import viewmodels.PayViewModel

class BillActivity : BaseBindingVMActivity<TitleBarLayoutBinding2, PayViewModel>() {

    override fun inflateBinding(): TitleBarLayoutBinding2 {
        return TitleBarLayoutBinding2.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setOnLeftClick {
            finish()
        }
        val item = MenuItemView(this)
        // Each row gets its own MenuItemView, and the number passed to
        // RecordDialogFragment.newInstance is 1 here and 4 below, matching the row's title string.
        binding.contentContainer.addView(item.create(getString(R.string.bill_record_type1), 0) {
            val dialog = RecordDialogFragment.newInstance(1)
            dialog.show(supportFragmentManager, "")
        })
        val item2 = MenuItemView(this)
        binding.contentContainer.addView(item2.create(getString(R.string.bill_record_type4), 0) {
            val dialog = RecordDialogFragment.newInstance(4)
            dialog.show(supportFragmentManager, "")
        })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BillActivity::class.java))
        }
    }
}
