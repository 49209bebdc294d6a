package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.node.impl.base.DataNode;

/**
 * 方向变化感知并透传节点
 */

public interface RotationDataNode extends DataNode {

    /**
     * method for setting rotation value
     * 设置角度方法
     */
    void setRotation(int rotation);

}
