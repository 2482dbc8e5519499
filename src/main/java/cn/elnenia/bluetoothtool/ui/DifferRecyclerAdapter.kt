/*
 * Base RecyclerView adapter that keeps its rows in an AsyncListDiffer. Submitting a new list
 * computes the changes off the main thread, then notifies this adapter. The item type supplies
 * both comparisons through Differ, so subclasses only bind one item to a holder.
 */
package cn.elnenia.bluetoothtool.ui

import android.content.Context
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.interfaces.Differ

abstract class DifferRecyclerAdapter<T : Differ<T>, VH : RecyclerView.ViewHolder>(protected val context: Context) :
    RecyclerView.Adapter<VH>() {
    /**
     * isSame decides whether two items are the same row. hasSameContents then decides whether a
     * matched row must be rebound.
     */
    private val differCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.hasSameContents(newItem)
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.isSame(newItem)
        }
    }
    protected val differ = AsyncListDiffer(this, differCallback)
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Reads from the differ's current list, so the position always matches what getItemCount
        // reported.
        val item = differ.currentList[position]
        bindData(holder, position, item)
    }

    /**
     * 对[holder]视图绑定数据。[item]为[AsyncListDiffer.getCurrentList]返回的列表中的元素
     * @param position 传入的数据元素在列表中的下标
     */
    abstract fun bindData(holder: VH, position: Int, item: T)

    fun submitList(list: List<T>) {
        differ.submitList(list)
    }
}
