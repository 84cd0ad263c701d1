/*
 * Holds byte sequences for the printer protocol as shared static arrays. The second group gives
 * role names to the numbered arrays. Each role name refers to the same array object as its
 * numbered constant, so == between the two is true. Because final fixes only the reference,
 * changing an element through either name changes what both names see.
 */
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
    /**
     * To check a received reply against an ack constant, use Arrays.equals, because == only tests
     * whether two names share one array.
     */
    public static final byte[] PREPARE_COMMAND = COMMAND_BYTES_1;
    public static final byte[] PREPARE_ACK = COMMAND_BYTES_2;
    public static final byte[] PRINT_START = COMMAND_BYTES_3;
    public static final byte[] PRINT_START_ACK = COMMAND_BYTES_4;
    public static final byte[] PRINT_START_ACK_ALT = COMMAND_BYTES_5;
    public static final byte[] PAGE_LENGTH_ACK = COMMAND_BYTES_6;
    public static final byte[] STATUS_QUERY = COMMAND_BYTES_7;
    public static final byte[] STATUS_OK = COMMAND_BYTES_8;
    public static final byte[] PRINT_END_ACK = COMMAND_BYTES_9;
    public static final byte[] PRINT_END_ACK_ALT = COMMAND_BYTES_10;
    public static final byte[] READY_ACK = COMMAND_BYTES_11;
    public static final byte[] SETTING_ACK = COMMAND_BYTES_12;
    public static final byte[] PRINT_CHECK = COMMAND_BYTES_13;
    public static final byte[] PRINT_READY = COMMAND_BYTES_14;
    public static final byte[] PRINT_NOT_READY = COMMAND_BYTES_15;
}
