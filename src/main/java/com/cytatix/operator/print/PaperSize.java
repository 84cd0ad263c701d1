package com.cytatix.operator.print;

/**
 * Paper widths, by the media size code that templates and print settings store (mediaSize).
 */
public enum PaperSize {
    W58MM(0),
    W80MM(1),
    W120MM(2),
    W210MM(3),
    W241MM(4);

    private final int value;

    PaperSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int mediaSize() {
        return value;
    }
}
