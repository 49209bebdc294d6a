package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import com.res.ANRTrace;

/**
 * 毛孔检测能力 输出结构体 .
 *
 */
public class MTPore implements Cloneable {
    /**
     * 毛孔判断（true:有毛孔）.
     */
    public boolean forehead = false;
    /**
     * 毛孔判断（true:有毛孔）.
     */
    public boolean leftCheek = false;
    /**
     * 毛孔判断（true:有毛孔）.
     */
    public boolean rightCheek = false;
    /**
     * 毛孔判断（true:有毛孔）.
     */
    public boolean betweenBrow = false;

    /**
     * 复制 MTPore 结构体
     *
     * @return 返回 MTPore 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The ANRTrace.e and ANRTrace.a calls share id 48281. All four fields are booleans, so the
        // shallow super.clone() is a complete copy.
        ANRTrace.e(48281);
        MTPore object = (MTPore) super.clone();
        ANRTrace.a(48281);

        return object;
    }
}
