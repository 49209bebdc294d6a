package com.renvozo.mtlab.MTAiInterface.common;

public class MTAiEngineSize {
}
