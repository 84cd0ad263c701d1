/*
 * Serializable print job record. Name, content, width and Base64 lines come from the constructor,
 * while label, children, the highlight flag and the printed flag have setters.
 * BluetoothChannel.sendData decodes each entry of lines into one packet.
 */
package printer.model;

import java.io.Serializable;
import java.util.List;

public class PrintData implements Serializable {
    private String name;
    private String content;
    private int width;
    /**
     * A null list makes BluetoothChannel.sendData return false without sending.
     */
    private List<String> lines;
    /**
     * When the record is serialized, the list itself and every child must be serializable.
     */
    private List<PrintData> children;
    private String label;
    private int copies;
    private boolean highlighted;
    private boolean printed;

    /**
     * Leaves every field null, zero or false, so a record built this way has null lines.
     */
    public PrintData() {
    }

    public List<PrintData> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public int getCopies() {
        return copies;
    }

    public List<String> getLines() {
        return lines;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setChildren(List<PrintData> children) {
        this.children = children;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public PrintData(String name, String content, List<String> lines, int width) {
        this.name = name;
        this.content = content;
        this.width = width;
        this.lines = lines;
    }

    public void setTimeout(long timeout) {
    }
}
