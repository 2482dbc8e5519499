package cn.elnenia.bluetoothtool;

import androidx.databinding.BindingBuildInfo;

// Marker type for the data binding annotation processor.
@BindingBuildInfo
public class BindingBuildInfoMarker {}
