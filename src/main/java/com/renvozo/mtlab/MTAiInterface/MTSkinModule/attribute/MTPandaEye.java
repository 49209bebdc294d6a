package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

public class MTPandaEye {
}
