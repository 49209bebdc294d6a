package com.renvozo.library.arcore.core.callback;

public interface ArSessionListener {
}
