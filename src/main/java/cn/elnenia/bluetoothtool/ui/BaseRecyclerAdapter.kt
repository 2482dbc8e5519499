/*
 * Generic RecyclerView adapter that owns the item list, leaving subclasses to create and bind
 * holders. Each mutating method changes the list first and then sends the matching notification.
 * Single-item changes and add(items) use targeted notifications, while setData, prepend, append
 * and removeAll refresh the whole list. Click listeners are attached once, when each holder is
 * created, and look up the item by the holder's current position.
 */
package cn.elnenia.bluetoothtool.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("NotifyDataSetChanged")
@Suppress("unused")
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(protected val context: Context) : RecyclerView.Adapter<VH>() {

    /**
     * Checked in onCreateViewHolder, so holders created while it is null get no click handler.
     * Replacing a non-null listener later does take effect, because it is read at click time.
     */
    var itemClickListener: OnItemClickListener<T>? = null
    var itemLongClickListener: OnItemLongClickListener<T>? = null

    /**
     * 内部的数据源实现，使用简单的Java List
     */
    protected val data: ArrayList<T> = ArrayList()

    // ====== 用于通知机制的数据修改方法 ======

    /**
     * 设置全新数据并全量刷新
     */
    open fun setData(list: List<T>?) {
        // The old items are cleared first, so a null or empty list leaves the adapter empty.
        data.clear() // 清空旧数据
        if (!list.isNullOrEmpty()) {
            this.data.addAll(list)
        }
        notifyDataSetChanged() // 全量刷新
    }

    /**
     * 添加单个数据到列表末尾
     */
    open fun add(item: T) {
        data.add(item)
        // Notifies the new last index: after adding to 3 items, the size is 4 and position 3 is
        // notified.
        notifyItemInserted(data.size - 1) // 局部刷新
    }

    /**
     * 添加数据到指定位置
     */
    open fun add(index: Int, item: T) {
        // The index must be within 0..size; ArrayList throws for anything outside that range.
        data.add(index, item)
        notifyItemInserted(index)
    }

    /**
     * 批量添加数据到列表末尾
     */
    open fun add(items: List<T>) {
        data.addAll(items)
        // With 4 existing items and 3 new ones, the size becomes 7, so the range starts at 7 - 3 =
        // 4 and covers 3 items.
        notifyItemRangeInserted(data.size - items.size, items.size) // 局部刷新
    }

    /**
     * 批量追加数据到列表开头
     */
    open fun prepend(items: List<T>) {
        data.addAll(0, items)
        notifyDataSetChanged()
    }

    /**
     * 批量追加数据到列表末尾
     */
    open fun append(items: List<T>) {
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * 清空所有数据
     */
    open fun removeAll() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * 获取指定位置的数据项
     */
    fun getItem(index: Int): T {
        return data[index]
    }

    /**
     * 获取当前列表
     */
    open fun getData(): List<T> {
        // Returns the backing list itself, so it reflects later changes made through the adapter.
        return data
    }

    /**
     * 移除指定位置的数据项并进行局部刷新
     */
    open fun remove(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(index) // 局部刷新
    }

    /**
     * 移除指定的数据
     */
    open fun remove(item: T) {
        // Matches with equals and removes only the first match; an item that is not found is
        // ignored.
        val index = data.indexOfFirst { it == item }
        if (index != -1) {
            remove(index)
        }
    }

    /**
     * 更新指定的数据并进行局部刷新
     * 使用 set() 替换列表中的旧数据，然后通知特定位置已改变。
     */
    open fun update(item: T) {
        // The passed object replaces the first element equal to it. If no element is equal,
        // nothing is changed or notified.
        val index = data.indexOfFirst { it == item }
        if (index != -1) {
            data[index] = item
            notifyItemChanged(index)
        }
    }

    open fun exists(item: T): Boolean {
        return data.contains(item)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // 调用抽象方法创建 ViewHolder
        val holder = createHolder(parent, viewType)
        if (itemClickListener != null) { // 设置item点击事件
            holder.itemView.setOnClickListener {
                // adapterPosition is read at click time, so it reflects any inserts or removals
                // since binding.
                val position = holder.adapterPosition
                // NO_POSITION occurs when the holder has been removed, or its position is pending,
                // so such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener?.onItemClick(holder.itemView, position, getItem(position))
                }
            }
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    itemLongClickListener?.onItemLongClick(holder.itemView, position, getItem(position))
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindData(holder, position, data[position])
    }

    abstract fun bindData(holder: VH, position: Int, item: T)

    interface OnItemClickListener<T> {
        fun onItemClick(view: View,  position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T)
    }

}
