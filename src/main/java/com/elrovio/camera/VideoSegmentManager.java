/*
 * Keeps the ordered clips of one recording session, each placed on a 0-to-1 timeline scaled by the
 * maximum recording length. A caller opens a clip with one of the start methods, which chains its
 * start to the previous clip's end, then feeds progress, filters and duration while recording and
 * closes the clip with finishSegment, which stores the output details and pauses. The segments
 * list and the parallel segmentDurations list stay in step through each clip's hasDuration flag,
 * so deleting a clip pops from both. mergeSegments concatenates every clip file into one output
 * and folds the clips' settings into a new Segment, while deleteLastSegment and clearCache remove
 * files on a background task.
 */
package com.elrovio.camera;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.camera.xcamera.CameraSettings;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.media.tools.editor.VideoDecoderFactory;
import com.renvozo.media.tools.editor.VideoEditor;
import com.renvozo.media.tools.editor.VideoSetParams;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.context.AppContext;

/**
 * Every public method brackets its work in ANRTrace.begin and ANRTrace.end with its own id, and
 * each early return calls end first so every begin is matched.
 */
public class VideoSegmentManager {

  /**
   * Clips in recording order; the last entry supplies the next clip's startTime and the fill level
   * that isFull and getElapsedSeconds read.
   */
  private List<Segment>                segments         = new LinkedList<Segment>();
  /**
   * Also the last element of segments while recording, so updates made through this field show up
   * in the list; null between finishSegment and the next start, when progress, filter and duration
   * updates are dropped.
   */
  private Segment                      currentSegment;
  /**
   * Holds one entry per clip whose hasDuration is set, so its positions match those of segments
   * only while every clip has an entry.
   */
  private List<Long>                   segmentDurations = new ArrayList<Long>();
  private boolean                      paused           = false;
  private boolean                      fastMode         = false;
  /**
   * Starts at -1 and is only stored and returned by this class.
   */
  private int                          selectedIndex    = -1;
  /**
   * Picks the scale in getMaxDurationMs; the stored fractions are not rewritten on change, so an
   * endTime of 0.5 reads as 10 seconds without the long limit and 90 seconds with it.
   */
  private boolean                      longLimit        = false;

  /**
   * Opens a new clip right after the last one, records its filter and the given duration, and
   * clears the pause flag; the clip joins segments at once, so getLastSegment returns it while it
   * records.
   */
  public void startSegment(int cameraType, Filter currentFilterId, long duration) {
    ANRTrace.begin(42274);
    currentSegment = new Segment();
    // The first clip starts at 0 and later ones at the previous endTime, so clips tile the
    // timeline without gaps.
    if (segments.isEmpty()) {
      currentSegment.startTime = 0;
    } else {
      currentSegment.startTime = segments.get(segments.size() - 1).endTime;
    }
    if (currentFilterId != null) {
      currentSegment.filters.add(currentFilterId);
    }
    currentSegment.type = cameraType;
    segments.add(currentSegment);

    // Always appends and sets hasDuration, so deleteLastSegment pops this entry when the clip is
    // removed.
    segmentDurations.add(duration);
    currentSegment.hasDuration = true;
    setPaused(false);
    ANRTrace.end(42274);
  }

