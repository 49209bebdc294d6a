package com.renvozo.library.input.image;

public interface NodesServerHolder {
}
