/*
 * Runs CustomPermissionRequester on a real, themed AppCompatActivity and records every list it
 * passes to its callback. It also checks whether the last explanation dialog is still showing. One
 * test grants CAMERA beforehand. The other leaves CAMERA ungranted and answers the recorded system
 * request by hand with DENIED. In both cases the callback fires once, with the permissions that
 * were not granted, so an empty list means all were granted.
 */
package cn.elnenia.bluetoothtool.helper

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.elnenia.bluetoothtool.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.elnenia.bluetoothtool.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class CustomPermissionRequesterTest {
    private val permissions = listOf(Manifest.permission.CAMERA)

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so anything inflated during creation sees
        // R.style.AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun grantedPermissionsAnswerAtOnceAndCloseTheExplanation() {
        val activity = activity()
        // Granting on the application's shadow makes the permission check find CAMERA already
        // granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val results = ArrayList<List<String>>()
        val requester = CustomPermissionRequester(activity)
        requester.setCallback { results.add(it) }
        requester.checkAndRequest(permissions, "扫码需要相机权限")
        // The result is checked straight after checkAndRequest without idling any looper, so the
        // callback must already have run. It must have run exactly once, with an empty list.
        assertEquals(listOf(emptyList<String>()), results)
        // getLatestDialog() must be non-null here, so an explanation dialog was created even on
        // this path, and it must already be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRefusedPermissionIsReportedAfterTheSystemAnswers() {
        val activity = activity()
        val results = ArrayList<List<String>>()
        val requester = CustomPermissionRequester(activity)
        requester.setCallback { results.add(it) }
        requester.checkAndRequest(permissions, "扫码需要相机权限")
        // While the request is pending, the explanation stays up and the callback has not been
        // called.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(results.isEmpty())
        // Robolectric records the activity's permission request instead of prompting. Its request
        // code and permissions are fed back to the activity with a denial.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idling the main looper runs any work the result handler posted before the callback and
        // dialog are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(permissions), results)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
