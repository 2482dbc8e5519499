/*
 * Binds RealtimeLogItem entries to log detail rows. The base adapter owns the list and calls
 * createHolder for new rows and bindData for each position.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.elnenia.bluetoothtool.databinding.LogDetailItemBinding
import cn.elnenia.bluetoothtool.ui.BaseRecyclerAdapter
import androidx.recyclerview.widget.RecyclerView

class RealtimeLogListAdapter(context: Context) : BaseRecyclerAdapter<RealtimeLogItem, RealtimeLogListAdapter.ViewHolder>(context) {

    class ViewHolder(val binding: LogDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        /**
         * Passes false so that the RecyclerView, not this call, attaches the row to parent.
         */
        val binding = LogDetailItemBinding.inflate(inflater, parent, false)
        val holder = ViewHolder(binding)
        return holder
    }

    override fun bindData(holder: ViewHolder, position: Int, item: RealtimeLogItem) {
        // A blank timestamp leaves the time empty; "12:00:01" shows as "12:00:01>".
        holder.binding.tvTime.text = if (item.timestamp.isNullOrBlank()) "" else "${item.timestamp}>"
        // Prefix "TX" with content "01 02" shows as "TX 01 02".
        holder.binding.tvContent.text = if (item.prefix.isNullOrBlank()) item.content else "${item.prefix} ${item.content}"
        holder.binding.tvContent.setTextColor(item.color)
    }
}
