/*
 * Records surface-fed video and PCM audio through a video MediaCodec and an AAC MediaCodec, and
 * writes their output through sample writers into a MediaMuxer, or writes the audio into a file of
 * its own. Public calls post their work to one drain HandlerThread, so prepare, start, stop, audio
 * feeding and output draining all run there in posting order, while sample writes go to a muxer
 * thread that prepare creates. An int state moves from 4 to 0 (prepare), 1 (start), 2 (first
 * frames written), 3 (stopping) and back to 4, with 5 on codec failure and -1 after release. PCM
 * arrives on the caller's thread through a ring buffer guarded by locks.
 */
package com.renvozo.library.camera.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StatFs;
import android.view.Surface;

import androidx.annotation.WorkerThread;

import com.renvozo.library.camera.media.record.encode.queue.IOStreamEncodedFrameQueue;
import com.renvozo.library.camera.media.record.encode.queue.MediaMuxerEncodedFrameQueue;
import com.renvozo.library.camera.media.record.encode.queue.SampleWriter;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.renvozo.library.camera.engine.FrameSize;
import com.renvozo.library.trace.HardwareEncodeSupport;
import com.res.ANRTrace;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

@RequiresApi(18)
public class MediaEncoder
{
  /**
   * Thread that the sample writers' writeSampleData calls run on. It is created at the end of a
   * successful prepare, and releaseEncoder quits and joins it before stopping the muxer, so queued
   * writes get a chance to finish first.
   */
  private HandlerThread muxerThread;
  private Handler muxerHandler;
  /**
   * Created by initialize and set to null by release. Each notify method checks it for null, so
   * callbacks arriving after release are dropped.
   */
  private ArrayList<EncoderListener> listeners;
  /**
   * Lifecycle value: -1 before initialize and after release, 4 idle, 0 prepared, 1 started but
   * first frames not yet written, 2 recording, 3 stopping, 5 after a codec call threw. isRecording
   * treats 1, 2 and 3 as recording.
   */
  private int state = -1;
  /**
   * Creates encoders ahead of prepare, which creates a codec only when its field is null, so
   * prepare can skip that cost. Each codec is tried on its own and a failure is only logged, which
   * leaves the field null so that prepare retries and reports the error itself. It runs on the
   * drain thread through preLoadCodecs, or synchronously at the end of notifyStop when
   * preloadOnStop is set.
   */
  private Runnable preLoadCodecTask = new Runnable()
  {
    public void run()
    {
      ANRTrace.enter(44241);
      try
      {
        if (videoCodec == null)
        {
          String str = videoFormat.getString("mime");
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEncoder", "preLoad video codec:" + str);
          }
          videoCodec = MediaCodec.createEncoderByType(str);
        }
      }
      catch (IOException | IllegalArgumentException | IllegalStateException localException1)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.errorWithThrowable("MTEncoder", "PreLoadCodecRunnable video encoder throw Exception exception", localException1);
        }
        localException1.printStackTrace();
      }
      try
      {
        if (audioCodec == null)
        {
          String str = audioFormat.getString("mime");
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEncoder", "preLoad audio codec:" + str);
          }
          audioCodec = MediaCodec.createEncoderByType(str);
        }
      }
      catch (IOException | IllegalArgumentException | IllegalStateException localException2)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.errorWithThrowable("MTEncoder", "PreLoadCodecRunnable audio encoder throw Exception exception", localException2);
        }
        localException2.printStackTrace();
      }
      ANRTrace.exit(44241);
    }
  };
  // Feeds the buffered PCM data into the audio encoder
  private Runnable drainAudioTask = new Runnable()
  {
    // Moves at most one codec input buffer's worth of PCM per run, starting from a snapshot of
    // audioWritePos, so bytes written meanwhile wait for the next run. writeAudioData reposts this
    // task after each write, and the task reposts itself when data remains or when no input buffer
    // is free.
    public void run()
    {
      ANRTrace.enter(44000);
      if (!isRecording())
      {
        ANRTrace.exit(44000);
        return;
      }
      // With both tracks enabled, the source start callback waits for this first audio feed.
      // startEncoders fires it earlier only when audio is disabled and video is enabled.
      if ((!sourceStarted) && (audioEnabled) && (videoEnabled) && (callback != null))
      {
        callback.onSourceStart();
        sourceStarted = true;
      }
      // Once the end-of-stream buffer has been queued, nothing more may be fed to the codec, so
      // later runs end here.
      if (audioEndQueued)
      {
        ANRTrace.exit(44000);
        return;
      }
      int writePos = audioWritePos;
      // An empty ring ends the run, except while stopping. In that case the run goes on with size
      // 0, so an empty buffer carrying the end-of-stream flag can still be queued.
      if ((writePos == audioReadPos) && (!audioStopping))
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "empty audio buffer write to codec");
        }
        ANRTrace.exit(44000);
        return;
      }
      ByteBuffer[] arrayOfByteBuffer;
      try
      {
        arrayOfByteBuffer = audioCodec.getInputBuffers();
      }
      catch (IllegalStateException localIllegalStateException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "getInputBuffers throw exception");
        }
        localIllegalStateException.printStackTrace();
        state = 5;
        stop();
        ANRTrace.exit(44000);
        return;
      }
      // Each feed also queues an output drain, drainEncoder(1), behind this task on the drain
      // thread. The remove-then-post step keeps a single copy pending.
      scheduleAudioDrain();
      int inputIndex;
      try
      {
        // A timeout of 0 makes the dequeue non-blocking. A negative result falls to the else
        // branch below, which retries after 10 ms.
        inputIndex = audioCodec.dequeueInputBuffer(0L);
      }
      catch (IllegalStateException localIllegalStateException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "dequeueInputBuffer throw exception");
        }
        localIllegalStateException.printStackTrace();
        state = 5;
        stop();
        ANRTrace.exit(44000);
        return;
      }
      if (inputIndex >= 0)
      {
        ByteBuffer localByteBuffer = arrayOfByteBuffer[inputIndex];
        int remaining = localByteBuffer.remaining();
        int readPos = audioReadPos;
        int size;
        // Counts readable bytes in the ring. With readPos 88000 and writePos 200 in an 88200-byte
        // buffer, size is 200 + (88200 - 88000) = 400.
        if (writePos >= readPos) {
          size = writePos - readPos;
        } else {
          size = writePos + (audioBuffer.length - readPos);
        }
        boolean dataLeft;
        // A codec input buffer smaller than the pending data takes only what fits. dataLeft then
        // makes the task repost itself at once for the rest.
        if (size > remaining)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.warn("MTEncoder", "input buffer too small," + size + ":" + remaining);
          }
          size = remaining;
          dataLeft = true;
        }
        else
        {
          dataLeft = false;
        }
        // Chunk duration comes from its byte count: 4096 bytes of 2-byte mono PCM at 44100 Hz give
        // 46439 µs. The same value advances audioTimeUs below, so audio timestamps count from 0
        // purely by the bytes fed.
        long l = audioBytesToUs(size);
        // In progress mode 2 the duration grows by each chunk queued into the codec, and only
        // while audio goes into the muxer.
        if ((!isAudioSkipped()) && (progressMode == 2))
        {
          encodedVideoDurationUs = encodedVideoDurationUs + l;
          dispatchProgress();
        }
        if (size != 0)
        {
          // Ring buffer: copy up to the end of the array, then wrap around to the start
          int start = audioReadPos;
          byte[] buffer = audioBuffer;
          int first;
          int second;
          // With start 88000, size 400 and length 88200, the first 200 bytes come from the tail
          // and the second 200 from index 0.
          if (start + size <= buffer.length)
          {
            first = size;
            second = 0;
          }
          else
          {
            first = buffer.length - start;
            second = size - first;
          }
          if (first != 0) {
            localByteBuffer.put(buffer, start, first);
          }
          if (second != 0) {
            localByteBuffer.put(audioBuffer, 0, second);
          }
        }
        // Advancing readPos frees the space writeAudioData waits for. The modulo wraps the
        // position: (88000 + 400) % 88200 = 200.
        audioReadPos = (audioReadPos + size) % audioBuffer.length;
        try
        {
          // A partial chunk is queued normally and the task reposts itself. The final chunk while
          // stopping carries flag 4 (end of stream) and may have size 0. Anything else is a normal
          // buffer. A partial chunk during stopping therefore defers the end-of-stream flag to a
          // later run.
          if (dataLeft)
          {
            if (ThrottledCameraLog.isEnabled()) {
              ThrottledCameraLog.debug("MTEncoder", "some audio data left");
            }
            audioCodec.queueInputBuffer(inputIndex, 0, size, audioTimeUs, 0);
            drainHandler.removeCallbacks(drainAudioTask);
            drainHandler.post(drainAudioTask);
          }
          else if (audioStopping)
          {
            // Set before queueing, so later runs return at the audioEndQueued check even if
            // queueing throws. drainEncoder(1) also keeps polling while this is true.
            audioEndQueued = true;
            if (ThrottledCameraLog.isEnabled()) {
              ThrottledCameraLog.debug("MTEncoder", "queue last audio buffer:" + audioTimeUs);
            }
            audioCodec.queueInputBuffer(inputIndex, 0, size, audioTimeUs, 4);
          }
          else
          {
            audioCodec.queueInputBuffer(inputIndex, 0, size, audioTimeUs, 0);
          }
          audioTimeUs = audioTimeUs + l;
        }
        catch (IllegalStateException localIllegalStateException)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.error("MTEncoder", "queueInputBuffer throw exception");
          }
          state = 5;
          stop();
        }
        // Wakes a writeAudioData call that is blocked in audioLock.wait because the ring was full.
        synchronized (audioLock)
        {
          audioLock.notify();
        }
      }
      else
      {
        drainHandler.removeCallbacks(drainAudioTask);
        // No codec input buffer is free, so the feed retries in 10 ms instead of spinning.
        drainHandler.postDelayed(drainAudioTask, 10L);
      }
      ANRTrace.exit(44000);
    }
  };
  /**
   * Pulls encoded video output. onVideoProgress posts it at the front of the drain queue.
   */
  private Runnable videoTimeoutTask = new Runnable()
  {
    public void run()
    {
      ANRTrace.enter(44141);
      drainEncoder(0);
      ANRTrace.exit(44141);
    }
  };
  /**
   * Pulls encoded audio output. scheduleAudioDrain posts it after each audio feed.
   */
  private Runnable audioTimeoutTask = new Runnable()
  {
    public void run()
    {
      ANRTrace.enter(44019);
      drainEncoder(1);
      ANRTrace.exit(44019);
    }
  };
  private Runnable prepareTask = new Runnable()
  {
    public void run()
    {
      ANRTrace.enter(43804);
      prepare();
      ANRTrace.exit(43804);
    }
  };
  private Runnable startTask = new Runnable()
  {
    public void run()
    {
      ANRTrace.enter(44224);
      startEncoders();
      ANRTrace.exit(44224);
    }
  };
  /**
   * Posted by stop(), and reposted every pollIntervalMs by stopRecording while it waits for the
   * first frames.
   */
  private Runnable stopTask = new Runnable()
  {
    public void run()
    {
      ANRTrace.enter(43996);
      stopRecording();
      ANRTrace.exit(43996);
    }
  };
  private FileOutputStream audioFileStream;
  private FileChannel audioFileChannel;
  /**
   * Presentation time given to the next queued audio input buffer. startEncoders resets it to 0,
   * and each chunk's byte-derived duration advances it.
   */
  private long audioTimeUs;
  /**
   * True once the audio end-of-stream buffer has been queued, or when handleTimeout forces it. It
   * stops feeding and keeps drainEncoder(1) polling until the end-of-stream output arrives.
   */
  private boolean audioEndQueued;
  /**
   * Set after stopRecording's final video drain, or by handleTimeout. drainEncoder(0) returns at
   * once while it is true.
   */
  private boolean videoEndOfStream;
  private boolean firstAudioFrameWritten;
  private boolean firstVideoFrameWritten;
  /**
   * PCM ring that prepare sizes to bytesPerSample × sample rate × channels, which is one second of
   * audio (88200 bytes with the defaults). It is reused when the size is unchanged.
   */
  byte[] audioBuffer;
  /**
   * Both positions are -1 until prepare sets them to 0, and equal positions mean empty. Only
   * writeAudioData advances audioWritePos, and only drainAudioTask advances audioReadPos.
   */
  int audioReadPos = -1;
  int audioWritePos = -1;
  /**
   * Guards the free-space wait in writeAudioData. drainAudioTask notifies it after consuming data.
   */
  private Object audioLock = new Object();
  /**
   * The 600000 ms default caps a recording at 10 minutes. dispatchProgress stops once the encoded
   * duration exceeds the cap, and estimateOutputBytes sizes the storage check from it.
   */
  private long maxDurationMs = 600000L;
  /**
   * 1048576 bytes (1 MiB) of headroom that prepare demands beyond the estimated output size.
   */
  private long minFreeBytes = 1048576L;
  /**
   * Created once in initialize and reused across recordings. Its track index is set when the video
   * output format arrives.
   */
  private MediaMuxerEncodedFrameQueue videoWriter;
  private SampleWriter audioWriter;
  private SourceListener callback;
  /**
   * Defaults to true, in which case encoded audio goes to audioFilePath through an
   * IOStreamEncodedFrameQueue and no audio track is added to the muxer.
   */
  private boolean audioToFile = true;
  private AudioStateListener audioListener;
  private boolean maxDurationReached = false;
  private String outputPath;
  private boolean sourceStarted;
  private String audioFilePath;
  /**
   * Written by stopRecording on the drain thread and read there by drainAudioTask, and read under
   * stopLock by writeAudioData on its caller's thread.
   */
  private volatile boolean audioStopping;
  /**
   * Starts at -1 so the first audio frame always passes the increasing-timestamp check.
   * releaseEncoder resets it.
   */
  private long lastAudioPts = -1L;
  /**
   * Makes setting audioStopping and publishing a new audioWritePos mutually exclusive, so no PCM
   * is published after the stop has begun.
   */
  private Object stopLock = new Object();
  private long lastVideoPts = -1L;
  private long encodedVideoDurationUs;
  private MediaCodec videoCodec = null;
  private long encodedBytes;
  private MediaCodec audioCodec = null;
  private boolean audioStarted = false;
  private MediaMuxer muxer;
  /**
   * Set, and its lock object notified, in notifyStop after listeners have heard of the stop.
   */
  private volatile boolean recordStopped;
  /**
   * How long stopRecording waits in state 1 for the first frames. With the default 0, the first
   * stop attempt times out at once.
   */
  private long timeoutMs = 0L;
  private volatile boolean prepareFinished;
  /**
   * Delay between stopRecording re-checks while it waits for the first frames.
   */
  private long pollIntervalMs = 100L;
  private final Object recordStoppedLockObject = new Object();
  private long waitStartMs;
  private final Object prepareLock = new Object();
  private long waitedMs;
  private Surface inputSurface;
  private MediaFormat videoFormat;
  /**
   * Chooses what drives the duration in progress callbacks. 0 uses encoded audio timestamps
   * (drainEncoder), 1 the PCM written (writeAudioData), 2 the PCM fed into the codec
   * (drainAudioTask). When isAudioSkipped is true, onVideoProgress values are used instead.
   */
  private int progressMode = 0;
  private MediaFormat audioFormat;
  private boolean preloadOnStop = false;
  /**
   * Bytes per PCM sample per channel, 2 by default. It is used for the ring size and for all
   * byte-to-time math.
   */
  private int bytesPerSample = 2;
  /**
   * Copied from audioToFile in prepare. isAudioSkipped reads it, so progress is not taken from
   * audio while audio goes to its own file.
   */
  private boolean audioSeparateFile = false;
  private volatile boolean videoEnabled;
  private volatile boolean audioEnabled;
  /**
   * These flags gate draining. A stream whose track has been added makes drainEncoder return early
   * until the muxer has started with each enabled track.
   */
  private boolean muxerStarted = false;
  private boolean videoTrackAdded = false;
  private boolean audioTrackAdded = false;
  private boolean videoEosReceived = false;
  private boolean audioEosReceived = false;
  private boolean hevcEnabled = false;
  /**
   * Runs prepare, start, stop, the audio feed and both output drains, so these never overlap each
   * other.
   */
  private HandlerThread drainThread;
  private Handler drainHandler;
  
  /**
   * true selects HEVC and false AVC. initialize must still be called before use, since it creates
   * the drain thread, the listener list and the idle state 4.
   */
  public MediaEncoder(boolean paramBoolean)
  {
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "new Encoder type：" + paramBoolean);
    }
    this.videoFormat = new MediaFormat();
    this.audioFormat = new MediaFormat();
    configureFormats(paramBoolean);
  }
  
  /**
   * Tears a recording down in dependency order. Codecs and the input surface are stopped and
   * released first. The muxer thread is then quit safely and given up to 100 ms to finish queued
   * sample writes. Only after that are the muxer stopped and released and the audio file closed.
   * Each step catches its own exception so later steps still run. Finally it resets track flags
   * and timestamps and sets state 4, which prepare requires.
   */
  @WorkerThread
  private void releaseEncoder()
  {
    ANRTrace.enter(43882);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "releaseEncoder");
    }
    // Codecs are only torn down for enabled streams. A preloaded codec of a disabled stream stays
    // until tryReleasePreLoadedCodec runs.
    if (this.videoEnabled)
    {
      if (this.videoCodec != null)
      {
        try
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEncoder", "stop video encoder");
          }
          this.videoCodec.stop();
        }
        catch (IllegalStateException localIllegalStateException)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.error("MTEncoder", "stop video encoder throw exception");
          }
          localIllegalStateException.printStackTrace();
        }
        if (this.videoCodec != null)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.debug("MTEncoder", "release video encoder");
          }
          this.videoCodec.release();
          this.videoCodec = null;
        }
      }
      if (this.inputSurface != null)
      {
        this.inputSurface.release();
        this.inputSurface = null;
      }
    }
    if ((this.audioEnabled) && (this.audioCodec != null))
    {
      try
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "stop audio encoder");
        }
        this.audioCodec.stop();
      }
      catch (IllegalStateException localIllegalStateException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "stop audio encoder throw exception");
        }
        localIllegalStateException.printStackTrace();
      }
      if (this.audioCodec != null)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "release audio encoder");
        }
        this.audioCodec.release();
        this.audioCodec = null;
      }
    }
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "join muxer thread");
    }
    // muxerThread is created only by a successful prepare, so this teardown depends on prepare
    // having succeeded.
    this.muxerThread.quitSafely();
    try
    {
      this.muxerThread.join(100L);
    }
    catch (InterruptedException localInterruptedException)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.error("MTEncoder", "join muxer thread timeout");
      }
      localInterruptedException.printStackTrace();
    }
    this.muxerThread = null;
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "muxer thread joined");
    }
    if (this.muxer != null)
    {
      try
      {
        this.muxer.stop();
      }
      catch (IllegalStateException localIllegalStateException1)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "stop muxer throw exception");
        }
        localIllegalStateException1.printStackTrace();
      }
      try
      {
        this.muxer.release();
      }
      catch (IllegalStateException localIllegalStateException3)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "release muxer throw exception");
        }
        localIllegalStateException3.printStackTrace();
      }
      this.muxer = null;
    }
    if (this.audioFileChannel != null)
    {
      try
      {
        this.audioFileChannel.close();
      }
      catch (IOException localIOException1)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "close mAudioFileChannel throw exception");
        }
        localIOException1.printStackTrace();
      }
      this.audioFileChannel = null;
    }
    if (this.audioFileStream != null) {
      try
      {
        this.audioFileStream.flush();
        this.audioFileStream.close();
      }
      catch (IOException localIOException2)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "close mAudioFileOutputStream throw exception");
        }
        localIOException2.printStackTrace();
      }
    }
    this.audioFileStream = null;
    this.audioWriter = null;
    this.audioTrackAdded = false;
    this.videoTrackAdded = false;
    this.muxerStarted = false;
    this.lastAudioPts = -1L;
    this.lastVideoPts = -1L;
    this.state = 4;
    ANRTrace.exit(43882);
  }
  
  /**
   * Runs once each enabled stream has delivered end of stream. It drops every pending drain-thread
   * task and tears down. It then reports stop code 7 if the max duration ended the recording,
   * otherwise state 7 followed by stop code 0.
   */
  private void finishRecording()
  {
    ANRTrace.enter(43883);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "done");
    }
    this.drainHandler.removeCallbacksAndMessages(null);
    releaseEncoder();
    if (this.maxDurationReached)
    {
      notifyStop(7);
    }
    else
    {
      notifyState(7, null);
      notifyStop(0);
    }
    ANRTrace.exit(43883);
  }
  
  /**
   * Any non-zero error code releases the codecs, preloaded ones included, before listeners hear of
   * the error.
   */
  private void notifyError(int paramInt, String paramString, Exception paramException)
  {
    ANRTrace.enter(43863);
    if (paramInt != 0) {
      tryReleasePreLoadedCodec();
    }
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onError(paramInt, paramString, paramException);
        i += 1;
      }
    }
    ANRTrace.exit(43863);
  }
  
  /**
   * Also used to report success: prepare sends code 0 here when it completes.
   */
  private void notifyPrepareFailed(int paramInt)
  {
    ANRTrace.enter(43862);
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onPrepareFailed(paramInt);
        i += 1;
      }
    }
    ANRTrace.exit(43862);
  }
  
  private void notifyStart(int paramInt)
  {
    ANRTrace.enter(43866);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "_onStart:" + paramInt);
    }
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onStart(paramInt);
        i += 1;
      }
    }
    ANRTrace.exit(43866);
  }
  
  private void notifyState(int paramInt, String paramString)
  {
    ANRTrace.enter(43864);
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onStateChanged(paramInt, paramString);
        i += 1;
      }
    }
    ANRTrace.exit(43864);
  }
  
  /**
   * Asks the audio listener to stop capture if startEncoders started it, then informs listeners
   * and finally sets recordStopped under its lock and notifies it.
   */
  private void notifyStop(int paramInt)
  {
    ANRTrace.enter(43871);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "_onStop:" + paramInt);
    }
    if (this.audioStarted)
    {
      if (this.audioListener != null)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "onAudioShouldStop");
        }
        this.audioListener.onAudioStop();
      }
      else if (ThrottledCameraLog.isEnabled())
      {
        ThrottledCameraLog.debug("MTEncoder", "audio should stop but callback not found");
      }
      this.audioStarted = false;
    }
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onStop(paramInt);
        i += 1;
      }
    }
    synchronized (this.recordStoppedLockObject)
    {
      this.recordStopped = true;
      this.recordStoppedLockObject.notify();
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "notify record stopped lock");
      }
    }
    // When preloadOnStop is set and the encoder is not released, codecs for the next recording are
    // created synchronously on the calling thread.
    if ((this.state != -1) && (this.preloadOnStop)) {
      this.preLoadCodecTask.run();
    }
    ANRTrace.exit(43871);
  }
  
  /**
   * Reads the sample rate and channel count from audioFormat on every call, so setter changes take
   * effect in the time math at once.
   */
  private long audioBytesToUs(int paramInt)
  {
    ANRTrace.enter(43874);
    long l = bytesToUs(paramInt, this.bytesPerSample, this.audioFormat.getInteger("sample-rate"), this.audioFormat.getInteger("channel-count"));
    ANRTrace.exit(43874);
    return l;
  }
  
  // Rounds to the nearest multiple of 16
  private int alignTo16(int paramInt)
  {
    ANRTrace.enter(43855);
    int j = paramInt % 16;
    int aligned = paramInt;
    if (j != 0)
    {
      // Remainders up to 7 round down and 8 or more round up: 1084 gives 1088, 1078 gives 1072,
      // 1080 gives 1088.
      if (j <= 7) {
        aligned = paramInt - j;
      } else {
        aligned = paramInt + (16 - j);
      }
    }
    ANRTrace.exit(43855);
    return aligned;
  }
  
  /**
   * Computes bytes × 1000000 / bytesPerSample / sampleRate / channels, truncating at each
   * division. The multiply is done in long, so an int byte count cannot overflow, and a zero
   * divisor throws ArithmeticException. For example, 88200 bytes with 2, 44100 and 1 give exactly
   * 1000000.
   */
  public static long bytesToUs(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    ANRTrace.enter(43875);
    long l = paramInt1 * 1000000L / paramInt2 / paramInt3 / paramInt4;
    ANRTrace.exit(43875);
    return l;
  }
  
  /**
   * Sets defaults: HEVC or AVC video at 4000000 bit/s and 24 fps with a keyframe interval of 1
   * second, and AAC audio at 44100 Hz mono, 128000 bit/s, with input buffers up to 16384 bytes.
   * Width and height are left for setVideoSize. Both streams start enabled.
   */
  private void configureFormats(boolean paramBoolean)
  {
    ANRTrace.enter(43842);
    if (paramBoolean)
    {
      this.videoFormat.setString("mime", "video/hevc");
      this.hevcEnabled = true;
    }
    else
    {
      this.videoFormat.setString("mime", "video/avc");
      this.hevcEnabled = false;
    }
    ThrottledCameraLog.error("MTEncoder", "isRecordWithHevc = " + this.hevcEnabled);
    this.videoFormat.setInteger("color-format", 2130708361);
    this.videoFormat.setInteger("bitrate", 4000000);
    this.videoFormat.setInteger("frame-rate", 24);
    this.videoFormat.setInteger("i-frame-interval", 1);
    this.audioFormat.setString("mime", "audio/mp4a-latm");
    this.audioFormat.setInteger("aac-profile", 2);
    this.audioFormat.setInteger("sample-rate", 44100);
    this.audioFormat.setInteger("channel-count", 1);
    this.audioFormat.setInteger("bitrate", 128000);
    this.audioFormat.setInteger("max-input-size", 16384);
    this.videoEnabled = true;
    this.audioEnabled = true;
    ANRTrace.exit(43842);
  }
  
  // True when progress is not taken from the muxed audio track
  private boolean isAudioSkipped()
  {
    ANRTrace.enter(43889);
    boolean bool;
    if ((this.audioEnabled) && (!this.audioSeparateFile)) {
      bool = false;
    } else {
      bool = true;
    }
    ANRTrace.exit(43889);
    return bool;
  }
  
  /**
   * Remove-then-post keeps a single pending audio drain however often feeds happen.
   */
  private void scheduleAudioDrain()
  {
    ANRTrace.enter(43881);
    this.drainHandler.removeCallbacks(this.audioTimeoutTask);
    this.drainHandler.post(this.audioTimeoutTask);
    ANRTrace.exit(43881);
  }
  
  /**
   * Picks the audio writer to match audioToFile. drainEncoder checks the writer's type before each
   * write, so the writer and the mode must agree.
   */
  private void createSampleWriters()
  {
    ANRTrace.enter(43845);
    if (this.audioToFile) {
      this.audioWriter = new IOStreamEncodedFrameQueue(10);
    } else {
      this.audioWriter = new MediaMuxerEncodedFrameQueue(10);
    }
    ANRTrace.exit(43845);
  }
  
  /**
   * Requires state 0, otherwise it reports start code 5. It resets the per-recording flags, starts
   * the enabled codecs and reports state 6. It then clears the counters, reports start code 0 and,
   * when audio is enabled, rewinds the ring and asks the audio listener to start capture. State
   * becomes 1 before the codecs start, so the drains that follow pass isRecording.
   */
  private void startEncoders()
  {
    ANRTrace.enter(43868);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "_start");
    }
    if (this.state != 0)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "START_ERROR_ENCODER_NOT_YET_PREPARED");
      }
      notifyStart(5);
      ANRTrace.exit(43868);
      return;
    }
    this.sourceStarted = false;
    if ((!this.audioEnabled) && (this.videoEnabled) && (this.callback != null))
    {
      this.sourceStarted = true;
      this.callback.onSourceStart();
    }
    this.state = 1;
    this.firstAudioFrameWritten = false;
    this.firstVideoFrameWritten = false;
    this.videoEosReceived = false;
    this.audioEosReceived = false;
    this.maxDurationReached = false;
    try
    {
      if (this.videoEnabled)
      {
        this.videoEndOfStream = false;
        this.videoCodec.start();
      }
      if (this.audioEnabled)
      {
        this.audioCodec.start();
        this.audioEndQueued = false;
        this.audioTimeUs = 0L;
      }
      notifyState(6, null);
    }
    catch (IllegalStateException | IllegalArgumentException localException)
    {
      // A codec start failure reports start code 16, and a source that was already started is
      // stopped again.
      notifyStart(16);
      if (this.sourceStarted)
      {
        this.sourceStarted = false;
        this.callback.onSourceStop();
        this.state = 0;
      }
      ANRTrace.exit(43868);
      return;
    }
    this.encodedVideoDurationUs = 0L;
    this.encodedBytes = 0L;
    this.waitStartMs = -1L;
    this.waitedMs = 0L;
    this.audioStopping = false;
    notifyStart(0);
    if (this.audioEnabled)
    {
      // Rewinding here as well as in prepare discards any PCM left over from before start.
      this.audioReadPos = 0;
      this.audioWritePos = 0;
      if (this.audioListener != null)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "onAudioShouldStart");
        }
        this.audioListener.onAudioStart();
      }
      else if (ThrottledCameraLog.isEnabled())
      {
        ThrottledCameraLog.warn("MTEncoder", "audio should start but callback not found");
      }
      this.audioStarted = true;
    }
    ANRTrace.exit(43868);
  }
  
  /**
   * Runs on the drain thread and branches on state. Only state 2 begins an orderly end-of-stream
   * shutdown. State 1 waits for first frames, state 5 tears down at once, and every other state
   * reports that no recording is running.
   */
  private void stopRecording()
  {
    ANRTrace.enter(43870);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "_stop");
    }
    int i = this.state;
    // In state 1 the first frames have not yet been written. The task reposts itself every
    // pollIntervalMs and sums elapsed time in waitedMs, and handleTimeout ends the recording once
    // that reaches timeoutMs. With timeoutMs 300 and 100 ms polls, the fourth run (about 300 ms
    // in) times out; with timeoutMs 0, the first run does.
    if (i == 1)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "waitting for first frame");
      }
      if (this.waitStartMs < 0L) {
        this.waitStartMs = System.currentTimeMillis();
      }
      long l1 = System.currentTimeMillis();
      this.waitedMs += l1 - this.waitStartMs;
      if (this.waitedMs >= this.timeoutMs)
      {
        handleTimeout();
        ANRTrace.exit(43870);
        return;
      }
      this.waitStartMs = l1;
      this.drainHandler.postDelayed(this.stopTask, this.pollIntervalMs);
    }
    else if (i == 2)
    {
      if ((this.sourceStarted) && (this.callback != null)) {
        this.callback.onSourceStop();
      }
      this.state = 3;
      if (this.audioEnabled) {
        synchronized (this.stopLock)
        {
          this.audioStopping = true;
          this.drainHandler.removeCallbacks(this.drainAudioTask);
          this.drainHandler.post(this.drainAudioTask);
        }
      }
      if (this.videoEnabled)
      {
        try
        {
          this.videoCodec.signalEndOfInputStream();
        }
        catch (IllegalStateException localIllegalStateException)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.errorWithThrowable("MTEncoder", "signalEndOfInputStream", localIllegalStateException);
          }
        }
        drainEncoder(0);
        // Set after the drain so later video drains return at once. If audio had already ended,
        // that drain has already called finishRecording.
        this.videoEndOfStream = true;
      }
    }
    else if (i == 5)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "STOP_ERROR_RUNTIME_EXCEPTION");
      }
      if ((this.sourceStarted) && (this.callback != null)) {
        this.callback.onSourceStop();
      }
      this.drainHandler.removeCallbacksAndMessages(null);
      releaseEncoder();
      notifyStop(17);
    }
    else
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "STOP_ERROR_RECORD_NOT_YET_START");
      }
      notifyStop(3);
    }
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "end _stop");
    }
    ANRTrace.exit(43870);
  }
  
  /**
   * Returns true and sets state 0 only after each check and allocation succeeds. On a failure it
   * reports a code and leaves the state at 4, so prepare can be retried. Checks run in this order:
   * hardware support (4), idle state (1), an existing ancestor of the output path (8), free space
   * (6), video codec create and configure (10, 12), audio codec create and configure (11, 13),
   * then muxer and audio file (15).
   */
  private boolean prepare()
  {
    ANRTrace.enter(43865);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "_prepare");
    }
    if (!HardwareEncodeSupport.isSupported())
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "PREPARE_ERROR_HARDWARE_ENCODE_UNSUPPORTED");
      }
      notifyPrepareFailed(4);
      ANRTrace.exit(43865);
      return false;
    }
    if (this.state != 4)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "PREPARE_ERROR_PREVIOUS_TASK_NOT_COMPLETED");
      }
      notifyPrepareFailed(1);
      ANRTrace.exit(43865);
      return false;
    }
    // Find the nearest existing directory of the output path
    File localObject = new File(this.outputPath);
    while ((localObject != null) && (!localObject.exists())) {
      localObject = localObject.getParentFile();
    }
    // The walk ends at null only when no ancestor exists, such as a relative path whose parents do
    // not exist.
    if (localObject == null)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "PREPARE_ERROR_ILLEGAL_OUTPUT_FILE_PATH");
      }
      notifyPrepareFailed(8);
      ANRTrace.exit(43865);
      return false;
    }
    long l1 = estimateOutputBytes();
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "the output video would at most occupy about " + Float.toString(l1 / 1024.0F / 1024.0F) + " mb");
    }
    long l2;
    try
    {
      l2 = new StatFs(localObject.getPath()).getAvailableBytes();
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "available storage for video out path is " + Long.toString(l2) + " bytes");
      }
    }
    catch (Exception localException)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.errorWithThrowable("MTEncoder", localException.getMessage(), localException);
      }
      notifyPrepareFailed(6);
      ANRTrace.exit(43865);
      return false;
    }
    // Requires room for a full-length recording plus minFreeBytes. With the defaults, 309600000 +
    // 1048576 = 310648576 bytes must be available.
    if (l1 + this.minFreeBytes > l2)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "PREPARE_ERROR_STORAGE_NOT_ENOUGH");
      }
      notifyPrepareFailed(6);
      ANRTrace.exit(43865);
      return false;
    }
    if (this.videoEnabled)
    {
      try
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "create video encoder");
        }
        // A preloaded codec is reused. Only a newly created codec triggers state 1, or state 3 for
        // audio.
        if (this.videoCodec == null)
        {
          this.videoCodec = MediaCodec.createEncoderByType(this.videoFormat.getString("mime"));
          notifyState(1, this.videoFormat.getString("mime"));
        }
      }
      catch (IOException | IllegalArgumentException | IllegalStateException localException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "create video encoder throw exception");
        }
        localException.printStackTrace();
        notifyError(10, this.videoFormat.getString("mime"), localException);
        ANRTrace.exit(43865);
        return false;
      }
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "configure video codec");
      }
      try
      {
        // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE. No surface is passed; video input comes from
        // createInputSurface, which MediaCodec allows only after configure and before start.
        this.videoCodec.configure(this.videoFormat, null, null, 1);
        notifyState(2, this.videoFormat.toString());
      }
      catch (IllegalStateException localIllegalStateException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "configure video codec throw exception,mVideoFormat:" + this.videoFormat.toString());
        }
        localIllegalStateException.printStackTrace();
        notifyError(12, this.videoFormat.toString(), localIllegalStateException);
        ANRTrace.exit(43865);
        return false;
      }
    }
    if (this.audioEnabled)
    {
      // One second of PCM, which with the defaults is 2 × 44100 × 1 = 88200 bytes.
      int bufferSize = this.bytesPerSample * this.audioFormat.getInteger("sample-rate") * this.audioFormat.getInteger("channel-count");
      if ((this.audioBuffer == null) || (this.audioBuffer.length != bufferSize))
      {
        this.audioBuffer = new byte[bufferSize];
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "audio buffer size:" + Integer.toString(bufferSize));
        }
      }
      this.audioReadPos = 0;
      this.audioWritePos = 0;
      try
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.debug("MTEncoder", "create audio encoder");
        }
        if (this.audioCodec == null)
        {
          this.audioCodec = MediaCodec.createEncoderByType(this.audioFormat.getString("mime"));
          notifyState(3, this.audioFormat.getString("mime"));
        }
      }
      catch (IOException | IllegalArgumentException | IllegalStateException localException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "create audio encoder throw exception");
        }
        localException.printStackTrace();
        notifyError(11, this.audioFormat.getString("mime"), localException);
        ANRTrace.exit(43865);
        return false;
      }
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "configure audio codec");
      }
      try
      {
        this.audioCodec.configure(this.audioFormat, null, null, 1);
        notifyState(4, this.audioFormat.toString());
      }
      catch (IllegalStateException localIllegalStateException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "configure video codec throw exception,mVideoFormat:" + this.videoFormat.toString());
        }
        localIllegalStateException.printStackTrace();
        notifyError(13, this.audioFormat.toString(), localIllegalStateException);
        ANRTrace.exit(43865);
        return false;
      }
    }
    try
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "create MediaMuxer:" + this.outputPath);
      }
      // Output format 0 is MPEG-4. In file mode the audio file is deleted and recreated empty on
      // each prepare.
      this.muxer = new MediaMuxer(this.outputPath, 0);
      if (this.audioToFile)
      {
        this.audioSeparateFile = true;
        File localFile = new File(this.audioFilePath);
        if (localFile.exists()) {
          localFile.delete();
        }
        localFile.createNewFile();
        FileOutputStream localStream = new FileOutputStream(localFile);
        this.audioFileStream = localStream;
        this.audioFileChannel = localStream.getChannel();
      }
      else
      {
        this.audioSeparateFile = false;
      }
      createSampleWriters();
      notifyState(5, null);
    }
    catch (IOException localIOException1)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.error("MTEncoder", "create MediaMuxer throw exception");
      }
      localIOException1.printStackTrace();
      notifyError(15, null, localIOException1);
      ANRTrace.exit(43865);
      return false;
    }
    // The muxer thread is made only now, so releaseEncoder's join has a thread to wait on.
    // notifyPrepareFailed(0) signals success.
    this.state = 0;
    this.muxerThread = new HandlerThread("MuxerThread");
    this.muxerThread.start();
    this.muxerHandler = new Handler(this.muxerThread.getLooper());
    notifyPrepareFailed(0);
    ANRTrace.exit(43865);
    return true;
  }
  
  /**
   * Pulls every available output buffer from one codec and routes it to that stream's writer. Type
   * 1 is audio and 0 is video; any other type, or a type whose stream is disabled, throws. It
   * returns early while its track has been added but the muxer has not started, so frames wait in
   * the codec until the other track arrives.
   */
  private void drainEncoder(int paramInt)
  {
    ANRTrace.enter(43886);
    if (!isRecording())
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "not in recording state:" + this.state);
      }
      ANRTrace.exit(43886);
      return;
    }
    MediaCodec localMediaCodec;
    if ((paramInt == 1) && (this.audioEnabled))
    {
      if ((this.audioTrackAdded) && (!this.muxerStarted))
      {
        ANRTrace.exit(43886);
        return;
      }
      localMediaCodec = this.audioCodec;
    }
    else
    {
      if ((paramInt != 0) || (!this.videoEnabled))
      {
        RuntimeException localRuntimeException = new RuntimeException("error data type:" + Integer.toString(paramInt));
        ANRTrace.exit(43886);
        throw localRuntimeException;
      }
      if (this.videoEndOfStream)
      {
        ANRTrace.exit(43886);
        return;
      }
      localMediaCodec = this.videoCodec;
      if ((this.videoTrackAdded) && (!this.muxerStarted))
      {
        ANRTrace.exit(43886);
        return;
      }
    }
    ByteBuffer[] arrayOfByteBuffer;
    try
    {
      arrayOfByteBuffer = localMediaCodec.getOutputBuffers();
    }
    catch (IllegalStateException localIllegalStateException)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.error("MTEncoder", "getOutputBuffers throw exception");
      }
      localIllegalStateException.printStackTrace();
      this.state = 5;
      stop();
      ANRTrace.exit(43886);
      return;
    }
    // Each dequeue uses timeout 0. -1 (INFO_TRY_AGAIN_LATER) leaves the loop unless the stream is
    // finishing, in which case the loop spins until end of stream. -3 refreshes the buffer array,
    // and -2 adds the track and may start the muxer.
    for (;;)
    {
      MediaCodec.BufferInfo localBufferInfo = new MediaCodec.BufferInfo();
      int index;
      try
      {
        index = localMediaCodec.dequeueOutputBuffer(localBufferInfo, 0L);
      }
      catch (IllegalStateException localIllegalStateException)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.error("MTEncoder", "dequeueOutputBuffer throw exception");
        }
        localIllegalStateException.printStackTrace();
        this.state = 5;
        stop();
        ANRTrace.exit(43886);
        return;
      }
      if (index == -1)
      {
        // Keep polling while the stream is finishing, otherwise leave
        if (paramInt == 0 ? this.state == 3 : this.audioEndQueued) {
          continue;
        }
        break;
      }
      if (index == -3)
      {
        arrayOfByteBuffer = localMediaCodec.getOutputBuffers();
        continue;
      }
      if (index == -2)
      {
        if (paramInt == 1)
        {
          this.audioTrackAdded = true;
          if ((!this.audioToFile) && ((this.audioWriter instanceof MediaMuxerEncodedFrameQueue)))
          {
            MediaFormat localMediaFormat = localMediaCodec.getOutputFormat();
            int trackIndex = this.muxer.addTrack(localMediaFormat);
            ((MediaMuxerEncodedFrameQueue)this.audioWriter).setTrackIndex(trackIndex);
          }
          // The muxer starts only when the other track is present or its stream is disabled. The
          // other stream is then drained right away, because its frames were held back while the
          // muxer was not started.
          if ((this.videoTrackAdded) || (!this.videoEnabled))
          {
            if (ThrottledCameraLog.isEnabled()) {
              ThrottledCameraLog.debug("MTEncoder", "start muxer");
            }
            // In file mode the audio track is never added to the muxer, so the muxer is started
            // here only when it holds the video track.
            if ((!this.audioToFile) || (this.videoEnabled)) {
              this.muxer.start();
            }
            this.muxerStarted = true;
            if (this.videoEnabled) {
              drainEncoder(0);
            }
            continue;
          }
        }
        else
        {
          MediaFormat localMediaFormat = localMediaCodec.getOutputFormat();
          int trackIndex = this.muxer.addTrack(localMediaFormat);
          this.videoWriter.setTrackIndex(trackIndex);
          this.videoTrackAdded = true;
          if ((this.audioTrackAdded) || (!this.audioEnabled))
          {
            if (ThrottledCameraLog.isEnabled()) {
              ThrottledCameraLog.debug("MTEncoder", "start muxer");
            }
            this.muxer.start();
            this.muxerStarted = true;
            if (this.audioEnabled) {
              drainEncoder(1);
            }
            continue;
          }
        }
        // Reached while the other track is still missing. The loop leaves, and the other stream's
        // format change will start the muxer later.
        break;
      }
      if (index < 0)
      {
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.warn("MTEncoder", "unexpected result from encoder.dequeueOutputBuffer: " + index);
        }
        continue;
      }
      ByteBuffer localByteBuffer = arrayOfByteBuffer[index];
      if (localByteBuffer == null)
      {
        RuntimeException localRuntimeException = new RuntimeException("encoderOutputBuffer " + index + " was null");
        ANRTrace.exit(43886);
        throw localRuntimeException;
      }
      // Buffers with flag 2 (codec config) are not written as samples; their size is zeroed so
      // only releaseOutputBuffer runs.
      if ((localBufferInfo.flags & 0x2) != 0) {
        localBufferInfo.size = 0;
      }
      if (localBufferInfo.size != 0)
      {
        localByteBuffer.position(localBufferInfo.offset);
        localByteBuffer.limit(localBufferInfo.offset + localBufferInfo.size);
        boolean valid;
        if (paramInt == 1)
        {
          long presentationTimeUs = localBufferInfo.presentationTimeUs;
          // Audio whose timestamp is not above the last written one is dropped, but its buffer is
          // still released. Video frames are always written, and out-of-order ones are only
          // logged.
          if (presentationTimeUs <= this.lastAudioPts)
          {
            if (ThrottledCameraLog.isEnabled()) {
              ThrottledCameraLog.warn("MTEncoder", "wrong audio time stamp");
            }
            valid = false;
          }
          else
          {
            this.lastAudioPts = presentationTimeUs;
            valid = true;
          }
        }
        else
        {
          if ((ThrottledCameraLog.isEnabled()) && (localBufferInfo.presentationTimeUs <= this.lastVideoPts)) {
            ThrottledCameraLog.warn("MTEncoder", "curr video time stamp is pre frame");
          }
          this.lastVideoPts = localBufferInfo.presentationTimeUs;
          valid = true;
        }
        if (valid)
        {
          if (paramInt == 0)
          {
            this.videoWriter.onEncodedFrame(localByteBuffer, localBufferInfo);
            this.videoWriter.writeSampleData(this.muxer, this.muxerHandler);
            if (!this.firstVideoFrameWritten)
            {
              if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTEncoder", "first video frame writted");
              }
              this.firstVideoFrameWritten = true;
              // State becomes 2 and file-available is reported once each enabled stream has
              // written a first frame. A single-stream recording reaches this on its first frame.
              if ((this.firstAudioFrameWritten) || (!this.audioEnabled))
              {
                this.state = 2;
                notifyVideoFileAvailable();
              }
            }
          }
          else
          {
            // In progress mode 0 the encoded audio timestamp is the duration, and it is dispatched
            // only after the first video frame is written.
            if ((!isAudioSkipped()) && (this.progressMode == 0))
            {
              this.encodedVideoDurationUs = localBufferInfo.presentationTimeUs;
              if (this.firstVideoFrameWritten) {
                dispatchProgress();
              }
            }
            this.audioWriter.onEncodedFrame(localByteBuffer, localBufferInfo);
            if (this.audioToFile)
            {
              if ((this.audioWriter instanceof IOStreamEncodedFrameQueue)) {
                this.audioWriter.writeSampleData(this.audioFileChannel, this.muxerHandler);
              }
            }
            else if ((this.audioWriter instanceof MediaMuxerEncodedFrameQueue)) {
              this.audioWriter.writeSampleData(this.muxer, this.muxerHandler);
            }
            if (!this.firstAudioFrameWritten)
            {
              if (ThrottledCameraLog.isEnabled()) {
                ThrottledCameraLog.debug("MTEncoder", "first audio frame writted");
              }
              this.firstAudioFrameWritten = true;
              if ((this.firstVideoFrameWritten) || (!this.videoEnabled))
              {
                this.state = 2;
                notifyVideoFileAvailable();
              }
            }
          }
        }
      }
      try
      {
        // Each dequeued index is returned to the codec here, whether or not it was written.
        localMediaCodec.releaseOutputBuffer(index, false);
      }
      catch (IllegalStateException localIllegalStateException)
      {
        ThrottledCameraLog.logThrowable("MTEncoder", localIllegalStateException);
      }
      // Flag 4 is end of stream. Each stream records its end and cancels its own pending drain,
      // and whichever stream finishes second calls finishRecording.
      if ((localBufferInfo.flags & 0x4) == 0) {
        continue;
      }
      if ((this.state != 3) && (ThrottledCameraLog.isEnabled())) {
        ThrottledCameraLog.warn("MTEncoder", "reached end of stream unexpectedly");
      }
      boolean logEnabled = ThrottledCameraLog.isEnabled();
      if (paramInt == 0)
      {
        if (logEnabled) {
          ThrottledCameraLog.debug("MTEncoder", "video stream finished");
        }
        this.videoEosReceived = true;
        this.drainHandler.removeCallbacks(this.videoTimeoutTask);
        if ((this.audioEosReceived) || (!this.audioEnabled)) {
          finishRecording();
        }
      }
      else
      {
        if (logEnabled) {
          ThrottledCameraLog.debug("MTEncoder", "audio stream finished");
        }
        this.audioEosReceived = true;
        this.drainHandler.removeCallbacks(this.audioTimeoutTask);
        if ((this.videoEosReceived) || (!this.videoEnabled)) {
          finishRecording();
        }
      }
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "break due to eof");
      }
      break;
    }
    ANRTrace.exit(43886);
  }
  
  /**
   * Ends a recording that never wrote its first frames. It stops the source and marks both inputs
   * finished so drains return, then sleeps 10 ms, tears down and reports stop code 2. The codecs
   * never receive end of stream; releaseEncoder stops them directly.
   */
  private void handleTimeout()
  {
    ANRTrace.enter(43872);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "handle timeout");
    }
    if ((this.sourceStarted) && (this.callback != null)) {
      this.callback.onSourceStop();
    }
    this.videoEndOfStream = true;
    this.audioEndQueued = true;
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "sleep 10 milliseconds");
    }
    try
    {
      Thread.sleep(10L);
    }
    catch (InterruptedException localInterruptedException1)
    {
      localInterruptedException1.printStackTrace();
    }
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "unsleep");
    }
    releaseEncoder();
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "STOP_ERROR_WAITTING_FIRST_FRAME_TIME_OUT");
    }
    notifyStop(2);
    ANRTrace.exit(43872);
  }
  
  /**
   * Reports duration in µs and the byte counter to listeners. Once the duration passes
   * maxDurationMs × 1000 (600000000 µs with the default), it sets maxDurationReached and posts
   * stop. After that, progress is dropped and finishRecording reports stop code 7.
   */
  private void dispatchProgress()
  {
    ANRTrace.enter(43878);
    if (this.maxDurationReached)
    {
      ANRTrace.exit(43878);
      return;
    }
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onProgress(this.encodedVideoDurationUs, this.encodedBytes);
        i += 1;
      }
    }
    if (this.encodedVideoDurationUs > this.maxDurationMs * 1000L)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "exceed max duration");
      }
      this.maxDurationReached = true;
      stop();
    }
    ANRTrace.exit(43878);
  }
  
  private void notifyVideoFileAvailable()
  {
    ANRTrace.enter(43879);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "_onVideoFileAvailable");
    }
    if (this.listeners != null)
    {
      int i = 0;
      while (i < this.listeners.size())
      {
        this.listeners.get(i).onFileAvailable();
        i += 1;
      }
    }
    ANRTrace.exit(43879);
  }
  
  /**
   * The listener list exists only between initialize and release.
   */
  public void addListener(EncoderListener paramEncoderListener)
  {
    ANRTrace.enter(43841);
    this.listeners.add(paramEncoderListener);
    ANRTrace.exit(43841);
  }
  
  /**
   * Replaces any previous surface. If creation throws, state 5 is set, stop is posted and null is
   * returned.
   */
  public Surface createInputSurface()
  {
    ANRTrace.enter(43873);
    if (this.inputSurface != null)
    {
      this.inputSurface.release();
      this.inputSurface = null;
    }
    try
    {
      this.inputSurface = this.videoCodec.createInputSurface();
    }
    catch (IllegalStateException | IllegalArgumentException localException)
    {
      this.state = 5;
      stop();
    }
    Surface localSurface = this.inputSurface;
    ANRTrace.exit(43873);
    return localSurface;
  }
  
  /**
   * Adds bitrate / 8 bytes per second × duration in seconds for each enabled stream. The defaults
   * give 9600000 for audio plus 300000000 for video, 309600000 bytes in all.
   */
  public long estimateOutputBytes()
  {
    ANRTrace.enter(43885);
    long l = 0L;
    if (this.audioEnabled) {
      l = 0L + this.audioFormat.getInteger("bitrate") / 8L * this.maxDurationMs / 1000L;
    }
    if (this.videoEnabled) {
      l += this.videoFormat.getInteger("bitrate") / 8L * this.maxDurationMs / 1000L;
    }
    ANRTrace.exit(43885);
    return l;
  }
  
  public int getVideoFrameRate()
  {
    ANRTrace.enter(43853);
    int i = this.videoFormat.getInteger("frame-rate");
    ANRTrace.exit(43853);
    return i;
  }
  
  /**
   * Returns the 16-aligned size stored by setVideoSize.
   */
  public FrameSize getVideoSize()
  {
    ANRTrace.enter(43857);
    FrameSize localFrameSize = new FrameSize(this.videoFormat.getInteger("width"), this.videoFormat.getInteger("height"));
    ANRTrace.exit(43857);
    return localFrameSize;
  }
  
  /**
   * Must run before any other call that posts to drainHandler or touches listeners. start() makes
   * the thread alive, so the wait loop normally exits at once, and getLooper waits for the looper
   * to be ready.
   */
  public void initialize()
  {
    ANRTrace.enter(43844);
    this.drainThread = new HandlerThread("DrainThread");
    this.drainThread.start();
    while (!this.drainThread.isAlive()) {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "waiting for thread to run");
      }
    }
    this.drainHandler = new Handler(this.drainThread.getLooper());
    this.listeners = new ArrayList<>();
    this.state = 4;
    this.videoWriter = new MediaMuxerEncodedFrameQueue(5);
    ANRTrace.exit(43844);
  }
  
  public boolean isRecording()
  {
    ANRTrace.enter(43841);
    int i = this.state;
    boolean bool;
    if ((i == 1) || (i == 2) || (i == 3)) {
      bool = true;
    } else {
      bool = false;
    }
    ANRTrace.exit(43841);
    return bool;
  }
  
  /**
   * A time of -1 carries only a byte count. Otherwise videoTimeoutTask is posted at the front of
   * the queue so video output is drained before queued audio work. The values passed here drive
   * progress only when isAudioSkipped is true.
   */
  public void onVideoProgress(long paramLong1, long paramLong2)
  {
    ANRTrace.enter(43880);
    if (paramLong1 == -1L)
    {
      if (isAudioSkipped())
      {
        this.encodedBytes = paramLong2;
        dispatchProgress();
      }
      ANRTrace.exit(43880);
      return;
    }
    this.drainHandler.removeCallbacks(this.videoTimeoutTask);
    this.drainHandler.postAtFrontOfQueue(this.videoTimeoutTask);
    if (isAudioSkipped())
    {
      if (this.encodedVideoDurationUs <= 0L) {
        ThrottledCameraLog.debug("MTEncoder", "videoAvailableSoon encode progress begin");
      }
      this.encodedVideoDurationUs = paramLong1;
      this.encodedBytes = paramLong2;
      dispatchProgress();
    }
    ANRTrace.exit(43880);
  }
  
  /**
   * Creates codecs early on the drain thread so the next prepare can reuse them.
   */
  public void preLoadCodecs()
  {
    ANRTrace.enter(43861);
    this.drainHandler.post(this.preLoadCodecTask);
    ANRTrace.exit(43861);
  }
  
  /**
   * Prepare and start are posted as one drain-thread task, so no other task runs between them.
   * prepareFinished is set and prepareLock notified whether or not they succeed. Throws after
   * release.
   */
  public void prepareAndStart()
  {
    ANRTrace.enter(43867);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "prepareAndStart");
    }
    if (this.state != -1)
    {
      this.drainHandler.post(new Runnable()
      {
        public void run()
        {
          ANRTrace.enter(44011);
          if (prepare()) {
            startEncoders();
          }
          synchronized (prepareLock)
          {
            prepareFinished = true;
            prepareLock.notify();
          }
          ANRTrace.exit(44011);
        }
      });
      ANRTrace.exit(43867);
      return;
    }
    RuntimeException localRuntimeException = new RuntimeException("encoder was released");
    ANRTrace.exit(43867);
    throw localRuntimeException;
  }
  
  /**
   * Discards pending tasks and posts a final codec release. quitSafely lets that task run before
   * the looper exits, and join blocks the caller until it has. Afterwards stop and prepareAndStart
   * throw, and repeated release calls only log.
   */
  public void release()
  {
    ANRTrace.enter(43847);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "release");
    }
    if ((this.state == -1) || (this.drainThread == null))
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.warn("MTEncoder", "Encoder already released");
      }
      ANRTrace.exit(43847);
      return;
    }
    this.drainHandler.removeCallbacksAndMessages(null);
    this.drainHandler.post(new Runnable()
    {
      public void run()
      {
        ANRTrace.enter(43821);
        tryReleasePreLoadedCodec();
        ANRTrace.exit(43821);
      }
    });
    this.drainThread.quitSafely();
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "drain thread quit safely");
    }
    try
    {
      this.drainThread.join();
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "drain thread joined");
    }
    this.drainThread = null;
    this.listeners = null;
    this.state = -1;
    ANRTrace.exit(43847);
  }
  
  /**
   * Takes effect in the byte-to-time math at once, and in the ring size at the next prepare.
   */
  public void setAudioBytesPerSample(int paramInt)
  {
    ANRTrace.enter(43848);
    this.bytesPerSample = paramInt;
    ANRTrace.exit(43848);
  }
  
  /**
   * Read at the next prepare for codec configuration and ring size, and by audioBytesToUs on every
   * call.
   */
  public void setAudioChannelCount(int paramInt)
  {
    ANRTrace.enter(43849);
    this.audioFormat.setInteger("channel-count", paramInt);
    ANRTrace.exit(43849);
  }
  
  public void setAudioEnabled(boolean paramBoolean)
  {
    ANRTrace.enter(43859);
    this.audioEnabled = paramBoolean;
    ANRTrace.exit(43859);
  }
  
  /**
   * Read by prepare to open the audio file and set audioSeparateFile, and by createSampleWriters
   * and drainEncoder while recording.
   */
  public void setAudioFileMode(boolean paramBoolean)
  {
    ANRTrace.enter(43887);
    this.audioToFile = paramBoolean;
    ANRTrace.exit(43887);
  }
  
  public void setAudioFilePath(String paramString)
  {
    ANRTrace.enter(43852);
    this.audioFilePath = paramString;
    ANRTrace.exit(43852);
  }
  
  public void setAudioListener(AudioStateListener paramAudioStateListener)
  {
    ANRTrace.enter(43840);
    this.audioListener = paramAudioStateListener;
    ANRTrace.exit(43840);
  }
  
  /**
   * Read at the next prepare for codec configuration and ring size, and by audioBytesToUs on every
   * call.
   */
  public void setAudioSampleRate(int paramInt)
  {
    ANRTrace.enter(43850);
    this.audioFormat.setInteger("sample-rate", paramInt);
    ANRTrace.exit(43850);
  }
  
  public void setIFrameInterval(int paramInt)
  {
    ANRTrace.enter(43843);
    this.videoFormat.setInteger("i-frame-interval", paramInt);
    ANRTrace.exit(43843);
  }
  
  /**
   * Changes both the storage estimate at the next prepare and the auto-stop point checked in
   * dispatchProgress.
   */
  public void setMaxDurationMs(long paramLong)
  {
    ANRTrace.enter(43884);
    this.maxDurationMs = paramLong;
    ANRTrace.exit(43884);
  }
  
  public void setOutputPath(String paramString)
  {
    ANRTrace.enter(43851);
    this.outputPath = paramString;
    ANRTrace.exit(43851);
  }
  
  /**
   * When true, notifyStop recreates codecs right after each stop so the next prepare can reuse
   * them.
   */
  public void setPreloadOnStop(boolean paramBoolean)
  {
    ANRTrace.enter(43888);
    this.preloadOnStop = paramBoolean;
    ANRTrace.exit(43888);
  }
  
  public void setProgressMode(int paramInt)
  {
    ANRTrace.enter(43877);
    if ((paramInt != 0) && (paramInt != 1))
    {
      RuntimeException localRuntimeException = new RuntimeException("invalid progress mode");
      ANRTrace.exit(43877);
      throw localRuntimeException;
    }
    this.progressMode = paramInt;
    ANRTrace.exit(43877);
  }
  
  public void setStateListener(SourceListener paramSourceListener)
  {
    ANRTrace.enter(43840);
    this.callback = paramSourceListener;
    ANRTrace.exit(43840);
  }
  
  /**
   * Bounds how long stopRecording waits in state 1 for first frames before handleTimeout ends the
   * recording.
   */
  public void setTimeoutMs(long paramLong)
  {
    ANRTrace.enter(43846);
    this.timeoutMs = paramLong;
    ANRTrace.exit(43846);
  }
  
  public void setVideoBitrate(int paramInt)
  {
    ANRTrace.enter(43854);
    this.videoFormat.setInteger("bitrate", paramInt);
    ANRTrace.exit(43854);
  }
  
  public void setVideoEnabled(boolean paramBoolean)
  {
    ANRTrace.enter(43858);
    this.videoEnabled = paramBoolean;
    ANRTrace.exit(43858);
  }
  
  /**
   * Each side is aligned to 16 before storing, so 1920×1080 is stored as 1920×1088.
   */
  public void setVideoSize(int paramInt1, int paramInt2)
  {
    ANRTrace.enter(43856);
    this.videoFormat.setInteger("width", alignTo16(paramInt1));
    this.videoFormat.setInteger("height", alignTo16(paramInt2));
    ANRTrace.exit(43856);
  }
  
  /**
   * Posts stopTask and throws after release. Each call posts its own task, so extra runs in states
   * other than 1, 2 and 5 report stop code 3.
   */
  public void stop()
  {
    ANRTrace.enter(43869);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "stop");
    }
    if (this.state != -1)
    {
      this.drainHandler.post(this.stopTask);
      ANRTrace.exit(43869);
      return;
    }
    RuntimeException localRuntimeException = new RuntimeException("encoder was released");
    ANRTrace.exit(43869);
    throw localRuntimeException;
  }
  
  /**
   * Releases whichever codecs exist without stopping them and nulls the fields, so the next
   * prepare creates fresh ones. notifyError calls it for non-zero codes, and release posts it to
   * the drain thread.
   */
  public void tryReleasePreLoadedCodec()
  {
    ANRTrace.enter(43860);
    if (ThrottledCameraLog.isEnabled()) {
      ThrottledCameraLog.debug("MTEncoder", "tryReleasePreLoadedCodec");
    }
    if (this.videoCodec != null)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "release preLoaded video encoder");
      }
      this.videoCodec.release();
      this.videoCodec = null;
    }
    if (this.audioCodec != null)
    {
      if (ThrottledCameraLog.isEnabled()) {
        ThrottledCameraLog.debug("MTEncoder", "release preLoaded audio encoder");
      }
      this.audioCodec.release();
      this.audioCodec = null;
    }
    ANRTrace.exit(43860);
  }
  
  /**
   * Producer side of the PCM ring, running on the caller's thread and ignored until startEncoders
   * has started audio. Length -1 is a progress-only call. Otherwise it waits under audioLock, up
   * to 2000 ms in total, for more free bytes than the chunk length, and drops the chunk on
   * timeout. Bytes are always read from index 0 of the array.
   */
  public void writeAudioData(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    ANRTrace.enter(43876);
    if (!this.audioStarted)
    {
      ANRTrace.exit(43876);
      return;
    }
    if (paramInt1 == -1)
    {
      if (!isAudioSkipped())
      {
        this.encodedBytes += audioBytesToUs(paramInt2);
        dispatchProgress();
      }
      ANRTrace.exit(43876);
      return;
    }
    // A chunk larger than the ring can never fit, so it waits the full 2000 ms and is dropped.
    if ((paramInt1 > this.audioBuffer.length) && (ThrottledCameraLog.isEnabled())) {
      ThrottledCameraLog.warn("MTEncoder", "single buffer too large to queue in audio buffer");
    }
    synchronized (this.audioLock)
    {
      long startMs = System.currentTimeMillis();
      for (;;)
      {
        if (System.currentTimeMillis() - startMs > 2000L)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.warn("MTEncoder", "may discard some audio data");
          }
          ANRTrace.exit(43876);
          return;
        }
        int writePos = this.audioWritePos;
        int readPos = this.audioReadPos;
        int free;
        // When writePos >= readPos one byte is held back, and the strict comparison below means
        // writePos never catches up with readPos, which drainAudioTask would read as empty. With
        // length 88200 and both positions 0, free is 88199.
        if (writePos >= readPos) {
          free = readPos + this.audioBuffer.length - writePos - 1;
        } else {
          free = readPos - writePos;
        }
        if (free > paramInt1) {
          break;
        }
        if (ThrottledCameraLog.isEnabled()) {
          ThrottledCameraLog.warn("MTEncoder", "audio buffer full,wait");
        }
        try
        {
          // wait releases audioLock so drainAudioTask's notify can wake it after reading data. An
          // interrupt stops the wait, and the copy proceeds.
          this.audioLock.wait(2000L);
        }
        catch (InterruptedException localInterruptedException)
        {
          if (ThrottledCameraLog.isEnabled()) {
            ThrottledCameraLog.error("MTEncoder", "watting for audio buffer lock interrupted");
          }
          localInterruptedException.printStackTrace();
          break;
        }
      }
    }
    // Ring buffer: copy up to the end of the array, then wrap around to the start
    int writePos = this.audioWritePos;
    byte[] buffer = this.audioBuffer;
    int i;
    int j;
    if (writePos + paramInt1 <= buffer.length)
    {
      i = paramInt1;
      j = 0;
    }
    else
    {
      i = buffer.length - writePos;
      j = paramInt1 - i;
    }
    if (i != 0) {
      System.arraycopy(paramArrayOfByte, 0, buffer, writePos, i);
    }
    if (j != 0) {
      System.arraycopy(paramArrayOfByte, i, this.audioBuffer, 0, j);
    }
    // Bytes copied after stopping has begun are never published, so drainAudioTask cannot feed
    // them after the end-of-stream decision.
    synchronized (this.stopLock)
    {
      if (this.audioStopping)
      {
        ANRTrace.exit(43876);
        return;
      }
      this.audioWritePos = ((this.audioWritePos + paramInt1) % this.audioBuffer.length);
      this.drainHandler.removeCallbacks(this.drainAudioTask);
      this.drainHandler.post(this.drainAudioTask);
    }
    // In progress mode 1 the duration grows by the PCM written, e.g. 46439 µs for a 4096-byte
    // chunk with the defaults.
    if ((this.progressMode == 1) && (!isAudioSkipped()))
    {
      long l = audioBytesToUs(paramInt1);
      if (this.encodedVideoDurationUs <= 0L) {
        ThrottledCameraLog.debug("MTEncoder", "writeAudioData encode progress begin");
      }
      this.encodedVideoDurationUs += l;
      this.encodedBytes += audioBytesToUs(paramInt2);
      dispatchProgress();
    }
    ANRTrace.exit(43876);
  }
  
  /**
   * startEncoders calls onAudioStart when audio is enabled, and notifyStop calls onAudioStop only
   * if that start happened.
   */
  public static abstract interface AudioStateListener
  {
    public abstract void onAudioStart();
    
    public abstract void onAudioStop();
  }
  
  /**
   * Codes seen here: onStart gets 0, or 5 when not prepared and 16 when a codec start fails.
   * onStop gets 0 normally, 2 on first-frame timeout, 3 when not recording, 7 at max duration and
   * 17 after a codec failure. onProgress gets duration in µs and the byte counter.
   */
  public static abstract interface EncoderListener
  {
    /**
     * Receives 10 or 11 with the mime type when codec creation fails, 12 or 13 with the format
     * text when configure fails, and 15 when the muxer or audio file cannot be opened.
     */
    public abstract void onError(int paramInt, String paramString, Exception paramException);
    
    public abstract void onFileAvailable();
    
    /**
     * Receives 0 on success. Failures are 1 (not idle), 4 (no hardware encode), 6 (storage) and 8
     * (bad output path).
     */
    public abstract void onPrepareFailed(int paramInt);
    
    public abstract void onProgress(long paramLong1, long paramLong2);
    
    public abstract void onStart(int paramInt);
    
    /**
     * Receives 1 and 3 for codec creation, 2 and 4 for configuration, 5 when the muxer is ready, 6
     * when codecs start and 7 on normal finish.
     */
    public abstract void onStateChanged(int paramInt, String paramString);
    
    public abstract void onStop(int paramInt);
  }
  
  /**
   * onSourceStart fires when encoding begins to consume input. onSourceStop fires on stop, on
   * first-frame timeout, on runtime failure and when a codec start fails.
   */
  public static abstract interface SourceListener
  {
    public abstract void onSourceStart();
    
    public abstract void onSourceStop();
  }

  /**
   * Hears when a receiver that feeds this encoder makes (attached) or releases (detached) its
   * record context.
   */
  public static interface ReceiverStateListener
  {
    public void onAttached();

    public void onDetached();
  }
}
