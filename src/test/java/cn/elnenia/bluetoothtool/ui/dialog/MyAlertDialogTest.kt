/*
 * Checks on a Robolectric-built activity that a MyAlertDialog button passes the dialog itself to
 * its action and stays open when dismiss-on-action is switched off. It also checks that clicking a
 * button that has no action closes the dialog by default. Each click is followed by idling the
 * main looper, so any posted dismissal has run before isShowing is read.
 */
package cn.elnenia.bluetoothtool.ui.dialog

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.elnenia.bluetoothtool.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class MyAlertDialogTest {
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), which runs onCreate, so the activity is created with
        // the app theme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun buttonsDismissUnlessTurnedOffAndTheActionGetsTheDialog() {
        val activity = activity()
        var got: MyAlertDialog? = null
        val keep = MyAlertDialog(activity).setDismissOnAction(false).setPositiveButton("好") { got = it }
        keep.show()
        keep.getPositiveButton().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(keep, got)
        assertTrue(keep.isShowing)

        val close = MyAlertDialog(activity).setNegativeButton("取消")
        close.show()
        close.getNegativeButton().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(close.isShowing)
    }
}
