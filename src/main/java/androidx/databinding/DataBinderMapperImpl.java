package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands over to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.welsabex.glamour.DataBinderMapperImpl());
  }
}
