/*
 * Describes a printer connection: how it is reached (Type), its address and port, whether it
 * prints text or graphics (Mode) and how fast it may feed thermal paper (Speed). Each constructor
 * fills a different subset of these fields.
 */
package com.cytatix.operator.pojo;

public class Printer {

    // 此处是针对热敏纸连续打印的速度限制
    public interface Speed {
        // 速度最快档
        int ULTRAHIGH = 5;
        // 速度较快档
        int HIGH = 4;
        // 速度普通档
        int MEDIUM = 3;
        // 速度较慢档
        int SLOW = 2;
        // 速度最慢档
        int ULTRASLOW = 1;
    }

    public interface Type {
        int BT = 1;
        int WIFI = 2;

    }

    public interface Port {
        // LPR 打印端口
        int LPR = 515;
        // RAW 打印端口
        int RAW = 10019;
    }

    public interface Mode {
        // 文本模式
        int TEXT = 0;
        // 图形模式
        int GRAPHICS = 1;
    }

    // 打印机名称
    public String name;
    public String addr;
    public int port;
    public int mode;
    // 此处是针对热敏纸连续打印的速度限制
    public int speed;
    public int type;

    public Printer() {
    }

    /**
     * Sets only the address. Type, mode, port and speed stay 0; 0 is Mode.TEXT but matches no Type
     * or Speed code.
     */
    public Printer(String addr) {
        this.addr = addr;
    }

    public Printer(int type, String name, int mode, String addr, int port, int speed) {
        this.type = type;
        this.name = name;
        this.mode = mode;
        this.addr = addr;
        this.port = port;
        this.speed = speed;
    }

    /**
     * Matches the six-argument constructor without speed, which stays 0, below Speed.ULTRASLOW.
     */
    public Printer(int type, String name, int mode, String addr, int port) {
        this.type = type;
        this.name = name;
        this.mode = mode;
        this.addr = addr;
        this.port = port;
    }
}
