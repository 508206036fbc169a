package androidx.databinding;

import app.databinding.DradavioDataBinderMapper;

/**
 * The mapper DataBindingUtil asks for every bound layout: the app's own, which brings the mappers
 * it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new DradavioDataBinderMapper());
  }
}
