/*
 * Pages through a fixed list of ready-made views: each page's key is the view itself, added into
 * the container when its position is created and removed by that same position when destroyed.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewListPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position], 0)
        return viewList[position]
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewList[position])
    }


}
