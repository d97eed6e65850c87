package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: joins the app's layouts to their bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telrorix.app.jobs.DataBinderMapperImpl());
    }
}
