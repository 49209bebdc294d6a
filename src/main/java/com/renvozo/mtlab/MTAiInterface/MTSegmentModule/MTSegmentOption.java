package com.renvozo.mtlab.MTAiInterface.MTSegmentModule;

public class MTSegmentOption {
}
