/*
 * Computes an int fingerprint of an object's annotated state for a named dimension, so callers can
 * compare two fingerprints to see whether that state changed. getInstance caches one instance per
 * dimension and class, and the constructor reflects over the class once. It keeps an optional
 * zero-argument int digest method and the annotated fields, split into plain fields and fields
 * whose declared type is itself evaluable. computeDigest joins the decimal hashes of the identity,
 * the digest method's result and each field's value into one string and returns that string's
 * hashCode. For elements, map entries and evaluable fields it recurses through getInstance.
 */
package com.elrovio.puzzle.patchedworld.codingUtil;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.util.Debug.Debug;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 组装参数的类，辅助获取参数变化的关键信息并判定是否活跃
 */
public final class DefaultConstants {
    /**
     * Simple class name, passed as the first argument of every Debug.e call here.
     */
    private static final String tag;
    /**
     * Cache keyed first by dimension, then by class. Entries are created on first request and
     * never removed, so each class is reflected at most once per dimension.
     */
    private static final Map<String, Map<Class, DefaultConstants>> instances;

    /**
     * Placeholder appended for a null field value, element, map key or map value. It is also
     * returned directly when the target is null.
     */
    public static final int DEFAULT_DIGEST;
    /**
     * Returned only when reading a plain field throws IllegalAccessException, which ends that
     * digest early.
     */
    public static final int NO_DIGEST = -1;

    static {
        tag = DefaultConstants.class.getSimpleName();
        instances = new HashMap<>(4);
        DEFAULT_DIGEST = 3392903;
    }

    final Class targetClass;
    final String dimension;

    final List<Field> plainFields = new ArrayList<>();// 一般域，如 int、 float 的字段等
    final List<Field> evaluableFields = new ArrayList<>();// 可调整的字段类型

    Method digestMethod = null;// 定制的摘要方法

    /**
     * Lookup and creation both run under the cache's monitor, so concurrent callers for the same
     * class and dimension get the same instance.
     */
    public static DefaultConstants getInstance(@NonNull Class targetClz, @NonNull String dimension) {
        synchronized (instances) {
            Map<Class, DefaultConstants> dimensionInstances = instances.get(dimension);
            if (dimensionInstances == null) {
                dimensionInstances = new HashMap<>(4);
                instances.put(dimension, dimensionInstances);
            }

            DefaultConstants candidate = dimensionInstances.get(targetClz);

            if (candidate == null) {
                // The constructor runs collectMembers while the cache lock is held, so a waiting
                // caller only ever sees a fully populated instance.
                candidate = new DefaultConstants(targetClz, dimension);
                dimensionInstances.put(targetClz, candidate);
            }

            return candidate;
        }
    }

    /**
     * 指定了使用哪些 Dimension
     * Whether it use a customized method to digest.
     */
    boolean hasCustomizedDimension(@NonNull Class clz, @NonNull String dimension) {
        CacheDigest dt = (CacheDigest) clz.getAnnotation(CacheDigest.class);

        if (dt != null) {
            Debug.e(tag, clz.getSimpleName() + " has customized："
                    + Arrays.asList(dt.customizedDigestDimensions()) + "\n"
                    + "Hit our target dimension: " + dimension + "? "
                    + Arrays.asList(dt.customizedDigestDimensions()).contains(dimension));
        }

        // True only when the class carries CacheDigest and its customizedDigestDimensions list
        // contains this exact dimension string.
        return dt != null && Arrays.asList(dt.customizedDigestDimensions()).contains(dimension);
    }

    boolean isEvaluable(@NonNull Class clz, @NonNull String dimension) {
        CacheDigest dt = (CacheDigest) clz.getAnnotation(CacheDigest.class);

        if (dt != null) {
            Debug.e(tag, "## " + clz.getSimpleName() + " has evaluable annotation, with support dimension: "
                    + Arrays.asList(dt.dimensions()) + "\n"
                    + "Hit our target dimension: " + dimension + "? "
                    + Arrays.asList(dt.dimensions()).contains(dimension));
        } else {
            Debug.e(tag, "## " + clz.getSimpleName() + " isn't evaluable on any dimension.");
        }

        // Without CacheDigest, or with a dimensions list lacking this dimension, the class
        // contributes no fields and no digest method.
        return dt != null && Arrays.asList(dt.dimensions()).contains(dimension);
    }

    boolean isDigestMethod(@NonNull Method method, @NonNull String dimension) {
        // Only zero-argument methods returning int or Integer qualify. For example, an annotated
        // long a() or int a(int x) is rejected before the annotation is read.
        if (method.getParameterTypes().length == 0
                && ("int".equals(method.getReturnType().getName()) || Integer.class.equals(method.getReturnType()))) {

            DigestMethod dm = method.getAnnotation(DigestMethod.class);
            return dm != null && dm.dimension().equals(dimension);
        }

        return false;
    }

    boolean isEssenceField(@NonNull Field field, @NonNull String dimension) {
        CacheField df = field.getAnnotation(CacheField.class);

        // A field counts only if its CacheField dimensions list contains the dimension; fields
        // without the annotation are skipped.
        return df != null && Arrays.asList(df.dimensions()).contains(dimension);
    }

