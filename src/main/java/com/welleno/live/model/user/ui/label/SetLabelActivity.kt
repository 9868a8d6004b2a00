/*
 * Lets the user pick up to 10 profile labels. It first loads the user's current labels for the
 * stored uid, shows them in a wrapping chip list with an "n/10" counter, and only then builds
 * three tab fragments for label types 1, 2 and 4. Each tab gets a JSON snapshot of the chosen
 * labels. A tap in a tab arrives on the "selectLabel" bus and moves the label into the chosen
 * list. Tapping a chosen label hands it back to the tab for its type. The right title button sends
 * the chosen ids, and an empty response with code 200 ends the screen.
 */
package com.welleno.live.model.user.ui.label

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.shape.view.ShapeTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.UserLabelBean
import app.base.activity.BaseBindingVMActivity
import app.ui.DecorateFragment
import app.ui.binding.TitleListBinding
import app.util.MmkvUtils
import app.util.ToastUtils
import com.welleno.live.R
import app.json.JsonMapper
import ui.home.FragmentListAdapter
import user.viewmodel.UserViewModel

class SetLabelActivity : BaseBindingVMActivity<TitleListBinding, UserViewModel>() {

    private val labelAdapter by lazy { LabelAdapter(true) }

    /**
     * Holds the tab fragments in tab order: index 0 is type 1, index 1 is type 2 and index 2 is
     * type 4. getFragmentByType and the tab titles both depend on this order.
     */
    private val selectedLabels = mutableListOf<DecorateFragment>()

    private val pagerAdapter by lazy { FragmentListAdapter(supportFragmentManager, lifecycle, selectedLabels) }

    /**
     * Must run after labelAdapter has its items, because each fragment is given the chosen labels
     * as they are at this moment.
     */
    private fun setupTabs(){
        selectedLabels.add(SetLabelFragment.newInstance(1,JsonMapper().toJson(labelAdapter.items)))
        selectedLabels.add(SetLabelFragment.newInstance(2,JsonMapper().toJson(labelAdapter.items)))
        selectedLabels.add(SetLabelFragment.newInstance(4,JsonMapper().toJson(labelAdapter.items)))
        binding.viewPager.adapter = pagerAdapter
        val tabTitles = arrayOf(
            getString(R.string.label_type_one),
            getString(R.string.label_type_two),
            getString(R.string.label_type_four),
        )
        // Position indexes tabTitles, which follows the same order as selectedLabels, so each
        // title matches its fragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val v = LayoutInflater.from(this).inflate(R.layout.item_label_tab,null)
            v.findViewById<ShapeTextView>(R.id.tv_tab_title).text = tabTitles[position]
            tab.customView = v
        }.attach()
    }


    /**
     * 根据标签类型获取对应的 Fragment
     * @param type 标签类型
     * @return 对应的 SetLabelFragment，类型不匹配时返回 null
     */
    private fun getFragmentByType(type: Int): SetLabelFragment? {
        // Type codes are not contiguous, so type 4 maps to index 2 rather than 4.
        return when (type) {
            1 -> selectedLabels[0] as SetLabelFragment
            2 -> selectedLabels[1] as SetLabelFragment
            4 -> selectedLabels[2] as SetLabelFragment
            else -> null
        }
    }


    override fun inflateBinding(): TitleListBinding {
       return TitleListBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        // The request is keyed by the uid stored in MmkvUtils, and the result arrives through
        // userLabelListLiveData below.
        viewModel.getUseLabelList(MmkvUtils.getString("uid"))
        val labelListBuilder = ResultBuilder<List<UserLabelBean>>().apply {
            // The title shows the count against the cap of 10; for example, 3 labels give "3/10".
            onSuccess = {labels->
                labelAdapter.setItems(labels)
                binding.titleText.text = labelAdapter.items.count().toString()+"/${10}"
                setupTabs()
            }
            // With no saved labels the list is cleared but the tabs are still built, so the user
            // starts from an empty selection.
            onDataEmpty = {_->
                labelAdapter.setItems(null)
                binding.titleText.text = labelAdapter.items.count().toString()+"/${10}"
                setupTabs()
            }
        }
        viewModel.userLabelListLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> labelListBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> labelListBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> labelListBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> labelListBuilder.onError(response.throwable)
                else -> {}
            }
            // onComplete runs after every response, whichever branch handled it.
            labelListBuilder.onComplete()
        }

        // 观察设置标签结果
        val labelResultBuilder = ResultBuilder<Any>().apply {
            // Only an empty response with code 200 counts as a successful save; other codes leave
            // the screen open.
            onDataEmpty = { code ->
                if (code == 200) {
                    ToastUtils.show(getString(R.string.setting_set_label_success))
                    finish()
                }
            }
        }
        viewModel.labelListResultLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> labelResultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> labelResultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> labelResultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> labelResultBuilder.onError(response.throwable)
                else -> {}
            }
            labelResultBuilder.onComplete()
        }

        // Receives labels tapped in any SetLabelFragment tab.
        LiveEventBus.get<UserLabelBean>("selectLabel").observe(this){
            // At 10 chosen labels the tap is ignored, so neither the chosen list nor the tab
            // changes.
            if (labelAdapter.items.count()!=10){
                // If the type is not 1, 2 or 4, no fragment is updated, but the label is still
                // added below.
                getFragmentByType(it.type)?.updateLabel(it)
                labelAdapter.addItem(it)
                binding.titleText.text = labelAdapter.items.count().toString()+"/${10}"
            }

        }
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick {
            finish()
        }

        binding.titleBar.setOnRightClick {
            var labelIds = ""
            // Builds a comma-joined id list; for example, ids 3, 7 and 9 give "3,7,9", with no
            // comma before the first.
            labelAdapter.items.forEachIndexed { index, userLabelBean ->
                labelIds = if (index == 0){
                    "$labelIds${userLabelBean.id}"
                }else{
                    "$labelIds,${userLabelBean.id}"
                }
            }

            viewModel.setLabelList(labelIds)
        }

        // The label is read and returned to its type's tab before removeItem, since afterwards
        // position no longer points at it.
        labelAdapter.setOnItemClickListener {adapters,view,position->
            getFragmentByType(labelAdapter.items[position].type)?.addLabel(labelAdapter.items[position])

            labelAdapter.removeItem(position)
            binding.titleText.text = labelAdapter.items.count().toString()+"/${10}"
        }
    }

    override fun initData() {
        // The row direction with wrapping lays the label chips out left to right and breaks them
        // onto new lines.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            // 设置主轴方向：水平（FlexDirection.ROW）
            flexDirection = FlexDirection.ROW
            // 允许换行：当单行放不下时换到下一行
            flexWrap = FlexWrap.WRAP
        }
        binding.recyclerView.adapter = labelAdapter
    }

    companion object{

        fun launch(context: Context) {
            val starter = Intent(context, SetLabelActivity::class.java)
            context.startActivity(starter)
        }

        /**
         * Same as launch, under a second name.
         */
        fun start(context: Context) = launch(context)
    }
}
