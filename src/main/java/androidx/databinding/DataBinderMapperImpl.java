package androidx.databinding;

/**
 * What the data-binding build writes for an app: the mapper DataBindingUtil loads, joining the
 * modules' mappers (each adds the ones it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralbenex.commonbase.DataBinderMapperImpl());
        addMapper(new com.ralbenex.accountservices.DataBinderMapperImpl());
        addMapper(new com.ralbenex.base.DataBinderMapperImpl());
    }
}
