package com.renvozo.library.segment;

public class CpuSegmentDetector {
}
