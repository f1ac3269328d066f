/* Stand-in for the xUtils library (not served by any registry): the request callback types. */
package org.xutils.common;

public interface Callback {

    /**
     * After a request exactly one of onSuccess, onError or onCancelled runs, then onFinished.
     */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        /**
         * isOnCallback is true when the exception was thrown by onSuccess itself.
         */
        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    interface ProgressCallback<ResultType> extends CommonCallback<ResultType> {
    }

    /**
     * This has no cancel(), unlike xUtils.
     */
    interface Cancelable {
    }

    class CancelledException extends RuntimeException {
    }
}
