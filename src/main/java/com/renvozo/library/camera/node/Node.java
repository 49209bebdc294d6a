package com.renvozo.library.camera.node;

public class Node {
}
