package com.renvozo.library.renderarch.arch.data.snapshot;

public abstract class SnapshotState {
}
