/*
 * Copies the errors held by an existing native error object into Java. The constructor takes a
 * handle instead of creating one, reads the error count, and for each index fetches code, label,
 * parameter and info into an ErrorData. getErrorData returns that array, which is fixed at
 * construction, so reset clears the native side but leaves the array as it was.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelErrorDataInterfaceJNI extends ARKernelBaseDataInterfaceClass {

    public static class ErrorLabel {
        @IntDef({
                (kErrorLabel_Unknown),
                (kErrorLabel_InterfaceCall),
                (kErrorLabel_ParserPlist),
                (kErrorLabel_Runtime),
                (kErrorLabel_InvalidType),
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}

        public static final int kErrorLabel_Unknown      = 0x00000000;
        public static final int kErrorLabel_InterfaceCall= 0x00000001; //接口调用错误
        public static final int kErrorLabel_ParserPlist  = 0x00000002;
        public static final int kErrorLabel_Runtime      = 0x00000003;
        public static final int kErrorLabel_InvalidType  = 0x00000004;
    }

    public static class ErrorCode {
        @IntDef({
                (kErrorCode_NoError),
                (kErrorCode_IC_Common),
                (kErrorCode_PP_Common),
                (kErrorCode_R_Common),
                (kErrorCode_IT_Common)
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
        public static final int kErrorCode_NoError    = 0x00000000;
        /**
         * The four common codes sit 0x1000 apart, from 0x1000 to 0x4000 (4096 to 16384), in the
         * same order as error labels 1 to 4.
         */
        public static final int kErrorCode_IC_Common  = 0x00001000; //InterfaceCall 错误类型
        public static final int kErrorCode_PP_Common  = 0x00002000;
        public static final int kErrorCode_R_Common   = 0x00003000;
        public static final int kErrorCode_IT_Common  = 0x00004000;
    }

    private native int nativeGetErrorCount(long nativeInstance);
    private native int nativeGetErrorCode(long nativeInstance, int index);
    private native int nativeGetErrorLabel(long nativeInstance, int index);
    private native String nativeGetErrorParam(long nativeInstance, int index);
    private native String nativeGetErrorInfo(long nativeInstance, int index);
    private native void nativeReset(long nativeInstance);
    private native void nativeDestroyInstance(long nativeInstance);

    public ARKernelErrorDataInterfaceJNI(long nativeHandle) {
        // The handle passed in becomes this object's handle and is destroyed in finalize, so this
        // object owns it from here on. A count of 0 gives an empty array, and a negative count
        // makes the allocation throw NegativeArraySizeException.
        nativeInstance = nativeHandle;
        int errorCount = nativeGetErrorCount(nativeInstance);
        errorDataArray = new ErrorData[errorCount];
        for(int i = 0; i < errorCount; i++){
            // Each entry is filled field by field. ErrorData's private fields are reachable here
            // because it is nested in this class.
            errorDataArray[i] = new ErrorData();
            errorDataArray[i].errorCode = nativeGetErrorCode(nativeInstance, i);
            errorDataArray[i].errorLabel = nativeGetErrorLabel(nativeInstance, i);
            errorDataArray[i].errorParam = nativeGetErrorParam(nativeInstance, i);
            errorDataArray[i].errorInfo = nativeGetErrorInfo(nativeInstance, i);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    @Override
    public void reset() {
        nativeReset(nativeInstance);
    }

    /**
     * This returns the array itself rather than a copy, so callers in this package can replace its
     * entries.
     */
    ErrorData[] getErrorData() {
        return errorDataArray;
    }

    private ErrorData[] errorDataArray;
    /**
     * This is an inner, non-static class, so each instance keeps a reference to the enclosing
     * interface object.
     */
    public class ErrorData {
        public ErrorData() {
        }

        int getErrorCode() {
            return errorCode;
        }

        String getErrorInfo() {
            return errorInfo;
        }

        int getErrorLabel(){
            return errorLabel;
        }

        String getErrorParam() {
            return errorParam;
        }

        @Override
        public String toString() {
            // Ints print in decimal, one field per tab-indented line; for example, label 1 with
            // code 0x1000 appears as ErrorLabel = 1 and ErrorCode = 4096.
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("ARKernelErrorData {\n")
                    .append("\tErrorLabel = ").append(errorLabel).append(";\n")
                    .append("\tErrorCode = ").append(errorCode).append(";\n")
                    .append("\tErrorParam = ").append(errorParam).append(";\n")
                    .append("\tErrorInfo = ").append(errorInfo).append(";\n")
                    .append("}");
            return sBuilder.toString();
        }

        private int    errorLabel;
        private int    errorCode;
        private String errorParam;
        private String errorInfo;
    }
}
