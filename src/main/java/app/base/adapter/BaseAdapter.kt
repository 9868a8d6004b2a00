package app.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/** The view holder of the list adapters: QuickViewHolder(layoutId, parent) or (itemView). */
typealias GiftViewHolder = QuickViewHolder

/**
 * BaseQuickAdapter with the names the app's adapters use. A subclass overrides one of the create
 * hooks (onCreateViewHolder, createViewHolder, createHolder, createItemHolder, onCreateHolder,
 * onCreateItem) and one of the bind hooks (onBindViewHolder, bindItem, convert, onBindItem); each
 * name falls through to the next.
 */
abstract class BaseAdapter<T : Any, VH : RecyclerView.ViewHolder>(items: List<T> = emptyList()) :
    BaseQuickAdapter<T, VH>(items) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        createViewHolder(context, parent, viewType)

    open fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        createHolder(context, parent, viewType)

    open fun createHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        createItemHolder(context, parent, viewType)

    open fun createItemHolder(context: Context, parent: ViewGroup, position: Int): VH =
        onCreateHolder(context, parent, position)

    open fun onCreateHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        onCreateItem(context, parent, viewType)

    open fun onCreateItem(context: Context, parent: ViewGroup, viewType: Int): VH =
        throw IllegalStateException("${javaClass.name} overrides no view holder factory")

    override fun onBindViewHolder(holder: VH, position: Int, item: T?) {
        bindItem(holder, position, item)
        if (loadMoreEnabled && position == items.size - 1) onLoadMore?.invoke()
    }

    open fun bindItem(holder: VH, position: Int, item: T?) = convert(holder, position, item)

    open fun convert(holder: VH, position: Int, item: T?) = onBindItem(holder, position, item)

    open fun onBindItem(holder: VH, position: Int, item: T?): Unit =
        throw IllegalStateException("${javaClass.name} overrides no bind hook")

    override fun isFullSpanItem(itemType: Int): Boolean = isFullSpan(itemType)

    open fun isFullSpan(viewType: Int): Boolean = super.isFullSpanItem(viewType)

    /** The current items (BaseQuickAdapter 3's name for them). */
    val data: List<T> get() = items

    fun data(): List<T> = items

    /** Replaces all items and redraws the list. */
    open fun setList(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    open fun setData(list: List<T>?) = setList(list)

    @JvmName("replaceItems")
    fun setItems(list: List<T>?) = setList(list)

    open fun setNewData(list: List<T>?) = setList(list)

    /** Appends the items at the end. */
    open fun addData(list: Collection<T>) = addAll(list)

    /** Shows the empty view (set with setEmptyView) while the list has no items. */
    fun setEmptyEnable(enable: Boolean) {
        isStateViewEnable = enable
    }

    fun setEmptyEnabled(enable: Boolean) = setEmptyEnable(enable)

    fun setUseEmpty(enable: Boolean) = setEmptyEnable(enable)

    fun setShowEmpty(enable: Boolean) = setEmptyEnable(enable)

    /** The view shown while the list is empty (and turns that on). */
    @JvmName("showEmptyView")
    fun setEmptyView(view: View) {
        stateView = view
        isStateViewEnable = true
    }

    fun setEmptyView(context: Context, layoutRes: Int) {
        setStateViewLayout(context, layoutRes)
        isStateViewEnable = true
    }

    private var loadMoreEnabled = false
    private var onLoadMore: (() -> Unit)? = null

    /** When enabled, binding the last row asks the load-more listener for the next page. */
    fun setEnableLoadMore(enable: Boolean) {
        loadMoreEnabled = enable
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    /** Click on the child view with the given id; the adapter is passed as this adapter type. */
    fun setOnChildClick(viewId: Int, listener: (BaseAdapter<T, VH>, View, Int) -> Unit) {
        addOnItemChildClickListener(viewId) { _, view, position -> listener(this, view, position) }
    }

    fun setOnItemChildClickListener(viewId: Int, listener: (BaseAdapter<T, VH>, View, Int) -> Unit) =
        setOnChildClick(viewId, listener)

    fun setOnItemChildClick(viewId: Int, listener: (BaseAdapter<T, VH>, View, Int) -> Unit) =
        setOnChildClick(viewId, listener)

    fun setOnChildClickListener(viewId: Int, listener: (BaseAdapter<T, VH>, View, Int) -> Unit) =
        setOnChildClick(viewId, listener)

    fun addChildClickListener(viewId: Int, listener: (BaseAdapter<T, VH>, View, Int) -> Unit) =
        setOnChildClick(viewId, listener)

    fun setOnItemviewClickListener(viewId: Int, listener: (BaseAdapter<T, VH>, View, Int) -> Unit) =
        setOnChildClick(viewId, listener)

    fun setOnItemClickListener(listener: (BaseAdapter<T, VH>, View, Int) -> Unit) {
        setOnItemClickListener(OnItemClickListener<T> { _, view, position -> listener(this, view, position) })
    }
}
