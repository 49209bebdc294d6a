package com.renvozo.library.render.preview;

public class Matcher2<T> {
}
