package com.renvozo.mtlab.MTAiInterface.common;

public abstract class MTAiEngineOption {
}
