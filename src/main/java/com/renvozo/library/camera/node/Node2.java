package com.renvozo.library.camera.node;
import android.view.View;
import android.os.Bundle;

public interface Node2 {

    default void setNodeServer(NodeServer nodeServer) {
    }

    default void onCreate(Bundle savedInstanceState) {
    }

    default void onViewCreated(View view, Bundle savedInstanceState) {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onSaveInstanceState(Bundle outState) {
    }
}
