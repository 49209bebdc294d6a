/*
 * Stand-in for what the databinding compiler (a step of the Android Gradle plugin, which no
 * registry serves as a library) generates in each app: the mapper that DataBindingUtil of the
 * databinding runtime creates. It hands every layout to the app's own mapper,
 * com.elrovio.beautyplus.DataBinderMapperImpl, which adds the mappers it depends on. The app's
 * mapper is named by its package (the runtime adds ".DataBinderMapperImpl"), not referred to, so
 * the runtime loads it on first use (as it does a feature module's mapper) and this class builds
 * whether or not the app's mapper is in the build yet.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.elrovio.beautyplus");
    }
}
