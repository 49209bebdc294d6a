package com.renvozo.library.rendercore.engine.input;

public class InputSource {
}
