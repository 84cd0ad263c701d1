/*
 * Sends raw print data over a TCP socket. connect2 opens the socket with a 3 s connect timeout and
 * a 10 s read timeout, and uses port 10019 when printer.port is 0. send writes each packet of
 * context.data once per copy, and records its copy and packet position in fields that last between
 * calls. When a write fails with a SocketException, send closes the socket, reconnects and calls
 * itself again, so the job resumes at the packet that failed, not from the start. The driver
 * retries at most three times, because retryCount is only ever increased.
 */
package com.cytatix.operator.print;

import android.util.Log;

import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.Printer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * RAW 类型打印机
 */
public class RawPrinter extends PrintManager2.PrintDriver {

    private Socket socket;

    //重连后从中断处继续打印，而不是从头重新打印
    private int replicaIndex = 0;
    /**
     * Index of the packet being written; it is set before the write, so a resumed send rewrites
     * the packet that failed.
     */
    private int printProgress = 0;

    //关闭客户端socket后，主动发起新的socket链接的重试次数
    private int retryCount = 0;

    public RawPrinter(Printer printer) {
        super(printer);
    }

    @Override
    protected boolean close() {
        long start = System.currentTimeMillis();
        try {
            socket.close();
            Logger.logInfoFormat("PrintManager", "RAWPrinter close %s", printer.addr);
            return true;
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.logInfoFormat("PrintManager", "RAWPrinter close error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.logInfo("PrintManager", stack);
            PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.CLOSE_CONNECT_FAILED, stack);
            PrintManager2.getInstance().recordStatus(PrintJob.JobStatus.CLOSE_CONNECT_FAILED);
            return false;
        }
    }

    @Override
    protected boolean connect2() {
        long start = System.currentTimeMillis();
        try {
            Logger.logInfoFormat("PrintManager", "RAWPrinter connect begin %s:%s", printer.addr, printer.port);
            socket = new Socket();
            socket.setSoTimeout(10 * 1000);
            socket.setSendBufferSize(2 * 1024);
            // A port of 0 falls back to 10019.
            socket.connect((new InetSocketAddress(printer.addr, (printer.port == 0) ? 10019 : printer.port)), 3 * 1000);
            Logger.logInfoFormat("PrintManager", "RAWPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            String stack = Log.getStackTraceString(e);
            Logger.logInfoFormat("PrintManager", "RAWPrinter connect error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.logInfo("PrintManager", stack);
            PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.CONNECT_FAILED, stack);
            return false;
        }
    }

    @Override
    protected boolean send() {
        long start = System.currentTimeMillis();
        try {
            Logger.logInfoFormat("PrintManager", "RAWPrinter send begin %s", printer.addr);
            Logger.logInfoFormat("PrintManager", "socket sendBuffer %d", socket.getSendBufferSize());
            Logger.logInfoFormat("PrintManager", "jobAttribute size: %d, printProgress: %d", context.data.length, printProgress);
            OutputStream output = socket.getOutputStream();
            InputStream input = socket.getInputStream();

            //判断是否需要sleep
            boolean isSleep = job.template.getMediaSize() == 4 && job.jobType == PrintJob.JobType.ORDER;
            // Pacing only applies to ORDER jobs with media size 4; for those, every packet is
            // followed by a pause of sleepTime.
            int sleepTime = 50;
            int copies = (job.template.getReplica() > 0) ? job.template.getReplica() : 1;

            // Resumes from the saved copy and packet indexes; on a first call both are 0.
            for (int i = replicaIndex; i < copies; i++) {
                replicaIndex = i;
                context.failCount = i;
                for (int j = printProgress; j < context.data.length; j++) {
                    printProgress = j;
                    context.sentCount = j;
                    output.write(context.data[j]);

                    if (j % 5 == 0 || j == context.data.length - 1) {
                        if (isSleep) {
                            // The switch cases are all multiples of 5, so they are reached inside
                            // the flush branch; packets 0 to 49 wait 50 ms, 50 to 99 wait 80 ms,
                            // and so on up to 180 ms from packet 180.
                            switch (j) {
                                case 50:
                                    sleepTime = 80;
                                    break;
                                case 100:
                                    sleepTime = 100;
                                    break;
                                case 120:
                                    sleepTime = 120;
                                    break;
                                case 140:
                                    sleepTime = 140;
                                    break;
                                case 160:
                                    sleepTime = 160;
                                    break;
                                case 180:
                                    sleepTime = 180;
                                    break;
                            }
                        }
                        Logger.logInfoFormat("PrintManager", "RAWPrinter file data %d %d", context.failCount, context.sentCount);
                    }
                    if (isSleep) {
                        Thread.sleep(sleepTime);
                    }
                }
                // Resets so that the next copy starts at its first packet.
                printProgress = 0;
            }
            // Closing the socket's streams also closes the socket.
            output.close();
            input.close();
            Logger.logInfoFormat("PrintManager", "RAWPrinter send end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            Logger.logInfoFormat("PrintManager", "RAWPrinter send error %s %d", printer.addr, System.currentTimeMillis() - start);
            String stack = Log.getStackTraceString(e);
            Logger.logInfo("PrintManager", stack);
            PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.SEND_FAILED, stack);
            // Retries only when the stack trace text contains java.net.SocketException and fewer
            // than three retries have been made.
            if (stack.contains("java.net.SocketException") && retryCount < 3) {
                // The socket must close cleanly before a retry, and the retry count goes up only
                // then.
                if (close()) {
                    retryCount++;
                    PrintManager2.getInstance().recordStatus(PrintJob.JobStatus.SEND_FAILED);
                    try {
                        Thread.sleep(1000);
                        PrintManager2.getInstance().recordStatus(PrintJob.JobStatus.RETRY_PRINT);
                        PrintManager2.getInstance().recordStatus(PrintJob.JobStatus.CONNECTING);
                        // The status goes through SEND_FAILED, RETRY_PRINT, CONNECTING and then
                        // SENDING before the recursive send, which returns that call's result.
                        if (connect2()) {
                            PrintManager2.getInstance().recordStatus(PrintJob.JobStatus.SENDING);
                            return send();
                        }
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                        // The log records the original send exception, not the interrupt.
                        String ex_stack = Log.getStackTraceString(e);
                        Logger.logInfo("PrintManager", ex_stack);
                        PrintManager2.getInstance().putStatusLog(PrintJob.JobStatus.SEND_FAILED, ex_stack);
                    }
                }
            }
            return false;
        }
    }
}
