/*
 * Print queue operations: add jobs, set a JobListener, connect and remove.
 */
package printer.queue;

import printer.model.PrintData;

public interface JobQueue {
    void addJob(PrintData data);
    void setListener(JobListener listener);
    void connect();
    void remove();
}
