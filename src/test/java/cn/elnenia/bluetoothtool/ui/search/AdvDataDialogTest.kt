/*
 * Shows AdvDataDialog for a scan item holding one advertising entry and reads the first row of its
 * list. The entry has length 5, type 0x09 and the four value bytes 0x41, 0x0B, 0xFF and 0x00. The
 * row must therefore show the length as the decimal "5", the type as "0x09" and the value as
 * "0x410BFF00", with one pair of upper-case hex digits per byte.
 */
package cn.elnenia.bluetoothtool.ui.search

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.elnenia.bluetoothtool.R
import cn.elnenia.bluetoothtool.databinding.ItemAdvDataBinding
import cn.elnenia.bluetoothtool.entity.AdvertiseItem
import cn.elnenia.bluetoothtool.entity.BleDevice
import cn.elnenia.bluetoothtool.entity.BleScanItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class AdvDataDialogTest {
    @Test
    fun rowsShowTheLengthInDecimalAndTypeAndValueAsHex() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val adapter = (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = BleDevice(adapter.getRemoteDevice("00:11:22:33:44:55"))
        // 0xFF needs toByte() because it is outside the Byte range. As the signed byte -1 it must
        // still appear as FF in the value text.
        val value = byteArrayOf(0x41, 0x0B, 0xFF.toByte(), 0x00)
        val item = BleScanItem(device, arrayListOf(AdvertiseItem(5, 0x09, value)), "0x0509410BFF00")

        val dialog = AdvDataDialog(activity, item).show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out the list makes it create the first row's view. AT_MOST lets its
        // height follow its content, up to 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = ItemAdvDataBinding.bind(list.getChildAt(0))

        assertEquals("5", row.tvLen.text.toString())
        assertEquals("0x09", row.tvType.text.toString())
        assertEquals("0x410BFF00", row.tvValue.text.toString())
    }
}
