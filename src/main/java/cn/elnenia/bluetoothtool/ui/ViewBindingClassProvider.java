package cn.elnenia.bluetoothtool.ui;

import androidx.viewbinding.ViewBinding;

/**
 * Names the binding class a screen inflates; the base classes call its static inflate by reflection.
 */
public interface ViewBindingClassProvider<VB extends ViewBinding> {
    Class<VB> getViewBindingClass();
}
