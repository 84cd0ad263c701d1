/*
 * Stand-in for SmartTable (not served): where a content cell is and what it shows, as the cell formats see it.
 */
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

public class CellInfo<T> {
    public T data;
    public int row;
    public int col;
    public Column<T> column;
    public String value;
}