  /**
   * Same chaining as startSegment, but every setting is read from config and the duration entry is
   * optional.
   */
  public void startSegmentWithConfig(CameraSettings config) {
    ANRTrace.begin(42275);
    currentSegment = new Segment();
    currentSegment.type = config.getSensorAngle();
    currentSegment.frameCount = config.getZoomLevel();
    if (segments.isEmpty()) {
      currentSegment.startTime = 0;
    } else {
      currentSegment.startTime = segments.get(segments.size() - 1).endTime;
    }
    segments.add(currentSegment);

    Filter sourceFilter = config.getCurrentFilter();
    if (sourceFilter != null) {
      currentSegment.filters.add(sourceFilter);
    }

    // A number of -1 skips the duration entry, so hasDuration stays false and trimStart, trimEnd,
    // stabilized and speed keep their defaults.
    if (config.getNumber() != -1) {
      segmentDurations.add((long) config.getNumber());
      currentSegment.hasDuration = true;
      currentSegment.trimStart = config.getNumber();
      currentSegment.stabilized = config.isMirror();
      currentSegment.trimEnd = config.getGroupNumber();

      // speed is only taken from the AR material inside this branch, so it stays -1 when the
      // number is -1.
      if (config.getArMaterial() != null) {
        currentSegment.speed = config.getArMaterial().getGroupNumber();
      }
    }

    // 美颜面容
    if (config.getBeautyFaceBodies() != null) {
      // Copies the list shallowly, so later adds or removes on the config's list do not reach the
      // clip.
      currentSegment.faces = new ArrayList(config.getBeautyFaceBodies());
    }

    // Takes the look material's online id only when a look material is set and no AR material is;
    // with both set, or neither, rotation is 0.
    currentSegment.rotation = config.getLookMaterial() != null && config.getArMaterial() == null
                              ? (int) config.getLookMaterial().getOnlineId()
                              : 0;
    setPaused(false);
    ANRTrace.end(42275);
  }

  /**
   * The value is added to the current clip's startTime, so it is read as this clip's own length;
   * with a 20000 ms maximum, 5000 ms gives 0.25, and a startTime of 0.8 yields 1.05, clamped to
   * 1.0 so isFull turns true.
   */
  public void updateCurrentProgress(long totalDurationMs) {
    ANRTrace.begin(42276);
    float segmentLen = totalDurationMs / (float) getMaxDurationMs();
    if (currentSegment != null) {
      currentSegment.endTime = currentSegment.startTime + segmentLen;
      if (currentSegment.endTime > 1.0f) {
        currentSegment.endTime = 1.0f;
      }
    }
    ANRTrace.end(42276);
  }

  /**
   * Does nothing when no clip is open; note that height comes before width in the parameter list.
   */
  public void finishSegment(String path, int height, int width, boolean reversed, boolean muted,
                            int trimStart, boolean flip, List<String> sources) {
    ANRTrace.begin(42277);
    if (currentSegment != null) {
      currentSegment.path = path;
      currentSegment.width = width;
      currentSegment.height = height;
      currentSegment.reversed = reversed;
      currentSegment.muted = muted;
      currentSegment.finished = true;
      currentSegment.flipped = flip;
      currentSegment.trimStart = trimStart;
      currentSegment.sourcePaths = sources;

      // Clearing this makes hasCurrentSegment false and ends updates to the clip. The recording
      // pauses: the kept clips wait for another clip, a delete or the finish.
      currentSegment = null;
      setPaused(true);
    }
    ANRTrace.end(42277);
  }

  public boolean hasCurrentSegment() {
    ANRTrace.begin(42278);
    boolean z = currentSegment != null;
    ANRTrace.end(42278);
    return z;
  }

  public void addFilter(@NonNull Filter currentFilterId) {
    ANRTrace.begin(42279);
    if (currentSegment != null) {
      currentSegment.filters.add(currentFilterId);
    }
    ANRTrace.end(42279);
  }

  /**
   * Only raises the value: feeding 1200 and then 900 leaves 1200, so durationMs holds the largest
   * length reported.
   */
  public void updateCurrentDurationMs(int durationMs) {
    ANRTrace.begin(42280);
    if (currentSegment != null && currentSegment.durationMs < durationMs) {
      currentSegment.durationMs = durationMs;
    }
    ANRTrace.end(42280);
  }

  /**
   * Sets the ended flag on the open clip only; hasEndedSegment later scans all kept clips for it.
   */
  public void markCurrentEnded() {
    ANRTrace.begin(42281);
    if (currentSegment != null) {
      currentSegment.setEnded(true);
    }
    ANRTrace.end(42281);
  }

