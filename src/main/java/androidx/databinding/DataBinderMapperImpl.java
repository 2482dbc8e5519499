package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it merges the app's mapper, which in turn
 * names the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.elnenia.bluetoothtool.DataBinderMapperImpl());
  }
}