    private DefaultConstants(@NonNull Class clz, @NonNull String dimension) {
        this.targetClass = clz;
        this.dimension = dimension;
        // Reflection happens once, here, before getInstance stores the instance.
        collectMembers();
    }

    // 1. 判断是否使用定制的 digestion
    // 2. 反射各个域，判断是否需要添加为 evaluable member，并将其收集起来
    void collectMembers() {
        // Clearing first keeps a repeated call from adding every field twice.
        plainFields.clear();
        evaluableFields.clear();

        // 1. 判定是否 Target 本身可参与计算
        if (isEvaluable(targetClass, dimension)) {
            // 2.判定是否指定使用自定义 Digest 方法
            if (hasCustomizedDimension(targetClass, dimension)) {
                // The customized dimension is consulted only for an evaluable class; on its own it
                // has no effect.
                findDigestMethod();
            }

            // 3. 收集可用域
            collectFields();
        }
    }

    void findDigestMethod() {
        synchronized (this) {
            // Only methods declared on the class itself are searched, not inherited ones. The
            // array's order is not specified, so if two methods match, which one is chosen is not
            // fixed.
            Method[] methods = targetClass.getDeclaredMethods();

            for (Method method : methods) {
                // Access is enabled before the check so that a private digest method can later be
                // invoked.
                method.setAccessible(true);

                if (!isDigestMethod(method, dimension)) {
                    Debug.e(tag, "## Skip method: " + method.getName());
                    continue;
                }

                Debug.e(tag, "## Found customized digest method: " + method.getName());
                this.digestMethod = method;
                // Stops at the first match, so at most one digest method is kept.
                break;
            }
        }
    }

    /**
     * Always includes the target's hashCode, so the result changes when either that hash or the
     * recorded state changes.
     */
    public int digest(@Nullable Object target) {
        synchronized (this) {
            return computeDigest(target, true);
        }
    }