  /**
   * True as soon as any clip in the list, finished or not, carries the ended flag.
   */
  public boolean hasEndedSegment() {
    ANRTrace.begin(42282);
    if (segments != null) {
      for (Segment segment : segments) {
        if (segment.ended) {
          ANRTrace.end(42282);
          return true;
        }
      }
    }
    ANRTrace.end(42282);
    return false;
  }

  /**
   * True for two or more clips, counting the one still recording.
   */
  public boolean hasMultipleSegments() {
    ANRTrace.begin(42283);
    boolean z = segments != null && segments.size() > 1;
    ANRTrace.end(42283);
    return z;
  }

  public boolean hasSegments() {
    ANRTrace.begin(42284);
    boolean z = segments != null && segments.size() > 0;
    ANRTrace.end(42284);
    return z;
  }

  public boolean isFull() {
    ANRTrace.begin(42285);
    if (segments == null || segments.isEmpty()) {
      ANRTrace.end(42285);
      return false;
    }

    // The clamp in updateCurrentProgress keeps endTime at most 1, so this is true exactly when the
    // last clip reached the end of the timeline.
    boolean isFull = (segments.get(segments.size() - 1).endTime >= 1f);
    ANRTrace.end(42285);
    return isFull;
  }

  /**
   * Returns the live list, so changes made by the caller change this manager's state.
   */
  public List<Segment> getSegments() {
    ANRTrace.begin(42286);
    List<Segment> segments = this.segments;
    ANRTrace.end(42286);
    return segments;
  }

  public float getElapsedSeconds() {
    ANRTrace.begin(42287);
    if (segments == null || segments.isEmpty()) {
      ANRTrace.end(42287);
      return 0;
    }

    // Converts the last clip's fraction back to seconds: 0.5 × 20000 / 1000 gives 10.
    float seconds = segments.get(segments.size() - 1).endTime * getMaxDurationMs() / 1000f;
    ANRTrace.end(42287);
    return seconds;
  }

  public List<Long> getSegmentDurations() {
    ANRTrace.begin(42288);
    List<Long> durations = this.segmentDurations;
    ANRTrace.end(42288);
    return durations;
  }

  /**
   * Flattens each clip's filters into a new list in recording order; duplicates are kept.
   */
  public List<Filter> getFilters() {
    ANRTrace.begin(42289);
    List<Filter> filters = new ArrayList<Filter>();
    if (segments != null) {
      for (Segment segment : segments) {
        if (segment != null && segment.filters != null) {
          filters.addAll(segment.filters);
        }
      }
    }

    ANRTrace.end(42289);
    return filters;
  }

  /**
   * Returns false with nothing to delete; otherwise removes the last clip at once and deletes its
   * file later.
   */
  public boolean deleteLastSegment() {
    ANRTrace.begin(42290);
    if (segments == null || segments.isEmpty()) {
      ANRTrace.end(42290);
      return false;
    }

    final Segment last = segments.remove(segments.size() - 1);
    // Pops a duration only for a clip that added one, keeping the two lists aligned.
    if (last.hasDuration && segmentDurations != null && !segmentDurations.isEmpty()) {
      segmentDurations.remove(segmentDurations.size() - 1);
    }
    // Leaves the session paused while clips remain and unpaused once the list is empty.
    setPaused(!segments.isEmpty());
    // The file is removed on TaskExecutor so the caller does not wait; the task holds the removed
    // clip, so its path stays available after it leaves the list.
    NamedTask task = new NamedTask("DeleteVideoSessionTask") {
      @Override
      public void execute() {
        ANRTrace.begin(29585);
        final Stopwatch s = Stopwatch.createStarted();
        FileUtils.deleteFile(last.path);
        TraceHelper.log("删除视频耗时：" + s.elapsed());
        ANRTrace.end(29585);
      }
    };
    TaskExecutor.submit(task);
    ANRTrace.end(42290);
    return true;
  }

