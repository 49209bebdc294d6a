package com.renvozo.library.render.dispatch;

public interface FrameDispatch {
}
