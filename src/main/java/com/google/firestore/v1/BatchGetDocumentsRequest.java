/*
 * Holds a request with a string (field 1), a list of strings (field 2), an optional y (field 3)
 * and a consistency selector that keeps at most one of a ByteString (4), a TransactionOptions (5)
 * or an f2 (7), and converts it to and from the protocol buffer wire format. Values sit in private
 * fields that only the private mutators and S6 change. The nested builder b calls Lg() and then
 * forwards each public setter to those mutators on its held message b_4. zb writes the set fields,
 * Y6 computes and caches their encoded size, and S6 dispatches the library's lifecycle requests,
 * including the stream parser. One default instance S supplies getter defaults, new builders and
 * the template for parsing.
 */
package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.f2;
import com.google.protobuf.s1;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BatchGetDocumentsRequest extends GeneratedMessageLite<
        BatchGetDocumentsRequest, BatchGetDocumentsRequest.b> implements
        com.google.firestore.v1.c_2 {
  /**
   * Starts field 1 as an empty string and field 2 as the list from Za(), so those getters never
   * see null; L stays null, which D() reads as not set.
   */
  private BatchGetDocumentsRequest() {
    J = "";
    K = GeneratedMessageLite.Za();
  }
  /**
   * Only touched in S6's VISIT case, where the other message's bits are OR-ed in.
   */
  private int f;
  // Field number of the consistency selector held in p; 0 when none is set.
  private int g = 0;
  /**
   * Holds the value for whichever case g names: a ByteString for 4, a TransactionOptions for 5, an
   * f2 for 7, and null after a clear.
   */
  private Object p;
  /**
   * Maps the selector's field numbers to named cases; the numbers match the constants P, Q and R
   * and the tags the parser reads.
   */
  public enum ConsistencySelectorCase implements com.google.protobuf.z0.c_2 {
    TRANSACTION(4),
    NEW_TRANSACTION(5),
    READ_TIME(7),
    CONSISTENCYSELECTOR_NOT_SET(0);
    private final int value;
    ConsistencySelectorCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ConsistencySelectorCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 4, 5, 7 or 0; for example forNumber(6) gives null.
     */
    public static ConsistencySelectorCase forNumber(int value) {
      switch (value) {
        case 4: return TRANSACTION;
        case 5: return NEW_TRANSACTION;
        case 7: return READ_TIME;
        case 0: return CONSISTENCYSELECTOR_NOT_SET;
        default: return null;
      }
    }
    @Override
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * M through R hold the wire field numbers 1, 2, 3, 4, 5 and 7; number 6 is not used by this
   * message.
   */
  public static final int M = 1;
  private String J;
  @Override
  public String w() {
    return J;
  }
  @Override
  public ByteString
      x() {
    // Encodes the stored string as UTF-8 on every call, so each call builds a new ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(J);
  }
  private void ai(
      String value) {
    Objects.requireNonNull(value);
    J = value;
  }
  /**
   * Resets field 1 to the default instance's value, which is the empty string its constructor
   * stored.
   */
  private void Ch() {
    J = Jh().w();
  }
  private void bi(
      ByteString value) {
    Objects.requireNonNull(value);
    com.google.protobuf.a.M0(value);
    J = value.toStringUtf8();
  }

  public static final int N = 2;
  /**
   * MAKE_IMMUTABLE calls G() on this list, so every writer below goes through Ih() before changing
   * it.
   */
  private com.google.protobuf.z0.j_2<String> K;
  @Override
  public List<String>
      Z() {
    return K;
  }
  @Override
  public int K0() {
    return K.size();
  }
  @Override
  public String r0(int index) {
    return K.get(index);
  }
  @Override
  public ByteString
      V2(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(
            K.get(index));
  }
  /**
   * When K.s0() is false the list is swapped for the result of GeneratedMessageLite.Eg before any
   * change; the stream parser takes the same step for tag 18.
   */
  private void Ih() {
    if (!K.s0()) {
      K = GeneratedMessageLite.Eg(K);
    }
  }
  private void ci(
      int index, String value) {
    Objects.requireNonNull(value);
    Ih();
    K.set(index, value);
  }
  private void zh(
      String value) {
    Objects.requireNonNull(value);
    Ih();
    K.add(value);
  }
  private void yh(
      Iterable<String> values) {
    Ih();
    com.google.protobuf.a.J0(
        values, K);
  }
  /**
   * Drops the whole list by swapping in a fresh one from Za() instead of changing K in place, so
   * Ih() is not needed here.
   */
  private void Dh() {
    K = GeneratedMessageLite.Za();
  }
  private void Ah(
      ByteString value) {
    Objects.requireNonNull(value);
    com.google.protobuf.a.M0(value);
    Ih();
    K.add(value.toStringUtf8());
  }

  public static final int O = 3;
  /**
   * Absent when null: zb and Y6 then skip field 3, while getMask() returns y.lh() so callers never
   * get null.
   */
  private y L;
  @Override
  public boolean D() {
    return L != null;
  }
  @Override
  public y getMask() {
    return L == null ? y.lh() : L;
  }
  private void ei(y value) {
    Objects.requireNonNull(value);
    L = value;
  }
  private void di(
      y.b builder) {
    L = builder.Hg();
  }
  /**
   * Merges value into the current L only when L is set and is not y.lh(), building a new object
   * through nh(L).Pg(value).Ig(); otherwise value replaces L, so merging into an unset field is
   * the same as setting it.
   */
  private void Kh(y value) {
    if (L != null &&
        L != y.lh()) {
      L =
        y.nh(L).Pg(value).Ig();
    } else {
      L = value;
    }
  }
  private void Eh() {  L = null;
  }

  public static final int P = 4;
  /**
   * Returns ByteString.EMPTY when g names another case or none, so an empty result alone does not
   * show that case 4 is set; I() tells which case is active.
   */
  @Override
  public ByteString g() {
    if (g == 4) {
       return (ByteString) p;
    }
    return ByteString.EMPTY;
  }
  /**
   * Setting case 4 overwrites p, so a TransactionOptions or f2 held for case 5 or 7 is dropped.
   */
  private void ji(ByteString value) {
    Objects.requireNonNull(value);
    g = 4;
    p = value;
  }
  /**
   * Clears only when case 4 is active; calling it while case 5 or 7 is set leaves that value in
   * place. Fh and Gh follow the same rule for their cases.
   */
  private void Hh() {
    if (g == 4) {
      g = 0;
      p = null;
    }
  }

  public static final int Q = 5;
  @Override
  public TransactionOptions E2() {
    if (g == 5) {
       return (TransactionOptions) p;
    }
    return TransactionOptions.nh();
  }
  private void gi(TransactionOptions value) {
    Objects.requireNonNull(value);
    p = value;
    g = 5;
  }
  private void fi(
      TransactionOptions.b builder) {
    p = builder.Hg();
    g = 5;
  }
  /**
   * Merges only when case 5 is already active and p is not TransactionOptions.nh(); if case 4 or 7
   * was active, value replaces p outright. Either way g ends as 5.
   */
  private void Lh(TransactionOptions value) {
    if (g == 5 &&
        p != TransactionOptions.nh()) {
      p = TransactionOptions.rh((TransactionOptions) p)
          .Pg(value).Ig();
    } else {
      p = value;
    }
    g = 5;
  }
  private void Fh() {
    if (g == 5) {
      g = 0;
      p = null;
    }
  }

  public static final int R = 7;
  @Override
  public f2 c() {
    if (g == 7) {
       return (f2) p;
    }
    return f2.hh();
  }
  private void ii(f2 value) {
    Objects.requireNonNull(value);
    p = value;
    g = 7;
  }
  private void hi(
      f2.b builder) {
    p = builder.Hg();
    g = 7;
  }
  /**
   * Same merge rule as Lh, applied to case 7 with f2.hh() as the default.
   */
  private void Mh(f2 value) {
    if (g == 7 &&
        p != f2.hh()) {
      p = f2.jh((f2) p)
          .Pg(value).Ig();
    } else {
      p = value;
    }
    g = 7;
  }
  private void Gh() {
    if (g == 7) {
      g = 0;
      p = null;
    }
  }

  /**
   * Converts g through forNumber; g is only ever assigned 0, 4, 5 or 7 here, so the result is not
   * null.
   */
  @Override
  public ConsistencySelectorCase
      I() {
    return ConsistencySelectorCase.forNumber(
        g);
  }

  /**
   * Clears the selector whatever case is active, unlike Hh, Fh and Gh.
   */
  private void Bh() {
    g = 0;
    p = null;
  }

  /**
   * Writes fields in ascending number order: field 1 only when non-empty, one entry per list
   * element for field 2, field 3 when L is not null, and at most one of 4, 5 or 7 because g holds
   * a single case.
   */
  @Override
  public void zb(CodedOutputStream output) throws IOException {
    if (!J.isEmpty()) {
      output.o1(1, w());
    }
    for (int i = 0; i < K.size(); i++) {
      output.o1(2, K.get(i));
    }
    if (L != null) {
      output.S0(3, getMask());
    }
    if (g == 4) {
      output.A0(4, (ByteString) p);
    }
    if (g == 5) {
      output.S0(5, (TransactionOptions) p);
    }
    if (g == 7) {
      output.S0(7, (f2) p);
    }
  }

  @Override
  public int Y6() {
    // this.c caches the size; -1 means not yet computed, and any other value is returned without
    // walking the fields again.
    int size = this.c;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!J.isEmpty()) {
      size += CodedOutputStream.Z(1, w());
    }
    int dataSize = 0;
    for (int i = 0; i < K.size(); i++) {
      dataSize += CodedOutputStream.a0(K.get(i));
    }
    // dataSize sums what a0 reports for each string; the field 2 tag, (2 << 3) | 2 = 18, fits in
    // one byte, so one byte per element is added, e.g. three elements add 3.
    size += dataSize + Z().size() * 1;
    if (L != null) {
      size += CodedOutputStream.L(3, getMask());
    }
    if (g == 4) {
      size += CodedOutputStream.o(4, (ByteString) p);
    }
    if (g == 5) {
      size += CodedOutputStream.L(5, (TransactionOptions) p);
    }
    if (g == 7) {
      size += CodedOutputStream.L(7, (f2) p);
    }
    this.c = size;
    return size;
  }

  /**
   * Returns the single shared default instance S.
   */
  public static BatchGetDocumentsRequest Jh() {
    return S;
  }

  /**
   * Builders start from S; Oh also merges prototype into the new builder through Pg.
   */
  public static BatchGetDocumentsRequest.b Nh() {
    return (BatchGetDocumentsRequest.b) S.Yg();
  }

  public static BatchGetDocumentsRequest.b Oh(BatchGetDocumentsRequest prototype) {
    return (BatchGetDocumentsRequest.b) S.Yg().Pg(prototype);
  }

  /**
   * These static entries pass S as the template to a GeneratedMessageLite helper and take an
   * InputStream, ByteString, q or byte array, with or without a j0 registry.
   */
  public static BatchGetDocumentsRequest Ph(InputStream input) throws IOException {
    return GeneratedMessageLite.Ig(S, input);
  }

  public static BatchGetDocumentsRequest Qh(InputStream input,
      com.google.protobuf.j0 extensionRegistry) throws IOException {
    return GeneratedMessageLite.Jg(S, input, extensionRegistry);
  }

  public static BatchGetDocumentsRequest Rh(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.Kg(S, data);
  }

  public static BatchGetDocumentsRequest Sh(ByteString data,
      com.google.protobuf.j0 extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.Lg(S, data, extensionRegistry);
  }

  public static BatchGetDocumentsRequest Th(com.google.protobuf.q input) throws IOException {
    return GeneratedMessageLite.Mg(S, input);
  }

  public static BatchGetDocumentsRequest Uh(com.google.protobuf.q input,
      com.google.protobuf.j0 extensionRegistry) throws IOException {
    return GeneratedMessageLite.Ng(S, input, extensionRegistry);
  }

  public static BatchGetDocumentsRequest Vh(InputStream input) throws IOException {
    return GeneratedMessageLite.Og(S, input);
  }

  public static BatchGetDocumentsRequest Wh(InputStream input,
      com.google.protobuf.j0 extensionRegistry) throws IOException {
    return GeneratedMessageLite.Pg(S, input, extensionRegistry);
  }

  public static BatchGetDocumentsRequest Xh(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.Qg(S, data);
  }

  public static BatchGetDocumentsRequest Yh(byte[] data,
      com.google.protobuf.j0 extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.Rg(S, data, extensionRegistry);
  }

  @Override
  protected final Object S6(
      GeneratedMessageLite.MethodToInvoke method,
      Object firstArg, Object secondArg) {
    // Cases that break out of this switch, MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, end by
    // returning S.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BatchGetDocumentsRequest();
      }
      case IS_INITIALIZED: {
        return S;
      }
      case MAKE_IMMUTABLE: {
        // Acts only on the list K through G(); the other fields are only ever replaced by this
        // class, never changed in place.
        K.G();
        return null;
      }
      case NEW_BUILDER: {
        return new b();
      }
      case VISIT: {
        GeneratedMessageLite.k_2 visitor = (GeneratedMessageLite.k_2) firstArg;
        BatchGetDocumentsRequest other = (BatchGetDocumentsRequest) secondArg;
        // Field 1 counts as present on each side only when non-empty, matching how zb treats an
        // empty string as unset.
        J = visitor.t(
            !J.isEmpty(), J,
            !other.J.isEmpty(), other.J);
        K = visitor.w(
            K, other.K);
        L = visitor.n(L, other.L);

        // The other message's case decides which visitor method handles p; for
        // CONSISTENCYSELECTOR_NOT_SET only this side's presence flag is passed.
        switch (other.I()) {
          case TRANSACTION: {
            boolean oneofSet = g == 4;
            p = visitor.e(
                oneofSet, p, other.p);
            break;
          }
          case NEW_TRANSACTION: {
            boolean oneofSet = g == 5;
            p = visitor.B(
                oneofSet, p, other.p);
            break;
          }
          case READ_TIME: {
            boolean oneofSet = g == 7;
            p = visitor.B(
                oneofSet, p, other.p);
            break;
          }
          case CONSISTENCYSELECTOR_NOT_SET: {
            boolean oneofSet = g != 0;
            visitor.c(oneofSet);
            break;
          }
        }
        // Only for visitor j_2.a is the case number copied: when other has a selector, g takes
        // other.g so g and p name the same case; when other has none, g is kept.
        if (visitor == GeneratedMessageLite.j_2.a) {
            int otherCase = other.g;
            if (otherCase != 0) {
              g = otherCase;
            }
            f |= other.f;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.q input = (com.google.protobuf.q) firstArg;
        com.google.protobuf.j0 extensionRegistry = (com.google.protobuf.j0) secondArg;
        boolean done = false;
        // Reads tags until 0, the end-of-input tag, or until g0 refuses one. Each known tag is
        // (field << 3) | 2, e.g. field 7 gives 56 + 2 = 58.
        while (!done) {
          try {
            int tag = input.X();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.W();

                // If field 1 appears more than once, the last value read wins.
                J = s;
                break;
              }
              // Field 2 appends each occurrence, first making K changeable the same way Ih() does.
              case 18: {
                String s = input.W();
                if (!K.s0()) {
                  K = GeneratedMessageLite.Eg(K);
                }
                K.add(s);
                break;
              }
              case 26: {
                // When field 3 appears again, the new message is merged into the one already held
                // through the old value's builder instead of replacing it.
                GeneratedMessageLite.b subBuilder = null;
                if (L != null) {
                  subBuilder = L.Yg();
                }
                L = input.F(y.yh(),
                    extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.Pg(L);
                  L = (y) subBuilder.Ig();
                }

                break;
              }
              // Case 4 overwrites p whatever case was active before, so the last selector on the
              // wire wins.
              case 34: {
                g = 4;
                p = input.v();
                break;
              }
              case 42: {
                GeneratedMessageLite.b subBuilder = null;
                // Merges with the earlier value only if case 5 was already active; a value left by
                // case 4 or 7 is discarded.
                if (g == 5) {
                  subBuilder = ((TransactionOptions) p).Yg();
                }
                p =
                    input.F(TransactionOptions.Ch(),
                        extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.Pg((TransactionOptions) p);
                  p = subBuilder.Ig();
                }
                g = 5;
                break;
              }
              case 58: {
                GeneratedMessageLite.b subBuilder = null;
                if (g == 7) {
                  subBuilder = ((f2) p).Yg();
                }
                p =
                    input.F(f2.uh(),
                        extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.Pg((f2) p);
                  p = subBuilder.Ig();
                }
                g = 7;
                break;
              }
              // Unknown tags go to g0; when it returns false, parsing stops.
              default: {
                if (!input.g0(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Both failures are rethrown unchecked with this partly read message attached; a plain
            // IOException is first wrapped in an InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      case GET_PARSER: {
        // Double-checked locking on the class: T is volatile, so one parser is built for S and
        // later calls skip the lock.
        if (T == null) {    synchronized (BatchGetDocumentsRequest.class) {
            if (T == null) {
              T = new GeneratedMessageLite.c_2<BatchGetDocumentsRequest>(
                  S);
            }
          }
        }
        return T;
      }
      default:
        throw new UnsupportedOperationException();
    }
    return S;
  }
  private static final BatchGetDocumentsRequest S;
  static {
    // S is assigned before ug() is called on it.
    BatchGetDocumentsRequest defaultInstance = new BatchGetDocumentsRequest();
    S = defaultInstance;
    defaultInstance.ug();
  }

  private static volatile s1<BatchGetDocumentsRequest> T;

  public static s1<BatchGetDocumentsRequest> Zh() {
    return S.Qf();
  }
  /**
   * Keeps its message in b_4 and calls Lg() before every change, so reads go straight to b_4 and
   * writes pass through the private mutators above.
   */
  public static final class b extends
      GeneratedMessageLite.b<
        BatchGetDocumentsRequest, b> implements
      com.google.firestore.v1.c_2 {
    private b() {
      super(S);
    }
    @Override
    public ConsistencySelectorCase
        I() {
      return ((BatchGetDocumentsRequest) b_4).I();
    }
    public b Tg() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Bh();
      return this;
    }


    @Override
    public String w() {
      return ((BatchGetDocumentsRequest) b_4).w();
    }
    @Override
    public ByteString
        x() {
      return ((BatchGetDocumentsRequest) b_4).x();
    }
    public b dh(
        String value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).ai(value);
      return this;
    }
    public b Ug() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Ch();
      return this;
    }
    public b eh(
        ByteString value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).bi(value);
      return this;
    }

    @Override
    public List<String>
        Z() {
      // Wraps the list so callers cannot change it through the builder's returned view.
      return Collections.unmodifiableList(
          ((BatchGetDocumentsRequest) b_4).Z());
    }
    @Override
    public int K0() {
      return ((BatchGetDocumentsRequest) b_4).K0();
    }
    @Override
    public String r0(int index) {
      return ((BatchGetDocumentsRequest) b_4).r0(index);
    }
    @Override
    public ByteString
        V2(int index) {
      return ((BatchGetDocumentsRequest) b_4).V2(index);
    }
    public b fh(
        int index, String value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).ci(index, value);
      return this;
    }
    public b Rg(
        String value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).zh(value);
      return this;
    }
    public b Qg(
        Iterable<String> values) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).yh(values);
      return this;
    }
    public b Vg() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Dh();
      return this;
    }
    public b Sg(
        ByteString value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Ah(value);
      return this;
    }

    @Override
    public boolean D() {
      return ((BatchGetDocumentsRequest) b_4).D();
    }
    @Override
    public y getMask() {
      return ((BatchGetDocumentsRequest) b_4).getMask();
    }
    public b hh(y value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).ei(value);
      return this;
      }
    public b gh(
        y.b builder) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).di(builder);
      return this;
    }
    public b ah(y value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Kh(value);
      return this;
    }
    public b Wg() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Eh();
      return this;
    }

    @Override
    public ByteString g() {
      return ((BatchGetDocumentsRequest) b_4).g();
    }
    public b mh(ByteString value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).ji(value);
      return this;
    }
    public b Zg() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Hh();
      return this;
    }

    @Override
    public TransactionOptions E2() {
      return ((BatchGetDocumentsRequest) b_4).E2();
    }
    public b jh(TransactionOptions value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).gi(value);
      return this;
      }
    public b ih(
        TransactionOptions.b builder) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).fi(builder);
      return this;
    }
    public b bh(TransactionOptions value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Lh(value);
      return this;
    }
    public b Xg() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Fh();
      return this;
    }

    @Override
    public f2 c() {
      return ((BatchGetDocumentsRequest) b_4).c();
    }
    public b lh(f2 value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).ii(value);
      return this;
      }
    public b kh(
        f2.b builder) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).hi(builder);
      return this;
    }
    public b ch(f2 value) {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Mh(value);
      return this;
    }
    public b Yg() {
      Lg();
      ((BatchGetDocumentsRequest) b_4).Gh();
      return this;
    }
  }

}