  /**
   * Returns null for an empty list, which mergeSegments checks before building its result.
   */
  public Segment getLastSegment() {
    ANRTrace.begin(42291);
    if (segments == null || segments.isEmpty()) {
      ANRTrace.end(42291);
      return null;
    }

    Segment ret = segments.get(segments.size() - 1);
    ANRTrace.end(42291);
    return ret;
  }

  /**
   * True if any stored duration entry is above 0; clips without an entry are not counted.
   */
  public boolean hasPositiveDuration() {
    ANRTrace.begin(42293);
    if (segmentDurations == null || segmentDurations.isEmpty()) {
      ANRTrace.end(42293);
      return false;
    }

    for (int i = 0; i < segmentDurations.size(); ++i) {
      if (segmentDurations.get(i) > 0) {
        ANRTrace.end(42293);
        return true;
      }
    }

    ANRTrace.end(42293);
    return false;
  }

  /**
   * True only when some entry is accepted by ActivitySchedule.isActivityId and also equals the one
   * value tested here.
   */
  public boolean hasMagicDuration() {
    ANRTrace.begin(42294);
    if (segmentDurations == null || segmentDurations.isEmpty()) {
      ANRTrace.end(42294);
      return false;
    }

    for (int i = 0; i < segmentDurations.size(); ++i) {
      final long number = segmentDurations.get(i);
      if (ActivitySchedule.isActivityId(number)) {
        if (number == 800007L) {
          ANRTrace.end(42294);
          return true;
        }
      }
    }

    ANRTrace.end(42294);
    return false;
  }

  public long getMaxDurationMs() {
    ANRTrace.begin(42292);
    // 180s with the long limit, otherwise 20s
    long time = !longLimit ? 20000L : 180000L;
    ANRTrace.end(42292);
    return time;
  }

  /**
   * Runs the concatenation on the caller's thread and returns null when it fails, so callers must
   * handle a missing result.
   */
  public Segment mergeSegments() {
    ANRTrace.begin(42295);
    final Stopwatch s = Stopwatch.createStarted();
    final String out = StoragePaths.getVideoOutputPath();
    VideoEditor videoEditor = VideoDecoderFactory.create(AppContext.getContext());
    VideoSetParams videoSetParams = new VideoSetParams();
    // Each clip path is handed to addWatermarkFile in recording order, which sets the order of the
    // joined output.
    for (Segment segment : segments) {
      videoSetParams.addWatermarkFile(segment.path);
    }
    videoSetParams.setOutFile(out);
    boolean result = videoEditor.concatVideo(videoSetParams);
    Segment mergedSegment = null;
    // 合成成功
    if (result) {
      // A null here means the list is empty, and the method ends without a result.
      Segment last = getLastSegment();
      if (last == null) {
        ANRTrace.end(42295);
        return null;
      }
      mergedSegment = new Segment();
      mergedSegment.height = last.height;
      mergedSegment.width = last.width;
      mergedSegment.frameCount = last.frameCount;
      mergedSegment.path = out;
      mergedSegment.faces = last.faces;
      mergedSegment.sourcePaths = new ArrayList<>();

      // Boolean flags are ORed, so any clip with one set marks the whole; trimStart, speed,
      // trimEnd and rotation take the last clip with a positive value, so speeds of -1, 3 and -1
      // give 3; durationMs keeps the largest.
      for (Segment segment : segments) {
        mergedSegment.reversed |= segment.reversed;
        mergedSegment.muted |= segment.muted;
        mergedSegment.flipped |= segment.flipped;
        if (segment.sourcePaths != null) {
          mergedSegment.sourcePaths.addAll(segment.sourcePaths);
        }
        if (segment.trimStart > 0) {
          mergedSegment.trimStart = segment.trimStart;
        }
        if (segment.speed > 0) {
          mergedSegment.speed = segment.speed;
        }
        if (segment.trimEnd > 0) {
          mergedSegment.trimEnd = segment.trimEnd;
        }

        if (segment.durationMs > mergedSegment.durationMs) {
          mergedSegment.durationMs = segment.durationMs;
        }

        if (segment.rotation > 0) {
          mergedSegment.rotation = segment.rotation;
        }
      }
    }
    // Timing is logged whether the merge succeeded or not.
    TraceHelper.log("拼接视频耗时：" + s.elapsed());
    ANRTrace.end(42295);
    return mergedSegment;
  }

