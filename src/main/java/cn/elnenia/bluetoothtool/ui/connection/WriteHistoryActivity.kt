/*
 * Shows the saved write records for one Bluetooth connection and feeds that connection's realtime
 * log into a collapsible panel above the list. The intent extras select the connection holder, and
 * the view model loads the records into LiveData whose observer redraws the list. Tapping a row
 * writes that record's content through the holder again, and long-pressing it asks whether to
 * delete it. The activity registers as a log listener in onCreate and must unregister in onDestroy
 * so the holder stops calling into a finished screen.
 */
package cn.elnenia.bluetoothtool.ui.connection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.WriteHistoryActivityBinding
import cn.elnenia.bluetoothtool.databinding.WriteHistoryItemBinding
import cn.elnenia.bluetoothtool.interfaces.IConnHolder
import cn.elnenia.bluetoothtool.interfaces.RealtimeLogListener
import cn.elnenia.bluetoothtool.ui.DataBindingActivity
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.ui.dialog.MyAlertDialog
import cn.elnenia.bluetoothtool.utils.Utils
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

@SuppressLint("NotifyDataSetChanged")
class WriteHistoryActivity: DataBindingActivity<WriteHistoryViewModel, WriteHistoryActivityBinding>(), RealtimeLogListener {
    private var recyclerViewLp: ConstraintLayout.LayoutParams? = null
    /**
     * Created lazily on first use, which happens in onCreate when it is attached to rvLog, and
     * receives entries from onLogAdded.
     */
    private val logAdapter by lazy { RealtimeLogListAdapter(this) }
    /**
     * Stays null if the extras are invalid; every use goes through a safe call.
     */
    private var connHolder: IConnHolder? = null

    override fun getBackView(): View {
        return binding.titleBar.ivBack
    }

    override fun getViewBindingClass(): Class<WriteHistoryActivityBinding> {
        return WriteHistoryActivityBinding::class.java
    }

    override fun getViewModelClass(): Class<WriteHistoryViewModel> {
        return WriteHistoryViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "写入历史"

        val mac = intent.getStringExtra("device_mac")
        val uuid = intent.getStringExtra("uuid_string")
        // A usable screen needs a non-blank mac and a non-null uuid; otherwise the activity
        // finishes at once.
        if (!mac.isNullOrBlank() && uuid != null) {
            // An empty or whitespace-only uuid selects the BLE holder, and any other uuid selects
            // the SPP holder for that service uuid.
            if (uuid.isBlank()) {
                connHolder = BtDebugUtil.getBleConnHolder(mac)
            } else {
                connHolder = BtDebugUtil.getSppConnHolder(mac, uuid)
            }
            binding.titleBar.ivMore.setImageResource(R.drawable.ic_question)
            binding.titleBar.ivMore.visibility = View.VISIBLE
            val padding = UiUtils.dp2px(8f)
            binding.titleBar.ivMore.setPadding(padding, padding, padding, padding)
            binding.titleBar.ivMore.setOnClickListener {
                MyAlertDialog(this).setTitle("帮助").setMessage("""
                    1. 点击历史记录条目将执行重新写入此记录数据。
                    
                    2. 长按条目可调出操作菜单，包括删除记录、将数据填入写入框等。
                    
                    3. 仅保存最近的15条写入记录，超过时删除最旧的记录。
                """.trimIndent()).setPositiveButton("确定").show()
            }
            // Loading is asynchronous, so the list shows the initial empty records value until the
            // query publishes its result.
            viewModel.loadData(uuid, mac)
            OverScrollDecoratorHelper.setUpOverScroll(binding.recyclerView, 0)
            // Any change to records triggers a full rebind, because the adapter reads the current
            // list directly instead of keeping its own copy.
            viewModel.records.observe(this) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            binding.recyclerView.adapter = Adapter()
            // Kept so toggleRealtimeLog can change the same params object and reassign it to
            // trigger a relayout.
            recyclerViewLp = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams

            binding.tvRealtimeLog.setOnClickListener {
                toggleRealtimeLog()
            }
            binding.layoutAutoScroll.setOnClickListener {
                // The non-null assertion holds because autoScroll starts as true and is only ever
                // set to a Boolean here.
                viewModel.autoScroll.value = !viewModel.autoScroll.value!!
            }
            // Paired with removeLogListener in onDestroy.
            connHolder?.addLogListener(this)
            binding.rvLog.layoutManager = LinearLayoutManager(this)
            binding.rvLog.adapter = logAdapter
            binding.tvClearLogs.setOnClickListener {
                logAdapter.removeAll()
            }
        } else {
            finish()
        }
    }

    // Shows or hides the realtime log panel by animating the history list's top margin
    private fun toggleRealtimeLog() {
        // For example, a top margin of 0 means the panel is hidden, so the margin animates from 0
        // to 250dp; any other value animates from its current height down to 0.
        val top = recyclerViewLp?.topMargin ?: 0
        val space = UiUtils.dp2px(250f)
        Utils.startExpandAnimator(top == 0, top, if (top == 0) space else 0) {
            recyclerViewLp?.topMargin = it.toInt()
            binding.recyclerView.layoutParams = recyclerViewLp
            // The indicator changes only when the animation reaches its final value: 180° when
            // collapsed and 0° when expanded.
            if (top != 0 && it.toInt() == 0) {
                binding.ivLogIndicator.setRotation(180f)
            } else if (top == 0 && it.toInt() == space) {
                binding.ivLogIndicator.setRotation(0f)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connHolder?.removeLogListener(this)
    }

    override fun onLogAdded(log: RealtimeLogItem) {
        logAdapter.add(log)
    }

    private inner class Adapter: RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The non-null assertion holds because records starts as an empty list and
            // getItemCount never reports more rows than it holds.
            val item = viewModel.records.value!![position]
            val lp = holder.itemBinding.root.layoutParams as RecyclerView.LayoutParams
            // Only the last row gets a 20dp bottom gap, and other rows are reset to 0 because
            // their views may be recycled from a former last row.
            if (position == itemCount - 1) {
                lp.bottomMargin = UiUtils.dp2px(20f)
            } else {
                lp.bottomMargin = 0
            }
            holder.itemBinding.item = item
            holder.itemBinding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = WriteHistoryItemBinding.inflate(layoutInflater, parent, false)
            // The item is read from the binding when the row is clicked, so a recycled view writes
            // whichever record is currently bound to it.
            binding.root.setOnClickListener {
                connHolder?.apply {
                    write(binding.item!!.charset, binding.item!!.content) { success, errMsg ->
                        if (success) {
                            ToastUtils.showShort("写入成功")
                        } else {
                            ToastUtils.showShort(errMsg)
                        }
                    }
                }
            }
            // Returning true consumes the long press, so the click listener does not also fire a
            // write.
            binding.root.setOnLongClickListener {
                MyAlertDialog(this@WriteHistoryActivity).setTitle("警告").setMessage("确定要删除此记录吗？")
                    .setPositiveButton("确定") {
                        viewModel.delete(binding.item!!)
                    }.setNegativeButton("取消").show()
                true
            }
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return viewModel.records.value?.size ?: 0
        }
    }

    private class ViewHolder(val itemBinding: WriteHistoryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
