/*
 * Shows the message list through MessageViewModel. Each time the fragment is shown again, it asks
 * for remote messages. Changes to the stored messages trigger onLocalMessageChange, and changes to
 * filteredMessages refresh the whole adapter. The adapter reads filteredMessages' current value
 * directly for its count and its rows. Tapping a row marks the message read, then opens either its
 * detail page or the feedback records.
 */
package cn.elnenia.bluetoothtool.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.databinding.MessageFragmentBinding
import cn.elnenia.bluetoothtool.databinding.MessageItemBinding
import cn.elnenia.bluetoothtool.ui.DataBindingFragment
import cn.elnenia.bluetoothtool.ui.WebViewActivity
import cn.elnenia.bluetoothtool.ui.feedback.FeedbackRecordsActivity
import cn.elnenia.bluetoothtool.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class MessageFragment : DataBindingFragment<MessageViewModel, MessageFragmentBinding>() {
    override fun getViewBindingClass(): Class<MessageFragmentBinding> {
        return MessageFragmentBinding::class.java
    }

    override fun getViewModelClass(): Class<MessageViewModel> {
        return MessageViewModel::class.java
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on show/hide transitions, not on first creation.
        if (!hidden) {
            viewModel.getMessageFromRemote()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The emitted list is ignored; the change only prompts the view model to recompute.
        viewModel.getMessages().observe(viewLifecycleOwner) {
            viewModel.onLocalMessageChange()
        }
        viewModel.filteredMessages.observe(viewLifecycleOwner) {
            // Redraws every row because the whole filtered list may have changed.
            binding.messageList.adapter?.notifyDataSetChanged()
        }
        OverScrollDecoratorHelper.setUpOverScroll(binding.messageList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        binding.messageList.adapter = Adapter()
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Minute precision with a fixed Locale.CHINA, independent of the device locale.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = MessageItemBinding.inflate(layoutInflater, parent, false)
            // Listeners are attached once per holder and read binding.message at click time, so a
            // recycled holder acts on the message currently bound; the id must be non-null.
            binding.tvMarkRead.setOnClickListener {
                viewModel.markRead(binding.message!!.id!!)
            }
            binding.root.setOnClickListener {
                val msg = binding.message!!
                // A detail URL takes precedence over the title check; a message with neither is
                // not marked read and opens nothing.
                if (!msg.detailUrl.isNullOrBlank()) {
                    viewModel.markRead(msg.id!!)
                    val intent = Intent(requireContext(), WebViewActivity::class.java)
                    intent.putExtra("title", msg.title)
                    intent.putExtra("url", msg.detailUrl!!)
                    intent.putExtra("can_open_in_browser", true)
                    requireContext().startActivity(intent)
                } else if (msg.title == "反馈回复") {
                    viewModel.markRead(msg.id!!)
                    Utils.startActivity(requireContext(), FeedbackRecordsActivity::class.java)
                }
            }
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows.
            return viewModel.filteredMessages.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Indexes the same value getItemCount measured; the list and each message's createTime
            // must be non-null here.
            viewModel.filteredMessages.value!![position].also { msg ->
                holder.itemBinding.message = msg
                holder.itemBinding.tvTime.text = dateFormat.format(msg.createTime!!)
                // Applies the binding immediately instead of waiting for the next frame, so the
                // row shows its message before layout.
                holder.itemBinding.executePendingBindings()
            }
        }
    }

    private class ViewHolder(val itemBinding: MessageItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
