/*
 * Shows the labels of one type that the user can still pick. The type and a JSON list of
 * already-chosen labels come from the arguments set by newInstance. The fragment requests every
 * label of that type and drops any whose id is in the chosen list. A tap posts the label on the
 * "selectLabel" bus for SetLabelActivity. The activity calls addLabel and updateLabel to keep this
 * list in step with its own.
 */
package com.welleno.live.model.user.ui.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.UserLabelBean
import app.ui.binding.RecyclerListBinding2
import user.viewmodel.UserViewModel
import app.json.JsonMapper
import com.google.gson.reflect.TypeToken as GenericType

class SetLabelFragment : BaseBindingVMFragment<RecyclerListBinding2, UserViewModel>() {

    /**
     * Stays 0 if the "type" argument is missing.
     */
    private var labelType: Int = 0

    private val adapter by lazy { LabelAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(layoutInflater)
    }

    override fun initData() {

        labelType = arguments?.getInt("type")?:0
        // This is the chosen-label snapshot taken when the activity built its tabs; later
        // selections are not reflected in it.
        val json = arguments?.getString("json")
        val list = JsonMapper().fromJson<List<UserLabelBean>>(json, object : GenericType<List<UserLabelBean>>() {}.type)

        // Loads all labels of this tab's type, delivered through allLabelListLiveData.
        viewModel.getAllLabelList(labelType)

        val labelListBuilder = ResultBuilder<List<UserLabelBean>>().apply {
            onSuccess = {labels->
                if (labels!=null){
                    val data = labels.toMutableList()
                    // Removal goes through the iterator so that items can be dropped while looping
                    // over the same list.
                    val it = data.iterator()
                    while (it.hasNext()){
                        val dataItem = it.next()
                        // Drops labels already chosen; for example, fetched ids 1, 2, 3 with
                        // chosen id 2 leave 1 and 3.
                        for (listItem in list){
                            if (listItem.id == dataItem.id){
                                it.remove()
                                break
                            }
                        }
                    }
                    adapter.setItems(data)
                }
            }
        }
        viewModel.allLabelListLiveData.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> labelListBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> labelListBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> labelListBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> labelListBuilder.onError(response.throwable)
                else -> {}
            }
            labelListBuilder.onComplete()
        }
    }

    override fun initListener() {
        // Only posts the tapped label; adding it to the chosen list and the 10-label cap are
        // handled by the activity.
        adapter.setOnItemClickListener { adapters, view, position ->
            LiveEventBus.get<UserLabelBean>("selectLabel").post(adapter.items[position])
        }
    }

    override fun initView() {
        bind.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            // 设置主轴方向：水平（FlexDirection.ROW）
            flexDirection = FlexDirection.ROW
            // 允许换行：当单行放不下时换到下一行
            flexWrap = FlexWrap.WRAP
        }
        bind.recyclerView.adapter = adapter
    }

    /**
     * Called by the activity when a chosen label is removed, putting it back in this tab.
     */
    fun addLabel(userLabelBean: UserLabelBean){
        adapter.addItem(userLabelBean)
    }

    /**
     * Called by the activity after this tab's label has been accepted into the chosen list.
     */
    fun updateLabel(userLabelBean: UserLabelBean){
        adapter.updateItem(userLabelBean)
    }

    companion object{
        /**
         * The type must be 1, 2 or 4 to match the activity's tab mapping; json is the serialized
         * chosen-label list.
         */
        fun newInstance(type:Int,json:String):SetLabelFragment{
            val fragment = SetLabelFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            bundle.putString("json",json)
            fragment.arguments = bundle
            return fragment
        }
    }


}