  public boolean isPaused() {
    ANRTrace.begin(42297);
    boolean z = paused;
    ANRTrace.end(42297);
    return z;
  }

  public void setPaused(boolean paused) {
    ANRTrace.begin(42296);
    this.paused = paused;
    ANRTrace.end(42296);
  }

  public boolean isFastMode() {
    ANRTrace.begin(42298);
    boolean z = fastMode;
    ANRTrace.end(42298);
    return z;
  }

  public void setFastMode(boolean fastMode) {
    ANRTrace.begin(42299);
    this.fastMode = fastMode;
    ANRTrace.end(42299);
  }

  public int getSelectedIndex() {
    ANRTrace.begin(42300);
    int i = selectedIndex;
    ANRTrace.end(42300);
    return i;
  }

  public void setSelectedIndex(int index) {
    ANRTrace.begin(42301);
    this.selectedIndex = index;
    ANRTrace.end(42301);
  }

  /**
   * Changes the scale used by getMaxDurationMs and everything that reads it, including
   * getElapsedSeconds and new progress updates.
   */
  public void setLongLimit(boolean b) {
    ANRTrace.begin(42303);
    this.longLimit = b;
    ANRTrace.end(42303);
  }

  /**
   * Does nothing when no clips are kept; otherwise empties both lists and unpauses right away
   * while files are removed in the background.
   */
  public void clearCache() {
    ANRTrace.begin(42302);
    if (segments == null || segments.isEmpty()) {
      ANRTrace.end(42302);
      return;
    }
    // 异步删除
    TaskExecutor.submit(new ClearVideoCacheTask(new LinkedList<>(segments)));
    segments.clear();
    segmentDurations.clear();
    setPaused(false);
    ANRTrace.end(42302);
  }

  /**
   * Metadata for one clip; the fields without a modifier are written directly by the manager, the
   * rest through setters.
   */
  public class Segment {

    /**
     * startTime and endTime are fractions of getMaxDurationMs, from 0 to 1.
     */
    float  startTime  = 0;
    float  endTime    = 0;
    String path;
    int    width;
    int    height;
    int    type       = 0;
    private int    durationMs;         // 时长，单位毫秒
    boolean finished   = false;       // 是否已经拍摄完毕
    /**
     * Tells deleteLastSegment whether this clip has an entry of its own to pop from
     * segmentDurations.
     */
    boolean hasDuration = false;      // 是否在 segmentDurations 中有对应条目

    private boolean         ended    = false;       // 是否人为标记过结束点
    private int             rotation;
    private boolean         reversed = false;       // 是否逆置
    private boolean         muted    = false;       // 是否禁音
    private boolean         stabilized = false;
    private List<Filter>    filters  = new LinkedList<Filter>();         // 使用的滤镜渲染属性
    /**
     * These three use -1 for unset, and mergeSegments copies only positive values.
     */
    private int             trimStart = -1;
    private int             trimEnd = -1;
    private int             speed = -1;
    private List<BeautyFaceBodyEntity> faces;
    private List<String> sourcePaths;
    private int frameCount = 0;
    private boolean flipped  = false;

    public int getTrimEnd() {
      ANRTrace.begin(5073);
      int i = trimEnd;
      ANRTrace.end(5073);
      return i;
    }

