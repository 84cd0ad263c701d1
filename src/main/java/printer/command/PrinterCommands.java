package printer.command;

public class PrinterCommands {
    public static final byte[] COMMAND_BYTES_1 = new byte[]{};
    public static final byte[] COMMAND_BYTES_2 = new byte[]{};
    public static final byte[] COMMAND_BYTES_3 = new byte[]{};
    public static final byte[] COMMAND_BYTES_4 = new byte[]{};
    public static final byte[] COMMAND_BYTES_5 = new byte[]{};
    public static final byte[] COMMAND_BYTES_6 = new byte[]{};
    public static final byte[] COMMAND_BYTES_7 = new byte[]{};
    public static final byte[] COMMAND_BYTES_8 = new byte[]{};
    public static final byte[] COMMAND_BYTES_9 = new byte[]{};
    public static final byte[] COMMAND_BYTES_10 = new byte[]{};
    public static final byte[] COMMAND_BYTES_11 = new byte[]{};
    public static final byte[] COMMAND_BYTES_12 = new byte[]{};
    public static final byte[] COMMAND_BYTES_13 = new byte[]{};
    public static final byte[] COMMAND_BYTES_14 = new byte[]{};
    public static final byte[] COMMAND_BYTES_15 = new byte[]{};
}
