/*
 * AndroidViewModel base that reads string resources through the Application and observes a
 * lifecycle once bindLifecycle is called. Each lifecycle override only calls super, leaving
 * subclasses to react.
 */
package cn.elnenia.bluetoothtool.ui

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class BaseViewModel(application: Application) : AndroidViewModel(application),DefaultLifecycleObserver {

    /**
     * Uses the Application context, so the view model holds no reference to an activity.
     */
    fun getString(@StringRes resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return getApplication<Application>().getString(resId, *formatArgs)
    }

    /**
     * DataBindingActivity calls this in onCreate, so a recreated activity registers its own
     * lifecycle again.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
