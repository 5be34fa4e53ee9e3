package androidx.databinding;

/**
 * Root mapper that DataBindingUtil instantiates by name; it delegates to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valrovan.asapcar.DataBinderMapperImpl());
  }
}
