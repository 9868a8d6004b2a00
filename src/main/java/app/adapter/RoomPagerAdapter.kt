/*
 * Supplies one LiveRoomFragment per anchor to a ViewPager2, built from that anchor's roomId. With
 * a null or empty list the pager still has one page, whose fragment gets an empty room id.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.room.ui.LiveRoomFragment
import com.welleno.live.common.bean.AnchorModel

/**
 *  视图适配器
 */
class RoomPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mList: MutableList<AnchorModel>?
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment  {
        // The position indexes mList directly, so it must stay below the count that getItemCount
        // reported.
        val roomId = if (!mList.isNullOrEmpty()) mList[position].roomId else ""
        return LiveRoomFragment.newInstance(roomId)
    }

    override fun getItemCount(): Int {
        return if (!mList.isNullOrEmpty()) mList.size else 1
    }

}
