package cn.elnenia.bluetoothtool.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import cn.elnenia.bluetoothtool.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.annotation.Config

/** The hand-written R ids must match the resource table that the build links: the binding finds its views by them. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class TitleBarBindingTest {
    @Test
    fun inflatesTitleBarAndFindsItsViewsByThePinnedIds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = TitleBarBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.tvTitle, binding.tvTitle.id)
        assertEquals(R.id.ivBack, binding.ivBack.id)
    }
}
