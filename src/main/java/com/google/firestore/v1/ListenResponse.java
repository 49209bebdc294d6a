/*
 * Holds one listen-stream response in which at most one of five message members is set at a time,
 * tracked by an integer case number beside a single Object slot. Getters check that number and
 * return either the stored value cast to its type or that type's default instance, while the
 * private setters, mergers and clearers always change both slots together. The public Builder
 * forwards each edit, after calling Lg, to the ListenResponse it keeps in b_4. Bytes come in
 * through the static parseFrom family, which starts from DEFAULT_INSTANCE, and through the
 * MERGE_FROM_STREAM branch of dynamicMethod; writeTo and getSerializedSize handle only the member
 * whose case is set.
 */
package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Response message holding exactly one of several response types at a time.
 */
public final class ListenResponse extends
        GeneratedMessageLite<ListenResponse, ListenResponse.Builder> implements
        ListenResponseOrBuilder {
    /**
     * Private, so within this class instances come only from the static initializer and the
     * NEW_MUTABLE_INSTANCE branch; a new instance starts with case 0 and a null value.
     */
    private ListenResponse() {
    }

    /**
     * Which of the response fields is currently set.
     */
    public enum ResponseTypeCase
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * Each constant carries the field number of the member it names, with 0 meaning none;
         * declaration order differs from number order, so ordinal() is not the number, e.g.
         * DOCUMENT_REMOVE has ordinal 3 but number 6.
         */
        TARGET_CHANGE(2),
        DOCUMENT_CHANGE(3),
        DOCUMENT_DELETE(4),
        DOCUMENT_REMOVE(6),
        FILTER(5),
        RESPONSETYPE_NOT_SET(0);
        /**
         * Field number returned by getNumber and matched by forNumber.
         */
        private final int value;

        private ResponseTypeCase(int value) {
            this.value = value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static ResponseTypeCase valueOf(int value) {
            // Behaves exactly like forNumber, including returning null for unknown numbers.
            return forNumber(value);
        }

        /**
         * Any number other than 0 or 2 to 6, such as 1 or 7, gives null rather than an exception,
         * so callers that switch on the result must handle null.
         */
        public static ResponseTypeCase forNumber(int value) {
            switch (value) {
                case 2:
                    return TARGET_CHANGE;
                case 3:
                    return DOCUMENT_CHANGE;
                case 4:
                    return DOCUMENT_DELETE;
                case 6:
                    return DOCUMENT_REMOVE;
                case 5:
                    return FILTER;
                case 0:
                    return RESPONSETYPE_NOT_SET;
                default:
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Field number of the member held in responseType, or 0 when none is held; every mutator and
     * the stream parser update this together with responseType so the pair never disagrees.
     */
    private int responseTypeCase_ = 0;
    /**
     * Single slot shared by all five members; its runtime type is the class matching
     * responseTypeCase_, and each getter casts it only after checking that number.
     */
    private Object responseType;

    @Override
    public ResponseTypeCase
    getResponseTypeCase() {
        // The numbers this class stores are 0 and 2 to 6, so on this path forNumber does not
        // return null.
        return ResponseTypeCase.forNumber(
                responseTypeCase_);
    }

    /**
     * Resets both slots whichever member was held, unlike the per-member clear methods, which act
     * only when their own case is current.
     */
    private void clearResponseType() {
        responseTypeCase_ = 0;
        responseType = null;
    }

    /**
     * Number 2 is also the value stored in responseTypeCase_ and the field number writeTo uses for
     * this member.
     */
    public static final int TARGET_CHANGE_FIELD_NUMBER = 2;

    @Override
    public com.google.firestore.v1.TargetChange getTargetChange() {
        // When another member or none is held, the default TargetChange is returned instead of
        // null, so this getter alone cannot tell an unset member from a set default one;
        // getResponseTypeCase can.
        if (responseTypeCase_ == 2) {
            return (com.google.firestore.v1.TargetChange) responseType;
        }
        return com.google.firestore.v1.TargetChange.getDefaultInstance();
    }

    private void setTargetChange(com.google.firestore.v1.TargetChange value) {
        // Null fails with NullPointerException before any state changes, so the previously held
        // member stays in place.
        Objects.requireNonNull(value);
        responseType = value;
        responseTypeCase_ = 2;
    }

    private void setTargetChange(
            com.google.firestore.v1.TargetChange.Builder builderForValue) {
        // There is no null check in this overload; responseType takes whatever the builder's Hg
        // call returns, and any other member held before is displaced.
        responseType = builderForValue.Hg();
        responseTypeCase_ = 2;
    }

    /**
     * If a TargetChange other than the default instance is already held, a builder made from it
     * receives value through Pg, and the Ig result is stored; otherwise value is stored as is,
     * which also displaces any other member. The check is by reference, so a held default instance
     * is simply replaced.
     */
    private void mergeTargetChange(com.google.firestore.v1.TargetChange value) {
        if (responseTypeCase_ == 2 &&
                responseType != com.google.firestore.v1.TargetChange.getDefaultInstance()) {
            responseType = com.google.firestore.v1.TargetChange.newBuilder((com.google.firestore.v1.TargetChange) responseType)
                    .Pg(value).Ig();
        } else {
            responseType = value;
        }
        responseTypeCase_ = 2;
    }

    /**
     * Does nothing when a different member is held, so clearing the target change never drops, for
     * example, a held filter.
     */
    private void clearTargetChange() {
        if (responseTypeCase_ == 2) {
            responseTypeCase_ = 0;
            responseType = null;
        }
    }

    public static final int DOCUMENT_CHANGE_FIELD_NUMBER = 3;

    /**
     * Same check-then-cast pattern as getTargetChange, keyed on case 3.
     */
    @Override
    public u getDocumentChange() {
        if (responseTypeCase_ == 3) {
            return (u) responseType;
        }
        return u.getDefaultInstance();
    }

    private void setDocumentChange(u value) {
        // Same null rule as setTargetChange: a rejected value leaves the current member untouched.
        Objects.requireNonNull(value);
        responseType = value;
        responseTypeCase_ = 3;
    }

    private void setDocumentChange(
            com.google.firestore.v1.Builder builderForValue) {
        responseType = builderForValue.Hg();
        responseTypeCase_ = 3;
    }

    /**
     * Same rule as mergeTargetChange with case 3; e.g. if a filter (case 5) is held, value is
     * stored directly and the case becomes 3.
     */
    private void mergeDocumentChange(u value) {
        if (responseTypeCase_ == 3 &&
                responseType != u.getDefaultInstance()) {
            responseType = u.newBuilder((u) responseType)
                    .Pg(value).Ig();
        } else {
            responseType = value;
        }
        responseTypeCase_ = 3;
    }

    /**
     * Acts only while case 3 is current.
     */
    private void clearDocumentChange() {
        if (responseTypeCase_ == 3) {
            responseTypeCase_ = 0;
            responseType = null;
        }
    }

    public static final int DOCUMENT_DELETE_FIELD_NUMBER = 4;

    /**
     * Keyed on case 4; returns the default instance of w otherwise.
     */
    @Override
    public w getDocumentDelete() {
        if (responseTypeCase_ == 4) {
            return (w) responseType;
        }
        return w.getDefaultInstance();
    }

    private void setDocumentDelete(w value) {
        Objects.requireNonNull(value);
        responseType = value;
        responseTypeCase_ = 4;
    }

    private void setDocumentDelete(
            com.google.firestore.v1.Builder builderForValue) {
        responseType = builderForValue.Hg();
        responseTypeCase_ = 4;
    }

    /**
     * Combines through a builder only when a non-default w is already held under case 4; any other
     * state is overwritten by value.
     */
    private void mergeDocumentDelete(w value) {
        if (responseTypeCase_ == 4 &&
                responseType != w.getDefaultInstance()) {
            responseType = w.newBuilder((w) responseType)
                    .Pg(value).Ig();
        } else {
            responseType = value;
        }
        responseTypeCase_ = 4;
    }

    /**
     * Acts only while case 4 is current.
     */
    private void clearDocumentDelete() {
        if (responseTypeCase_ == 4) {
            responseTypeCase_ = 0;
            responseType = null;
        }
    }

    /**
     * Number 6 is higher than FILTER's 5 even though this member is declared first; writeTo and
     * getSerializedSize test the cases in number order.
     */
    public static final int DOCUMENT_REMOVE_FIELD_NUMBER = 6;

    @Override
    public c0 getDocumentRemove() {
        if (responseTypeCase_ == 6) {
            return (c0) responseType;
        }
        return c0.getDefaultInstance();
    }

    private void setDocumentRemove(c0 value) {
        Objects.requireNonNull(value);
        responseType = value;
        responseTypeCase_ = 6;
    }

    private void setDocumentRemove(
            com.google.firestore.v1.Builder builderForValue) {
        responseType = builderForValue.Hg();
        responseTypeCase_ = 6;
    }

    /**
     * Combines through a builder only when a non-default c0 is held under case 6; otherwise value
     * replaces whatever is held.
     */
    private void mergeDocumentRemove(c0 value) {
        if (responseTypeCase_ == 6 &&
                responseType != c0.getDefaultInstance()) {
            responseType = c0.newBuilder((c0) responseType)
                    .Pg(value).Ig();
        } else {
            responseType = value;
        }
        responseTypeCase_ = 6;
    }

    /**
     * Acts only while case 6 is current.
     */
    private void clearDocumentRemove() {
        if (responseTypeCase_ == 6) {
            responseTypeCase_ = 0;
            responseType = null;
        }
    }

    public static final int FILTER_FIELD_NUMBER = 5;

    /**
     * Keyed on case 5; returns the default instance of f0 otherwise.
     */
    @Override
    public f0 getFilter() {
        if (responseTypeCase_ == 5) {
            return (f0) responseType;
        }
        return f0.getDefaultInstance();
    }

    private void setFilter(f0 value) {
        Objects.requireNonNull(value);
        responseType = value;
        responseTypeCase_ = 5;
    }

    private void setFilter(
            com.google.firestore.v1.Builder builderForValue) {
        responseType = builderForValue.Hg();
        responseTypeCase_ = 5;
    }

    /**
     * Combines through a builder only when a non-default f0 is held under case 5; otherwise value
     * replaces whatever is held.
     */
    private void mergeFilter(f0 value) {
        if (responseTypeCase_ == 5 &&
                responseType != f0.getDefaultInstance()) {
            responseType = f0.newBuilder((f0) responseType)
                    .Pg(value).Ig();
        } else {
            responseType = value;
        }
        responseTypeCase_ = 5;
    }

    /**
     * Acts only while case 5 is current.
     */
    private void clearFilter() {
        if (responseTypeCase_ == 5) {
            responseTypeCase_ = 0;
            responseType = null;
        }
    }

    /**
     * At most one of the five checks can pass, because responseTypeCase_ holds a single number;
     * with case 0 nothing is written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (responseTypeCase_ == 2) {
            output.S0(2, (com.google.firestore.v1.TargetChange) responseType);
        }
        if (responseTypeCase_ == 3) {
            output.S0(3, (u) responseType);
        }
        if (responseTypeCase_ == 4) {
            output.S0(4, (w) responseType);
        }
        if (responseTypeCase_ == 5) {
            output.S0(5, (f0) responseType);
        }
        if (responseTypeCase_ == 6) {
            output.S0(6, (c0) responseType);
        }
    }

    @Override
    public int getSerializedSize() {
        // When c holds anything other than -1 it is returned without recounting, so the sum below
        // runs once and is then reused from c.
        int size = c;
        if (size != -1) return size;

        // Adds the size L reports for the single set member under its field number; an unset
        // message sums to 0.
        size = 0;
        if (responseTypeCase_ == 2) {
            size += CodedOutputStream
                    .L(2, (com.google.firestore.v1.TargetChange) responseType);
        }
        if (responseTypeCase_ == 3) {
            size += CodedOutputStream
                    .L(3, (u) responseType);
        }
        if (responseTypeCase_ == 4) {
            size += CodedOutputStream
                    .L(4, (w) responseType);
        }
        if (responseTypeCase_ == 5) {
            size += CodedOutputStream
                    .L(5, (f0) responseType);
        }
        if (responseTypeCase_ == 6) {
            size += CodedOutputStream
                    .L(6, (c0) responseType);
        }
        // c is written only after the full sum, so a partial count is never returned.
        c = size;
        return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE and the input to a GeneratedMessageLite
     * static helper, differing only in input type and whether an extension registry is supplied.
     */
    public static ListenResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Kg(DEFAULT_INSTANCE, data);
    }

    public static ListenResponse parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Lg(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListenResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Qg(DEFAULT_INSTANCE, data);
    }

    public static ListenResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.Rg(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Goes through its own helper rather than the one parseFrom(InputStream) uses, so callers must
     * pick between the two to match how the stream is framed.
     */
    public static ListenResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.Ig(DEFAULT_INSTANCE, input);
    }

    public static ListenResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Jg(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListenResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.Og(DEFAULT_INSTANCE, input);
    }

    public static ListenResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Pg(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListenResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.Mg(DEFAULT_INSTANCE, input);
    }

    public static ListenResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.Ng(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from DEFAULT_INSTANCE through its Yg call; the prototype overload then hands
     * prototype to Pg.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.Yg();
    }

    public static Builder newBuilder(ListenResponse prototype) {
        return DEFAULT_INSTANCE.Yg()
                .Pg(prototype);
    }

    /**
     * Builder that edits a copy of a {@link ListenResponse}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListenResponse, Builder> implements
            ListenResponseOrBuilder {
        /**
         * The builder is bound to DEFAULT_INSTANCE here; every mutator below calls Lg before
         * touching the ListenResponse in b_4, and a new mutator must keep that order.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public ResponseTypeCase
        getResponseTypeCase() {
            // Getters read b_4 directly, without Lg, so they see the builder's edits so far.
            return ((ListenResponse) b_4).getResponseTypeCase();
        }

        public Builder clearResponseType() {
            // Calls the message's private clearResponseType, so any held member is dropped.
            Lg();
            ((ListenResponse) b_4).clearResponseType();
            return this;
        }


        @Override
        public com.google.firestore.v1.TargetChange getTargetChange() {
            return ((ListenResponse) b_4).getTargetChange();
        }

        /**
         * Order for every mutator: Lg, then the private method on b_4, then return this for
         * chaining.
         */
        public Builder setTargetChange(com.google.firestore.v1.TargetChange value) {
            Lg();
            ((ListenResponse) b_4).setTargetChange(value);
            return this;
        }

        public Builder setTargetChange(
                com.google.firestore.v1.TargetChange.Builder builderForValue) {
            Lg();
            ((ListenResponse) b_4).setTargetChange(builderForValue);
            return this;
        }

        /**
         * Merge rules are those of the private mergeTargetChange.
         */
        public Builder mergeTargetChange(com.google.firestore.v1.TargetChange value) {
            Lg();
            ((ListenResponse) b_4).mergeTargetChange(value);
            return this;
        }

        public Builder clearTargetChange() {
            Lg();
            ((ListenResponse) b_4).clearTargetChange();
            return this;
        }


        @Override
        public u getDocumentChange() {
            return ((ListenResponse) b_4).getDocumentChange();
        }

        /**
         * Null is rejected by the private setter after Lg has already run.
         */
        public Builder setDocumentChange(u value) {
            Lg();
            ((ListenResponse) b_4).setDocumentChange(value);
            return this;
        }

        public Builder setDocumentChange(
                com.google.firestore.v1.Builder builderForValue) {
            Lg();
            ((ListenResponse) b_4).setDocumentChange(builderForValue);
            return this;
        }

        /**
         * Merge rules are those of the private mergeDocumentChange.
         */
        public Builder mergeDocumentChange(u value) {
            Lg();
            ((ListenResponse) b_4).mergeDocumentChange(value);
            return this;
        }

        public Builder clearDocumentChange() {
            Lg();
            ((ListenResponse) b_4).clearDocumentChange();
            return this;
        }


        @Override
        public w getDocumentDelete() {
            return ((ListenResponse) b_4).getDocumentDelete();
        }

        public Builder setDocumentDelete(w value) {
            Lg();
            ((ListenResponse) b_4).setDocumentDelete(value);
            return this;
        }

        public Builder setDocumentDelete(
                com.google.firestore.v1.Builder builderForValue) {
            Lg();
            ((ListenResponse) b_4).setDocumentDelete(builderForValue);
            return this;
        }

        /**
         * Merge rules are those of the private mergeDocumentDelete.
         */
        public Builder mergeDocumentDelete(w value) {
            Lg();
            ((ListenResponse) b_4).mergeDocumentDelete(value);
            return this;
        }

        public Builder clearDocumentDelete() {
            Lg();
            ((ListenResponse) b_4).clearDocumentDelete();
            return this;
        }


        @Override
        public c0 getDocumentRemove() {
            return ((ListenResponse) b_4).getDocumentRemove();
        }

        public Builder setDocumentRemove(c0 value) {
            Lg();
            ((ListenResponse) b_4).setDocumentRemove(value);
            return this;
        }

        public Builder setDocumentRemove(
                com.google.firestore.v1.Builder builderForValue) {
            Lg();
            ((ListenResponse) b_4).setDocumentRemove(builderForValue);
            return this;
        }

        /**
         * Merge rules are those of the private mergeDocumentRemove.
         */
        public Builder mergeDocumentRemove(c0 value) {
            Lg();
            ((ListenResponse) b_4).mergeDocumentRemove(value);
            return this;
        }

        public Builder clearDocumentRemove() {
            Lg();
            ((ListenResponse) b_4).clearDocumentRemove();
            return this;
        }


        @Override
        public f0 getFilter() {
            return ((ListenResponse) b_4).getFilter();
        }

        public Builder setFilter(f0 value) {
            Lg();
            ((ListenResponse) b_4).setFilter(value);
            return this;
        }

        public Builder setFilter(
                com.google.firestore.v1.Builder builderForValue) {
            Lg();
            ((ListenResponse) b_4).setFilter(builderForValue);
            return this;
        }

        /**
         * Merge rules are those of the private mergeFilter.
         */
        public Builder mergeFilter(f0 value) {
            Lg();
            ((ListenResponse) b_4).mergeFilter(value);
            return this;
        }

        public Builder clearFilter() {
            Lg();
            ((ListenResponse) b_4).clearFilter();
            return this;
        }
    }

    /**
     * Single entry point through which GeneratedMessageLite runs per-type operations, chosen by
     * method; arg0 and arg1 mean different things in each branch.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Fresh empty instance with case 0.
                return new ListenResponse();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Branches on the member other holds, not on the one this holds.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                ListenResponse other = (ListenResponse) arg1;
                switch (other.getResponseTypeCase()) {
                    case TARGET_CHANGE: {
                        // visitor.B receives whether this currently holds the same member, plus
                        // both values, and its result replaces responseType.
                        responseType = visitor.B(
                                responseTypeCase_ == 2,
                                responseType, other.responseType);
                        break;
                    }
                    case DOCUMENT_CHANGE: {
                        responseType = visitor.B(
                                responseTypeCase_ == 3,
                                responseType, other.responseType);
                        break;
                    }
                    case DOCUMENT_DELETE: {
                        responseType = visitor.B(
                                responseTypeCase_ == 4,
                                responseType, other.responseType);
                        break;
                    }
                    case DOCUMENT_REMOVE: {
                        responseType = visitor.B(
                                responseTypeCase_ == 6,
                                responseType, other.responseType);
                        break;
                    }
                    case FILTER: {
                        responseType = visitor.B(
                                responseTypeCase_ == 5,
                                responseType, other.responseType);
                        break;
                    }
                    case RESPONSETYPE_NOT_SET: {
                        // When other holds nothing, only visitor.c is called, with whether this
                        // holds something; responseType is left as is.
                        visitor.c(
                                responseTypeCase_ != 0);
                        break;
                    }
                }
                // Only for MergeFromVisitor.a is the case number copied, and only when other's is
                // nonzero; e.g. this holds a filter (5) and other a target change (2): B runs with
                // false and the case becomes 2, while an unset other leaves 5 alone.
                if (visitor == MergeFromVisitor.a) {
                    int value = other.responseTypeCase_;
                    if (value != 0) {
                        responseTypeCase_ = value;
                    }
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag of 0 ends the loop through case 0 below.
                        int tag = input.X();
                        // Tags are (field number << 3) | 2 for the length-delimited message fields.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // If a TargetChange is already held, its Yg builder is kept, so for a
                            // repeated field 2 the Ig result after Pg, not the raw value just
                            // read, is stored.
                            case 18: {
                                TargetChange.Builder subBuilder = null;
                                if (responseTypeCase_ == 2) {
                                    subBuilder = ((TargetChange) responseType).Yg();
                                }
                                responseType =
                                        input.F(TargetChange.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((TargetChange) responseType);
                                    responseType = subBuilder.Ig();
                                }
                                // responseType is assigned only after F returns, so a read that
                                // throws leaves both slots as they were.
                                responseTypeCase_ = 2;
                                break;
                            }
                            case 26: {
                                com.google.firestore.v1.Builder subBuilder = null;
                                if (responseTypeCase_ == 3) {
                                    subBuilder = ((u) responseType).Yg();
                                }
                                responseType =
                                        input.F(u.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((u) responseType);
                                    responseType = subBuilder.Ig();
                                }
                                responseTypeCase_ = 3;
                                break;
                            }
                            // 34 is (4 << 3) | 2; a different member held earlier, e.g. a document
                            // change under case 3, gives no builder, and the new value simply
                            // replaces it.
                            case 34: {
                                com.google.firestore.v1.Builder subBuilder = null;
                                if (responseTypeCase_ == 4) {
                                    subBuilder = ((w) responseType).Yg();
                                }
                                responseType =
                                        input.F(w.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((w) responseType);
                                    responseType = subBuilder.Ig();
                                }
                                responseTypeCase_ = 4;
                                break;
                            }
                            // 42 is field 5, the filter, and 50 below is field 6, the document
                            // remove, matching the numbers in ResponseTypeCase.
                            case 42: {
                                com.google.firestore.v1.Builder subBuilder = null;
                                if (responseTypeCase_ == 5) {
                                    subBuilder = ((f0) responseType).Yg();
                                }
                                responseType =
                                        input.F(f0.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((f0) responseType);
                                    responseType = subBuilder.Ig();
                                }
                                responseTypeCase_ = 5;
                                break;
                            }
                            case 50: {
                                com.google.firestore.v1.Builder subBuilder = null;
                                if (responseTypeCase_ == 6) {
                                    subBuilder = ((c0) responseType).Yg();
                                }
                                responseType =
                                        input.F(c0.parser(),
                                                extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.Pg((c0) responseType);
                                    responseType = subBuilder.Ig();
                                }
                                responseTypeCase_ = 6;
                                break;
                            }
                            // Any other tag is passed to g0; a false result stops the loop just as
                            // a zero tag does.
                            default: {
                                if (!input.g0(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // setUnfinishedMessage attaches this partly filled message before the wrap in
                    // RuntimeException, so callers can reach whatever was read.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other IO failures first become InvalidProtocolBufferException with the same
                    // message, so both catch paths raise the same wrapped type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so a parser published by one thread is seen fully by others,
                // and the second check inside the lock stops two racing threads from each creating
                // one.
                if (PARSER == null) {    // double-checked null check
                    synchronized (ListenResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                // Any MethodToInvoke not listed above fails here.
                throw new UnsupportedOperationException();
            }
        }
    }


    /**
     * Shared starting point for parsing and builders, and the value getDefaultInstance returns.
     */
    private static final ListenResponse DEFAULT_INSTANCE;

    static {
        // Created in the static initializer and passed to ug before any static method of this
        // class can run.
        DEFAULT_INSTANCE = new ListenResponse();
        DEFAULT_INSTANCE.ug();
    }

    public static ListenResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Filled lazily in the GET_PARSER branch.
     */
    private static volatile Parser<ListenResponse> PARSER;

    public static Parser<ListenResponse> parser() {
        // Obtained through DEFAULT_INSTANCE's Qf call rather than by reading PARSER directly.
        return DEFAULT_INSTANCE.Qf();
    }
}
