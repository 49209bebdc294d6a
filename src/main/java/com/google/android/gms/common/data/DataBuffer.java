package com.google.android.gms.common.data;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Releasable;

import java.util.Iterator;

/**
 * 数据缓冲区接口，提供对一组数据项的访问。
 *
 * @param <T>  缓冲区中项目的数据类型
 */
public interface DataBuffer<T> extends Releasable, Iterable<T> {

    /**
     * 关闭缓冲区。
     */
    @Deprecated
    void close();

    /**
     * 释放缓冲区。
     */
    @Override
    void release();

    /**
     * 返回带有指定位置的缓冲数据项
     *
     * @param position 需要访问的数据的相对下标
     */
    T get(int position);

    /**
     * 返回与这个DataBuffer相关联的元数据。
     */
    @KeepForSdk
    Bundle getMetadata();

    /**
     * 确定这个DataBuffer是否已经关闭。
     */
    @Deprecated
    boolean isClosed();

    /**
     * 获取缓冲区中的项目数。
     *
     * @return 所有的返回的项的条数
     */
    int getCount();

    /**
     * 这里返回的方法是数据缓冲区的迭代器。
     */
    @Override
    Iterator<T> iterator();

    /**
     * 返回另一个遍历缓冲区的迭代器。
     */
    Iterator<T> alternateIterator();

}
