/*
 * Shows one live-session data record as three groups of label/value views: diamond totals,
 * audience counts and violation counts. newInstance stores the record as a Serializable argument.
 * initView reads the record back into dataItem, then builds each group's views inside a
 * ConstraintLayout and hands them to a Flow helper for arrangement. The item builders read
 * dataItem, so they only show real values once initView has assigned it. Tapping the details row
 * opens RoomDetailsActivity.
 */
package com.welleno.live.model.user.ui.livedata

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ResourceIdsTwo
import app.ui.binding.FlowLayoutBinding
import app.util.formatCount
import app.util.onClick as setOnClick
import com.welleno.live.common.base.fragment.BaseBindingVMFragment
import com.welleno.live.common.bean.LiveDataModel.LiveDataItemModel
import com.welleno.live.common.bean.LiveDetailsValueModel
import ui.widget.KeyValueItemView
import user.viewmodel.UserViewModel

class LiveDataFragment : BaseBindingVMFragment<FlowLayoutBinding, UserViewModel>() {

    companion object {
        fun newInstance(data: LiveDataItemModel) : LiveDataFragment {
            val fragment = LiveDataFragment()
            val bundle = Bundle().apply {
                // This key must match the one initView reads, or dataItem stays null.
                putSerializable("data", data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Stays null if the argument is missing; each value then shows as the text "null", since
     * toString on a null receiver returns "null".
     */
    private var dataItem: LiveDataItemModel? = null

    private fun audienceItems() = listOf(
        LiveDetailsValueModel(getString(ResourceIdsTwo.audienceLabel), dataItem?.audience.toString()),
        LiveDetailsValueModel(getString(ResourceIdsTwo.fansLabel), dataItem?.fans.toString()),
        LiveDetailsValueModel(getString(ResourceIdsTwo.giftSendersLabel), dataItem?.sendGiftUserNum.toString()),
        )

    /**
     * Only this group passes its values through formatCount; the other groups show the plain
     * toString text.
     */
    private fun diamondItems() = listOf(
        LiveDetailsValueModel(getString(ResourceIdsTwo.diamondLabel), formatCount(dataItem?.diamond.toString())),
        LiveDetailsValueModel(getString(ResourceIdsTwo.personalDiamondLabel), formatCount(dataItem?.personalDiamond.toString())),
        LiveDetailsValueModel(getString(ResourceIdsTwo.luckDiamondLabel), formatCount(dataItem?.luckDiamond.toString())),
    )

    private fun violationItems() = listOf(
        LiveDetailsValueModel(getString(ResourceIdsTwo.warningLabel), dataItem?.warning.toString()),
        LiveDetailsValueModel(getString(ResourceIdsTwo.validLabel), dataItem?.valid.toString()),
        LiveDetailsValueModel(getString(ResourceIdsTwo.liveNumLabel), dataItem?.liveNum.toString()),
        LiveDetailsValueModel(getString(ResourceIdsTwo.banNumLabel), dataItem?.banNum.toString()),
    )

    // Adds one key/value view per entry to the layout and lets the flow arrange them.
    private fun addDetailItems(layout: ConstraintLayout, flow: Flow, list: List<LiveDetailsValueModel>){
        // Ids are collected in list order, so the flow places the items in that same order.
        val items = mutableListOf<Int>()
        list.forEach { model ->
            val id = View.generateViewId()
            val item = KeyValueItemView(requireActivity())
                .setItem(id, model.value, model.name)
            layout.addView(item)
            items.add(id)
            flow.addView(item)
        }
        // Replaces the flow's whole referenced-id set with exactly this group's items.
        flow.setReferencedIds(items.toIntArray())
    }

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?) =
     FlowLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // API 33 (TIRAMISU) adds the typed getSerializable overload. Older versions use the
        // untyped call cast to a nullable type, so a missing key yields null.
        dataItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            arguments?.getSerializable("data", LiveDataItemModel::class.java)
        }else{
            @Suppress("DEPRECATION")
            arguments?.getSerializable("data") as LiveDataItemModel?
        }


        // Each group uses its own container and Flow pair, so the groups are laid out separately.
        addDetailItems(getBind().dataCl, getBind().flDataCount, diamondItems())
        addDetailItems(getBind().audienceCl, getBind().flAudienceCount,  audienceItems())
        addDetailItems(getBind().otherCl, getBind().flOhter,  violationItems())

        getBind().llDetails.setOnClick {
            RoomDetailsActivity.start(requireActivity())
        }

    }

}
