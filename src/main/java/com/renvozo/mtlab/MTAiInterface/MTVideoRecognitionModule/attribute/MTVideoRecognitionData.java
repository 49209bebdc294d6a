package com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule.attribute;

public class MTVideoRecognitionData {
}
