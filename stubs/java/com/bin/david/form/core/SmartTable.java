/*
 * Stand-in for SmartTable (not served): a View that draws a TableData as a grid: an optional
 * title row, an optional sequence row (A, B, ...) and column (1, 2, ...), the column titles, and
 * one row per row object. Each column is as wide as its widest text; a table larger than the view
 * scrolls under the finger.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final GestureDetector gestures;
    private TableData<T> tableData;

    private int[] columnWidths = new int[0];
    private int sequenceWidth;
    private int titleHeight;
    private int sequenceHeight;
    private int columnTitleHeight;
    private int rowHeight;
    private int tableWidth;
    private int tableHeight;
    private int scrollXOffset;
    private int scrollYOffset;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only dragging scrolls the table in this stub, so a fling stops where the finger lifts
        // and there is no pinch zoom. The library's own touch handling also flings.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollTable((int) dx, (int) dy);
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollXOffset = 0;
        scrollYOffset = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean scrollable = tableWidth > getWidth() || tableHeight > getHeight();
        if (scrollable && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scrollable ? gestures.onTouchEvent(event) : super.onTouchEvent(event);
    }

    private void scrollTable(int dx, int dy) {
        scrollXOffset = Math.max(0, Math.min(scrollXOffset + dx, Math.max(0, tableWidth - getWidth())));
        scrollYOffset = Math.max(0, Math.min(scrollYOffset + dy, Math.max(0, tableHeight - getHeight())));
        invalidate();
    }

    // ---- sizes ----

    private void computeSizes() {
        List<Column> columns = tableData == null ? null : tableData.getColumns();
        int count = columns == null ? 0 : columns.size();
        columnWidths = new int[count];
        config.columnTitleStyle.fillPaint(paint);
        int titleTextHeight = textHeight();
        for (int c = 0; c < count; c++) {
            columnWidths[c] = (int) paint.measureText(nonNull(columns.get(c).getColumnName()))
                    + 2 * config.columnTitleHorizontalPadding;
        }
        config.contentStyle.fillPaint(paint);
        int contentTextHeight = textHeight();
        List<T> rows = tableData == null ? null : tableData.getT();
        int rowCount = rows == null ? 0 : rows.size();
        for (int c = 0; c < count; c++) {
            for (int r = 0; r < rowCount; r++) {
                int width = (int) paint.measureText(columns.get(c).format(rows.get(r)))
                        + 2 * config.horizontalPadding;
                columnWidths[c] = Math.max(columnWidths[c], width);
            }
        }
        columnTitleHeight = count == 0 ? 0 : titleTextHeight + 2 * config.columnTitleVerticalPadding;
        rowHeight = contentTextHeight + 2 * config.verticalPadding;
        titleHeight = config.showTableTitle && tableData != null ? columnTitleHeight : 0;
        sequenceHeight = config.showXSequence ? columnTitleHeight : 0;
        sequenceWidth = config.showYSequence
                ? (int) paint.measureText(String.valueOf(Math.max(rowCount, 1))) + 2 * config.horizontalPadding : 0;
        int width = sequenceWidth;
        for (int w : columnWidths) {
            width += w;
        }
        if (count > 0 && width < config.minTableWidth) {
            int extra = config.minTableWidth - width;
            for (int c = 0; c < count; c++) {
                columnWidths[c] += extra / count + (c < extra % count ? 1 : 0);
            }
            width = config.minTableWidth;
        }
        tableWidth = width;
        tableHeight = titleHeight + sequenceHeight + columnTitleHeight + rowCount * rowHeight;
    }

    private int textHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        computeSizes();
        setMeasuredDimension(
                resolveSize(tableWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(tableHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null) {
            return;
        }
        computeSizes();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft() - scrollXOffset, getPaddingTop() - scrollYOffset);
        List<Column> columns = tableData.getColumns();
        List<T> rows = tableData.getT();
        int top = 0;
        if (titleHeight > 0) {
            rect.set(0, 0, tableWidth, titleHeight);
            drawTitleCell(canvas, tableData.getTableName());
            top += titleHeight;
        }
        if (sequenceHeight > 0) {
            int left = sequenceWidth;
            for (int c = 0; c < columns.size(); c++) {
                rect.set(left, top, left + columnWidths[c], top + sequenceHeight);
                drawTitleCell(canvas, sequenceName(c));
                left += columnWidths[c];
            }
            top += sequenceHeight;
        }
        int left = sequenceWidth;
        for (int c = 0; c < columns.size(); c++) {
            rect.set(left, top, left + columnWidths[c], top + columnTitleHeight);
            drawTitleCell(canvas, columns.get(c).getColumnName());
            left += columnWidths[c];
        }
        if (sequenceWidth > 0) {
            rect.set(0, top, sequenceWidth, top + columnTitleHeight);
            drawTitleCell(canvas, "");
        }
        top += columnTitleHeight;
        for (int r = 0; r < rows.size(); r++) {
            if (sequenceWidth > 0) {
                rect.set(0, top, sequenceWidth, top + rowHeight);
                drawTitleCell(canvas, String.valueOf(r + 1));
            }
            left = sequenceWidth;
            for (int c = 0; c < columns.size(); c++) {
                rect.set(left, top, left + columnWidths[c], top + rowHeight);
                drawContentCell(canvas, rows.get(r), r, c, columns.get(c));
                left += columnWidths[c];
            }
            top += rowHeight;
        }
        canvas.restore();
    }

    private void drawTitleCell(Canvas canvas, String text) {
        if (config.columnTitleBackground != null) {
            config.columnTitleBackground.drawBackground(canvas, rect, paint);
        }
        config.columnTitleGridStyle.fillPaint(paint);
        canvas.drawRect(rect, paint);
        config.columnTitleStyle.fillPaint(paint);
        drawText(canvas, text);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void drawContentCell(Canvas canvas, T row, int r, int c, Column column) {
        CellInfo<T> cell = new CellInfo<>();
        cell.data = row;
        cell.row = r;
        cell.col = c;
        cell.column = column;
        cell.value = column.format(row);
        if (config.contentCellBackgroundFormat != null) {
            config.contentCellBackgroundFormat.drawBackground(canvas, rect, (CellInfo) cell, paint);
        }
        config.contentGridStyle.fillPaint(paint);
        canvas.drawRect(rect, paint);
        config.contentStyle.fillPaint(paint);
        if (config.contentCellBackgroundFormat != null) {
            int textColor = config.contentCellBackgroundFormat.getTextColor((CellInfo) cell);
            if (textColor != TableConfig.INVALID_COLOR) {
                paint.setColor(textColor);
            }
        }
        drawText(canvas, cell.value);
    }

    private void drawText(Canvas canvas, String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = rect.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(nonNull(text), rect.exactCenterX(), baseline, paint);
    }

    /** A, B, ... Z, AA, AB, ... */
    private static String sequenceName(int index) {
        StringBuilder name = new StringBuilder();
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            name.insert(0, (char) ('A' + (i - 1) % 26));
        }
        return name.toString();
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
