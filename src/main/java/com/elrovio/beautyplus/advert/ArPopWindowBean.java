/*
 * Models one popup guide: its display content (picture, title, text, video, button name and hash
 * tag), its scheduling numbers, a jump action and the list of materials linked to it.
 * ArPopWindowManager finds a guide by scanning its material list for a material number, and
 * removes a guide by matching its id. Every getter and setter reads or writes one field between
 * two ANRTrace calls that carry the same number, with the second call in finally. No accessor
 * validates, copies or converts a value.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

public class ArPopWindowBean implements Serializable {
    /**
     * These three constants are the values documented for jump_type. setJumpType does not restrict
     * its argument to them, so any other int is stored unchanged.
     */
    public static final int JUMP_TYPE_SHARE = 0;//直接分享
    public static final int JUMP_TYPE_INTERNAL_BROWSER = 1;//内置浏览器
    public static final int JUMP_TYPE_EXTERNAL_BROWSER = 2;//外部浏览器
    /**
     * ArPopWindowManager.removePopWindow uses this field as the identity: it removes the first
     * stored guide whose id equals the given bean's id, and ignores every other field in that
     * comparison.
     */
    private int id;
    private int type; //弹窗类型
    private int style; //弹窗样式
    /**
     * show_times, version_control, min_version and end_time are plain ints, and this class applies
     * no checks or gating to them.
     */
    private int show_times;//弹窗展示的频率
    private int version_control; //版本控制
    private int min_version; //最小版本号
    private int end_time; // 活动结束时间
    /**
     * The display strings start as null and no accessor supplies a default. A guide with no
     * picture or title therefore returns null from that getter.
     */
    private String popup_picture; //弹窗图片
    private String popup_title;// 弹窗标题
    private String popup_content; //弹窗内容
    /**
     * When this list is null or empty, findByMaterialNumber skips the guide, so the guide can
     * never be returned by material number.
     */
    private List<ArBusinessBean> materialList;// 素材列表
    /**
     * A new instance holds 0 here, which equals JUMP_TYPE_SHARE until another value is set.
     */
    private int jump_type;//跳转类型0直接分享，1内置浏览器，2外部浏览器
    private String button_content;//按钮文字
    private String jump_url;//跳转路径
    private String popup_video; //弹窗视频地址
    private String popup_button_name;//弹窗按钮名称
    private String popup_hash_tag;//弹窗话题标签

    public String getButtonContent() {
        try {
            ANRTrace.e(40702);
            return button_content;
        } finally {
            ANRTrace.a(40702);
        }
    }

    public int getEndTime() {
        try {
            ANRTrace.e(40690);
            return end_time;
        } finally {
            ANRTrace.a(40690);
        }
    }

    public int getId() {
        try {
            ANRTrace.e(40678);
            return id;
        } finally {
            ANRTrace.a(40678);
        }
    }

    /**
     * Returns the raw stored int, so a value outside 0, 1 and 2 passes through unchanged.
     */
    public int getJumpType() {
        try {
            ANRTrace.e(40700);
            return jump_type;
        } finally {
            ANRTrace.a(40700);
        }
    }

    public String getJumpUrl() {
        try {
            ANRTrace.e(40704);
            return jump_url;
        } finally {
            ANRTrace.a(40704);
        }
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this bean.
     */
    public List<ArBusinessBean> getMaterialList() {
        try {
            ANRTrace.e(40698);
            return materialList;
        } finally {
            ANRTrace.a(40698);
        }
    }

    public int getMinVersion() {
        try {
            ANRTrace.e(40688);
            return min_version;
        } finally {
            ANRTrace.a(40688);
        }
    }

    public String getPopupButtonName() {
        try {
            ANRTrace.e(40708);
            return popup_button_name;
        } finally {
            ANRTrace.a(40708);
        }
    }

    public String getPopupContent() {
        try {
            ANRTrace.e(40696);
            return popup_content;
        } finally {
            ANRTrace.a(40696);
        }
    }

    public String getPopupHashTag() {
        try {
            ANRTrace.e(40710);
            return popup_hash_tag;
        } finally {
            ANRTrace.a(40710);
        }
    }

    public String getPopupPicture() {
        try {
            ANRTrace.e(40692);
            return popup_picture;
        } finally {
            ANRTrace.a(40692);
        }
    }

    public String getPopupTitle() {
        try {
            ANRTrace.e(40694);
            return popup_title;
        } finally {
            ANRTrace.a(40694);
        }
    }

    public String getPopupVideo() {
        try {
            ANRTrace.e(40706);
            return popup_video;
        } finally {
            ANRTrace.a(40706);
        }
    }

    public int getShowTimes() {
        try {
            ANRTrace.e(40684);
            return show_times;
        } finally {
            ANRTrace.a(40684);
        }
    }

    public int getStyle() {
        try {
            ANRTrace.e(40682);
            return style;
        } finally {
            ANRTrace.a(40682);
        }
    }

    public int getType() {
        try {
            ANRTrace.e(40680);
            return type;
        } finally {
            ANRTrace.a(40680);
        }
    }

    public int getVersionControl() {
        try {
            ANRTrace.e(40686);
            return version_control;
        } finally {
            ANRTrace.a(40686);
        }
    }

    public void setButtonContent(String button_content) {
        try {
            ANRTrace.e(40703);
            this.button_content = button_content;
        } finally {
            ANRTrace.a(40703);
        }
    }

    public void setEndTime(int end_time) {
        try {
            ANRTrace.e(40691);
            this.end_time = end_time;
        } finally {
            ANRTrace.a(40691);
        }
    }

    /**
     * The id set here is the value removePopWindow compares against the ids of the stored guides
     * when this bean is passed to it.
     */
    public void setId(int id) {
        try {
            ANRTrace.e(40679);
            this.id = id;
        } finally {
            ANRTrace.a(40679);
        }
    }

    public void setJumpType(int jump_type) {
        try {
            ANRTrace.e(40701);
            this.jump_type = jump_type;
        } finally {
            ANRTrace.a(40701);
        }
    }

    public void setJumpUrl(String jump_url) {
        try {
            ANRTrace.e(40705);
            this.jump_url = jump_url;
        } finally {
            ANRTrace.a(40705);
        }
    }

    /**
     * Keeps the caller's list reference as given and accepts null. Later changes to that list show
     * up in this bean.
     */
    public void setMaterialList(List<ArBusinessBean> materialList) {
        try {
            ANRTrace.e(40699);
            this.materialList = materialList;
        } finally {
            ANRTrace.a(40699);
        }
    }

    public void setMinVersion(int min_version) {
        try {
            ANRTrace.e(40689);
            this.min_version = min_version;
        } finally {
            ANRTrace.a(40689);
        }
    }

    public void setPopupButtonName(String popup_button_name) {
        try {
            ANRTrace.e(40709);
            this.popup_button_name = popup_button_name;
        } finally {
            ANRTrace.a(40709);
        }
    }

    public void setPopupContent(String popup_content) {
        try {
            ANRTrace.e(40697);
            this.popup_content = popup_content;
        } finally {
            ANRTrace.a(40697);
        }
    }

    public void setPopupHashTag(String popup_hash_tag) {
        try {
            ANRTrace.e(40711);
            this.popup_hash_tag = popup_hash_tag;
        } finally {
            ANRTrace.a(40711);
        }
    }

    public void setPopupPicture(String popup_picture) {
        try {
            ANRTrace.e(40693);
            this.popup_picture = popup_picture;
        } finally {
            ANRTrace.a(40693);
        }
    }

    public void setPopupTitle(String popup_title) {
        try {
            ANRTrace.e(40695);
            this.popup_title = popup_title;
        } finally {
            ANRTrace.a(40695);
        }
    }

    public void setPopupVideo(String popup_video) {
        try {
            ANRTrace.e(40707);
            this.popup_video = popup_video;
        } finally {
            ANRTrace.a(40707);
        }
    }

    public void setShowTimes(int show_times) {
        try {
            ANRTrace.e(40685);
            this.show_times = show_times;
        } finally {
            ANRTrace.a(40685);
        }
    }

    public void setStyle(int style) {
        try {
            ANRTrace.e(40683);
            this.style = style;
        } finally {
            ANRTrace.a(40683);
        }
    }

    public void setType(int type) {
        try {
            ANRTrace.e(40681);
            this.type = type;
        } finally {
            ANRTrace.a(40681);
        }
    }

    public void setVersionControl(int version_control) {
        try {
            ANRTrace.e(40687);
            this.version_control = version_control;
        } finally {
            ANRTrace.a(40687);
        }
    }
}
