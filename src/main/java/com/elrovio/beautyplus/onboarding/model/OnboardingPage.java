/*
 * Holds the data for one onboarding page: four non-null strings fixed at construction and a list
 * of VideoNode entries. The list always starts empty and has no setter, so it is filled by
 * mutating the list that getNodes returns. Each getter brackets its field read with ANRTrace.e and
 * ANRTrace.a, passing the same number to both.
 */
package com.elrovio.beautyplus.onboarding.model;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OnboardingPage {

    @NonNull
    private final String background;

    @NonNull
    private final String videoPath;

    @NonNull
    private final String title;

    @NonNull
    private final String content;

    /**
     * Created once in the constructor and never reassigned, so every caller of getNodes shares
     * this one list instance.
     */
    @NonNull
    private final ArrayList<VideoNode> nodes;

    public OnboardingPage(@NonNull String background, @NonNull String videoPath, @NonNull String title,
            @NonNull String content) {
        // Each argument is checked by Intrinsics.checkNotNullParameter under its parameter name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.background = background;
        this.videoPath = videoPath;
        this.title = title;
        this.content = content;
        nodes = new ArrayList<>();
    }

    @NonNull
    public final String getBackground() {
        // The e and a calls share one number per getter (18327 here), which pairs the entry and
        // exit marks for this accessor.
        ANRTrace.e(18327);
        String background = this.background;
        ANRTrace.a(18327);
        return background;
    }

    @NonNull
    public final String getContent() {
        ANRTrace.e(18330);
        String content = this.content;
        ANRTrace.a(18330);
        return content;
    }

    @NonNull
    public final String getTitle() {
        ANRTrace.e(18329);
        String title = this.title;
        ANRTrace.a(18329);
        return title;
    }

    @NonNull
    public final ArrayList<VideoNode> getNodes() {
        ANRTrace.e(18326);
        ArrayList<VideoNode> nodes = this.nodes;
        ANRTrace.a(18326);
        return nodes;
    }

    @NonNull
    public final String getVideoPath() {
        ANRTrace.e(18328);
        String videoPath = this.videoPath;
        ANRTrace.a(18328);
        return videoPath;
    }
}
