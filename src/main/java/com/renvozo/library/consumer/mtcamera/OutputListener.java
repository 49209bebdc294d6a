package com.renvozo.library.consumer.mtcamera;

public interface OutputListener {
}
