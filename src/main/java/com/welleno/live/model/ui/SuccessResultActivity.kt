/*
 * Fills a result screen's title and subtitle from the pageType extra and wires its confirm and
 * back controls. Types 3 and 4 share the same subtitle, and any other value leaves the texts as
 * inflated. For type 1 both controls open AccountLoginActivity without finishing this screen;
 * every other type just finishes it. Callers should launch it through start so that the extra is
 * set.
 */
package com.welleno.live.model.ui

import android.content.Context
import android.content.Intent
import app.base.activity.BaseBindingVMActivity
import app.resources.ResourceIdsTwo
import app.ui.binding.ButtonRowBinding2
import app.util.onClick as setDebounceClick
import com.welleno.live.common.base.viewmodel.BaseViewModel
import com.welleno.live.model.login.ui.AccountLoginActivity

/**
 * 公共结果页，pageType 决定显示的文案与按钮行为
 */
class SuccessResultActivity : BaseBindingVMActivity<ButtonRowBinding2, BaseViewModel>() {

    override fun inflateBinding(): ButtonRowBinding2 =
        ButtonRowBinding2.inflate(layoutInflater)

    override fun initData() {
        super.initData()

        // A missing extra yields -1, which matches no branch and makes both controls finish the
        // activity.
        val pageType = intent.getIntExtra("pageType", -1)

        when(pageType){
            1->{
                binding.titleText.text = getString(ResourceIdsTwo.pageOneTitle)
                binding.subtitleText.text = getString(ResourceIdsTwo.pageOneTip)
            }
            2->{
                binding.titleText.text = getString(ResourceIdsTwo.pageTwoTitle)
                binding.subtitleText.text = getString(ResourceIdsTwo.pageTwoTip)
            }
            3->{
                binding.titleText.text = getString(ResourceIdsTwo.pageThreeTitle)
                binding.subtitleText.text = getString(ResourceIdsTwo.resultTip)
            }
            4->{
                binding.titleText.text = getString(ResourceIdsTwo.pageFourTitle)
                binding.subtitleText.text = getString(ResourceIdsTwo.resultTip)
            }
        }
        setDebounceClick(binding.btnSure){
            if (pageType == 1){
                AccountLoginActivity.start(this)
            }else{
                finish()
            }
        }
        // The back control repeats the confirm logic, so both handlers must be changed together
        // when page behavior changes.
        setDebounceClick(binding.ivBack){
            if (pageType == 1){
                AccountLoginActivity.start(this)
            }else{
                finish()
            }
        }
    }

    companion object {

        /**
         * @param pageType: 页面类型，1-4
         */
        fun start(context: Context, pageType: Int) {
            // The extra key here must match the one read in initData, or every launch falls back
            // to -1.
            val intent = Intent(context, SuccessResultActivity::class.java)
            intent.putExtra("pageType", pageType)
            context.startActivity(intent)
        }
    }
}
