/*
 * Drives one recording from a TextureMovieEncoder and a PcmAudioEncoder, both built from the same
 * RecordConfig. The video encoder is kept only when the audio encoder was built. Without it, every
 * null-checked method becomes a no-op. Failures reach an ErrorListener as int codes. The recorder
 * listens to its video encoder and forwards each event as an error, and a construction failure is
 * held in pendingError until a listener is set. finishRecording stops both encoders, waits until
 * neither is running, then stops the config's muxer and clears recording.
 */
package com.renvozo.media.encoder;

import com.renvozo.common.base.Checks;
import com.res.ANRTrace;

import java.io.IOException;

public class MovieRecorder implements TextureMovieEncoder.EventListener {
  protected PcmAudioEncoder audioEncoder;
  protected TextureMovieEncoder movieEncoder;
  private boolean recording;
  private int saveMode;
  private ErrorListener listener;
  /**
   * Set when the audio encoder throws IOException or IllegalStateException during init, before any
   * listener can exist. setErrorListener clears it once the error has been reported.
   */
  private boolean pendingError = false;
  private RecordConfig config;

  public MovieRecorder(RecordConfig config) throws IOException {
    init(config);
  }

  /**
   * Any other Throwable closes the trace pair and is rethrown. Only the two handled exception
   * types let construction finish without audio.
   */
  private void init(RecordConfig config) throws IOException {
    ANRTrace.e(57540);
    movieEncoder = new TextureMovieEncoder(config);
    try {
      audioEncoder = new PcmAudioEncoder(config);
    } catch (IOException e) {
      e.printStackTrace();
      pendingError = true;
    } catch (IllegalStateException e) {
      e.printStackTrace();
      pendingError = true;
    } catch (Throwable e) {
      ANRTrace.a(57540);
      throw e;
    }
    this.config = config;
    recording = false;
    if (audioEncoder != null) {
      //音频编码器初始化成功才启用视频编码器
      movieEncoder.setDebugSaveMode(saveMode);
      movieEncoder.setEventListener(this);
    } else {
      // The encoder is unpaused before the reference is dropped.
      movieEncoder.setPaused(false);
      movieEncoder = null;
    }
    ANRTrace.a(57540);
  }

  /**
   * The video encoder's event code is passed through unchanged as the error code.
   */
  @Override
  public void onEvent(int event) {
    ANRTrace.e(57555);
    if (listener != null) {
      listener.onError(event);
    }
    ANRTrace.a(57555);
  }

  public void setTimestamp(long timestamp) {
    ANRTrace.e(57550);
    if (movieEncoder != null) {
      movieEncoder.setTimestamp(timestamp);
    }
    ANRTrace.a(57550);
  }

  public boolean isRecording() {
    ANRTrace.e(57542);
    boolean z = recording;
    ANRTrace.a(57542);
    return z;
  }

  public void resume() {
    ANRTrace.e(57552);
    if (movieEncoder != null) {
      movieEncoder.setPaused(false);
    }
    ANRTrace.a(57552);
  }

  /**
   * Video resets before audio. The config is stored afterwards, so finishRecording later stops the
   * new config's muxer.
   */
  public void changeConfig(RecordConfig config) throws IOException {
    ANRTrace.e(57545);
    movieEncoder.reset(config);
    audioEncoder.reset(config);
    this.config = config;
    recording = false;
    ANRTrace.a(57545);
  }

  public void setAudioListener(PcmAudioEncoder.PcmReader reader) {
    ANRTrace.e(57551);
    Checks.checkArgument(reader != null);
    if (audioEncoder != null) {
      audioEncoder.setReader(reader);
    }
    ANRTrace.a(57551);
  }

  /**
   * The mode can change only while not recording. It is stored even without a video encoder, and
   * during recording the call throws instead.
   */
  public void setDebugSaveMode(int mode) {
    ANRTrace.e(57556);
    if (!recording) {
      this.saveMode = mode;
      if (movieEncoder != null) {
        movieEncoder.setDebugSaveMode(mode);
      }
      ANRTrace.a(57556);
      return;
    }
    RuntimeException e = new RuntimeException("Can't change debug hardware save mode, when AVRecoder is recording.");
    ANRTrace.a(57556);
    throw e;
  }

  public void setErrorListener(ErrorListener listener) {
    ANRTrace.e(57554);
    this.listener = listener;
    // A late listener receives the stored construction error once, as code 131073.
    if (pendingError && listener != null) {
      listener.onError(131073);
      pendingError = false;
    }
    ANRTrace.a(57554);
  }

  /**
   * An IllegalStateException from the encoder is not rethrown. It is reported to the listener as
   * code 65539, or dropped when no listener is set.
   */
  public void setTextureId(int textId) {
    ANRTrace.e(57547);
    Checks.checkArgument(textId != 0, "textName must not be 0.");
    if (movieEncoder != null) {
      try {
        movieEncoder.setTextureId(textId);
      } catch (IllegalStateException e) {
        e.printStackTrace();
        if (listener != null) {
          listener.onError(65539);
        }
      }
    }
    ANRTrace.a(57547);
  }

  /**
   * The texture id is set before the encoder is told a frame is ready, so that frame uses the new
   * id.
   */
  public void bindTexture(int textId) {
    ANRTrace.e(57548);
    setTextureId(textId);
    if (movieEncoder != null) {
      movieEncoder.onFrameAvailable();
    }
    ANRTrace.a(57548);
  }

  public void setCallback(TextureMovieEncoder.Callback callback) {
    ANRTrace.e(57549);
    Checks.checkArgument(callback != null);
    if (movieEncoder != null) {
      movieEncoder.setCallback(callback);
    }
    ANRTrace.a(57549);
  }

  /**
   * Audio starts before video.
   */
  public void startRecording() {
    ANRTrace.e(57541);
    this.recording = true;
    this.audioEncoder.startRecording();
    this.movieEncoder.startRecording();
    ANRTrace.a(57541);
  }

  public void stopRecording() {
    ANRTrace.e(57543);
    // When not recording, the call returns early, so repeated calls do nothing.
    if (!recording) {
      ANRTrace.a(57543);
      return;
    }
    this.audioEncoder.stopRecording();
    this.movieEncoder.stopRecording();
    this.recording = false;
    ANRTrace.a(57543);
  }

  public void finishRecording() {
    ANRTrace.e(57544);
    if (!recording) {
      ANRTrace.a(57544);
      return;
    }
    // Audio also stops running, while video only stops recording. Both must then report isRunning
    // false before the muxer stops.
    this.audioEncoder.stopRecording();
    this.audioEncoder.stopRunning();
    this.movieEncoder.stopRecording();
    // The loop polls every 10 ms, so an encoder that drains in 35 ms costs about four sleeps. An
    // interrupt is printed and polling continues.
    while (true) {
      if (this.audioEncoder.isRunning() || this.movieEncoder.isRunning()) {
        try {
          Thread.sleep(10);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      } else {
        this.config.getMuxer().stop();
        this.recording = false;
        ANRTrace.a(57544);
        return;
      }
    }
  }

  public void pause() {
    ANRTrace.e(57553);
    if (movieEncoder != null) {
      movieEncoder.setPaused(true);
    }
    ANRTrace.a(57553);
  }

  /**
   * Only the video encoder is released here.
   */
  public void release() {
    ANRTrace.e(57546);
    this.movieEncoder.release();
    ANRTrace.a(57546);
  }

  public interface ErrorListener {
    void onError(int error);
  }
}
