/*
 * Drives the anchor search screen: it loads recommended anchors on start, sends a keyword search
 * from the search icon, and shows each list in a two-column grid. Responses arrive through the
 * view model's live data and are routed by SearchResultHandler and RecommendResultHandler into
 * ResultBuilder callbacks. Those callbacks fill the adapters and toggle the empty views. The
 * searchMode flag and the search icon change together in toggleSearchMode, and the text watcher
 * resets both on any edit. Successful searches are saved to a colon-separated history in MMKV,
 * which is rebuilt as chip views at start and can be cleared.
 */
package com.welleno.live.model.ui

import app.base.adapter.BaseAdapter
import ui.home.AnchorListAdapter
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.base.activity.BaseBindingVMActivity
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.AnchorModel
import com.welleno.live.model.ui.widget.ItemHistory
import com.welleno.live.model.user.ui.UserActivity
import app.ui.loading.launchWithLoading
import app.ui.binding.ActivityAnchorSearchBinding
import db.MainViewModel
import manager.RoomManager
import com.welleno.live.R
import app.util.GridSpacingItemDecoration
import app.util.MmkvUtils
import app.util.ToastUtils
import app.util.dpToPx
import app.util.onClick
import app.util.setOverScroll

/**
 * 主播搜索
 */
class AnchorSearchActivity :
    BaseBindingVMActivity<ActivityAnchorSearchBinding, MainViewModel>() {

    /**
     * Launches the screen with a plain intent and no extras.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AnchorSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Bound to rvRecommend and fed by the recommended-data callbacks.
     */
    private val searchAdapter by lazy { AnchorListAdapter() }

    /**
     * Bound to rvSearch and fed by the search callbacks.
     */
    private val recommendedAdapter by lazy { AnchorListAdapter() }

    /**
     * Records the live anchor whose room was last entered from this screen.
     */
    private var selectedAnchor: AnchorModel? = null
    /**
     * True after a search has been sent, until the text changes or the icon is pressed again;
     * decides whether the icon searches or clears.
     */
    private var searchMode: Boolean = false

    /**
     * Collapses the recommendation section and leaves only the result grid visible.
     */
    private fun showPlaceholder() {
        binding.bgHeader.visibility = View.GONE
        binding.ivRecommend.visibility = View.GONE
        binding.llRecommend.visibility = View.GONE
        binding.rvSearch.visibility = View.VISIBLE
        binding.changeView.visibility = View.GONE
        binding.lineDivider.visibility = View.GONE
    }

    override fun inflateBinding(): ActivityAnchorSearchBinding {
        return ActivityAnchorSearchBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        super.initObserver()
        // Recommended anchors are requested once, when observers are set up, with the loading
        // indicator shown during the call.
        launchWithLoading {
            viewModel.fetchRecommended()
        }
    }

    override fun initListener() {
        super.initListener()
        val searchBuilder = ResultBuilder<List<AnchorModel>>()
        // Search results go to recommendedAdapter, which backs rvSearch; a non-null success also
        // records the current query in history.
        searchBuilder.onSuccess = { data ->
            if (data != null) {
                binding.searchEmpty.visibility = View.GONE
                saveHistory()
                submitAnchors(data, recommendedAdapter)
            }
        }
        // An empty result shows the no-anchor placeholder and clears the grid.
        searchBuilder.onDataEmpty = {
            binding.searchEmpty.visibility = View.VISIBLE
            submitAnchors(emptyList(), recommendedAdapter)
        }
        // The handler maps each response type onto the builder callbacks set above.
        val searchHandler = SearchResultHandler(searchBuilder)
        viewModel.searchAnchorData.observe(this, Observer { searchHandler(it) })

        val recommendBuilder = ResultBuilder<List<AnchorModel>>()
        // Recommended anchors go to searchAdapter, which backs rvRecommend.
        recommendBuilder.onSuccess = { data ->
            binding.recommendEmpty.root.visibility = View.GONE
            submitAnchors(data!!, searchAdapter)
        }
        recommendBuilder.onDataEmpty = {
            binding.recommendEmpty.root.visibility = View.VISIBLE
            submitAnchors(emptyList(), searchAdapter)
        }
        val recommendHandler = RecommendResultHandler(recommendBuilder)
        viewModel.recommendedData.observe(this, Observer { recommendHandler(it) })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit while in search mode turns search mode off, so the icon reads as search
            // again; clearing the field in performSearch also takes this path.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (searchMode) toggleSearchMode()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initData() {
        super.initData()
        restoreHistory()
        // Tapping changeView collapses the recommendations if they still show, then focuses the
        // field and asks for the soft keyboard.
        binding.changeView.onClick {
            if (binding.changeView.visibility == View.VISIBLE) showPlaceholder()
            binding.etSearch.requestFocus()
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.ivSearch.onClick {
            performSearch(binding.etSearch.text.toString())
        }
        binding.titleBar.setOnLeftClick {
            finish()
        }
        binding.ivDelete.onClick {
            clearHistory()
        }

        binding.searchEmpty.setImg(R.drawable.ic_no_anchor)
        binding.searchEmpty.setText(getString(R.string.two_obtain_no_data))

        // Both grids use two columns, with 8dp spacing from the decorations below.
        val gridLayoutManager = QuickGridLayoutManager(this, 2)
        val recommendedGridManager = QuickGridLayoutManager(this, 2)
        binding.rvSearch.layoutManager = gridLayoutManager
        binding.rvRecommend.layoutManager = recommendedGridManager

        // Taps on the clItem view in either grid go through openAnchor.
        val clickId = R.id.clItem
        recommendedAdapter.setOnItemviewClickListener(clickId) { adapter, view, index ->
            openAnchor(adapter, index)
        }
        binding.rvSearch.adapter = recommendedAdapter
        binding.rvRecommend.adapter = searchAdapter
        binding.rvSearch.setOverScroll(2)
        binding.rvRecommend.setOverScroll(2)
        binding.rvSearch.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dpToPx(8),
                false
            )
        )
        binding.rvRecommend.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dpToPx(8),
                false
            )
        )
        searchAdapter.setOnItemviewClickListener(clickId) { adapter, view, index ->
            openAnchor(adapter, index)
        }
    }

    // Anchors who are live open their room, others open their profile.
    private fun openAnchor(adapter: BaseAdapter<AnchorModel, *>, index: Int) {
        val anchorData = adapter.items[index]
        if (anchorData.liveStatus == 1) {
            selectedAnchor = anchorData
            RoomManager.peekInstance().enterRoom(anchorData.uid, this@AnchorSearchActivity)
        } else {
            UserActivity.start(
                this@AnchorSearchActivity,
                anchorData.uid
            )
        }
    }

    private fun performSearch(searchValue: String) {
        // Example: with text entered and searchMode false, the search is sent and the icon becomes
        // a clear button; pressing it again empties the field, the watcher flips searchMode back,
        // and the icon returns to search. Empty input only shows a toast.
        if (searchValue.isNotEmpty()) {
            if (!searchMode) {
                binding.etSearch.clearFocus()
                launchWithLoading {
                    viewModel.fetchSearchAnchor(searchValue)
                }
                toggleSearchMode()
            } else {
                binding.etSearch.setText("")
            }
        } else {
            ToastUtils.show(getString(R.string.two_lower_in_0))
        }
    }

    // In search mode the search icon turns into a clear button.
    private fun toggleSearchMode() {
        searchMode = !searchMode
        val resId = if (searchMode) {
            R.drawable.ic_search_clear
        } else {
            R.drawable.ic_search
        }
        binding.ivSearch.setImageResource(resId)
    }

    private fun saveHistory() {
        // History is one string of entries joined by ':', so a query that contains ':' comes back
        // as several entries.
        val historyText = MmkvUtils.getString("searchHistory")
        // The query is read from the field when the result arrives, not taken from the value that
        // was searched.
        val newText = binding.etSearch.text.toString()
        val elements = historyText.split(":").toMutableList()
        // At most one entry is dropped per call: with 11 stored entries, one is removed and the
        // new one added, which leaves 11 again.
        if (elements.size > 10) elements.removeAt(elements.size - 1)
        // A query already in history is neither stored again nor given a new chip.
        if (!elements.contains(newText)) {
            elements.add(0, newText)
            MmkvUtils.putString("searchHistory", elements.joinToString(":"))
            addHistoryItem(newText)
        }
    }

    private fun restoreHistory() {
        val historyText = MmkvUtils.getString("searchHistory")
        // An empty stored string hides the whole history block.
        if (historyText.isNotEmpty()) {
            binding.clHistory.visibility = View.VISIBLE
            val historyItems = historyText.split(":")
            addHistoryViews(historyItems)
        } else {
            binding.clHistory.visibility = View.GONE
        }
    }

    // Stops at the first empty entry.
    private fun addHistoryViews(items: List<String>) {
        val ids = mutableListOf<Int>()
        items.forEach {
            if (it.isEmpty()) return
            // Each chip gets a fresh view id so the flow helper can reference it inside clHistory;
            // tapping a chip only fills the search field and does not search.
            val id = View.generateViewId()
            val item = ItemHistory(this@AnchorSearchActivity)
                .bindData(id, it)
                .setOnClick {
                    binding.etSearch.setText(it)
                }
            binding.clHistory.addView(item)
            ids.add(id)
            binding.flowHistory.addView(item)
        }
        if (ids.isNotEmpty()) binding.flowHistory.referencedIds = ids.toIntArray()
    }

    private fun addHistoryItem(content: String) {
        // The new chip's id is appended after the existing references, and the block is made
        // visible in case history was empty before.
        val ids = binding.flowHistory.referencedIds.toMutableList()
        val id = View.generateViewId()
        val item = ItemHistory(this@AnchorSearchActivity)
            .bindData(id, content)
            .setOnClick {
                binding.etSearch.setText(content)
            }
        binding.clHistory.addView(item)
        binding.flowHistory.addView(item)
        ids.add(id)
        binding.flowHistory.referencedIds = ids.toIntArray()
        binding.clHistory.visibility = View.VISIBLE
    }

    private fun clearHistory() {
        MmkvUtils.putString("searchHistory", "")
        binding.clHistory.visibility = View.GONE
        // Chips are found through the flow's referenced ids and removed from the layout, and then
        // the reference list is emptied.
        for (viewId in binding.flowHistory.referencedIds) {
            val view = binding.clHistory.getViewById(viewId)
            binding.clHistory.removeView(view)
        }
        binding.flowHistory.referencedIds = intArrayOf()
    }

    private fun submitAnchors(
        data: List<AnchorModel>,
        adapter: BaseAdapter<AnchorModel, *>
    ) {
        // Replaces the adapter's whole list with data.
        adapter.submitList(data)
    }
}
