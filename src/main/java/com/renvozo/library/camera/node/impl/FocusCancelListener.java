package com.renvozo.library.camera.node.impl;

public class FocusCancelListener {
}
