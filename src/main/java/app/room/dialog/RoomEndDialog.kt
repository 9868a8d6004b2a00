/*
 * Shows the end-of-live summary for a room: the streamer's nick and avatar, a grid of eight
 * statistics, and buttons to go home or start a new live. The RoomEndModel travels in the fragment
 * arguments and is read lazily on first use. buildDetailItems turns it into label and value pairs,
 * and addDetailViews lays those out as ValueItemViews arranged by a Flow. However the dialog goes
 * away, onDestroy also finishes the hosting activity.
 */
package app.room.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.welleno.live.common.base.dialog.BaseBindingDialog
import com.welleno.live.common.base.viewmodel.BaseViewModel
import app.resources.ResourceIdsTwo
import app.ui.binding.ConstraintPanelBinding
import app.util.CommonUtils
import app.util.DateUtils as DateUtils2
import com.welleno.live.common.bean.LiveDetailsValueModel
import com.welleno.live.common.bean.RoomEndModel
import com.welleno.live.model.room.ui.StarLiveActivity
import com.welleno.live.model.ui.MainActivity
import ui.widget.ValueItemView

class RoomEndDialog : BaseBindingDialog<ConstraintPanelBinding, BaseViewModel>() {

    /**
     * Must be created through newInstance, which puts the model in the arguments, so a dialog that
     * the system recreates still has it.
     */
    companion object Factory {
        fun newInstance(roomEndModel: RoomEndModel): RoomEndDialog =
            RoomEndDialog().apply {
                arguments = bundleOf("roomEndModel" to roomEndModel)
            }
    }

    /**
     * Read on first access in initView. requireArguments throws if the dialog was built without
     * newInstance, and the cast fails if the key holds no RoomEndModel.
     */
    private val roomEndModel by lazy { requireArguments().getSerializable("roomEndModel") as RoomEndModel }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintPanelBinding {
        return ConstraintPanelBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()
        // The Flow shows the items in the order buildDetailItems returns them.
        addDetailViews(getBind().clData, getBind().flData, buildDetailItems(roomEndModel))
        CommonUtils.setOnSafeClickListener(getBind().ivBack) {
            dismissAllowingStateLoss()
        }

        getBind().priceText.text = roomEndModel.nick
        CommonUtils.loadImage(getBind().ivAvatar, requireContext(), roomEndModel.avatar)

        // Both navigation buttons dismiss before navigating, and the dismissal leads to onDestroy,
        // which also finishes the host activity.
        CommonUtils.setOnSafeClickListener(getBind().btnHome) {
            dismissAllowingStateLoss()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }


        CommonUtils.setOnSafeClickListener(getBind().btnLive) {
            dismissAllowingStateLoss()
            StarLiveActivity.start(requireActivity())
        }
    }


    /**
     * Builds the eight rows in display order. The three diamond totals go through
     * CommonUtils.formatCount as strings. The audience, fans, gift-sender and warning counts are
     * shown as plain numbers. liveDuration is formatted by DateUtils2.formatSecondsHourMinute.
     */
    private fun buildDetailItems(model: RoomEndModel): List<LiveDetailsValueModel> {
        return listOf(
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoJ0),
                CommonUtils.formatCount(model.diamond.toString())
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoLowerD3),
                CommonUtils.formatCount(model.gainDiamond.toString())
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoP0),
                CommonUtils.formatCount(model.luckDiamond.toString())
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoLowerT0),
                model.audience.toString()
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoG2),
                model.fans.toString()
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoLowerP0),
                model.sendGiftUserNum.toString()
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoU2),
                model.warning.toString()
            ),
            LiveDetailsValueModel(
                requireContext().getString(ResourceIdsTwo.twoLiveDuration),
                DateUtils2.formatSecondsHourMinute(model.liveDuration)
            ),
        )
    }

    // Adds one view per item to the layout and lets the Flow arrange them
    private fun addDetailViews(
        constraintLayout: ConstraintLayout,
        flow: Flow,
        itemModels: List<LiveDetailsValueModel>,
    ) {
        val viewIds = mutableListOf<Int>()

        itemModels.forEach { model ->
            val viewId = View.generateViewId()
            val detailView = ValueItemView(requireActivity()).setItem(viewId, model.value, model.name)
            constraintLayout.addView(detailView)

            viewIds.add(viewId)
            flow.addView(detailView)
        }

        // Sets the complete ID list in item order after the loop, so the Flow references exactly
        // the views added here.
        flow.referencedIds = viewIds.toIntArray()
    }

    override fun isCancelableOnOutside(): Boolean =
        true

    override fun initData() {
        super.initData()
    }

    /**
     * Finishing the activity here means that closing the dialog with the back icon, an outside tap
     * or either button also ends the activity that shows it.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().finish()
    }
}
