/*
 * Plots live RSSI readings for one BLE device as a scrolling line chart with a running average,
 * and shows a feed ad above it. onCreate reads the device MAC from the intent, looks up its
 * connection holder, registers as a global EasyBLE observer, builds the chart and starts a timer
 * whose ticks ask the holder to read RSSI. Readings come back through onRssiRead, which drops
 * results for other devices and passes the value to updateChart. onDestroy unregisters the
 * observer, destroys the ad and stops the timer.
 */
package cn.elnenia.bluetoothtool.ui.connection.ble

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.wandersnail.ble.EasyBLE
import cn.wandersnail.ble.EventObserver
import cn.wandersnail.ble.Request
import cn.wandersnail.commons.base.entity.AbstractTimer
import cn.wandersnail.commons.util.UiUtils
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.BleRssiChartActivityBinding
import cn.elnenia.bluetoothtool.ui.ViewBindingActivity
import cn.elnenia.bluetoothtool.ui.debug.BtDebugUtil
import cn.elnenia.bluetoothtool.utils.AdHelper
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import org.nordaren.easyads.SimpleAdListener
import org.nordaren.easyads.base.IAd
import org.nordaren.easyads.option.FeedAdOption

class BleRssiChartActivity : ViewBindingActivity<BleRssiChartActivityBinding>(), EventObserver {
    /**
     * Stays null until onCreate reads it, and is also the key compared against each RSSI result's
     * device address.
     */
    private var deviceMac: String? = null
    private var holder: BleConnHolder? = null
    private var feedAd: IAd? = null

    /**
     * Sliding window of the most recent readings shown on the chart, oldest first.
     */
    private val signalValues = mutableListOf<Float>()
    private val maxDataPoints = 60// 最大数据点数量（可根据需要调整）

    private fun loadFeedAd() {
        // Releases any ad from an earlier load before a new one is requested.
        feedAd?.destroy()
        val container = binding.adContainer
        val feedOption = FeedAdOption()
        feedOption.width = UiUtils.getDisplayScreenWidth() - UiUtils.dp2px(20f)
        feedOption.adIndicatorContent = "第三方广告，注意勿被引导付费"
        feedOption.adIndicatorTextColor = getColor(R.color.error)
        val listener = object : SimpleAdListener() {
            // Close, dislike and load failure all clear and hide the container and destroy the ad,
            // so no empty slot stays on screen.
            override fun onClose(ad: IAd) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                ad.destroy()
            }

            override fun onShow(ad: IAd) {
            }

            override fun onCreate(ad: IAd) {
                // Kept so that onDestroy can destroy the ad that is currently shown.
                feedAd = ad
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onDislike(ad: IAd, reason: String?) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                ad.destroy()
            }

            override fun onLoadFail(ad: IAd?) {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                ad?.destroy()
            }
        }
        feedOption.setListener(listener)
        AdHelper.showFeed(this, container, feedOption)
    }

    private fun setupChart() {
        // 配置数据集
        val dataSet = LineDataSet(emptyList(), "信号强度 (dBm)").apply {
            color = Color.GREEN
            lineWidth = 2f
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER // 平滑曲线
            setDrawFilled(true)
            fillColor = Color.argb(50, 0, 255, 0)
        }
        // Starts with an empty set so that updateChart can fill it in place and keep this styling.
        binding.lineChart.data = LineData(dataSet)

        // 配置X轴
        binding.lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f
            axisMinimum = 0f
            // The range 0 to 59 matches the window indices that updateChart assigns, so the axis
            // does not shift as old points drop out.
            axisMaximum = maxDataPoints - 1f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float) = "" // 隐藏标签
            }
        }

        // 配置Y轴（固定-110到-30）
        binding.lineChart.axisLeft.apply {
            axisMinimum = -110f
            axisMaximum = -30f
            granularity = 10f
            setDrawGridLines(true)
        }
        binding.lineChart.axisRight.isEnabled = false

        // 通用设置
        binding.lineChart.apply {
            description.isEnabled = false
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(true)
            animateX(1000)  // X轴时间动画
        }
        binding.lineChart.invalidate()
    }

    /**
     * The counter and sum are never reset, so the average covers every reading since the activity
     * opened, not just the 60 points on screen.
     */
    private var counter = 0
    private var rssiSum = 0
    private fun updateChart(signalStrength: Int) {
        // 添加新数据
        signalValues.add(signalStrength.toFloat())

        // 限制数据点数量
        if (signalValues.size > maxDataPoints) {
            // At 61 readings the first one is dropped, leaving 60, and the indices are then
            // renumbered 0 to 59 below.
            signalValues.removeAt(0)
        }

        // 转换为Entry列表
        val entries = signalValues.mapIndexed { index, value ->
            Entry(index.toFloat(), value)
        }

        // 更新平均值
        counter++
        rssiSum += signalStrength
        // Integer division truncates toward zero. For example, readings of -60 and -71 give a sum
        // of -131 and a counter of 2, shown as -65.
        binding.tvAvg.text = "平均值：${rssiSum / counter} dBm"

        // 获取或创建数据集
        val data = binding.lineChart.data
        val dataSet = data?.getDataSetByIndex(0) as? LineDataSet
        // A new, unstyled set is created only when index 0 holds no LineDataSet; normally the set
        // from setupChart is updated in place.
        if (dataSet == null) {
            // 如果数据集不存在，创建新数据集
            val newDataSet = LineDataSet(entries, "信号强度 (dBm)")
            binding.lineChart.data = LineData(newDataSet)
        } else {
            // 更新数据集
            dataSet.values = entries
        }
        // The data object recalculates its bounds first, then the chart recomputes its axes, and
        // both steps are needed before the redraw.
        binding.lineChart.data?.notifyDataChanged()
        binding.lineChart.notifyDataSetChanged()

        // 设置滚动位置到最新数据
        if (entries.isNotEmpty()) {
            binding.lineChart.moveViewToX(entries.size - 1f)
        }

        // 重绘图表
        binding.lineChart.invalidate()
    }

    private val timer = object : AbstractTimer(true) {
        override fun onTick() {
            // This only triggers a read; the value arrives later through onRssiRead.
            holder?.readRssi(false)
        }

    }

    override fun getBackView(): View = binding.titleBar.ivBack
    override fun getViewBindingClass(): Class<BleRssiChartActivityBinding> = BleRssiChartActivityBinding::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.tvTitle.text = "RSSI测量"
        deviceMac = intent.getStringExtra("device_mac")
        // Without a MAC there is no holder to poll, so the screen closes before it registers the
        // observer or starts the timer.
        if (deviceMac.isNullOrBlank()) {
            finish()
            return
        }
        holder = BtDebugUtil.getBleConnHolder(deviceMac!!)
        EasyBLE.getInstance().registerObserver(this)
        loadFeedAd()
        setupChart()
        timer.start(0L, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EasyBLE from delivering callbacks to this destroyed activity.
        EasyBLE.getInstance().unregisterObserver(this)
        feedAd?.destroy()
        timer.stop()
    }

    override fun onRssiRead(request: Request, rssi: Int) {
        // The observer is global, so results for other connected devices also arrive here and are
        // ignored.
        if (request.device.address == deviceMac) {
            updateChart(rssi)
        }
    }
}
