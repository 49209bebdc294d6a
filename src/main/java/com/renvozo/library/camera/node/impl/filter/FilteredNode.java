package com.renvozo.library.camera.node.impl.filter;

public class FilteredNode {
}