    // 1. 如果指定了 digestMethod ，则利用它计算
    // 2. 计算普通字段内容值
    // 3. 计算可调整字段的内容值
    // 注意：任一一个值发生变更，则视为 dirty，否则不算 dirty
    public int computeDigest(@Nullable Object target, boolean includeIdentity) {
        synchronized (this) {
            // Used only to report elapsed time once the digest is built.
            long startTime = System.currentTimeMillis();
            if (target != null) {
                StringBuilder digest = new StringBuilder();// INFO 可尝试用线程传递一个缓存的 StringBuilder

                if (includeIdentity) {
                    // With includeIdentity false, two objects with equal recorded state produce
                    // the same digest.
                    digest.append(target.hashCode());
                }

                // 1. 计算自定义方法摘要
                if (digestMethod != null) {
                    try {
                        // Appends the returned value's decimal text, or "null" if an Integer
                        // method returns null. If the invocation fails, the exception is caught
                        // and nothing is appended, so the remaining parts are still digested.
                        digest.append(digestMethod.invoke(target));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }

                // 2. 计算普通字段哈希
                if (plainFields != null && plainFields.size() > 0) {
                    for (Field field : plainFields) {
                        field.setAccessible(true);

                        try {
                            Object instanceMember = field.get(target);

                            // A null field adds one placeholder, so null and an empty collection
                            // yield different strings.
                            if (instanceMember == null) {
                                digest.append(DEFAULT_DIGEST);
                                Debug.e(tag, "## Append null digest: " + DEFAULT_DIGEST + " on field: " + field.getName());
                                continue;
                            }

                            // 检查对象是否为容器类型
                            Debug.e(tag, "## instanceMember: " + instanceMember.getClass().getSimpleName());
                            if (instanceMember instanceof Collection) {
                                Debug.e(tag, "## instanceMember: " + instanceMember.getClass().getSimpleName() + " is Collection.");
                                // Each element is digested with the instance for its runtime
                                // class, and that digest includes the element's hashCode. For
                                // example, an Integer 5 whose class is not evaluable gives
                                // "5".hashCode(), which is 53.
                                for (Object element : (Collection) instanceMember) {
                                    if (element == null) {
                                        digest.append(DEFAULT_DIGEST);
                                        continue;
                                    }

                                    int elementDigest = getInstance(element.getClass(), dimension).digest(element);
                                    digest.append(elementDigest);
                                    Debug.e(tag, "## Append collection item digest:" + elementDigest + " from: " + element + " on field: " + field.getName());
                                }

                            } else if (instanceMember instanceof SparseArray) {
                                Debug.e(tag, "## instanceMember: " + instanceMember.getClass().getSimpleName() + " is SparseArray.");
                                SparseArray sparseArray = (SparseArray) instanceMember;

                                for (int index = 0; index < sparseArray.size(); index++) {
                                    // Keys are ignored; values are appended in index order.
                                    Object element = sparseArray.valueAt(index); // 过滤 Key 了，只处理 Value
                                    if (element == null) {
                                        digest.append(DEFAULT_DIGEST);
                                        continue;
                                    }

                                    int elementDigest = getInstance(element.getClass(), dimension).digest(element);
                                    digest.append(elementDigest);
                                    Debug.e(tag, "## Append SparseArray item digest:" + elementDigest + " from: " + element + " on field: " + field.getName());
                                }

                            } else if (instanceMember.getClass().isArray()) {
                                // 检查是否为数组类型
                                Debug.e(tag, "## instanceMember: " + instanceMember.getClass().getSimpleName() + " is array.");
                                int length = Array.getLength(instanceMember);
                                for (int index = 0; index < length; index++) {
                                    // Array.get boxes primitive elements, so an int[] element is
                                    // digested as an Integer.
                                    Object element = Array.get(instanceMember, index);

                                    if (element == null) {
                                        digest.append(DEFAULT_DIGEST);
                                        continue;
                                    }

                                    int elementDigest = getInstance(element.getClass(), dimension).digest(element);
                                    digest.append(elementDigest);
                                    Debug.e(tag, "## Append array item digest:" + elementDigest + " from: " + element + " on field: " + field.getName());
                                }

                            } else if (instanceMember instanceof Map) {
                                // 检查是否为字典类型
                                Map<Object, Object> map = (Map) instanceMember;
                                Set<? extends Map.Entry<?, ?>> entries = map.entrySet();
                                for (Map.Entry<?, ?> entry : entries) {
                                    Object key = entry.getKey();
                                    Object value = entry.getValue();

                                    // A null key adds a single placeholder and its value is
                                    // skipped.
                                    if (key == null) {
                                        digest.append(DEFAULT_DIGEST);
                                        continue;
                                    }

                                    int keyDigest = getInstance(key.getClass(), dimension).digest(key);
                                    // Key and value digests are appended in pairs, in the map's
                                    // iteration order.
                                    int valueDigest = value != null ? getInstance(value.getClass(), dimension).digest(value) : DEFAULT_DIGEST;
                                    digest.append(keyDigest);
                                    digest.append(valueDigest);
                                    Debug.e(tag, "## Append map entry key digest: " + keyDigest + " from key: " + key
                                            + ", map entry value digest: " + valueDigest + " from value: " + (value != null ? value : null)
                                            + " on field: " + field.getName());
                                }

                            } else {
                                // 基本类型模式，如值
                                int hashCode = instanceMember.hashCode();
                                digest.append(hashCode);
                                Debug.e(tag, "## Append plain field digest: " + hashCode + " from object: " + instanceMember + " on field: " + field.getName());
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            // Abandons the whole digest, including parts already appended.
                            return NO_DIGEST;
                        }
                    }
                }

                // 3. 计算可调整字段哈希
                if (evaluableFields != null && evaluableFields.size() > 0) {
                    for (Field field : evaluableFields) {
                        field.setAccessible(true);
                        // The declared field type decides which instance is used, not the runtime
                        // class of the value.
                        DefaultConstants aWallet = getInstance(field.getType(), dimension);

                        if (aWallet != null) {
                            try {
                                // A null value goes through digest(null) and yields
                                // DEFAULT_DIGEST. A failed read appends nothing.
                                int fieldDigest = aWallet.digest(field.get(target));
                                digest.append(fieldDigest);
                                Debug.e(tag, "## Append essence evaluable digest: " + fieldDigest + " on field: " + field.getName());
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        } else {
                            digest.append(DEFAULT_DIGEST);
                        }
                    }
                }

                Debug.e(tag, "## Resolve digest cost time: " + (System.currentTimeMillis() - startTime)
                        + " for clz: " + targetClass.getSimpleName() + " on dimension: " + dimension);
                // Worked example: target hashCode 17, no digest method and one int field holding 5
                // build "175". "175".hashCode() is (49*31+55)*31+53, which is 48847.
                return digest.toString().hashCode();
            }
            return DEFAULT_DIGEST;
        }
    }

    void collectFields() {
        synchronized (this) {
            // Only fields declared on this class are examined; superclass fields are never
            // collected.
            Field[] fields = targetClass.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);

                if (!isEssenceField(field, dimension)) {
                    Debug.e(tag, "## Skip field: " + field.getName());
                    continue;
                }

                Debug.e(tag, "## Found essence part: " + field.getName() + ", of type " + field.getType());

                // 如果发现参数域是可以调整的，则记录
                if (isEvaluable(field.getType(), dimension)) {
                    Debug.e(tag, "## It's an evaluable field " + field.getName());
                    evaluableFields.add(field);
                } else {
                    Debug.e(tag, "## It's a plain field " + field.getName());
                    plainFields.add(field);
                }
            }
        }
    }

    /**
     * The woven body of the digest method's reflective call that the around-advice closure
     * forwards to; a failure of the call goes on to the caller as it is.
     */
    static Object invokeDigestMethod(DefaultConstants owner, Method method, Object target, Object[] args, org.aspectj.lang.JoinPoint joinPoint) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The InvocationTargetException is unwrapped, so the RuntimeException's cause is the
            // exception thrown by the invoked method itself.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
