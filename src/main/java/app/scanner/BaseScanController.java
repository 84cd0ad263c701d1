package app.scanner;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * The wheel date picker under ScanController's names: the decoder config is the start of the
 * range, the symbol flag its end, the symbol range the selected date and the string options the
 * wheel labels. Result callbacks get the picked date when it is confirmed; the symbol callback gets
 * each turn of the year, month and day wheels. Hours and minutes have no wheel here.
 */
public class BaseScanController extends DatePicker {

    /** Marker type of the three result callbacks. */
    public interface PickCallback {
    }

    /** Year, month, day, hour and minute. */
    public interface ResultCallback extends PickCallback {
        void onResult(String year, String month, String day, String hour, String minute);
    }

    /** Month, day, hour and minute. */
    public interface TextResultCallback extends PickCallback {
        void onText(String month, String day, String hour, String minute);
    }

    /** Year, month, hour and minute. */
    public interface DataResultCallback extends PickCallback {
        void onData(String year, String month, String hour, String minute);
    }

    /** Turns of the year, month, day, hour and minute wheels: the new index and its value. */
    public interface SymbolResultCallback {
        void onSymbolDetected(int index, String year);

        void onSymbolUpdated(int index, String month);

        void onScanError(int index, String day);

        void onSymbolEnd(int index, String hour);

        void onSymbolRemoved(int index, String minute);
    }

    public BaseScanController(Activity activity, int dateMode, int timeMode) {
        super(activity, dateMode);
    }

    protected void applyDecoderConfig(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    protected void applySymbolFlag(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    protected void applySymbolRange(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
    }

    protected void applyStringOption(String year, String month, String day, String hour, String minute) {
        setLabel(year, month, day);
    }

    protected void applyResultCallback(PickCallback callback) {
        setOnDatePickListener((OnYearMonthDayPickListener) (year, month, day) -> {
            if (callback instanceof ResultCallback) {
                ((ResultCallback) callback).onResult(year, month, day, "", "");
            } else if (callback instanceof TextResultCallback) {
                ((TextResultCallback) callback).onText(month, day, "", "");
            } else if (callback instanceof DataResultCallback) {
                ((DataResultCallback) callback).onData(year, month, "", "");
            }
        });
    }

    protected void applySymbolCallback(SymbolResultCallback callback) {
        setOnWheelListener(new OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                callback.onSymbolDetected(index, year);
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                callback.onSymbolUpdated(index, month);
            }

            @Override
            public void onDayWheeled(int index, String day) {
                callback.onScanError(index, day);
            }
        });
    }
}
