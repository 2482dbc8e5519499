/*
 * Base fragment that inflates its ViewBinding reflectively from the class a subclass provides and
 * returns its root as the fragment view. binding stays uninitialized until onCreateView runs,
 * which isBindingInflated lets callers check first.
 */
package cn.elnenia.bluetoothtool.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB : ViewBinding> : Fragment(), ViewBindingClassProvider<VB> {
    protected lateinit var binding: VB

    /**
     * 判断该Fragment是否已经创建了视图绑定
     */
    fun isBindingInflated() = ::binding.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val method = getViewBindingClass().getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Passing false means the binding is not attached to the container here; the container
        // only supplies layout params.
        binding = method.invoke(null, inflater, container, false) as VB
        return binding.root
    }
}
