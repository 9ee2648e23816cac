package androidx.databinding;

/**
 * Root mapper that DataBindingUtil creates; it hands every layout to the app's mapper and, through
 * its collectDependencies, to the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in this package, such as DataBindingUtil, can construct it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.jalbero.koutu.DataBinderMapperImpl());
  }
}
