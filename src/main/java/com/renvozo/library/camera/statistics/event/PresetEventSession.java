package com.renvozo.library.camera.statistics.event;

public class PresetEventSession {
}
