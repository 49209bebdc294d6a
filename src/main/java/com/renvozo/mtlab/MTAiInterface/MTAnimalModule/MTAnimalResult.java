/*
 * Holds the animals found in one detection run, with the run time and the input image's
 * normalization flag, orientation and size. clone() copies the size and each animal into new
 * objects.
 */
package com.renvozo.mtlab.MTAiInterface.MTAnimalModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTAnimalResult implements Cloneable {
    public float      runTime;         //AI检测预留参数：检测时长
    public MTAnimal[] animals;          //检测结果数据
    public boolean    normalize;        /*是否进行归一化，true:归一化至1.0*1.0，false：按原尺寸像素点*/
    public int        orientation;      //输入图像的方向
    public MTAiEngineSize size;         //原始输入图像的尺寸（image size）
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.enter(48732);
        MTAnimalResult ret = (MTAnimalResult) super.clone();
        if(ret != null){
            if(size != null){
                ret.size = new MTAiEngineSize(size.width, size.height);
            }
            //Animals：
            if(animals != null && animals.length > 0){
                MTAnimal[] tmp = new MTAnimal[animals.length];
                for(int i = 0, len = animals.length; i < len; ++i){
                    // MTAnimal.clone() also copies each animal's bounds and points, so the copy
                    // goes two levels deep. Every element must be non-null, and a null or empty
                    // array stays shared with the original.
                    MTAnimal instance =  (MTAnimal) animals[i].clone();
                    tmp[i] = instance;
                }
                ret.animals = tmp;
            }

        }
        ANRTrace.exit(48732);
        return ret;
    }
}