    public int getTrimStart() {
      ANRTrace.begin(5072);
      int i =  trimStart;
      ANRTrace.end(5072);
      return i;
    }

    public List<BeautyFaceBodyEntity> getFaces() {
      ANRTrace.begin(5077);
      List<BeautyFaceBodyEntity> list = faces;
      ANRTrace.end(5077);
      return list;
    }

    public void setSpeed(int speed) {
      ANRTrace.begin(5075);
      this.speed = speed;
      ANRTrace.end(5075);
    }

    public void setTrimEnd(int trimEnd) {
      ANRTrace.begin(5076);
      this.trimEnd = trimEnd;
      ANRTrace.end(5076);
    }

    public void setTrimStart(int trimStart) {
      ANRTrace.begin(5071);
      this.trimStart = trimStart;
      ANRTrace.end(5071);
    }

    public int getSpeed() {
      ANRTrace.begin(5074);
      int i = speed;
      ANRTrace.end(5074);
      return i;
    }

    public void setFaces(List<BeautyFaceBodyEntity> faces) {
      ANRTrace.begin(5078);
      this.faces = faces;
      ANRTrace.end(5078);
    }

    public float getEndTime() {
      ANRTrace.begin(5053);
      float f = endTime;
      ANRTrace.end(5053);
      return f;
    }

    public int getDurationMs() {
      ANRTrace.begin(5043);
      int i = durationMs;
      ANRTrace.end(5043);
      return i;
    }

    public String getPath() {
      ANRTrace.begin(5055);
      String str = path;
      ANRTrace.end(5055);
      return str;
    }

    public int getRotation() {
      ANRTrace.begin(5045);
      int i = rotation;
      ANRTrace.end(5045);
      return i;
    }

    public List<String> getSourcePaths() {
      ANRTrace.begin(5037);
      List<String> list = sourcePaths;
      ANRTrace.end(5037);
      return list;
    }

    public int getType() {
      ANRTrace.begin(5057);
      int i = type;
      ANRTrace.end(5057);
      return i;
    }

    public int getFrameCount() {
      ANRTrace.begin(5060);
      int i = frameCount;
      ANRTrace.end(5060);
      return i;
    }

    public float getStartTime() {
      ANRTrace.begin(5051);
      float f = startTime;
      ANRTrace.end(5051);
      return f;
    }

    /**
     * Returns the live list that addFilter appends to, not a copy.
     */
    public List<Filter> getFilters() {
      ANRTrace.begin(5065);
      List<Filter> list = filters;
      ANRTrace.end(5065);
      return list;
    }

    public int getWidth() {
      ANRTrace.begin(5061);
      int i = width;
      ANRTrace.end(5061);
      return i;
    }

    public int getHeight() {
      ANRTrace.begin(5063);
      int i = height;
      ANRTrace.end(5063);
      return i;
    }

    public boolean isFinished() {
      ANRTrace.begin(5049);
      boolean z = finished;
      ANRTrace.end(5049);
      return z;
    }

    public boolean isEnded() {
      ANRTrace.begin(5047);
      boolean z = ended;
      ANRTrace.end(5047);
      return z;
    }

    public boolean isStabilized() {
      ANRTrace.begin(5041);
      boolean z = stabilized;
      ANRTrace.end(5041);
      return z;
    }

    public boolean isFlipped() {
      ANRTrace.begin(5039);
      boolean z = flipped;
      ANRTrace.end(5039);
      return z;
    }

    public boolean isMuted() {
      ANRTrace.begin(5070);
      boolean z = muted;
      ANRTrace.end(5070);
      return z;
    }

    public boolean isReversed() {
      ANRTrace.begin(5067);
      boolean z = reversed;
      ANRTrace.end(5067);
      return z;
    }

    public void setEndTime(float endTime) {
      ANRTrace.begin(5054);
      this.endTime = endTime;
      ANRTrace.end(5054);
    }

