package app.base.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * A list of items drawn by one delegate per item type. addItemDelegate registers the delegate of a
 * type, setItemTypeProvider picks the type of a row; convert runs after the delegate has bound a
 * row, for what all rows share.
 */
abstract class DelegateAdapter<T : Any>(items: List<T> = emptyList()) : BaseMultiItemAdapter<T>(items) {

    fun <VH : RecyclerView.ViewHolder> addItemDelegate(
        type: Int,
        delegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<T, VH>,
    ): DelegateAdapter<T> {
        addItemType(type, delegate)
        return this
    }

    fun setItemTypeProvider(provider: (position: Int, list: List<T>) -> Int): DelegateAdapter<T> {
        onItemViewType { position, list -> provider(position, list) }
        return this
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        super.onBindViewHolder(holder, position, item)
        convert(holder, position, item)
    }

    /** Binding shared by every row, after its delegate; nothing by default. */
    open fun convert(holder: RecyclerView.ViewHolder, position: Int, data: T?) {}

    /**
     * The delegate of one item type. It overrides one create hook (onCreateViewHolder or
     * createViewHolder) and one bind hook (onBindViewHolder or bindItem).
     */
    interface ItemDelegate<T, VH : RecyclerView.ViewHolder> : BaseMultiItemAdapter.OnMultiItemAdapterListener<T, VH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH =
            onCreateViewHolder(context, parent, viewType)

        override fun onBind(holder: VH, position: Int, item: T?) = onBindViewHolder(holder, position, item)

        fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
            createViewHolder(context, parent, viewType)

        fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
            throw IllegalStateException("${javaClass.name} overrides no view holder factory")

        fun onBindViewHolder(holder: VH, position: Int, itemData: T?) = bindItem(holder, position, itemData)

        fun bindItem(holder: VH, position: Int, bean: T?): Unit =
            throw IllegalStateException("${javaClass.name} overrides no bind hook")
    }
}
