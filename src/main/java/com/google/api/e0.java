/*
 * Protocol buffer lite message holding one string in field 1 (g) and two repeated string fields, 2
 * (p) and 3 (J), with a nested builder b. Builder methods call Lg() and then route through e0's
 * static package-private accessors to the private mutators, which write the instance the builder
 * wraps. S6 parses wire tags 10, 18 and 26 into g, p and J. Y6 sizes and zb writes the same fields
 * in the same order, and Y6 caches its result in c. The default instance N is the prototype for
 * every static parse helper and the builder's starting point.
 */
package com.google.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class e0 extends GeneratedMessageLite<e0, e0.b> implements f0 {
    /**
     * K, L and M equal the field numbers zb writes for g, p and J respectively.
     */
    public static final int M = 3;
    public static final int K = 1;
    public static final int L = 2;
    private static final e0 N;
    /**
     * Lazily created c_2 wrapping N, returned by S6 case 8; volatile so the unlocked null check of
     * the double-checked pattern sees a fully published object.
     */
    private static volatile com.google.protobuf.s1<e0> O;
    /**
     * Repeated field 3; xh replaces it with an Eg copy whenever s0() is false, before any write.
     */
    private com.google.protobuf.z0.j_2<String> J;
    /**
     * Bit flags touched only by the merge in S6 case 5, which ORs in the other message's bits.
     */
    private int f;
    /**
     * Field 1; an empty value is treated as absent by Y6, zb and the merge.
     */
    private String g;
    /**
     * Repeated field 2, guarded by yh the same way xh guards J.
     */
    private com.google.protobuf.z0.j_2<String> p;

    /**
     * Every builder mutator calls Lg() before writing to b_4, the wrapped e0, and returns this for
     * chaining; reads delegate straight to b_4.
     */
    public static final class b extends GeneratedMessageLite.b<e0, b> implements f0 {
        private b() {
            // Starts from the shared default instance N returned by e0.ah().
            super(e0.ah());
        }

        /**
         * The marker argument is ignored; it only lets S6 case 4 reach the private constructor.
         */
        b(e0$a marker) {
            this();
        }

        @Override
        public int Af() {
            return ((e0) b_4).Af();
        }

        /**
         * Appends every element of the iterable to J (field 3) through dh and oh.
         */
        public b Qg(Iterable<String> iterable) {
            Lg();
            e0.dh((e0) b_4, iterable);
            return this;
        }

        /**
         * Appends every element of the iterable to p (field 2) through kh and ph.
         */
        public b Rg(Iterable<String> iterable) {
            Lg();
            e0.kh((e0) b_4, iterable);
            return this;
        }

        /**
         * Adds one string to J; qh rejects null with a NullPointerException.
         */
        public b Sg(String value) {
            Lg();
            e0.ch((e0) b_4, value);
            return this;
        }

        @Override
        public String T3(int index) {
            return ((e0) b_4).T3(index);
        }

        /**
         * Adds value to J as UTF-8 text, after rh passes it to com.google.protobuf.a.M0.
         */
        public b Tg(ByteString value) {
            Lg();
            e0.fh((e0) b_4, value);
            return this;
        }

        /**
         * Adds one string to p; sh rejects null.
         */
        public b Ug(String value) {
            Lg();
            e0.jh((e0) b_4, value);
            return this;
        }

        /**
         * Adds value to p as UTF-8 text, after th passes it to M0.
         */
        public b Vg(ByteString value) {
            Lg();
            e0.mh((e0) b_4, value);
            return this;
        }

        /**
         * Resets J to a new list from GeneratedMessageLite.Za().
         */
        public b Wg() {
            Lg();
            e0.eh((e0) b_4);
            return this;
        }

        /**
         * Resets p to a new list from Za().
         */
        public b Xg() {
            Lg();
            e0.lh((e0) b_4);
            return this;
        }

        /**
         * Restores g to the default instance's value through gh and wh.
         */
        public b Yg() {
            Lg();
            e0.gh((e0) b_4);
            return this;
        }

        /**
         * Replaces the element of J at index.
         */
        public b Zg(int index, String value) {
            Lg();
            e0.nh((e0) b_4, index, value);
            return this;
        }

        @Override
        public int a5() {
            return ((e0) b_4).a5();
        }

        /**
         * Replaces the element of p at index.
         */
        public b ah(int index, String value) {
            Lg();
            e0.ih((e0) b_4, index, value);
            return this;
        }

        /**
         * Sets g; Ph rejects null.
         */
        public b bh(String value) {
            Lg();
            e0.bh((e0) b_4, value);
            return this;
        }

        /**
         * Sets g from UTF-8 bytes via Qh.
         */
        public b ch(ByteString value) {
            Lg();
            e0.hh((e0) b_4, value);
            return this;
        }

        @Override
        public ByteString f3(int index) {
            return ((e0) b_4).f3(index);
        }

        @Override
        public List<String> k4() {
            // Wraps J so callers cannot change the builder's list through this view, unlike e0.k4,
            // which returns J itself.
            return Collections.unmodifiableList(((e0) b_4).k4());
        }

        @Override
        public String m() {
            return ((e0) b_4).m();
        }

        @Override
        public ByteString n() {
            return ((e0) b_4).n();
        }

        @Override
        public List<String> p6() {
            return Collections.unmodifiableList(((e0) b_4).p6());
        }

        @Override
        public ByteString u5(int index) {
            return ((e0) b_4).u5(index);
        }

        @Override
        public String wc(int index) {
            return ((e0) b_4).wc(index);
        }
    }

    static {
        // The default instance is built once at class load; N is assigned, then ug() is called on
        // it.
        e0 labels = new e0();
        N = labels;
        labels.ug();
    }

    /**
     * g starts empty and both repeated fields start as lists from Za(), so Y6 and zb emit nothing
     * until a field is set.
     */
    private e0() {
        String str = "";
        this.g = str;
        this.p = GeneratedMessageLite.Za();
        this.J = GeneratedMessageLite.Za();
    }

    public static b Ah() {
        return (b) N.Yg();
    }

    public static b Bh(e0 prototype) {
        return (b) ((b) N.Yg()).Pg(prototype);
    }

    /**
     * Each parse helper from here through Lh hands N to a GeneratedMessageLite static method as
     * the prototype, with or without an extension registry.
     */
    public static e0 Ch(InputStream input) throws IOException {
        return (e0) GeneratedMessageLite.Ig(N, input);
    }

    public static e0 Dh(InputStream input, com.google.protobuf.j0 extensionRegistry) throws IOException {
        return (e0) GeneratedMessageLite.Jg(N, input, extensionRegistry);
    }

    public static e0 Eh(ByteString data) throws InvalidProtocolBufferException {
        return (e0) GeneratedMessageLite.Kg(N, data);
    }

    public static e0 Fh(ByteString data, com.google.protobuf.j0 extensionRegistry) throws InvalidProtocolBufferException {
        return (e0) GeneratedMessageLite.Lg(N, data, extensionRegistry);
    }

    public static e0 Gh(com.google.protobuf.q input) throws IOException {
        return (e0) GeneratedMessageLite.Mg(N, input);
    }

    public static e0 Hh(com.google.protobuf.q input, com.google.protobuf.j0 extensionRegistry) throws IOException {
        return (e0) GeneratedMessageLite.Ng(N, input, extensionRegistry);
    }

    public static e0 Ih(InputStream input) throws IOException {
        return (e0) GeneratedMessageLite.Og(N, input);
    }

    public static e0 Jh(InputStream input, com.google.protobuf.j0 extensionRegistry) throws IOException {
        return (e0) GeneratedMessageLite.Pg(N, input, extensionRegistry);
    }

    public static e0 Kh(byte[] data) throws InvalidProtocolBufferException {
        return (e0) GeneratedMessageLite.Qg(N, data);
    }

    public static e0 Lh(byte[] data, com.google.protobuf.j0 extensionRegistry) throws InvalidProtocolBufferException {
        return (e0) GeneratedMessageLite.Rg(N, data, extensionRegistry);
    }

    public static com.google.protobuf.s1<e0> Mh() {
        return N.Qf();
    }

    /**
     * Both index setters reject null first, then call xh or yh so the write lands in the list Eg
     * returns when s0() is false.
     */
    private void Nh(int index, String value) {
        Objects.requireNonNull(value);
        xh();
        this.J.set(index, value);
    }

    private void Oh(int index, String value) {
        Objects.requireNonNull(value);
        yh();
        this.p.set(index, value);
    }

    private void Ph(String value) {
        Objects.requireNonNull(value);
        this.g = value;
    }

    /**
     * Passes value to M0 before decoding it as UTF-8 into g.
     */
    private void Qh(ByteString value) {
        Objects.requireNonNull(value);
        com.google.protobuf.a.M0(value);
        this.g = value.toStringUtf8();
    }

    static e0 ah() {
        return N;
    }

    // Static accessors used by the builder.
    static void bh(e0 instance, String value) {
        instance.Ph(value);
    }

    static void ch(e0 instance, String value) {
        instance.qh(value);
    }

    static void dh(e0 instance, Iterable values) {
        instance.oh(values);
    }

    static void eh(e0 instance) {
        instance.uh();
    }

    static void fh(e0 instance, ByteString value) {
        instance.rh(value);
    }

    static void gh(e0 instance) {
        instance.wh();
    }

    static void hh(e0 instance, ByteString value) {
        instance.Qh(value);
    }

    static void ih(e0 instance, int index, String value) {
        instance.Oh(index, value);
    }

    static void jh(e0 instance, String value) {
        instance.sh(value);
    }

    static void kh(e0 instance, Iterable values) {
        instance.ph(values);
    }

    static void lh(e0 instance) {
        instance.vh();
    }

    static void mh(e0 instance, ByteString value) {
        instance.th(value);
    }

    static void nh(e0 instance, int index, String value) {
        instance.Nh(index, value);
    }

    /**
     * oh and ph call xh or yh, then hand the iterable and the target list to
     * com.google.protobuf.a.J0.
     */
    private void oh(Iterable<String> values) {
        xh();
        com.google.protobuf.a.J0(values, this.J);
    }

    private void ph(Iterable<String> values) {
        yh();
        com.google.protobuf.a.J0(values, this.p);
    }

    private void qh(String value) {
        Objects.requireNonNull(value);
        xh();
        this.J.add(value);
    }

    private void rh(ByteString value) {
        Objects.requireNonNull(value);
        com.google.protobuf.a.M0(value);
        xh();
        this.J.add(value.toStringUtf8());
    }

    private void sh(String value) {
        Objects.requireNonNull(value);
        yh();
        this.p.add(value);
    }

    private void th(ByteString value) {
        Objects.requireNonNull(value);
        com.google.protobuf.a.M0(value);
        yh();
        this.p.add(value.toStringUtf8());
    }

    private void uh() {
        this.J = GeneratedMessageLite.Za();
    }

    private void vh() {
        this.p = GeneratedMessageLite.Za();
    }

    /**
     * Copies g from the default instance, so it takes whatever value N holds.
     */
    private void wh() {
        this.g = zh().m();
    }

    /**
     * Every mutator of J calls this first, so writes go to the list Eg returns whenever s0() is
     * false; parsing in S6 case 6 repeats the same check inline.
     */
    private void xh() {
        if (!this.J.s0()) {
            this.J = GeneratedMessageLite.Eg(this.J);
        }
    }

    private void yh() {
        if (!this.p.s0()) {
            this.p = GeneratedMessageLite.Eg(this.p);
        }
    }

    public static e0 zh() {
        return N;
    }

    /**
     * Af counts J and a5 counts p; T3 indexes p while wc indexes J.
     */
    @Override
    public int Af() {
        return this.J.size();
    }

    @Override
    protected final Object S6(MethodToInvoke method, Object arg0, Object arg1) {
        // The case numbers come from the e0$a.a table indexed by the ordinal, not from the
        // ordinals directly.
        switch (e0$a.a[method.ordinal()]) {
            // Case 1 makes a new empty message; case 2 returns the default instance N.
            case 1:
                return new e0();
            case 2:
                return N;
            // Case 3 calls G() on both repeated lists and returns null.
            case 3:
                this.p.G();
                this.J.G();
                return null;
            case 4:
                return new b(null);
            case 5:
                // Case 5 merges other into this: t gets each side's g with a presence flag meaning
                // non-empty, and w combines the lists; f is ORed only for the visitor instance
                // GeneratedMessageLite.j_2.a.
                k_2 visitor = (k_2) arg0;
                e0 other = (e0) arg1;
                this.g = visitor.t(!this.g.isEmpty(), this.g, !other.g.isEmpty(), other.g);
                this.p = visitor.w(this.p, other.p);
                this.J = visitor.w(this.J, other.J);
                if (visitor == GeneratedMessageLite.j_2.a) {
                    this.f |= other.f;
                }
                return this;
            // Case 6 reads until tag 0 or an unknown field that g0 cannot skip. Tags follow the
            // protobuf rule of field number times 8 plus wire type 2 for length-delimited data, so
            // 10, 18 and 26 are fields 1, 2 and 3. A repeated-field tag appends an element, while
            // tag 10 overwrites g, so the last value wins.
            case 6:
                com.google.protobuf.q input = (com.google.protobuf.q) arg0;
                com.google.protobuf.j0 extensionRegistry = (com.google.protobuf.j0) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.X();
                        // Tag 0 ends the input; an unknown field that cannot be skipped ends it too.
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (tag != 26) {
                                        if (!input.g0(tag)) {
                                            done = true;
                                        }
                                    } else {
                                        String s = input.W();
                                        if (!this.J.s0()) {
                                            this.J = GeneratedMessageLite.Eg(this.J);
                                        }
                                        this.J.add(s);
                                    }
                                } else {
                                    String s2 = input.W();
                                    if (!this.p.s0()) {
                                        this.p = GeneratedMessageLite.Eg(this.p);
                                    }
                                    this.p.add(s2);
                                }
                            } else {
                                this.g = input.W();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message;
                        // a plain IOException is converted first, keeping its message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            // Cases 6 and 7 both fall through to return N.
            case 7:
                break;
            // Case 8 creates O with double-checked locking on e0.class, so only one c_2 is built
            // across threads.
            case 8:
                if (O == null) {
                    synchronized (e0.class) {
                        if (O == null) {
                            O = new c_2(N);
                        }
                    }
                }
                return O;
            // Any other case is unsupported.
            default:
                throw new UnsupportedOperationException();
        }
        return N;
    }

    @Override
    public String T3(int index) {
        return (String) this.p.get(index);
    }

    @Override
    public int Y6() {
        // The cached size lives in c, where -1 means not yet computed; any other cached value is
        // returned as is.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        // Field 1 is counted only when g is non-empty, matching zb.
        if (this.g.isEmpty()) {
            size = 0;
        } else {
            size = 0 + CodedOutputStream.Z(1, m());
        }
        int dataSize = 0;
        for (int i = 0; i < this.p.size(); i++) {
            dataSize += CodedOutputStream.a0((String) this.p.get(i));
        }
        // Each element of p also needs a one-byte tag, because 18 fits in one varint byte; for
        // example, three elements add 3 bytes of tags on top of their summed a0 values.
        size = (size + dataSize) + (p6().size() * 1);
        dataSize = 0;
        for (int i2 = 0; i2 < this.J.size(); i2++) {
            dataSize += CodedOutputStream.a0((String) this.J.get(i2));
        }
        // Field 3 is sized the same way; its tag 26 is also a single byte.
        size = (size + dataSize) + (k4().size() * 1);
        this.c = size;
        return size;
    }

    @Override
    public int a5() {
        return this.p.size();
    }

    /**
     * f3 and u5 return a fresh UTF-8 encoding of p[index] and J[index] respectively.
     */
    @Override
    public ByteString f3(int index) {
        return ByteString.copyFromUtf8((String) this.p.get(index));
    }

    /**
     * Returns J itself, not a copy; the builder wraps it as unmodifiable.
     */
    @Override
    public List<String> k4() {
        return this.J;
    }

    @Override
    public String m() {
        return this.g;
    }

    @Override
    public ByteString n() {
        return ByteString.copyFromUtf8(this.g);
    }

    @Override
    public List<String> p6() {
        return this.p;
    }

    @Override
    public ByteString u5(int index) {
        return ByteString.copyFromUtf8((String) this.J.get(index));
    }

    @Override
    public String wc(int index) {
        return (String) this.J.get(index);
    }

    /**
     * Writes field 1 only when g is non-empty, then every element of p as field 2 and of J as
     * field 3, in the same order that Y6 sizes them and S6 reads them.
     */
    @Override
    public void zb(CodedOutputStream output) throws IOException {
        if (!this.g.isEmpty()) {
            output.o1(1, m());
        }
        for (int i = 0; i < this.p.size(); i++) {
            output.o1(2, (String) this.p.get(i));
        }
        for (int i2 = 0; i2 < this.J.size(); i2++) {
            output.o1(3, (String) this.J.get(i2));
        }
    }
}