    public void setDurationMs(int durationMs) {
      ANRTrace.begin(5044);
      this.durationMs = durationMs;
      ANRTrace.end(5044);
    }

    public void setPath(String path) {
      ANRTrace.begin(5056);
      this.path = path;
      ANRTrace.end(5056);
    }

    public void setFinished(boolean finished) {
      ANRTrace.begin(5050);
      this.finished = finished;
      ANRTrace.end(5050);
    }

    public void setEnded(boolean ended) {
      ANRTrace.begin(5048);
      this.ended = ended;
      ANRTrace.end(5048);
    }

    public void setStabilized(boolean stabilized) {
      ANRTrace.begin(5042);
      this.stabilized = stabilized;
      ANRTrace.end(5042);
    }

    public void setFlipped(boolean flipped) {
      ANRTrace.begin(5040);
      this.flipped = flipped;
      ANRTrace.end(5040);
    }

    public void setMuted(boolean muted) {
      ANRTrace.begin(5069);
      this.muted = muted;
      ANRTrace.end(5069);
    }

    public void setRotation(int rotation) {
      ANRTrace.begin(5046);
      this.rotation = rotation;
      ANRTrace.end(5046);
    }

    public void setSourcePaths(List<String> sourcePaths) {
      ANRTrace.begin(5038);
      this.sourcePaths = sourcePaths;
      ANRTrace.end(5038);
    }

    public void setType(int type) {
      ANRTrace.begin(5058);
      this.type = type;
      ANRTrace.end(5058);
    }

    public void setFrameCount(int frameCount) {
      ANRTrace.begin(5059);
      this.frameCount = frameCount;
      ANRTrace.end(5059);
    }

    public void setStartTime(float startTime) {
      ANRTrace.begin(5052);
      this.startTime = startTime;
      ANRTrace.end(5052);
    }

    public void setFilters(List<Filter> filters) {
      ANRTrace.begin(5066);
      this.filters = filters;
      ANRTrace.end(5066);
    }

    public void setWidth(int width) {
      ANRTrace.begin(5062);
      this.width = width;
      ANRTrace.end(5062);
    }

    public void setReversed(boolean reversed) {
      ANRTrace.begin(5068);
      this.reversed = reversed;
      ANRTrace.end(5068);
    }

    public void setHeight(int height) {
      ANRTrace.begin(5064);
      this.height = height;
      ANRTrace.end(5064);
    }
  }

  /**
   * Removes the video cache directory as a whole, not only the files of the clips it is given.
   */
  private static class ClearVideoCacheTask extends NamedTask {

    private List<Segment> segments = new LinkedList<Segment>();

    public ClearVideoCacheTask(List<Segment> segments) {
      super("ClearVideoCacheTask");

      this.segments = segments;
    }

    @Override
    public void execute() {
      ANRTrace.begin(41318);

      // 删除本地私有目录已拍视频
      File dir = new File(StoragePaths.getVideoCacheDirectory());
      // Clears the directory found through StoragePaths, so files from any clip in it go, not just
      // this session's.
      FileUtils.deleteDirectory(dir, false);

      ANRTrace.end(41318);
    }
  }

  /**
   * Same conversion as getElapsedSeconds, but the scale is picked by segmentCount: with an endTime
   * of 0.25, a count of 2 gives 180000 × 0.25 / 1000 = 45 seconds, any other count gives 5; a null
   * or empty list gives 0.
   */
  public static float computeDuration(List<VideoSegmentManager.Segment> mergedSegments, int segmentCount) {
    ANRTrace.begin(42273);
    if (mergedSegments == null || mergedSegments.isEmpty()) {
      ANRTrace.end(42273);
      return 0;
    }
    float endTime = mergedSegments.get(mergedSegments.size() - 1).endTime;
    int duration = segmentCount == 2 ? 180000
                                     : 20000;
    float time = endTime * duration / 1000;
    ANRTrace.end(42273);
    return time;
  }
}
