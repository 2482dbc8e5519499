package cn.elnenia.bluetoothtool.ui;

/**
 * Names the view model class a screen asks its ViewModelProvider for.
 */
public interface ViewModelClassProvider<VM> {
    Class<VM> getViewModelClass();
}
