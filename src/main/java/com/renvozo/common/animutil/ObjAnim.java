package com.renvozo.common.animutil;

public class ObjAnim {
}
