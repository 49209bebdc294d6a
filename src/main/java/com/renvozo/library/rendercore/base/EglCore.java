package com.renvozo.library.rendercore.base;

public class EglCore {
}
