/*
 * Shows the user's earlier feedback threads in a list, where each row holds a nested list of that
 * thread's reply entries and a box for adding to the thread. onCreate binds the adapter to
 * viewModel.feedbacks, redraws every row on each change and only then calls loadData. The view
 * model's checkedIndex picks the single row in reply mode. Tapping continue sets it. Submit passes
 * that row's Feedback and typed text to viewModel.submit, which on success clears the selection
 * and reloads.
 */
package cn.elnenia.bluetoothtool.ui.feedback

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.internal.api.entity.resp.Feedback
import cn.wandersnail.internal.api.entity.resp.FeedbackEntry
import cn.elnenia.bluetoothtool.databinding.FeedbackEntryItemBinding
import cn.elnenia.bluetoothtool.databinding.FeedbackItemBinding
import cn.elnenia.bluetoothtool.databinding.FeedbackRecordsActivityBinding
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import java.text.SimpleDateFormat
import java.util.Locale
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

@SuppressLint("NotifyDataSetChanged")
class FeedbackRecordsActivity : DataBindingActivity<FeedbackRecordsViewModel, FeedbackRecordsActivityBinding>() {
    /**
     * Both adapters share this formatter to turn each createTime into year-month-day
     * hour:minute:second text.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "反馈记录"
        OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, 0)
        binding.recyclerView.adapter = ItemAdapter()
        // The observer also fires for the initial empty list. A full refresh is used because the
        // view model replaces the whole list rather than editing it.
        viewModel.feedbacks.observe(this) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // This is called after the observer is registered, so the fetched list reaches the
        // adapter.
        viewModel.loadData()
    }

    private class ItemViewHolder(val itemBinding: FeedbackItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    private class EntryItemViewHolder(val itemBinding: FeedbackEntryItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun getBackView(): View = binding.titleBar.ivBack

    override fun getViewModelClass() = FeedbackRecordsViewModel::class.java

    override fun getViewBindingClass() = FeedbackRecordsActivityBinding::class.java

    private inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The non-null assertion holds because the view model only ever assigns non-null
            // lists.
            val item = viewModel.feedbacks.value!![position]
            holder.itemBinding.item = item
            holder.itemBinding.position = position
            // At most one row matches checkedIndex. NO_POSITION (-1) matches none.
            holder.itemBinding.checked = viewModel.checkedIndex == position
            // This throws if a record arrives without createTime.
            holder.itemBinding.tvTime.text = dateFormat.format(item.createTime!!)
            val entries: List<FeedbackEntry>? = item.entries
            // Clearing the adapter for a null or empty list stops a recycled holder from still
            // showing the nested entries of the row it last displayed.
            holder.itemBinding.recyclerView.adapter = if (entries.isNullOrEmpty()) null else EntryItemAdapter(entries)
            // Applies the bound variables now, so the row is measured with this position's data
            // rather than on the next frame.
            holder.itemBinding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = FeedbackItemBinding.inflate(layoutInflater, parent, false)
            // Listeners are attached once per holder. They read binding.position and binding.item
            // at click time, so they follow whichever row the holder is currently bound to.
            binding.tvContinue.setOnClickListener {
                viewModel.checkedIndex = binding.position!!
                // Redrawing every row also unchecks the row that was selected before.
                notifyDataSetChanged()
            }
            binding.btnSubmit.setOnClickListener {
                val content = binding.etContent.text?.toString() ?: ""
                // Empty or whitespace-only text shows a toast and sends nothing.
                if (content.isBlank()) {
                    ToastUtils.showShort("请输入反馈内容")
                    return@setOnClickListener
                }
                viewModel.submit(binding.item!!, content)
            }
            return ItemViewHolder(binding)
        }

        override fun getItemCount() = viewModel.feedbacks.value!!.size
    }

    /**
     * Shows the list passed in at bind time. A new instance is made on each parent bind, so it
     * never needs its own change notifications.
     */
    private inner class EntryItemAdapter(val entries: List<FeedbackEntry>) : RecyclerView.Adapter<EntryItemViewHolder>() {
        override fun onBindViewHolder(holder: EntryItemViewHolder, position: Int) {
            val item = entries[position]
            holder.itemBinding.item = item
            holder.itemBinding.position = position
            holder.itemBinding.tvTime.text = dateFormat.format(item.createTime!!)
            holder.itemBinding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryItemViewHolder {
            val binding = FeedbackEntryItemBinding.inflate(layoutInflater, parent, false)
            return EntryItemViewHolder(binding)
        }

        override fun getItemCount() = entries.size
    }
}
