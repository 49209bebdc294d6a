/*
 * Extends BaseAdvert with the text and icon shown for a share advert, the page the advert belongs
 * to, and two fields held locally: whether the advert has been shown and the icon's local path.
 * Each accessor reads or writes one field between two ANRTrace calls. No serialVersionUID is
 * declared here, so Java derives one for this class from its structure.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

public class ShareAdvert extends BaseAdvert {

    /**
     * Page types are Strings because ad_page is a String, so matching one requires equals rather
     * than ==.
     */
    public static final String PAGE_TYPE_CAMERA = "1";
    public static final String PAGE_TYPE_EDIT = "2";
    public static final String PAGE_TYPE_VIDEO = "3";
    public static final String PAGE_TYPE_SCRAWL = "4";

    private String icon;//分享图标
    private String description;//描述
    private String button_text;//按钮文字
    private String title;//分享标题
    private String ad_page;//广告所在界面

    /**
     * Starts as false and changes only through setHasShowed; nothing in this class resets it.
     */
    private boolean hasShowed = false;//是否已经展示过
    /**
     * Kept separate from icon, and neither setter updates the other field.
     */
    private String iconPath;//Icon本地路径

    public String getAdPage() {
        try {
            ANRTrace.e(29522);
            return ad_page;
        } finally {
            ANRTrace.a(29522);
        }
    }

    public String getButtonText() {
        try {
            ANRTrace.e(29517);
            return button_text;
        } finally {
            ANRTrace.a(29517);
        }
    }

    public String getDescription() {
        try {
            ANRTrace.e(29516);
            return description;
        } finally {
            ANRTrace.a(29516);
        }
    }

    public String getIcon() {
        try {
            ANRTrace.e(29515);
            return icon;
        } finally {
            ANRTrace.a(29515);
        }
    }

    public String getIconPath() {
        try {
            ANRTrace.e(29526);
            return iconPath;
        } finally {
            ANRTrace.a(29526);
        }
    }

    public String getTitle() {
        try {
            ANRTrace.e(29514);
            return title;
        } finally {
            ANRTrace.a(29514);
        }
    }

    /**
     * Returns only the flag held in this object, so a new instance reports false.
     */
    public boolean isHasShowed() {
        try {
            ANRTrace.e(29524);
            return hasShowed;
        } finally {
            ANRTrace.a(29524);
        }
    }

    /**
     * Stores any string, and does not reject values outside the PAGE_TYPE constants.
     */
    public void setAdPage(String ad_page) {
        try {
            ANRTrace.e(29523);
            this.ad_page = ad_page;
        } finally {
            ANRTrace.a(29523);
        }
    }

    public void setButtonText(String button_text) {
        try {
            ANRTrace.e(29518);
            this.button_text = button_text;
        } finally {
            ANRTrace.a(29518);
        }
    }

    public void setDescription(String description) {
        try {
            ANRTrace.e(29519);
            this.description = description;
        } finally {
            ANRTrace.a(29519);
        }
    }

    public void setHasShowed(boolean hasShowed) {
        try {
            ANRTrace.e(29525);
            this.hasShowed = hasShowed;
        } finally {
            ANRTrace.a(29525);
        }
    }

    public void setIcon(String icon) {
        try {
            ANRTrace.e(29520);
            this.icon = icon;
        } finally {
            ANRTrace.a(29520);
        }
    }

    public void setIconPath(String iconPath) {
        try {
            ANRTrace.e(29527);
            this.iconPath = iconPath;
        } finally {
            ANRTrace.a(29527);
        }
    }

    public void setTitle(String title) {
        try {
            ANRTrace.e(29521);
            this.title = title;
        } finally {
            ANRTrace.a(29521);
        }
    }
}
