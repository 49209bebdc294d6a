/*
 * Defines a protocol buffer message whose only content is a one-of-two choice: a ReadOnly message
 * under field 2 or a ReadWrite message under field 3. The message stores the choice in the pair
 * modeCase_ and mode_. ReadOnly holds an optional f2 value under its own field 2, tracked the same
 * way, and ReadWrite holds a byte string under field 1. Each message type pairs a builder, which
 * forwards every change to the instance in b_4, with an S6 dispatcher that creates instances and
 * builders, visits, reads from a stream and lazily creates a shared parser. Y6 computes and zb
 * writes only the currently chosen field, so whichever setter ran last decides the serialized
 * form.
 */
package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.f2;
import com.google.protobuf.j0;
import com.google.protobuf.j1;
import com.google.protobuf.q;
import com.google.protobuf.s1;
import com.google.protobuf.z0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class TransactionOptions extends GeneratedMessageLite<TransactionOptions, TransactionOptions.TransactionOptionsBuilder> implements HideCallback {
    /**
     * Built once in the static block below. The parse and newBuilder entry points start from it,
     * and getDefaultInstance returns it.
     */
    private static final TransactionOptions DEFAULT_INSTANCE;
    /**
     * Filled lazily in the GET_PARSER branch of S6. Being volatile, a parser stored under the lock
     * is seen fully built by threads that read it without the lock.
     */
    private static volatile s1<TransactionOptions> PARSER;
    public static final int READ_ONLY_FIELD_NUMBER = 2;
    public static final int READ_WRITE_FIELD_NUMBER = 3;
    // Field number of the message held in mode_, or 0 when no mode is set.
    private int modeCase_ = 0;
    /**
     * Holds a ReadOnly when modeCase_ is 2 and a ReadWrite when it is 3, and is null after a
     * clear. Only the pair is meaningful, so every setter, merge and clear shown here writes both
     * fields.
     */
    private Object mode_;

    static {
        // Runs before any other static member is used, so getDefaultInstance, newBuilder and the
        // parse helpers never see a null default. ug() is called on it only after it is stored.
        TransactionOptions defaultInstance = new TransactionOptions();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.ug();
    }

    /**
     * Nested message whose only content is a oneof with a single member, an f2 value under field 2
     * (READ_TIME). consistencySelectorCase_ says whether that member is held.
     */
    public static final class ReadOnly extends GeneratedMessageLite<ReadOnly, ReadOnly.ReadOnlyBuilder> implements ReadOnlyOrBuilder {
        private static final ReadOnly DEFAULT_INSTANCE;
        private static volatile s1<ReadOnly> PARSER = null;
        public static final int READ_TIME_FIELD_NUMBER = 2;
        /**
         * Set to 2 by every read-time setter and merge, and set to 0 by the clears. VISIT may copy
         * another instance's nonzero case.
         */
        private int consistencySelectorCase_ = 0;
        private Object consistencySelector_;

        static {
            ReadOnly defaultInstance = new ReadOnly();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.ug();
        }

        /**
         * Every mutator calls Lg() first and then changes the ReadOnly in b_4, returning the
         * builder for chaining. Getters read that same instance without calling Lg().
         */
        public static final class ReadOnlyBuilder extends GeneratedMessageLite.b<ReadOnly, ReadOnlyBuilder> implements ReadOnlyOrBuilder {
            private ReadOnlyBuilder() {
                super(ReadOnly.getDefaultInstance());
            }

            @Override
            public ConsistencySelectorCase getConsistencySelectorCase() {
                return ((ReadOnly) this.b_4).getConsistencySelectorCase();
            }

            public ReadOnlyBuilder clearConsistencySelector() {
                Lg();
                ((ReadOnly) this.b_4).clearConsistencySelector();
                return this;
            }

            public ReadOnlyBuilder clearReadTime() {
                Lg();
                ((ReadOnly) this.b_4).clearReadTime();
                return this;
            }

            public ReadOnlyBuilder mergeReadTime(f2 value) {
                Lg();
                ((ReadOnly) this.b_4).mergeReadTime(value);
                return this;
            }

            public ReadOnlyBuilder setReadTime(f2.b builderForValue) {
                Lg();
                ((ReadOnly) this.b_4).setReadTime(builderForValue);
                return this;
            }

            public ReadOnlyBuilder setReadTime(f2 value) {
                Lg();
                ((ReadOnly) this.b_4).setReadTime(value);
                return this;
            }

            @Override
            public f2 getReadTime() {
                return ((ReadOnly) this.b_4).getReadTime();
            }
        }

        /**
         * Numbers equal the field number of the held member, so forNumber can translate the raw
         * case field directly.
         */
        public enum ConsistencySelectorCase implements z0.c_2 {
            READ_TIME(2),
            CONSISTENCYSELECTOR_NOT_SET(0);
            
            private final int value;

            private ConsistencySelectorCase(int value) {
                this.value = value;
            }

            /**
             * Overloads the enum's implicit valueOf(String) with an int form that simply delegates
             * to forNumber.
             */
            @Deprecated
            public static ConsistencySelectorCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Example: forNumber(0) is CONSISTENCYSELECTOR_NOT_SET, forNumber(2) is READ_TIME, and
             * any other number, such as 1, gives null.
             */
            public static ConsistencySelectorCase forNumber(int value) {
                if (value == 0) {
                    return CONSISTENCYSELECTOR_NOT_SET;
                }
                if (value != 2) {
                    return null;
                }
                return READ_TIME;
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        private ReadOnly() {
        }

        @Override
        public ConsistencySelectorCase getConsistencySelectorCase() {
            return ConsistencySelectorCase.forNumber(this.consistencySelectorCase_);
        }

        /**
         * Resets both fields regardless of the current case. Because READ_TIME is the only member,
         * this ends in the same state as clearReadTime.
         */
        private void clearConsistencySelector() {
            this.consistencySelectorCase_ = 0;
            this.consistencySelector_ = null;
        }

        /**
         * Never returns null. When no read time is held it returns the object from f2.hh(), the
         * same object mergeReadTime compares against by reference.
         */
        @Override
        public f2 getReadTime() {
            if (this.consistencySelectorCase_ == 2) {
                return (f2) this.consistencySelector_;
            }
            return f2.hh();
        }

        private void setReadTime(f2 value) {
            // Null is rejected before either field is touched, so a failed call leaves the message
            // unchanged.
            Objects.requireNonNull(value);
            this.consistencySelector_ = value;
            this.consistencySelectorCase_ = 2;
        }

        private void mergeReadTime(f2 value) {
            // If no read time is held, or the held one is the very f2.hh() object, value simply
            // replaces it. Otherwise a builder from f2.jh(current) is passed value through Pg, and
            // its Ig result is stored. Either way the case ends at 2.
            if (this.consistencySelectorCase_ != 2 || this.consistencySelector_ == f2.hh()) {
                this.consistencySelector_ = value;
            } else {
                this.consistencySelector_ = ((f2.b) f2.jh((f2) this.consistencySelector_).Pg(value)).Ig();
            }
            this.consistencySelectorCase_ = 2;
        }

        /**
         * Stores what Hg() returns on the given builder and marks case 2, replacing any earlier
         * read time.
         */
        private void setReadTime(f2.b builderForValue) {
            this.consistencySelector_ = builderForValue.Hg();
            this.consistencySelectorCase_ = 2;
        }

        /**
         * Acts only when a read time is held; with case 0 there is nothing to drop.
         */
        private void clearReadTime() {
            if (this.consistencySelectorCase_ == 2) {
                this.consistencySelectorCase_ = 0;
                this.consistencySelector_ = null;
            }
        }

        /**
         * Single dispatch point keyed by the operation code. Each branch either returns at once or
         * breaks to the shared final return of DEFAULT_INSTANCE, which is what MERGE_FROM_STREAM
         * and GET_DEFAULT_INSTANCE end with.
         */
        @Override
        protected final Object S6(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ReadOnly();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new ReadOnlyBuilder();
                case VISIT: {
                    // The switch runs on the other message's case. For READ_TIME, B receives
                    // whether this side also holds a read time and both values, and its result
                    // becomes this side's value. When the other has none, c only receives whether
                    // this side has one.
                    GeneratedMessageLite.k_2 visitor = (GeneratedMessageLite.k_2) arg0;
                    ReadOnly other = (ReadOnly) arg1;
                    switch (other.getConsistencySelectorCase()) {
                        case READ_TIME:
                            this.consistencySelector_ = visitor.B(this.consistencySelectorCase_ == 2, this.consistencySelector_, other.consistencySelector_);
                            break;
                        case CONSISTENCYSELECTOR_NOT_SET:
                            visitor.c(this.consistencySelectorCase_ != 0);
                            break;
                    }
                    // Only for the visitor instance j_2.a is the case number taken from the other
                    // message, and only when it is nonzero, so an empty other never resets a case
                    // set here.
                    if (visitor == GeneratedMessageLite.j_2.a) {
                        int otherCase = other.consistencySelectorCase_;
                        if (otherCase != 0) {
                            this.consistencySelectorCase_ = otherCase;
                        }
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Loop over tags until done. Tag 0 ends the input. Tag 18 is field 2 with the
                    // length-delimited wire type (2 << 3 | 2). Any other tag goes to g0, and a
                    // false result ends the loop.
                    q input = (q) arg0;
                    j0 extensionRegistry = (j0) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 18) {
                                f2.b builder;
                                // When a read time is already held, a builder is taken from it via
                                // Yg, the newly parsed value is handed to that builder's Pg, and
                                // the Ig result is stored. With none held, the parsed value is
                                // stored directly, so a repeated field 2 does not simply overwrite
                                // an earlier one.
                                if (this.consistencySelectorCase_ == 2) {
                                    builder = (f2.b) ((f2) this.consistencySelector_).Yg();
                                } else {
                                    builder = null;
                                }
                                this.consistencySelector_ = input.F(f2.uh(), extensionRegistry);
                                if (builder != null) {
                                    builder.Pg((f2) this.consistencySelector_);
                                    this.consistencySelector_ = builder.Ig();
                                }
                                this.consistencySelectorCase_ = 2;
                            } else if (!input.g0(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation: the second null test under the class lock stops two
                    // threads that both saw null from each building a parser.
                    if (PARSER == null) {
                        synchronized (ReadOnly.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int Y6() {
            // Returns the value in c unless it is -1. Otherwise it sums the encoded size of the
            // held field and stores the sum in c, so later calls skip the work. An empty message
            // gives 0.
            int size = this.c;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.consistencySelectorCase_ == 2) {
                size += CodedOutputStream.L(2, (f2) this.consistencySelector_);
            }
            this.c = size;
            return size;
        }

        @Override
        public void zb(CodedOutputStream output) throws IOException {
            // Must stay in step with Y6: the same case test decides both the counted size and the
            // written bytes, so changing one check without the other makes the size disagree with
            // the output.
            if (this.consistencySelectorCase_ == 2) {
                output.S0(2, (f2) this.consistencySelector_);
            }
        }

        public static ReadOnly getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ReadOnlyBuilder newBuilder() {
            return DEFAULT_INSTANCE.Yg();
        }

        /**
         * The returned builder starts from the default instance's builder, and prototype is then
         * passed to its Pg before it is handed back.
         */
        public static ReadOnlyBuilder newBuilder(ReadOnly prototype) {
            return (ReadOnlyBuilder) ((ReadOnlyBuilder) DEFAULT_INSTANCE.Yg()).Pg(prototype);
        }

        public static ReadOnly parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.Ig(DEFAULT_INSTANCE, input);
        }

        public static ReadOnly parseDelimitedFrom(InputStream input, j0 extensionRegistry) throws IOException {
            return GeneratedMessageLite.Jg(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadOnly parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Kg(DEFAULT_INSTANCE, data);
        }

        public static ReadOnly parseFrom(ByteString data, j0 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Lg(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReadOnly parseFrom(q input) throws IOException {
            return GeneratedMessageLite.Mg(DEFAULT_INSTANCE, input);
        }

        public static ReadOnly parseFrom(q input, j0 extensionRegistry) throws IOException {
            return GeneratedMessageLite.Ng(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadOnly parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.Og(DEFAULT_INSTANCE, input);
        }

        public static ReadOnly parseFrom(InputStream input, j0 extensionRegistry) throws IOException {
            return GeneratedMessageLite.Pg(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadOnly parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Qg(DEFAULT_INSTANCE, data);
        }

        public static ReadOnly parseFrom(byte[] data, j0 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Rg(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static s1<ReadOnly> parser() {
            return DEFAULT_INSTANCE.Qf();
        }
    }

    public interface ReadOnlyOrBuilder extends j1 {
        ReadOnly.ConsistencySelectorCase getConsistencySelectorCase();

        f2 getReadTime();
    }

    /**
     * Nested message with one byte-string field, number 1, and no case tracking. An empty byte
     * string stands for "not set" in Y6 and zb.
     */
    public static final class ReadWrite extends GeneratedMessageLite<ReadWrite, ReadWrite.ReadWriteBuilder> implements ReadWriteOrBuilder {
        private static final ReadWrite DEFAULT_INSTANCE;
        private static volatile s1<ReadWrite> PARSER = null;
        public static final int TRANSACTION_ID_FIELD_NUMBER = 1;
        /**
         * Starts as ByteString.EMPTY and is never made null by the shown code: the setter rejects
         * null, and the clear restores the default instance's value.
         */
        private ByteString transactionId_ = ByteString.EMPTY;

        static {
            ReadWrite defaultInstance = new ReadWrite();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.ug();
        }

        public static final class ReadWriteBuilder extends GeneratedMessageLite.b<ReadWrite, ReadWriteBuilder> implements ReadWriteOrBuilder {
            private ReadWriteBuilder() {
                super(ReadWrite.getDefaultInstance());
            }

            @Override
            public ByteString getTransactionId() {
                return ((ReadWrite) this.b_4).getTransactionId();
            }

            /**
             * Forwards to the message only after Lg(), like the other mutators, and returns the
             * builder for chaining.
             */
            public ReadWriteBuilder setTransactionId(ByteString value) {
                Lg();
                ((ReadWrite) this.b_4).setTransactionId(value);
                return this;
            }

            public ReadWriteBuilder clearTransactionId() {
                Lg();
                ((ReadWrite) this.b_4).clearTransactionId();
                return this;
            }
        }

        private ReadWrite() {
        }

        @Override
        public ByteString getTransactionId() {
            return this.transactionId_;
        }

        private void setTransactionId(ByteString value) {
            // Null is rejected before assignment, so getTransactionId keeps returning a non-null
            // ByteString.
            Objects.requireNonNull(value);
            this.transactionId_ = value;
        }

        private void clearTransactionId() {
            // Uses the default instance's value instead of null. That value is ByteString.EMPTY,
            // so an empty id and a cleared one cannot be told apart.
            this.transactionId_ = getDefaultInstance().getTransactionId();
        }

        @Override
        protected final Object S6(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ReadWrite();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new ReadWriteBuilder();
                case VISIT: {
                    GeneratedMessageLite.k_2 visitor = (GeneratedMessageLite.k_2) arg0;
                    ReadWrite other = (ReadWrite) arg1;
                    // Presence on each side is judged by identity with ByteString.EMPTY. Both
                    // flags and both values go to x, whose result becomes this message's id.
                    boolean hasThis = this.transactionId_ != ByteString.EMPTY;
                    ByteString byteString = this.transactionId_;
                    boolean hasOther = other.transactionId_ != ByteString.EMPTY;
                    this.transactionId_ = visitor.x(hasThis, byteString, hasOther, other.transactionId_);
                    if (visitor == GeneratedMessageLite.j_2.a) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    q input = (q) arg0;
                    j0 extensionRegistry = (j0) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Each occurrence
                            // replaces the id outright, so with two field-1 entries the last one
                            // wins, unlike the message fields elsewhere, which go through a
                            // builder.
                            if (tag == 0) {
                                done = true;
                            } else if (tag != 10) {
                                if (!input.g0(tag)) {
                                    done = true;
                                }
                            } else {
                                this.transactionId_ = input.v();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ReadWrite.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int Y6() {
            int size = this.c;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Only a non-empty id is counted, so a fresh or cleared ReadWrite sizes to 0. zb
            // applies the same test, so it writes nothing in that case.
            if (!this.transactionId_.isEmpty()) {
                size += CodedOutputStream.o(1, this.transactionId_);
            }
            this.c = size;
            return size;
        }

        @Override
        public void zb(CodedOutputStream output) throws IOException {
            if (!this.transactionId_.isEmpty()) {
                output.A0(1, this.transactionId_);
            }
        }

        /**
         * Returns the same object every time; the clears and the getters' fallbacks compare
         * against or copy from it.
         */
        public static ReadWrite getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ReadWriteBuilder newBuilder() {
            return DEFAULT_INSTANCE.Yg();
        }

        public static ReadWriteBuilder newBuilder(ReadWrite prototype) {
            return (ReadWriteBuilder) ((ReadWriteBuilder) DEFAULT_INSTANCE.Yg()).Pg(prototype);
        }

        public static ReadWrite parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.Ig(DEFAULT_INSTANCE, input);
        }

        public static ReadWrite parseDelimitedFrom(InputStream input, j0 extensionRegistry) throws IOException {
            return GeneratedMessageLite.Jg(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadWrite parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Kg(DEFAULT_INSTANCE, data);
        }

        public static ReadWrite parseFrom(ByteString data, j0 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Lg(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReadWrite parseFrom(q input) throws IOException {
            return GeneratedMessageLite.Mg(DEFAULT_INSTANCE, input);
        }

        public static ReadWrite parseFrom(q input, j0 extensionRegistry) throws IOException {
            return GeneratedMessageLite.Ng(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadWrite parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.Og(DEFAULT_INSTANCE, input);
        }

        public static ReadWrite parseFrom(InputStream input, j0 extensionRegistry) throws IOException {
            return GeneratedMessageLite.Pg(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReadWrite parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Qg(DEFAULT_INSTANCE, data);
        }

        public static ReadWrite parseFrom(byte[] data, j0 extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.Rg(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static s1<ReadWrite> parser() {
            return DEFAULT_INSTANCE.Qf();
        }
    }

    public interface ReadWriteOrBuilder extends j1 {
        ByteString getTransactionId();
    }

    /**
     * Same forwarding pattern as the nested builders: Lg() first, then the change applied to the
     * TransactionOptions in b_4, then the builder returned.
     */
    public static final class TransactionOptionsBuilder extends GeneratedMessageLite.b<TransactionOptions, TransactionOptionsBuilder> implements HideCallback {
        private TransactionOptionsBuilder() {
            super(TransactionOptions.getDefaultInstance());
        }

        @Override
        public ReadWrite getReadWrite() {
            return ((TransactionOptions) this.b_4).getReadWrite();
        }

        @Override
        public ReadOnly getReadOnly() {
            return ((TransactionOptions) this.b_4).getReadOnly();
        }

        @Override
        public ModeCase getModeCase() {
            return ((TransactionOptions) this.b_4).getModeCase();
        }

        /**
         * Any set or merge of one kind switches the mode to that kind and drops the other, because
         * both kinds live in the same mode_ field.
         */
        public TransactionOptionsBuilder setReadOnly(ReadOnly.ReadOnlyBuilder builderForValue) {
            Lg();
            ((TransactionOptions) this.b_4).setReadOnly(builderForValue);
            return this;
        }

        public TransactionOptionsBuilder setReadOnly(ReadOnly value) {
            Lg();
            ((TransactionOptions) this.b_4).setReadOnly(value);
            return this;
        }

        public TransactionOptionsBuilder mergeReadOnly(ReadOnly value) {
            Lg();
            ((TransactionOptions) this.b_4).mergeReadOnly(value);
            return this;
        }

        /**
         * Leaves a held ReadWrite untouched, because the message-side clear checks for case 2.
         * clearMode resets whichever kind is set.
         */
        public TransactionOptionsBuilder clearReadOnly() {
            Lg();
            ((TransactionOptions) this.b_4).clearReadOnly();
            return this;
        }

        public TransactionOptionsBuilder setReadWrite(ReadWrite.ReadWriteBuilder builderForValue) {
            Lg();
            ((TransactionOptions) this.b_4).setReadWrite(builderForValue);
            return this;
        }

        public TransactionOptionsBuilder setReadWrite(ReadWrite value) {
            Lg();
            ((TransactionOptions) this.b_4).setReadWrite(value);
            return this;
        }

        public TransactionOptionsBuilder mergeReadWrite(ReadWrite value) {
            Lg();
            ((TransactionOptions) this.b_4).mergeReadWrite(value);
            return this;
        }

        /**
         * Mirrors clearReadOnly: has no effect unless the mode is READ_WRITE.
         */
        public TransactionOptionsBuilder clearReadWrite() {
            Lg();
            ((TransactionOptions) this.b_4).clearReadWrite();
            return this;
        }

        public TransactionOptionsBuilder clearMode() {
            Lg();
            ((TransactionOptions) this.b_4).clearMode();
            return this;
        }
    }

    /**
     * Constants carry the field numbers used in modeCase_, so forNumber maps the stored number
     * straight to a constant.
     */
    public enum ModeCase implements z0.c_2 {
        READ_ONLY(2),
        READ_WRITE(3),
        MODE_NOT_SET(0);
        
        private final int value;

        private ModeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ModeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Example: 0 gives MODE_NOT_SET, 2 gives READ_ONLY, 3 gives READ_WRITE, and any other
         * number, such as 1 or 4, gives null.
         */
        public static ModeCase forNumber(int value) {
            if (value == 0) {
                return MODE_NOT_SET;
            }
            if (value == 2) {
                return READ_ONLY;
            }
            if (value != 3) {
                return null;
            }
            return READ_WRITE;
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    private TransactionOptions() {
    }

    /**
     * Reads the raw number each call, so it reflects the last set, merge or clear of either kind.
     */
    @Override
    public ModeCase getModeCase() {
        return ModeCase.forNumber(this.modeCase_);
    }

    /**
     * Unlike clearReadOnly and clearReadWrite, this resets both fields whatever kind is held.
     */
    private void clearMode() {
        this.modeCase_ = 0;
        this.mode_ = null;
    }

    /**
     * Returns ReadOnly's default instance for any case other than 2, including READ_WRITE. A
     * non-null result therefore does not show which mode is set; getModeCase does.
     */
    @Override
    public ReadOnly getReadOnly() {
        if (this.modeCase_ == 2) {
            return (ReadOnly) this.mode_;
        }
        return ReadOnly.getDefaultInstance();
    }

    /**
     * Replaces a held ReadWrite without any check, since setting case 2 alone decides the kind.
     */
    private void setReadOnly(ReadOnly value) {
        Objects.requireNonNull(value);
        this.mode_ = value;
        this.modeCase_ = 2;
    }

    /**
     * Stores what Hg() returns on the given builder and marks the mode READ_ONLY, replacing
     * whichever kind was held.
     */
    private void setReadOnly(ReadOnly.ReadOnlyBuilder builderForValue) {
        this.mode_ = builderForValue.Hg();
        this.modeCase_ = 2;
    }

    private void mergeReadOnly(ReadOnly value) {
        // With a ReadWrite held (case 3), or with ReadOnly's default instance held, value simply
        // becomes mode_. Otherwise newBuilder(current) is passed value through Pg and its Ig
        // result is stored. The case then becomes 2.
        if (this.modeCase_ != 2 || this.mode_ == ReadOnly.getDefaultInstance()) {
            this.mode_ = value;
        } else {
            this.mode_ = ((ReadOnly.ReadOnlyBuilder) ReadOnly.newBuilder((ReadOnly) this.mode_).Pg(value)).Ig();
        }
        this.modeCase_ = 2;
    }

    /**
     * Acts only when the mode is READ_ONLY, so a held ReadWrite survives this call.
     */
    private void clearReadOnly() {
        if (this.modeCase_ == 2) {
            this.modeCase_ = 0;
            this.mode_ = null;
        }
    }

    @Override
    public ReadWrite getReadWrite() {
        // Returns ReadWrite's default instance, whose id is empty, whenever the mode is not 3.
        if (this.modeCase_ == 3) {
            return (ReadWrite) this.mode_;
        }
        return ReadWrite.getDefaultInstance();
    }

    /**
     * Null is rejected before either field changes, so a failed call keeps the previous mode.
     */
    private void setReadWrite(ReadWrite value) {
        Objects.requireNonNull(value);
        this.mode_ = value;
        this.modeCase_ = 3;
    }

    private void setReadWrite(ReadWrite.ReadWriteBuilder builderForValue) {
        this.mode_ = builderForValue.Hg();
        this.modeCase_ = 3;
    }

    private void mergeReadWrite(ReadWrite value) {
        // Same rule as mergeReadOnly with case 3. For example, a held ReadOnly is discarded and
        // value becomes mode_ directly.
        if (this.modeCase_ != 3 || this.mode_ == ReadWrite.getDefaultInstance()) {
            this.mode_ = value;
        } else {
            this.mode_ = ((ReadWrite.ReadWriteBuilder) ReadWrite.newBuilder((ReadWrite) this.mode_).Pg(value)).Ig();
        }
        this.modeCase_ = 3;
    }

    /**
     * Acts only when the mode is READ_WRITE.
     */
    private void clearReadWrite() {
        if (this.modeCase_ == 3) {
            this.modeCase_ = 0;
            this.mode_ = null;
        }
    }

    public static TransactionOptionsBuilder newBuilder() {
        return (TransactionOptionsBuilder) DEFAULT_INSTANCE.Yg();
    }

    /**
     * Builder starts from the default instance's builder, and prototype is passed to its Pg before
     * it is returned.
     */
    public static TransactionOptionsBuilder newBuilder(TransactionOptions prototype) {
        return (TransactionOptionsBuilder) ((TransactionOptionsBuilder) DEFAULT_INSTANCE.Yg()).Pg(prototype);
    }

    public static TransactionOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (TransactionOptions) GeneratedMessageLite.Kg(DEFAULT_INSTANCE, data);
    }

    public static TransactionOptions parseFrom(ByteString data, j0 extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionOptions) GeneratedMessageLite.Lg(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TransactionOptions) GeneratedMessageLite.Qg(DEFAULT_INSTANCE, data);
    }

    public static TransactionOptions parseFrom(byte[] data, j0 extensionRegistry) throws InvalidProtocolBufferException {
        return (TransactionOptions) GeneratedMessageLite.Rg(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionOptions parseFrom(InputStream input) throws IOException {
        return (TransactionOptions) GeneratedMessageLite.Og(DEFAULT_INSTANCE, input);
    }

    public static TransactionOptions parseFrom(InputStream input, j0 extensionRegistry) throws IOException {
        return (TransactionOptions) GeneratedMessageLite.Pg(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionOptions parseDelimitedFrom(InputStream input) throws IOException {
        return (TransactionOptions) GeneratedMessageLite.Ig(DEFAULT_INSTANCE, input);
    }

    public static TransactionOptions parseDelimitedFrom(InputStream input, j0 extensionRegistry) throws IOException {
        return (TransactionOptions) GeneratedMessageLite.Jg(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionOptions parseFrom(q input) throws IOException {
        return (TransactionOptions) GeneratedMessageLite.Mg(DEFAULT_INSTANCE, input);
    }

    public static TransactionOptions parseFrom(q input, j0 extensionRegistry) throws IOException {
        return (TransactionOptions) GeneratedMessageLite.Ng(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Dispatch point for this outer message, laid out like the nested ones: immediate returns, or
     * a break to the final return of DEFAULT_INSTANCE.
     */
    @Override
    protected final Object S6(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TransactionOptions();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new TransactionOptionsBuilder();
            case VISIT: {
                GeneratedMessageLite.k_2 visitor = (GeneratedMessageLite.k_2) arg0;
                TransactionOptions transactionOptions = (TransactionOptions) arg1;
                // The other message's case picks which B call runs. This side's flag is true only
                // if it holds the same kind. For example, when this is READ_WRITE and the other is
                // READ_ONLY, the READ_ONLY call gets false.
                switch (transactionOptions.getModeCase()) {
                    case READ_ONLY:
                        this.mode_ = visitor.B(this.modeCase_ == 2, this.mode_, transactionOptions.mode_);
                        break;
                    case READ_WRITE:
                        this.mode_ = visitor.B(this.modeCase_ == 3, this.mode_, transactionOptions.mode_);
                        break;
                    case MODE_NOT_SET:
                        visitor.c(this.modeCase_ != 0);
                        break;
                }
                // Only for the visitor instance j_2.a is a nonzero case copied across, so mode_
                // and modeCase_ agree with the value chosen above.
                if (visitor == GeneratedMessageLite.j_2.a) {
                    int otherCase = transactionOptions.modeCase_;
                    if (otherCase != 0) {
                        this.modeCase_ = otherCase;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                q input = (q) arg0;
                j0 extensionRegistry = (j0) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 18 is field 2 and tag 26 is field 3, both length-delimited (2 << 3 |
                        // 2 and 3 << 3 | 2). A kind arriving while the other kind is held gets no
                        // builder, so it replaces the held value.
                        int tag = input.X();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 18) {
                            ReadOnly.ReadOnlyBuilder builder;
                            // Only a held ReadOnly is routed through a builder (Yg, then Pg with
                            // the parsed value, then Ig). Two field-2 entries in one stream
                            // therefore do not simply keep the last one.
                            if (this.modeCase_ == 2) {
                                builder = (ReadOnly.ReadOnlyBuilder) ((ReadOnly) this.mode_).Yg();
                            } else {
                                builder = null;
                            }
                            this.mode_ = input.F(ReadOnly.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.Pg((ReadOnly) this.mode_);
                                this.mode_ = builder.Ig();
                            }
                            this.modeCase_ = 2;
                        } else if (tag == 26) {
                            ReadWrite.ReadWriteBuilder builder;
                            // Same routing for ReadWrite under case 3. Within the nested
                            // ReadWrite, a repeated id still ends as the later one, by that
                            // message's own loop.
                            if (this.modeCase_ == 3) {
                                builder = (ReadWrite.ReadWriteBuilder) ((ReadWrite) this.mode_).Yg();
                            } else {
                                builder = null;
                            }
                            this.mode_ = input.F(ReadWrite.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.Pg((ReadWrite) this.mode_);
                                this.mode_ = builder.Ig();
                            }
                            this.modeCase_ = 3;
                        } else if (!input.g0(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation under the class lock, relying on PARSER being volatile,
                // so at most one parser is stored.
                if (PARSER == null) {
                    synchronized (TransactionOptions.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int Y6() {
        // Returns the value in c unless it is -1. Otherwise it adds the size of the held field and
        // stores the total back in c.
        int size = this.c;
        if (size != -1) {
            return size;
        }
        size = 0;
        // The two tests exclude each other because modeCase_ holds one number, so at most one
        // field is counted. For example, case 3 counts only the ReadWrite, and case 0 gives a size
        // of 0.
        if (this.modeCase_ == 2) {
            size += CodedOutputStream.L(2, (ReadOnly) this.mode_);
        }
        if (this.modeCase_ == 3) {
            size += CodedOutputStream.L(3, (ReadWrite) this.mode_);
        }
        this.c = size;
        return size;
    }

    @Override
    public void zb(CodedOutputStream output) throws IOException {
        // Writes at most one field, using the same tests as Y6, so the written bytes match the
        // size computed there.
        if (this.modeCase_ == 2) {
            output.S0(2, (ReadOnly) this.mode_);
        }
        if (this.modeCase_ == 3) {
            output.S0(3, (ReadWrite) this.mode_);
        }
    }

    public static TransactionOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reached through Qf() on the default instance; the nested parse calls in S6 use
     * ReadOnly.parser() and ReadWrite.parser() the same way.
     */
    public static s1<TransactionOptions> parser() {
        return DEFAULT_INSTANCE.Qf();
    }
}
