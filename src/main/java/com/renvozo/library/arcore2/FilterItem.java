package com.renvozo.library.arcore2;

public class FilterItem {
}
