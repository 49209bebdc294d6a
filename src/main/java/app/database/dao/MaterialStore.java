package app.database.dao;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 素材库存储组件
 * 用于提供素材库存储接口，接口实现平台定义
 */
public interface MaterialStore<Material, Key> {

    // 增
    void addAll(@Nullable Material[] data);
    void add(@Nullable Material data);

    // 删
    void removeAll(@Nullable Material[] keys);
    /**
     * Removal takes a material rather than a key, matching removeAll.
     */
    void remove(@Nullable Material key);

    // 改
    void updateAll(@Nullable Material[] data);
    void update(@Nullable Material data);

    // 查
    @Nullable
    List<Key> keys();
    /**
     * May return null when no entry matches the key or the key is null.
     */
    @Nullable
    Material find(@Nullable Key key);

    /** The same lookup under the name the DAOs declare it with (their @Query form overrides this). */
    @Nullable
    default Material findById(@Nullable Key key) {
        return find(key);
    }
}
