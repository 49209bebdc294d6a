package com.renvozo.library.camera.node.impl;

import com.renvozo.library.camera.MTCamera;

import java.util.List;

/**
 * A camera data node told about the security programs found on the device (programs that may hold
 * the camera) and about the user's refusal to close them.
 */
public interface SecurityListener {

    /**
     * The denial call carries no list, so a node that needs the programs keeps the reported one.
     */
    void onSecurityProgramsReported(List<MTCamera.SecurityProgram> securityPrograms);

    void onSecurityProgramsDenied();
}
