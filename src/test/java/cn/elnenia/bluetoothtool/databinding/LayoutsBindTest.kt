/*
 * Inflates each listed view-binding class through its static inflate(LayoutInflater) method, which
 * is found by reflection. The inflater is themed with R.style.AppTheme, so theme attributes in the
 * layouts resolve. A layout with a missing view, or one that fails to inflate, throws from inflate
 * and fails the test. The assertion then checks that the returned root has no parent, as the
 * one-argument inflate leaves it.
 */
package cn.elnenia.bluetoothtool.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import cn.elnenia.bluetoothtool.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each layout whose binding compiles inflates and holds every view its binding looks up (bind throws on a missing one). */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsBindTest {
    /**
     * The theme wrapper gives every inflated view the attributes of R.style.AppTheme. A single
     * inflater is shared by all the classes in the loop.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun viewBindingLayoutsInflateWithTheirViews() {
        val classes = listOf(
            AlertDialogBinding::class.java, BleServicesDialogBinding::class.java, ConfirmPolicyReadDialogBinding::class.java,
            ConfirmVipAgreementReadDialogBinding::class.java, ExitDebugDialogBinding::class.java, ItemAdvDataBinding::class.java,
            LoadingDialogBinding::class.java, LogDetailItemBinding::class.java, PermissionUsageExplanationDialogBinding::class.java,
            PopupMenuItemBinding::class.java, SettingsFragmentBinding::class.java, SpinnerDropdownItemBinding::class.java,
            WebViewActivityBinding::class.java, AboutDialogBinding::class.java, AdvDataDialogBinding::class.java,
            AppUpdateDialogBinding::class.java, ConfirmTransferTargetUserDialogBinding::class.java, LoginDialogBinding::class.java,
            PersonalQrCodeDialogBinding::class.java, PolicyDialogBinding::class.java, PrivacySettingsActivityBinding::class.java
        )
        for (c in classes) {
            // invoke(null, …) works only because the generated inflate is static. getMethod throws
            // if a class lacks the one-argument overload. Any exception inside inflate comes back
            // wrapped, and either way the test fails.
            val binding = c.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // The class's simple name is the assertion message, so a failure names the binding
            // that broke.
            assertTrue(c.simpleName, binding.root.parent == null)
        }
    }
}
