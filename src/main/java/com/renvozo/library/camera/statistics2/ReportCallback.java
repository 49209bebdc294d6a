package com.renvozo.library.camera.statistics2;

public class ReportCallback {
}
