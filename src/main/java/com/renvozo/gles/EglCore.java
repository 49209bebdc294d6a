package com.renvozo.gles;

public class EglCore {
}
