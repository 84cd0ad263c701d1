package com.cytatix.operator.offline.sync.callback;

/**
 * One step of a chain: start runs it and is handed the next step to proceed to.
 */
public interface Loader {

    void start(Next next);

    void cancel();

    interface Next {
        void proceed();
    }
}
