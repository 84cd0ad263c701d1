/*
 * Wraps a base scan controller and adapts its callback signatures to simpler listener interfaces.
 * Configuration setters forward to the base class's apply methods and fill any extra arguments
 * with fixed values. setOnResultListener picks one of three adapters by the callback's runtime
 * type. setOnSymbolListener forwards three of the five symbol events and drops the other two.
 */
package app.scanner;

import android.app.Activity;

public class ScanController extends BaseScanController {
    /**
     * Has no methods of its own; it is the common type accepted by setOnResultListener, which
     * dispatches on the subinterface.
     */
    public interface Callback {
    }

    public interface DataCallback extends Callback {
        void onData(String symbol, String data);
    }

    public interface TextCallback extends Callback {
        void onText(String type, String data);
    }

    public interface SymbolListener {
        void onSymbolDetected(int symbolType, String symbolData);

        void onSymbolUpdated(int symbolType, String symbolData);

        void onScanError(int error, String message);
    }

    public interface TripleTextCallback extends Callback {
        void onResult(String api, String symbol, String data);
    }

    /**
     * The base constructor always receives -1 as its third argument, whatever maxDim is.
     */
    public ScanController(Activity act, int maxDim) {
        super(act, maxDim, -1);
    }

    public ScanController(Activity act) {
        // Uses 0 for maxDim.
        this(act, 0);
    }

    public void setDecoderConfig(int param, int value, int flags){
        super.applyDecoderConfig(param, value, flags);
    }

    public void setSymbolFlag(int type, int flag, int value){
        super.applySymbolFlag(type, flag, value);
    }

    public void setSymbolRange(int symbol, int min, int max){
        // Fills the base method's two trailing arguments with 0.
        super.applySymbolRange(symbol, min, max, 0, 0);
    }

    public void setStringOption(String opt, String key, String value){
        // Fills the base method's two trailing arguments with empty strings.
        super.applyStringOption(opt, key, value, "", "");
    }

    public void setOnResultListener(Callback callback){
        // A null callback returns without calling applyResultCallback.
        if (null == callback) {
            return;
        }

        // TripleTextCallback is checked first, then TextCallback, then DataCallback, so an object
        // implementing several of them gets only the first match. A bare Callback matches none and
        // registers nothing.
        if(callback instanceof TripleTextCallback){
            super.applyResultCallback(new ResultCallback(){

                // Passes on the first three strings and drops type and extra.
                @Override
                public void onResult(String api, String symbol, String data, String type, String extra) {
                	((TripleTextCallback)callback).onResult(api, symbol, data);
                }

            });
        }else if(callback instanceof TextCallback){
            super.applyResultCallback(new TextResultCallback(){

                // Hands the base's api and symbol strings to onText as its type and data
                // arguments, and drops the other two.
                @Override
                public void onText(String api, String symbol, String type, String data) {
                	((TextCallback)callback).onText(api, symbol);
                }

            });
        }else if(callback instanceof DataCallback){
            super.applyResultCallback(new DataResultCallback(){

                // Hands the base's api and symbol strings to onData and drops the other two.
                @Override
                public void onData(String api, String symbol, String type, String dataBytes) {
                	((DataCallback)callback).onData(api, symbol);
                }

            });
        }
    }

    public void setOnSymbolListener(SymbolListener listener){
        // A null listener returns before anything is registered with the base.
        if (null == listener) {
            return;
        }

        super.applySymbolCallback(new SymbolResultCallback(){

            @Override
            public void onSymbolDetected(int state, String symbol) {
                listener.onSymbolDetected(state, symbol);
            }

            @Override
            public void onSymbolUpdated(int state, String symbol) {
                listener.onSymbolUpdated(state, symbol);
            }

            @Override
            public void onScanError(int error, String message) {
                listener.onScanError(error, message);
            }

            // The end and removal events are received but have no counterpart in SymbolListener,
            // so they are dropped.
            @Override
            public void onSymbolEnd(int state, String symbol) {
            }

            @Override
            public void onSymbolRemoved(int state, String symbol) {
            }

        });
    }
}
