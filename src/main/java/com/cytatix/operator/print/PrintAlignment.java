package com.cytatix.operator.print;

/**
 * Alignment of a template field, by the code stored in PrintTemplate.Field.align (1 left, 2 centre,
 * 3 right).
 */
public enum PrintAlignment {
    LEFT(1),
    CENTER(2),
    RIGHT(3);

    private final int value;

    PrintAlignment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
