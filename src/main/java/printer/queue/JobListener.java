/*
 * Callbacks a print queue raises for job start, queueing, progress, completion, failure, cancel,
 * idle and disconnect.
 */
package printer.queue;

import printer.model.PrintData;

public interface JobListener {
    void onStart();
    void onJobQueued(PrintData data);
    void onJobDone(PrintData data);
    void onMessage(String info);
    void onIdle();
    void onProgress(PrintData data, int progress);
    void onCancel();
    void onDisconnect();
    void onJobFailed(PrintData data);
}
