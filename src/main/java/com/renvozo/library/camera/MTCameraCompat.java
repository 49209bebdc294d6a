/*
 * Builds a permission guide URL from a module name and a SecurityProgram's name, version and
 * optional anchor.
 */
package com.renvozo.library.camera;

import androidx.annotation.Keep;

/**
 * 兼容一些老项目的接口
 */
@Keep
public class MTCameraCompat {

    public static String getPermissionGuideUrl(String module, MTCamera.SecurityProgram program) {
        StringBuilder url = new StringBuilder("https://permission-guide.example/");
        url.append(module).append("/setting/");
        url.append(program.getName()).append("/").append(program.getVersion());
        // An anchor of 0 means none, so no fragment part is appended.
        if (program.getAnchor() != 0) {
            url.append("#").append(program.getAnchor());
        }
        return url.toString();
    }
}
