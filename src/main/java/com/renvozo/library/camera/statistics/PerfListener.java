package com.renvozo.library.camera.statistics;

public class PerfListener {
}
