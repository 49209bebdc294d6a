package com.renvozo.library.arcore.camera.node;

public class ArCoreCameraNode {
}
