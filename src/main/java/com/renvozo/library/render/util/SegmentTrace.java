package com.renvozo.library.render.util;

public class SegmentTrace {
}
