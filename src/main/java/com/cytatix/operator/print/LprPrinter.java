package com.cytatix.operator.print;

import android.util.Log;

import com.cytatix.operator.data.PrintManager2;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Printer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;

/**
 * LPR 类型打印机
 */
public class LprPrinter extends PrintManager2.PrintDriver {

    private Socket socket;

    public LprPrinter(Printer printer) {
        super(printer);
    }

    @Override
    protected boolean close() {
        Logger.logInfoFormat("PrintManager", "LPRPrinter close %s", printer.addr);
        try {
            if (socket != null) socket.close();
        } catch (Exception e) {
            Logger.logInfo("PrintManager", Log.getStackTraceString(e));
        }
        return true;
    }

    @Override
    protected boolean connect2() {
        long start = System.currentTimeMillis();
        socket = new Socket();
        try {
            Logger.logInfoFormat("PrintManager", "LPRPrinter connect begin %s", printer.addr);
            socket.setSoTimeout(10 * 1000);
            socket.setSendBufferSize(2 * 1024);
            socket.connect((new InetSocketAddress(printer.addr, printer.port)), 3 * 1000);
            Logger.logInfoFormat("PrintManager", "LPRPrinter connect end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            Logger.logInfoFormat("PrintManager", "LPRPrinter connect error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.logInfo("PrintManager", Log.getStackTraceString(e));
            return false;
        }
    }

    @Override
    protected boolean send() {
        long start = System.currentTimeMillis();
        try {
            Logger.logInfoFormat("PrintManager", "LPRPrinter send begin %s", printer.addr);
            OutputStream output = socket.getOutputStream();
            InputStream input = socket.getInputStream();
            String addr = printer.addr;
            String jobId = String.format("%03d", new Random().nextInt(999));
            String orderNo = context.orderNo;

            // 打开打印机驱动
            boolean ok = sendCommand(output, input, "\u0002" + "LPRServer" + "\n", "open printer");
            if (!ok) return false;

            // 控制数据
            String control = "";
            control += "H" + addr + "\n";
            control += "PKPTech" + "\n";
            control += "odfA" + jobId + addr + "\n";
            control += "UdfA" + jobId + addr + "\n";
            control += "N" + orderNo + "\n";

            // 发送控制数据
            ok = sendCommand(output, input, "\u0002" + control.length() + " cfA" + jobId + addr + "\n", "send control header");
            if (!ok) return false;
            ok = sendCommand(output, input, control + "\0", "send control data");
            if (!ok) return false;

            // 发送文件数据
            int copies = (job.template.getReplica() > 0) ? job.template.getReplica() : 1;
            ok = sendCommand(output, input, "\u0003" + (context.totalSize * copies) + " dfA" + jobId + addr + "\n", "send file header");
            if (!ok) return false;
            for (int i = 0; i < copies; i++) {
                context.failCount = i;
                for (int j = 0; j < context.data.length; j++) {
                    context.sentCount = j;
                    output.write(context.data[j]);
                    if (j % 5 == 0 || j == context.data.length - 1) {
                        output.flush();
                        Logger.logInfoFormat("PrintManager", "LPRPrinter file data %d %d", context.failCount, context.sentCount);
                    }
                }
            }
            output.flush();
            ok = sendCommand(output, input, "\0", "send file end");
            if (!ok) return false;
            Logger.logInfoFormat("PrintManager", "LPRPrinter send end %s %d", printer.addr, System.currentTimeMillis() - start);
            return true;
        } catch (Exception e) {
            Logger.logInfoFormat("PrintManager", "LPRPrinter send error %s %d", printer.addr, System.currentTimeMillis() - start);
            Logger.logInfo("PrintManager", Log.getStackTraceString(e));
            return false;
        }
    }

    protected boolean sendCommand(OutputStream output, InputStream input, String command, String tag) throws Exception {
        long start = System.currentTimeMillis();
        Logger.logInfoFormat("PrintManager", "LPRPrinter execute %s begin", tag);
        output.write(command.getBytes());
        output.flush();
        Logger.logInfoFormat("PrintManager", "LPRPrinter execute %s send %d", tag, System.currentTimeMillis() - start);
        int ack = input.read();
        Logger.logInfoFormat("PrintManager", "LPRPrinter execute %s ack %d %d", tag, ack, System.currentTimeMillis() - start);
        return ack == 0;
    }
}
