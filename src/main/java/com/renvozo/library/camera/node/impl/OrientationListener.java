package com.renvozo.library.camera.node.impl;

public class OrientationListener {
    public static int ANRTrace;
}
