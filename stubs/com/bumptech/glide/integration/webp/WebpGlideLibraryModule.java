/*
 * Stand-in for Glide's WebP integration (com.bumptech.glide.integration.webp), which no registry
 * serves: its library module, which the generated app module registers. It puts the animated-WebP
 * decoder ahead of Glide's own, so an animated WebP loads as a WebpDrawable.
 */
package com.bumptech.glide.integration.webp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

public class WebpGlideLibraryModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Registers only the animated-stream decoder; the real module registers more decoders than
        // this.
        registry.prepend(InputStream.class, WebpDrawable.class, new StreamWebpDecoder());
    }
}
