/*
 * Stand-in for what the databinding compiler (a step of the Android Gradle plugin, which no
 * registry serves as a library) generates in each app: the mapper that DataBindingUtil of the
 * databinding runtime creates. It hands every layout to the app's own mapper,
 * com.elrovio.beautyplus.DataBinderMapperImpl, which adds the mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elrovio.beautyplus.DataBinderMapperImpl());
    }
}
