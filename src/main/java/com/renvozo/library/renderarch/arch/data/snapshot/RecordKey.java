/*
 * Identifies a recording or preview target by a tag, a mode string, an extra string and a
 * FrameSize track. Constructors and copyFrom clone or derive keys, and isSameAs compares two keys
 * field by field. toString prints mode, extra and track.
 */
package com.renvozo.library.renderarch.arch.data.snapshot;

import com.renvozo.library.camera.engine.FrameSize;
import com.res.ANRTrace;

public class RecordKey extends RenderProcessScene {
    public static final String EMPTY = "";
    /**
     * extra starts as an empty string, while tag and mode start null.
     */
    private String extra = "";
    @Mode
    private String mode;
    private String tag;
    /**
     * Final and filled in place by setTrack, setSize and copyFrom, so each key keeps its own
     * FrameSize object.
     */
    private final FrameSize track = new FrameSize();

    /**
     * The two mode values are the strings "preview" and "record"; isRecord checks for the latter.
     */
    public @interface Mode {
        public static final String id = "preview";
        public static final String record = "record";
    }

    /**
     * Field initializers run before this body, so track already exists when copyFrom fills it; the
     * source must be non-null because copyFrom reads its fields.
     */
    public RecordKey(RecordKey recordKey) {
        copyFrom(recordKey);
    }

    @Mode
    public String getMode() {
        ANRTrace.begin(46600);
        String str = this.mode;
        ANRTrace.end(46600);
        return str;
    }

    public String getExtra() {
        ANRTrace.begin(46601);
        String str = this.extra;
        ANRTrace.end(46601);
        return str;
    }

    public FrameSize getTrack() {
        ANRTrace.begin(46602);
        FrameSize frameSize = this.track;
        ANRTrace.end(46602);
        return frameSize;
    }

    /**
     * Compares tag, mode and extra, where null counts as equal only to null, and then compares the
     * tracks via FrameSize.equals. For example, tags "a" and "a" with both modes "record" and both
     * extras "" go on to compare tracks, while a null tag against "a" returns false.
     */
    public boolean isSameAs(RecordKey recordKey) {
        ANRTrace.begin(46607);
        if (recordKey == null) {
            ANRTrace.end(46607);
            return false;
        } else if (this == recordKey) {
            ANRTrace.end(46607);
            return true;
        } else {
            boolean equals;
            String str = this.tag;
            // Goes on only if both tags are null or this tag is non-null; in the second case
            // equals settles the match, and it returns false for a null other tag.
            if (str != null || recordKey.tag == null) {
                if (str != null) {
                    equals = str.equals(recordKey.tag);
                } else {
                    equals = true;
                }
                if (equals) {
                    str = this.mode;
                    if (str == null && recordKey.mode != null) {
                        ANRTrace.end(46607);
                        return false;
                    }
                    if (str != null ? str.equals(recordKey.mode) : true) {
                        str = this.extra;
                        if (str == null && recordKey.extra != null) {
                            ANRTrace.end(46607);
                            return false;
                        }
                        equals = str != null ? str.equals(recordKey.extra) : true;
                        if (equals) {
                            equals = this.track.equals(recordKey.track);
                            ANRTrace.end(46607);
                            return equals;
                        }
                        ANRTrace.end(46607);
                        return false;
                    }
                    ANRTrace.end(46607);
                    return false;
                }
                ANRTrace.end(46607);
                return false;
            }
            ANRTrace.end(46607);
            return false;
        }
    }

    /**
     * A null mode gives false, because the equals call is made on the literal.
     */
    public boolean isRecord() {
        ANRTrace.begin(46599);
        boolean equals = "record".equals(this.mode);
        ANRTrace.end(46599);
        return equals;
    }

    public void setSize(int i, int i2) {
        ANRTrace.begin(46604);
        this.track.setSize(i, i2);
        ANRTrace.end(46604);
    }

    /**
     * Fills the key's own track from frameSize instead of storing the given reference.
     */
    public void setTrack(FrameSize frameSize) {
        ANRTrace.begin(46603);
        this.track.copyFrom(frameSize);
        ANRTrace.end(46603);
    }

    public RecordKey(String str) {
        this.tag = str;
    }

    /**
     * The source must be non-null; tag, mode and extra are shared String references, and the track
     * is filled in place.
     */
    public void copyFrom(RecordKey recordKey) {
        ANRTrace.begin(46605);
        this.tag = recordKey.tag;
        this.mode = recordKey.mode;
        this.extra = recordKey.extra;
        this.track.copyFrom(recordKey.track);
        ANRTrace.end(46605);
    }

    /**
     * Copies every field of the source, then replaces only the tag.
     */
    public RecordKey(String str, RecordKey recordKey) {
        copyFrom(recordKey);
        this.tag = str;
    }

    /**
     * extra stays "" and track stays at its initial FrameSize.
     */
    public RecordKey(String str, @Mode String str2) {
        this(str);
        this.mode = str2;
    }

    /**
     * The tag is left out, so keys that differ only by tag print the same; a null mode prints as
     * "null".
     */
    @Override
    public String toString() {
        ANRTrace.begin(46606);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.mode);
        stringBuilder.append(":");
        stringBuilder.append(this.extra);
        stringBuilder.append(":");
        stringBuilder.append(this.track);
        String stringBuilder2 = stringBuilder.toString();
        ANRTrace.end(46606);
        return stringBuilder2;
    }

    /**
     * Leaves tag and mode null and extra empty.
     */
    public RecordKey() {
    }

    /** The record size, as setSize sets it: the same as {@link #getTrack()}. */
    public FrameSize getSize() {
        return getTrack();
    }
}
