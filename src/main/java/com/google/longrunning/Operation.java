/*
 * Holds a protobuf-lite message with a text name, an optional d_2 metadata, a done flag, and a
 * result oneof that is either a u or a d_2, whose case lives in f and whose value lives in g.
 * Public getters read the fields, while the field setters are private and are reached through the
 * nested builder b, which calls Lg() before each change. zb and Y6 write and size the set fields
 * in field-number order. The MERGE_FROM_STREAM branch of S6 rebuilds the fields from tagged input.
 * Q, the shared instance made in the static initializer, is the template for builders, the parse
 * helpers and the lazily built parser kept in R.
 */
package com.google.longrunning;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.rpc.u;

import java.io.IOException;
import java.io.InputStream;

public final class Operation extends
        GeneratedMessageLite<Operation, Operation.b> implements
        OperationOrBuilder {
    /**
     * Starts p at the empty string so the isEmpty checks in zb, Y6 and VISIT have a string to test
     * on a fresh instance; the other fields keep Java defaults (J null, K false, f 0).
     */
    private Operation() {
        p = "";
    }

    // Oneof "result": 0 = not set, 4 = error (u), 5 = response (d_2).
    private int f = 0;
    /**
     * Holds the value of whichever result case f names: a u when f is 4, a d_2 when f is 5, and
     * null after the case is cleared, so readers must check f before casting.
     */
    private Object g;

    /**
     * Maps the numbers stored in f to named cases; each constant's number equals the field number
     * of the member it stands for, and 0 means neither is set.
     */
    public enum ResultCase implements Internal.EnumLite {
        ERROR(4),
        RESPONSE(5),
        RESULT_NOT_SET(0);
        private final int value;
        private ResultCase(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ResultCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Unknown numbers give null rather than an exception, so forNumber(7) returns null; k2
         * passes only f, which this class assigns 0, 4, 5 or another Operation's f.
         */
        public static ResultCase forNumber(int value) {
            switch (value) {
                case 4: return ERROR;
                case 5: return RESPONSE;
                case 0: return RESULT_NOT_SET;
                default: return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    };

    public ResultCase k2() {
        return ResultCase.forNumber(f);
    }

    /**
     * Empties the result oneof whatever case it holds, resetting both the case number and the
     * stored value so g cannot outlive its case.
     */
    private void yh() {
        f = 0;
        g = null;
    }

    /**
     * L, M, N, O and P equal the field numbers 1 to 5 that zb, Y6 and the stream parser use.
     */
    public static final int L = 1;
    // Field 1: name.
    private String p;

    public String getName() {
        return p;
    }

    /**
     * Encodes p as UTF-8 into a new ByteString on every call; nothing is cached between calls.
     */
    public ByteString
            a() {
        return ByteString.copyFromUtf8(p);
    }

    /**
     * A null name is refused with NullPointerException before p is touched, so the old name stays
     * in place.
     */
    private void Vh(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        p = value;
    }

    /**
     * Resets the name to the one held by Q, the shared instance whose constructor started its name
     * as the empty string.
     */
    private void wh() {

        p = zh().getName();
    }

    /**
     * Takes the name as bytes but stores it decoded as UTF-8 text, so later reads through getName
     * and a() work from a String, not from the ByteString passed in.
     */
    private void Wh(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.a.M0(value);

        p = value.toStringUtf8();
    }

    public static final int M = 2;
    // Field 2: metadata.
    private com.google.protobuf.d_2 J;

    /**
     * Metadata presence is tracked by J being non-null, unlike the name, whose presence is judged
     * by being non-empty.
     */
    public boolean Lc() {
        return J != null;
    }

    /**
     * Returns d_2.ih() in place of a null J; Lc is how callers tell an unset J from a set one.
     */
    public com.google.protobuf.d_2 getMetadata() {
        return J == null ? com.google.protobuf.d_2.ih() : J;
    }

    /**
     * Replaces J outright, with no combining with an earlier value, in contrast to Bh.
     */
    private void Uh(com.google.protobuf.d_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        J = value;
        
        }

    private void Th(
            com.google.protobuf.d_2.b builderForValue) {
        J = builderForValue.Hg();
    }

    /**
     * When J already holds a value other than the d_2.ih() instance, J becomes the Ig() result of
     * d_2.kh(J) after Pg(value). When J is null or is that instance, value is stored as is. The
     * test is by reference, so an equal but distinct d_2 takes the first branch.
     */
    private void Bh(com.google.protobuf.d_2 value) {
        if (J != null &&
                J != com.google.protobuf.d_2.ih()) {
            J =
                    com.google.protobuf.d_2.kh(J).Pg(value).Ig();
        } else {
            J = value;
        }
        
    }

    /**
     * Clearing sets J back to null, so Lc turns false and zb and Y6 stop writing and sizing field
     * 2.
     */
    private void vh() {  J = null;
        
    }

    public static final int N = 3;
    // Field 3: done.
    private boolean K;

    public boolean Zc() {
        return K;
    }

    private void Qh(boolean value) {

        K = value;
    }

    /**
     * Resetting done to false has the same effect as Qh(false): zb then skips field 3, because a
     * false flag is never written.
     */
    private void th() {

        K = false;
    }

    public static final int O = 4;

    /**
     * Checks f before casting because g may hold a d_2 from the response case; when f is not 4,
     * u.yh() is returned instead.
     */
    public u getError() {
        if (f == 4) {
            return (u) g;
        }
        return u.yh();
    }

    /**
     * Setting the error replaces whatever the oneof held, so a response stored earlier is dropped
     * and f moves from 5 to 4.
     */
    private void Sh(u value) {
        if (value == null) {
            throw new NullPointerException();
        }
        g = value;
        f = 4;
    }

    private void Rh(
            u.b builderForValue) {
        g = builderForValue.Hg();
        f = 4;
    }

    /**
     * The current error is combined with value only when f is 4 and g is not the u.yh() instance.
     * If f is 0 or 5, value simply takes the slot; for example, with f at 5 the else branch runs,
     * g becomes value and f becomes 4, discarding the response.
     */
    private void Ah(u value) {
        if (f == 4 &&
                g != u.yh()) {
            g = u.Ch((u) g)
                    .Pg(value).Ig();
        } else {
            g = value;
        }
        f = 4;
    }

    /**
     * Clears the oneof only when it holds an error, so calling this while a response is set leaves
     * f at 5 and the response in g.
     */
    private void uh() {
        if (f == 4) {
            f = 0;
            g = null;
        }
    }

    public static final int P = 5;

    /**
     * Applies the same guarded read as getError to the response case: any f other than 5 returns
     * d_2.ih() rather than casting g.
     */
    public com.google.protobuf.d_2 R2() {
        if (f == 5) {
            return (com.google.protobuf.d_2) g;
        }
        return com.google.protobuf.d_2.ih();
    }

    /**
     * Setting the response moves f to 5 and discards any error held in g.
     */
    private void Yh(com.google.protobuf.d_2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        g = value;
        f = 5;
    }

    private void Xh(
            com.google.protobuf.d_2.b builderForValue) {
        g = builderForValue.Hg();
        f = 5;
    }

    /**
     * Mirrors Ah for the response case: combining happens only when f is already 5 and g is not
     * d_2.ih(); otherwise value replaces g, including any error.
     */
    private void Ch(com.google.protobuf.d_2 value) {
        if (f == 5 &&
                g != com.google.protobuf.d_2.ih()) {
            g = com.google.protobuf.d_2.kh((com.google.protobuf.d_2) g)
                    .Pg(value).Ig();
        } else {
            g = value;
        }
        f = 5;
    }

    /**
     * Mirrors uh: an error held in the oneof is left untouched.
     */
    private void xh() {
        if (f == 5) {
            f = 0;
            g = null;
        }
    }

    /**
     * Writes fields in ascending field number. The name is omitted when empty and done is omitted
     * when false, while metadata is written whenever J is non-null. At most one of fields 4 and 5
     * is written, because f holds a single case.
     */
    @Override
    public void zb(CodedOutputStream output) throws IOException {
        if (!p.isEmpty()) {
            output.writeString(1, getName());
        }
        if (J != null) {
            output.S0(2, getMetadata());
        }
        if (K) {
            output.writeBool(3, K);
        }
        if (f == 4) {
            output.S0(4, (u) g);
        }
        if (f == 5) {
            output.S0(5, (com.google.protobuf.d_2) g);
        }
    }

    @Override
    public int Y6() {
        // memoizedSerializedSize is -1 until the first computation; afterwards the stored total is
        // returned without rereading the fields.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // These conditions mirror zb one for one; if either side changes alone, the computed size
        // no longer matches the bytes written.
        size = 0;
        if (!p.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        if (J != null) {
            size += CodedOutputStream.L(2, getMetadata());
        }
        if (K) {
            size += CodedOutputStream.computeBoolSize(3, K);
        }
        if (f == 4) {
            size += CodedOutputStream.L(4, (u) g);
        }
        if (f == 5) {
            size += CodedOutputStream.L(5, (com.google.protobuf.d_2) g);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parse helper forwards to a GeneratedMessageLite static method with Q as the template;
     * they differ only in input type and in whether an ExtensionRegistryLite is passed.
     */
    public static Operation Hh(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Kg(Q, data);
    }
    public static Operation Ih(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Lg(Q, data, extensionRegistry);
    }
    public static Operation Nh(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Qg(Q, data);
    }
    public static Operation Oh(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Rg(Q, data, extensionRegistry);
    }
    public static Operation Fh(InputStream input)
            throws IOException {
        return GeneratedMessageLite.Ig(Q, input);
    }
    public static Operation Gh(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Jg(Q, input, extensionRegistry);
    }

    public static Operation Lh(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.Og(Q, input);
    }
    public static Operation Mh(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Pg(Q, input, extensionRegistry);
    }
    public static Operation Jh(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.Mg(Q, input);
    }
    public static Operation Kh(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Ng(Q, input, extensionRegistry);
    }

    /**
     * Both builder factories start from Q.Yg(); Eh also hands prototype to the new builder's Pg
     * before returning it.
     */
    public static b Dh() {
        return (b) Q.Yg();
    }
    public static b Eh(Operation prototype) {
        return (b) Q.Yg()
                .Pg(prototype);
    }

    /**
     * Keeps an Operation in the inherited instance field and forwards every read to it. Each
     * mutating method calls Lg() first, then the matching private setter, and returns this so
     * calls can be chained.
     */
    public static final class b extends
            GeneratedMessageLite.Builder<
                    Operation, b> implements
            OperationOrBuilder {
        private b() {
            super(Q);
        }
        @Override
        public ResultCase k2() {
            return instance.k2();
        }
        /**
         * Clears the whole result oneof through yh whatever case it holds, unlike Rg and Ug, which
         * each clear a single case.
         */
        public b Vg() {
            Lg();
            ((Operation) instance).yh();
            return this;
        }

        public String getName() {
            return ((Operation) instance).getName();
        }

        public ByteString
                a() {
            return ((Operation) instance).a();
        }

        public b eh(
                String value) {
            Lg();
            ((Operation) instance).Vh(value);
            return this;
        }

        public b Tg() {
            Lg();
            ((Operation) instance).wh();
            return this;
        }

        public b fh(
                ByteString value) {
            Lg();
            ((Operation) instance).Wh(value);
            return this;
        }

        public boolean Lc() {
            return ((Operation) instance).Lc();
        }

        public com.google.protobuf.d_2 getMetadata() {
            return ((Operation) instance).getMetadata();
        }

        public b dh(com.google.protobuf.d_2 value) {
            Lg();
            ((Operation) instance).Uh(value);
            return this;
        }

        public b ch(
                com.google.protobuf.d_2.b builderForValue) {
            Lg();
            ((Operation) instance).Th(builderForValue);
            return this;
        }

        public b Xg(com.google.protobuf.d_2 value) {
            Lg();
            ((Operation) instance).Bh(value);
            return this;
        }

        public b Sg() {
            Lg();
            ((Operation) instance).vh();
            return this;
        }

        public boolean Zc() {
            return ((Operation) instance).Zc();
        }

        public b Zg(boolean value) {
            Lg();
            ((Operation) instance).Qh(value);
            return this;
        }

        public b Qg() {
            Lg();
            ((Operation) instance).th();
            return this;
        }

        public u getError() {
            return ((Operation) instance).getError();
        }

        public b bh(u value) {
            Lg();
            ((Operation) instance).Sh(value);
            return this;
        }

        public b ah(
                u.b builderForValue) {
            Lg();
            ((Operation) instance).Rh(builderForValue);
            return this;
        }

        public b Wg(u value) {
            Lg();
            ((Operation) instance).Ah(value);
            return this;
        }

        public b Rg() {
            Lg();
            ((Operation) instance).uh();
            return this;
        }

        public com.google.protobuf.d_2 R2() {
            return ((Operation) instance).R2();
        }

        public b hh(com.google.protobuf.d_2 value) {
            Lg();
            ((Operation) instance).Yh(value);
            return this;
        }

        public b gh(
                com.google.protobuf.d_2.b builderForValue) {
            Lg();
            ((Operation) instance).Xh(builderForValue);
            return this;
        }

        public b Yg(com.google.protobuf.d_2 value) {
            Lg();
            ((Operation) instance).Ch(value);
            return this;
        }

        public b Ug() {
            Lg();
            ((Operation) instance).xh();
            return this;
        }
    }
    /**
     * Dispatches the GeneratedMessageLite requests: creating instances and builders, visiting
     * fields, parsing from a stream, and returning Q or the parser. A request not listed falls
     * through to UnsupportedOperationException.
     */
    @Override
    protected final Object S6(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Operation();
            }
            case IS_INITIALIZED: {
                return Q;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new b();
            }
            case VISIT: {
                // Field-by-field visit against another instance (merge, equals, hash).
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Operation other = (Operation) arg1;
                // Name presence counts as non-empty text, matching zb, so an empty name on either
                // side is treated as unset.
                p = visitor.visitString(!p.isEmpty(), p, !other.p.isEmpty(), other.p);
                J = visitor.visitMessage(J, other.J);
                K = visitor.visitBoolean(K, K, other.K, other.K);
                // The oneof is visited according to other's case, and the boolean tells the
                // visitor whether this instance holds the same case; for example, other with f 4
                // and this with f 5 passes false.
                switch (other.k2()) {
                    case ERROR: {
                        g = visitor.B(f == 4, g, other.g);
                        break;
                    }
                    case RESPONSE: {
                        g = visitor.B(f == 5, g, other.g);
                        break;
                    }
                    case RESULT_NOT_SET: {
                        visitor.visitOneofNotSet(f != 0);
                        break;
                    }
                }
                // Only a merge copies the case number. If other.f is 4 or 5, f takes it, so
                // merging an other holding a response into this holding an error leaves f at 5; if
                // other.f is 0, this f is kept.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherCase = other.f;
                    if (otherCase != 0) {
                        f = otherCase;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    // Reads fields by tag until the end of input or an unskippable tag.
                    while (!done) {
                        // Each tag packs field number and wire type as (number << 3) | type, so 10
                        // is field 1 length-delimited, 18 is field 2, 24 is field 3 as a varint,
                        // 34 is field 4 and 42 is field 5.
                        int tag = input.X();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                p = input.W();
                                break;
                            }
                            case 18: {
                                // When metadata is already present, a d_2.b taken from the old J
                                // is given the newly read message and J becomes its Ig() result,
                                // rather than the read message simply replacing J.
                                com.google.protobuf.d_2.b subBuilder = null;
                                if (J != null) {
                                    subBuilder = (com.google.protobuf.d_2.b) J.Yg();
                                }
                                J = input.readMessage(com.google.protobuf.d_2.vh(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg(J);
                                    J = subBuilder.Ig();
                                }
                                break;
                            }
                            case 24: {
                                K = input.s();
                                break;
                            }
                            case 34: {
                                u.b subBuilder = null;
                                // A sub-builder is taken only when the oneof already holds an
                                // error. If it held a response, g is overwritten and f switches to
                                // 4, so a stream with field 5 and then field 4 ends with the error
                                // set.
                                if (f == 4) {
                                    subBuilder = (u.b) ((u) g).Yg();
                                }
                                g = input.readMessage(u.Nh(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((u) g);
                                    g = subBuilder.Ig();
                                }
                                f = 4;
                                break;
                            }
                            case 42: {
                                com.google.protobuf.d_2.b subBuilder = null;
                                if (f == 5) {
                                    subBuilder = (com.google.protobuf.d_2.b) ((com.google.protobuf.d_2) g).Yg();
                                }
                                g = input.readMessage(com.google.protobuf.d_2.vh(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((com.google.protobuf.d_2) g);
                                    g = subBuilder.Ig();
                                }
                                f = 5;
                                break;
                            }
                            // Any other tag is handed to input.g0, and when that returns false the
                            // loop ends just as it does for tag 0.
                            default: {
                                if (!input.g0(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failures are rethrown as a RuntimeException wrapping an
                    // InvalidProtocolBufferException tagged with this partly filled instance; a
                    // plain IOException keeps only its message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return Q;
            }
            case GET_DEFAULT_INSTANCE: {
                return Q;
            }
            case GET_PARSER: {
                // Uses double-checked locking: the volatile R is read once without a lock and
                // rechecked inside synchronized, so concurrent first calls store a single
                // DefaultInstanceBasedParser.
                Parser<Operation> parser = R;
                if (parser == null) {
                    synchronized (Operation.class) {
                        parser = R;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Operation>(
                                            Q);
                            R = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Q is the one shared instance returned by GET_DEFAULT_INSTANCE and zh, and the template for
     * b, the parse helpers and the parser.
     */
    private static final Operation Q;
    static {
        Operation defaultInstance = new Operation();
        Q = defaultInstance;
        defaultInstance.ug();
    }

    public static Operation zh() {
        return Q;
    }

    /**
     * Stays null until the first GET_PARSER request fills it.
     */
    private static volatile Parser<Operation> R;

    /**
     * Asks Q for its parser through Qf() rather than reading R directly.
     */
    public static Parser<Operation> Ph() {
        return Q.Qf();
    }
}
