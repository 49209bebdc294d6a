package com.renvozo.core.types;

public class NativeCanvas {
}
