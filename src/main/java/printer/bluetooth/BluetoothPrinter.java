/*
 * Drives a Bluetooth printer over an RFCOMM socket. sendText connects and handshakes, setPrintArea
 * and startJob prepare a white page bitmap on a shared Canvas measured in dots (8 per mm),
 * drawBitmap paints onto it, and finishJob rotates the finished page into the pages list.
 * printData then polls the device until it is ready, encodeBitmap turns the first page into
 * run-length packets grouped in 200-row blocks, and printPages sends setup commands followed by
 * each block, waiting for an acknowledgement after each. Packets built here and replies matched
 * use 0x55 0x55 ... checksum 0xAA 0xAA framing, and replies are found by searching a 20-byte read
 * buffer. Layout, rendered pages, print mode and encoder state are static, and a ReceiveThread
 * reports progress and completion after a successful send.
 */
package printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import printer.command.PrinterCommands;
import printer.image.BitmapEncoder;
import printer.image.ByteUtils;
import printer.image.ImageUtils;
import printer.model.PrintData;

/**
 * Implements PrinterDriver. One instance holds the socket and its streams, while page geometry,
 * rendered pages, print mode and the row-run encoder state are static and so are shared by every
 * instance in the process.
 */
class BluetoothPrinter implements PrinterDriver {
   /**
    * Set by handshake and isBusy from the last status exchange, and cleared by close or by a
    * failed connect; sendText returns it.
    */
   private static boolean connected;
   private static Canvas canvas;
   private static boolean ready;
   /**
    * Socket and streams are opened by sendText; isBusy returns false without any I/O while any of
    * the three is still null.
    */
   private BluetoothSocket socket = null;
   private OutputStream outputStream = null;
   private InputStream inputStream = null;
   /**
    * Page size in printer dots after setPrintArea's clamping; startJob sizes the page bitmap from
    * these and finishJob uses them as the source region when rotating.
    */
   private static double pageWidth;
   private static double pageHeight;
   /**
    * Origin offsets that drawBitmap subtracts before converting to dots; setPrintArea sets all
    * four to zero, and the Alt pair is used only when printerType is 2.
    */
   private static double offsetX;
   private static double offsetXAlt;
   private static double offsetY;
   private static double offsetYAlt;
   /**
    * Size of the page as handed to encodeBitmap; printJob swaps pageWidth and pageHeight into them
    * for 90 and 270 degrees because finishJob has already turned the bitmap.
    */
   private static double targetWidth;
   private static double targetHeight;
   private static int rotation;
   private static Bitmap pageBitmap;
   private static List<Bitmap> pages;
   /**
    * -1 until setPrintArea or a query-2 reply sets it; drawBitmap uses it to pick the offset pair.
    */
   private static int printerType = -1;
   /**
    * Running total of copy counts passed to printJob; waitForCompletion finishes only when a
    * progress packet reports exactly this sequence.
    */
   private int pageCounter;
   /**
    * 1-based index of the 200-row block being sent; printPages resets it per job and
    * buildPageRequest turns it into that block's last row.
    */
   private static int pageNumber = 1;
   /**
    * Stays 1 until getMode reads the device. startPrintJob sends only in mode 2, and the mode also
    * picks the raster limit in buildBlockPacket.
    */
   private static int printMode = 1;
   /**
    * Run state for encodeColumn: the first row of the open run of identical rows, and how many
    * rows that run spans so far.
    */
   private static int blockStart;
   private static int repeatCount = 1;
   /**
    * Scan result of the open run's first row. null means no run is open, so the next encodeColumn
    * call starts a new one; columnGroups holds every group of that same scan.
    */
   private static List<ImageUtils.PixelPoint> currentColumn;
   private static List<List<ImageUtils.PixelPoint>> columnGroups;
   private final DriverCallback callback;
   /**
    * Receives progress, failure and completion for the current job; printJob replaces it on each
    * call.
    */
   private PrintCallback listener = null;
   /**
    * True only while the last printJob call reported a successful send; isReady requires it.
    */
   private boolean printing = false;
   /**
    * waitForCompletion keeps reading progress packets only while this is false.
    */
   private boolean cancelled = false;
   BluetoothPrinter.ReceiveThread receiveThread = null;
   /**
    * Set by setPrintArea and cleared by the first printJob after it, so only that first call polls
    * PRINT_CHECK before sending.
    */
   private boolean running;
   /**
    * Job from the latest printData call; checkErrorCode passes it back through onPageDone when the
    * device reports an error code.
    */
   private PrintData job;

   /**
    * The context is not kept; only the callback is stored, for connection, status and error
    * events.
    */
   BluetoothPrinter(Context context, DriverCallback driverCallback) {
      this.callback = driverCallback;
   }

   // Packets are framed as 0x55 0x55 <code> <length> ... <XOR checksum> 0xAA 0xAA.
   private static byte[] buildControlPacket(int value, int type) {
      // Type 0 carries value as a big-endian 16-bit number: 300 gives bytes 1 and 44 and checksum
      // 21^2^1^44 = 58. Values above 65535 lose their high bits in the byte casts. Any other type
      // yields the fixed 8-byte code-22 frame that printPages expects as the reply to the type-0
      // packet.
      byte[] packet;
      if (type == 0) {
         packet = new byte[9];
         packet[0] = 85;
         packet[1] = 85;
         packet[2] = 21;
         packet[3] = 2;
         byte high = (byte)(value / 256);
         byte low = (byte)(value % 256);
         packet[4] = high;
         packet[5] = low;
         packet[6] = (byte)(packet[2] ^ packet[3] ^ packet[4] ^ packet[5]);
         packet[7] = -86;
         packet[8] = -86;
      } else {
         packet = new byte[8];
         packet[0] = 85;
         packet[1] = 85;
         packet[2] = 22;
         packet[3] = 1;
         packet[4] = 1;
         packet[5] = (byte)(packet[2] ^ packet[3] ^ packet[4]);
         packet[6] = -86;
         packet[7] = -86;
      }

      return packet;
   }

   /**
    * Polls the input stream up to 10 times, 50 ms apart, about half a second in all, and reports
    * whether any byte arrived. An exception counts as one failed attempt.
    */
   private boolean waitForData() {
      boolean available = false;

      for(int attempt = 0; attempt < 10; ++attempt) {
         try {
            if (this.inputStream.available() > 0) {
               return true;
            }

            Thread.sleep(50L);
         } catch (Exception e) {
         }
      }

      return available;
   }

   /**
    * Does nothing unless isBusy confirms a live link. It sends the count command for query and
    * reads one reply, and reports any status code in the reply except when query is 9. For queries
    * 8, 10 and 11 the reply is checked against its own frame (codes 73, 75 and 76 with XOR
    * checksum and 0xAA 0xAA). Every other query goes to handleResponse, which is how getMode's
    * query 7 updates printMode.
    */
   private void queryStatus(int query) {
      if (this.isBusy()) {
         try {
            byte[] response = this.sendCommand(new byte[20], buildCountCommand(query));
            if (query != 9) {
               this.handleStatusCode(response);
            }

            if (query != 8) {
               if (query != 10) {
                  if (query != 11) {
                     this.handleResponse(query, response);
                  } else if (response[0] == 85 && response[1] == 85 && response[2] == 76 && response[7] == -86 && response[8] == -86 && response[6] == (response[2] ^ response[3] ^ response[4] ^ response[5])) {
                     ByteUtils.unsignedValue(response[4]);
                     ByteUtils.unsignedValue(response[5]);
                  }
               } else if (response[0] == 85 && response[1] == 85 && response[2] == 75 && response[10] == -86 && response[11] == -86 && response[9] == (response[2] ^ response[3] ^ response[4] ^ response[5] ^ response[6] ^ response[7] ^ response[8])) {
                  String info = ByteUtils.unsignedValue(response[4]) + "-" + ByteUtils.unsignedValue(response[5]) + "-" + ByteUtils.unsignedValue(response[6]) + "-"
                        + ByteUtils.unsignedValue(response[7]) + "-" + ByteUtils.unsignedValue(response[8]);
               }
            } else if (response[0] == 85 && response[1] == 85 && response[2] == 73 && response[7] == -86 && response[8] == -86 && response[6] == (response[2] ^ response[3] ^ response[4] ^ response[5])) {
               ByteUtils.unsignedValue(response[4]);
               ByteUtils.unsignedValue(response[5]);
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Repeat count at byte 9 of a -123 block packet, read as a signed byte.
    */
   private int getBlockCount(List<Byte> packet) {
      return packet.get(9).byteValue();
   }

   private static UUID getSerialPortUuid() {
      return UUID.fromString("");
   }

   // A one-row blank block between two non-blank blocks takes one row from the neighbour with the larger repeat count.
   private List<List<List<Byte>>> adjustPacketCounts(List<List<List<Byte>>> blocks) {
      // Flattening copies references only, so the edits below change the lists inside blocks,
      // which is why blocks itself is returned.
      List<List<Byte>> packets = new ArrayList<>();

      for(int index = 0; index < blocks.size(); ++index) {
         packets.addAll(blocks.get(index));
      }

      // Neighbours are looked up across block boundaries, since the flat list joins the end of one
      // 200-row block to the start of the next.
      for(int index = 0; index < packets.size(); ++index) {
         List<Byte> packet = packets.get(index);
         // Candidates are one-row packets: a -123 packet whose count at byte 9 is 1, or a -124
         // blank packet whose count at byte 6 is 1.
         if (packet.get(2).byteValue() == -123 && packet.get(9).byteValue() == 1
               || packet.get(2).byteValue() == -124 && packet.get(6).byteValue() == 1) {
            int sum;
            if (packet.get(2).byteValue() == -123) {
               sum = 0;
               for(int offset = 0; offset < 6; ++offset) {
                  sum += packet.get(offset + 6 + 4).byteValue();
               }
            } else {
               sum = 0;
            }

            // The first and last packets have one neighbour only and are skipped. A -123 candidate
            // also needs its first six data bytes to sum to zero.
            if ((sum == 0 || packet.get(2).byteValue() == -124) && index != 0 && index != packets.size() - 1) {
               List<Byte> previous = packets.get(index - 1);
               List<Byte> next = packets.get(index + 1);
               if (previous.get(2).byteValue() == -123 && next.get(2).byteValue() == -123) {
                  boolean previousEmpty = this.isBlockEmpty(previous);
                  boolean nextEmpty = this.isBlockEmpty(next);
                  if (!previousEmpty && !nextEmpty) {
                     // Example: previous run count 5, next 3. previous drops to 4, and the
                     // candidate's start row moves back one so it covers the row previous gave up.
                     // The candidate's count then becomes 2. In the other branch next gives up its
                     // first row and its start row moves forward one.
                     if (this.getBlockCount(previous) >= this.getBlockCount(next)) {
                        if (previous.get(9).byteValue() > 0) {
                           previous.set(9, (byte)(previous.get(9).byteValue() - 1));
                           int address = this.getPacketAddress(packet) - 1;
                           packet.set(4, (byte)(address >> 8 & 0xff));
                           packet.set(5, (byte)(address & 0xff));
                           // Checksums are recomputed after every change because each checksum
                           // covers the start row and count bytes.
                           this.updateChecksum(previous);
                        }
                     } else if (next.get(9).byteValue() > 0) {
                        next.set(9, (byte)(next.get(9).byteValue() - 1));
                        int address = this.getPacketAddress(next) + 1;
                        next.set(4, (byte)(address >> 8 & 0xff));
                        next.set(5, (byte)(address & 0xff));
                        this.updateChecksum(next);
                     }

                     if (packet.get(2).byteValue() == -123) {
                        packet.set(9, (byte)(packet.get(9).byteValue() + 1));
                     } else {
                        packet.set(6, (byte)(packet.get(6).byteValue() + 1));
                     }

                     this.updateChecksum(packet);
                  }
               }
            }
         }
      }

      return blocks;
   }

   // Returns whether pattern occurs somewhere in data.
   private boolean containsSequence(byte[] data, byte[] pattern) {
      int dataLength = data.length;
      int patternLength = pattern.length;
      if (dataLength != 0 && patternLength != 0) {
         // Each position whose first byte matches and that leaves room for the whole pattern is
         // compared byte by byte. An empty data array or pattern never matches.
         for(int start = 0; start < dataLength; ++start) {
            if (data[start] == pattern[0] && start + patternLength <= dataLength) {
               int matched;
               for(matched = 1; matched < patternLength && data[start + matched] == pattern[matched]; ++matched) {
               }

               if (matched == patternLength) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * A block packet counts as empty when the signed sum of bytes 10 to 15 is zero, so the packet
    * needs at least 16 bytes.
    */
   private boolean isBlockEmpty(List<Byte> packet) {
      boolean empty = false;
      int sum = 0;

      for(int offset = 0; offset < 6; ++offset) {
         sum += packet.get(offset + 6 + 4).byteValue();
      }

      return sum == 0 ? true : empty;
   }

   /**
    * Feeds one row to the run-length encoder and returns the packets that row completes, usually
    * none. The first group from ImageUtils.scanRow is the row's key. While it matches the open
    * run, repeatCount grows. A different key closes the run into a packet and opens a new one.
    * Runs also close at rows 199, 399, ... and at the last row, so no packet spans a 200-row
    * block. Rows must arrive in ascending order, starting with no open run.
    */
   private static List<List<Byte>> encodeColumn(Bitmap bitmap, int row, int width, int height) {
      List<List<ImageUtils.PixelPoint>> groups = ImageUtils.scanRow(bitmap, width, row);
      List<ImageUtils.PixelPoint> column = groups.get(0);
      List<List<Byte>> packets = new ArrayList<>();
      if (currentColumn == null) {
         columnGroups = new ArrayList<>();
         columnGroups = groups;
         currentColumn = new ArrayList<>();
         currentColumn = column;
         repeatCount = 1;
         blockStart = row;
      } else {
         // Match means the same size plus containsAll, so order within the key group does not
         // matter.
         if (column.size() != currentColumn.size() || !column.containsAll(currentColumn)) {
            List<Byte> packet = buildBlockPacket(blockStart, columnGroups, currentColumn);
            columnGroups = new ArrayList<>();
            columnGroups = groups;
            currentColumn = new ArrayList<>();
            currentColumn = column;
            repeatCount = 1;
            blockStart = row;
            packets.add(packet);
            // The new run may end on this same row. It is then closed at once as a one-row packet,
            // so this row yields two packets.
            if (row % 200 == 199 || row == height - 1) {
               List<Byte> lastPacket = buildBlockPacket(blockStart, columnGroups, currentColumn);
               currentColumn = null;
               packets.add(lastPacket);
            }

            return packets;
         }

         ++repeatCount;
      }

      // For height 450 this closes runs at rows 199, 399 and 449 and leaves currentColumn null for
      // the next page.
      if (row % 200 == 199 || row == height - 1) {
         List<Byte> packet = buildBlockPacket(blockStart, columnGroups, currentColumn);
         currentColumn = null;
         packets.add(packet);
      }

      return packets;
   }

   /**
    * One read of at most 20 bytes. A reply split across reads is seen only in part, and unused
    * bytes stay zero.
    */
   private byte[] readResponse() throws IOException {
      byte[] response = new byte[20];
      this.inputStream.read(response);
      return response;
   }

   /**
    * Repeats up to 500 times. Each round writes the command, pauses 50 ms, waits up to about 500
    * ms for data and searches one 20-byte reply for any expected pattern. A reply without a match
    * goes to checkErrorCode, which may report an error through onPageDone, and the loop still
    * keeps retrying. With no expected patterns it returns false and sends nothing.
    */
   private boolean sendAndWaitFor(byte[] command, byte[]... expected) {
      if (expected != null && expected.length != 0) {
         for(int attempt = 0; attempt < 500; ++attempt) {
            if (this.sendWithPause(command) && this.waitForData()) {
               try {
                  byte[] response = this.readResponse();

                  for(int index = 0; index < expected.length; ++index) {
                     if (this.containsSequence(response, expected[index])) {
                        return true;
                     }
                  }

                  this.checkErrorCode(response);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      }

      return false;
   }

   /**
    * Each retry first drains unread input so an old reply is not taken for this command's answer.
    * It then writes and polls up to 10 times, 50 ms apart. The first reply is read and returned.
    * If none arrives in any retry, the result is the caller's buffer, or a fresh zeroed array if
    * readAvailable drained something.
    */
   private byte[] sendAndRead(int retries, byte[] buffer, byte[] command) throws IOException {
      for(int i = 0; i < retries; ++i) {
         buffer = readAvailable(buffer);
         writeBytes(command);
         boolean responseAvailable = false;

         for(int wait = 0; wait < 10; ++wait) {
            if (inputStream.available() > 0) {
               responseAvailable = true;
               break;
            }

            try {
               Thread.sleep(50L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }

         if (responseAvailable) {
            inputStream.read(buffer);
            return buffer;
         }
      }

      return buffer;
   }

   /**
    * 500 retries of about 500 ms each, so a silent printer can block the caller for roughly 250
    * seconds.
    */
   private byte[] sendCommand(byte[] buffer, byte[] command) throws IOException {
      return this.sendAndRead(500, buffer, command);
   }

   /**
    * Returns false only when the write or the 50 ms sleep throws.
    */
   private boolean sendWithPause(byte[] command) {
      try {
         this.writeBytes(command);
         Thread.sleep(50L);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Encodes and sends only pages.get(0), and only when printMode is 2; in any other mode it
    * returns false without touching the device. After a successful send a ReceiveThread watches
    * progress, so this call returns before printing ends.
    */
   private Boolean startPrintJob(int count) {
      try {
         Boolean result = Boolean.FALSE;
         if (printMode == 2) {
            this.cancelled = false;
            if (pages.size() > 0 && !this.cancelled) {
               List<List<List<Byte>>> blocks = this.encodeBitmap(pages.get(0), (int)targetWidth, (int)targetHeight);
               result = this.printPages((int)targetHeight, blocks, count);
               if (result) {
                  this.receiveThread = new BluetoothPrinter.ReceiveThread(result);
                  this.receiveThread.start();
               }
            }
         }

         return result;
      } catch (Exception e) {
         e.printStackTrace();
         return Boolean.FALSE;
      }
   }

   /**
    * Sends in a fixed order: prepare (its reply is not checked), print start, page length in rows,
    * copy count, then the blocks. The height packet is code 19, length 2, then the rows
    * big-endian. Its checksum is 19^2^high^low, and 0x11 is 19^2 folded into one constant.
    */
   private Boolean printPages(int height, List<List<List<Byte>>> blocks, int count) throws IOException {
      if (height <= 0) {
         return Boolean.FALSE;
      }

      pageNumber = 1;
      this.sendAndWaitFor(PrinterCommands.PREPARE_COMMAND, new byte[][]{PrinterCommands.PREPARE_ACK});
      if (!this.sendAndWaitFor(PrinterCommands.PRINT_START, PrinterCommands.PRINT_START_ACK, PrinterCommands.PRINT_START_ACK_ALT)) {
         return Boolean.FALSE;
      }

      byte high = (byte)(height / 256);
      byte low = (byte)(height % 256);
      byte[] heightPacket = new byte[]{85, 85, 19, 2, high, low, (byte)(high ^ 0x11 ^ low), -86, -86};
      if (!this.sendAndWaitFor(heightPacket, new byte[][]{PrinterCommands.PAGE_LENGTH_ACK})) {
         return Boolean.FALSE;
      }

      if (!this.sendAndWaitFor(buildControlPacket(count, 0), new byte[][]{buildControlPacket(count, 1)})) {
         return Boolean.FALSE;
      }

      // Rows are sent in blocks of 200.
      int remainder = height % 200;
      int blockCount;
      if (remainder == 0) {
         blockCount = height / 200;
      } else {
         blockCount = height / 200 + 1;
      }

      // Example: height 450 gives remainder 50 and three blocks. Blocks 0 and 1 each need a step-3
      // acknowledgement and bump pageNumber, and the short block 2 goes straight to the end step.
      // Height 400 gives two full blocks, so the last also waits for step 3 before step 1.
      if (blockCount == 1) {
         this.writeBlock(blocks.get(0));
         if (remainder != 0) {
            return this.sendStep(1);
         }

         return this.sendStep(3) && this.sendStep(1);
      }

      for(int block = 0; block < blockCount - 1; ++block) {
         this.writeBlock(blocks.get(block));
         if (!this.sendStep(3)) {
            return Boolean.FALSE;
         }

         ++pageNumber;
      }

      this.writeBlock(blocks.get(blockCount - 1));
      if (remainder != 0) {
         return this.sendStep(1);
      }

      return this.sendStep(3) && this.sendStep(1);
   }

   /**
    * Converts each packet to a byte array and writes it, pausing 1 ms between packets. An
    * interrupt stops the rest of the block without any error reaching the caller.
    */
   private void writeBlock(List<List<Byte>> packets) throws IOException {
      try {
         int packetCount = packets.size();

         for(int index = 0; index < packetCount; ++index) {
            int length = packets.get(index).size();
            byte[] bytes = new byte[length];

            for(int offset = 0; offset < length; ++offset) {
               bytes[offset] = packets.get(index).get(offset).byteValue();
            }

            this.writeBytes(bytes);
            Thread.sleep(1L);
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

   }

   /**
    * Runs on ReceiveThread. Each round waits up to about 2 s (100 polls, 20 ms apart) for data,
    * and silence calls onFail and ends with false. A reply carrying a device error also ends with
    * false. Otherwise the progress sequence goes to onProgress, and rounds continue until it
    * equals pageCounter.
    */
   private Boolean waitForCompletion() throws IOException {
      while(!this.cancelled) {
         int available = 0;
         int attempts = 0;

         while(available == 0) {
            available = this.inputStream.available();
            if (++attempts > 100) {
               break;
            }

            try {
               Thread.sleep(20L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }

         if (available == 0) {
            if (this.listener != null) {
               this.listener.onFail();
            }
            return Boolean.FALSE;
         }

         byte[] response = this.readResponse();
         // Status codes are reported before the error check, so onStatus can fire for the same
         // reply that ends the wait.
         this.handleStatusCode(response);
         Boolean ok = this.checkErrorCode(response);
         if (!ok) {
            return ok;
         }

         int sequence = this.parseSequence(response);
         PrintCallback printCallback = this.listener;
         if (printCallback != null) {
            if (sequence != -1) {
               printCallback.onProgress(sequence);
            }

            if (sequence != this.pageCounter) {
               continue;
            }
         } else if (sequence != this.pageCounter) {
            continue;
         }

         return ok;
      }

      return Boolean.FALSE;
   }

   private void writeBytes(byte[] bytes) throws IOException {
      this.outputStream.write(bytes);
   }

   /**
    * Big-endian: {0, 0, 1, 44} gives 256 + 44 = 300. Each byte is masked, so negative bytes count
    * as 0 to 255.
    */
   public static int bytesToInt(byte[] bytes) {
      int lower = bytes[3] & 255 | (bytes[2] & 255) << 8 | (bytes[1] & 255) << 16;
      return (bytes[0] & 255) << 24 | lower;
   }

   /**
    * Checks the link right after the socket opens. STATUS_OK marks it connected, fires onFinish,
    * reports any status code and reads the print mode. Anything else, including an IOException,
    * closes the socket, fires onError and clears connected.
    */
   private void handshake() {
      try {
         byte[] response = this.sendCommand(new byte[20], PrinterCommands.STATUS_QUERY);
         if (this.containsSequence(response, PrinterCommands.STATUS_OK)) {
            connected = true;
            this.callback.onFinish();
            this.handleStatusCode(response);
            this.getMode();
         } else {
            this.closeSocket();
            this.callback.onError();
            connected = false;
         }
      } catch (IOException e) {
         this.closeSocket();
         this.callback.onError();
         connected = false;
      }

   }

   /**
    * Query 2 sets printerType and query 7 sets printMode to 1, 2 or 3, using the first sensor
    * pattern that matches in that order. A reply matching none leaves the field as it was.
    */
   private void handleResponse(int query, byte[] response) {
      if (query != 0) {
         if (query != 1) {
            if (query != 2) {
               if (query != 5) {
                  if (query != 6) {
                     if (query != 7) {
                        if (query == 9 && !this.containsSequence(response, buildSensorCommand(query, 0)) && !this.containsSequence(response, buildSensorCommand(query, 1)) && !this.containsSequence(response, buildSensorCommand(query, 2)) && !this.containsSequence(response, buildSensorCommand(query, 3))) {
                           this.containsSequence(response, buildSensorCommand(query, 4));
                        }
                     } else if (this.containsSequence(response, buildSensorCommand(query, 1))) {
                        printMode = 1;
                     } else if (this.containsSequence(response, buildSensorCommand(query, 2))) {
                        printMode = 2;
                     } else if (this.containsSequence(response, buildSensorCommand(query, 3))) {
                        printMode = 3;
                     }
                  } else if (!this.containsSequence(response, buildSensorCommand(query, 1)) && !this.containsSequence(response, buildSensorCommand(query, 2)) && !this.containsSequence(response, buildSensorCommand(query, 3))) {
                     this.containsSequence(response, buildSensorCommand(query, 4));
                  }
               } else if (!this.containsSequence(response, buildSensorCommand(query, 1))) {
                  this.containsSequence(response, buildSensorCommand(query, 2));
               }
            } else if (this.containsSequence(response, buildSensorCommand(query, 1))) {
               printerType = 1;
            } else if (this.containsSequence(response, buildSensorCommand(query, 2))) {
               printerType = 2;
            } else if (this.containsSequence(response, buildSensorCommand(query, 3))) {
               printerType = 3;
            }
         } else if (!this.containsSequence(response, buildSensorCommand(query, 1)) && !this.containsSequence(response, buildSensorCommand(query, 2))) {
            this.containsSequence(response, buildSensorCommand(query, 3));
         }
      } else if (!this.containsSequence(response, buildSensorCommand(query, 1)) && !this.containsSequence(response, buildSensorCommand(query, 2)) && !this.containsSequence(response, buildSensorCommand(query, 3)) && !this.containsSequence(response, buildSensorCommand(query, 4))) {
         this.containsSequence(response, buildSensorCommand(query, 5));
      }

   }

   // Returns the sequence number of the last valid 0xE0 progress packet, or -1.
   private int parseSequence(byte[] data) {
      int length = data.length;
      int sequence = -1;
      if (length != 0) {
         for(int start = 0; start < length; ++start) {
            // A frame needs nine bytes from its start. Later valid frames overwrite earlier ones,
            // and bytes 1 and 44 yield 300.
            if (data[start] == 85 && start + 9 <= length && data[start + 1] == 85) {
               if (data[start + 2] == -32 && data[start + 3] == 2) {
                  byte checksum = data[start + 6];
                  if (checksum == (data[start + 2] ^ data[start + 3] ^ data[start + 4] ^ data[start + 5]) && data[start + 7] == -86 && data[start + 8] == -86) {
                     sequence = ByteUtils.unsignedValue(data[start + 4]) * 256 + ByteUtils.unsignedValue(data[start + 5]);
                  }
               }
            }
         }
      }

      return sequence;
   }

   /**
    * Steps 1 and 2 wait for the print-end and ready acknowledgements. They pass an empty command,
    * so each of up to 500 rounds writes nothing and only listens.
    */
   private boolean sendStep(int step) throws IOException {
      switch(step) {
         case 1:
            return this.sendAndWaitFor(new byte[]{}, PrinterCommands.PRINT_END_ACK, PrinterCommands.PRINT_END_ACK_ALT);
         case 2:
            return this.sendAndWaitFor(new byte[]{}, new byte[][]{PrinterCommands.READY_ACK});
         case 3:
            // Step 3 first looks for a reply already sent for the current block. The type-0
            // page-request form means done, and an error code means failure. The type-1 form, an
            // unrecognised reply or no data falls through to sending the type-3 form and waiting
            // for either type 0 or type 1.
            if (this.waitForData()) {
               byte[] response = this.readResponse();
               if (this.containsSequence(response, this.buildPageRequest(pageNumber, 0))) {
                  return true;
               }

               if (!this.containsSequence(response, this.buildPageRequest(pageNumber, 1)) && !this.checkErrorCode(response)) {
                  return false;
               }
            }

            return this.sendAndWaitFor(this.buildPageRequest(pageNumber, 3), this.buildPageRequest(pageNumber, 0), this.buildPageRequest(pageNumber, 1));
         default:
            return false;
      }
   }

   /**
    * Drains up to 20 pending bytes into the given buffer and hands back a fresh zeroed one, so the
    * caller's next read is not mixed with old data.
    */
   private byte[] readAvailable(byte[] buffer) throws IOException {
      if (this.inputStream.available() > 0) {
         this.inputStream.read(buffer);
         buffer = new byte[20];
      }

      return buffer;
   }

   /**
    * Closing does not change connected; callers set it themselves, and only a null socket clears
    * it here.
    */
   private void closeSocket() {
      try {
         BluetoothSocket currentSocket = this.socket;
         if (currentSocket == null) {
            connected = false;
            return;
         }

         currentSocket.close();
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Builds the packet for a closed run starting at row start, in one of three forms. An empty key
    * group gives a 10-byte -124 packet holding only start row and count. A key group smaller than
    * rasterLimit gives a -125 packet with BitmapEncoder's raster. A larger one gives a -123 packet
    * built from groups.get(1). Both data forms carry the sizes of groups 2, 3 and 4 and the count.
    * It reads repeatCount directly, so it must run before encodeColumn resets it.
    */
   private static List<Byte> buildBlockPacket(int start, List<List<ImageUtils.PixelPoint>> groups, List<ImageUtils.PixelPoint> column) {
      int firstSize = groups.get(2).size();
      int secondSize = groups.get(3).size();
      int thirdSize = groups.get(4).size();
      byte high = (byte)(start / 256);
      byte low = (byte)(start % 256);
      int rasterLimit = printMode == 2 ? 6 : 36;

      if (column.size() == 0) {
         int count = repeatCount;
         List<Byte> packet = new ArrayList<>();
         packet.add((byte)85);
         packet.add((byte)85);
         packet.add((byte)-124);
         packet.add((byte)3);
         packet.add(high);
         packet.add(low);
         packet.add((byte)count);
         // 0xffffff87 is code -124 XOR length 3 as an int, so the checksum is
         // code^length^high^low^count, the same bytes updateChecksum covers.
         packet.add((byte)(low ^ (0xffffff87 ^ high) ^ count));
         packet.add((byte)-86);
         packet.add((byte)-86);
         return packet;
      }

      if (column.size() < rasterLimit) {
         byte[] raster = BitmapEncoder.encodeRaster(column);
         int count = repeatCount;
         // The length byte is the six bytes from start row to count plus the raster; a 10-byte
         // raster gives 16.
         int packetLength = raster.length + 6;
         List<Byte> packet = new ArrayList<>();
         packet.add((byte)85);
         packet.add((byte)85);
         packet.add((byte)-125);
         packet.add((byte)packetLength);
         packet.add(high);
         packet.add(low);
         packet.add((byte)firstSize);
         packet.add((byte)secondSize);
         packet.add((byte)thirdSize);
         packet.add((byte)count);
         // 0xffffff83 is the -125 code as an int, so the checksum runs from the code byte through
         // the last raster byte.
         int checksum = low ^ (packetLength ^ 0xffffff83 ^ high) ^ firstSize ^ secondSize ^ thirdSize ^ count;

         for(int index = 0; index < raster.length; ++index) {
            packet.add(raster[index]);
            checksum ^= raster[index];
         }

         packet.add((byte)checksum);
         packet.add((byte)-86);
         packet.add((byte)-86);
         return packet;
      }

      List<Integer> values = ByteUtils.toBitValues(BitmapEncoder.encodeMask(groups.get(1)));
      int count = repeatCount;
      int packetLength = values.size() + 6;
      // 0x85 is the -123 code byte. Only the low eight bits reach the packet, so this equals
      // updateChecksum's XOR from the code to the last data byte.
      int checksum = packetLength ^ 0x85 ^ high ^ low ^ firstSize ^ secondSize ^ thirdSize ^ count;
      List<Byte> packet = new ArrayList<>();
      packet.add((byte)85);
      packet.add((byte)85);
      packet.add((byte)-123);
      packet.add((byte)packetLength);
      packet.add(high);
      packet.add(low);
      packet.add((byte)firstSize);
      packet.add((byte)secondSize);
      packet.add((byte)thirdSize);
      packet.add((byte)count);

      for(int index = 0; index < values.size(); ++index) {
         // Each value contributes only element 3 of the array ByteUtils.allocBytes returns, to
         // both the packet and the checksum.
         packet.add(ByteUtils.allocBytes(values.get(index))[3]);
         checksum ^= ByteUtils.allocBytes(values.get(index))[3];
      }

      packet.add((byte)checksum);
      packet.add((byte)-86);
      packet.add((byte)-86);
      return packet;
   }

   /**
    * Reports the first sensor-9 status (0 to 4) found in the reply through onStatus, and returns
    * whether one was found. isBusy treats any of them as proof that the link is alive.
    */
   private boolean handleStatusCode(byte[] response) {
      if (this.containsSequence(response, buildSensorCommand(9, 0))) {
         this.callback.onStatus(0);
      } else if (this.containsSequence(response, buildSensorCommand(9, 1))) {
         this.callback.onStatus(1);
      } else if (this.containsSequence(response, buildSensorCommand(9, 2))) {
         this.callback.onStatus(2);
      } else if (this.containsSequence(response, buildSensorCommand(9, 3))) {
         this.callback.onStatus(3);
      } else {
         if (!this.containsSequence(response, buildSensorCommand(9, 4))) {
            return false;
         }

         this.callback.onStatus(4);
      }

      return true;
   }

   /**
    * Returns true when the reply holds none of the eight error frames. Otherwise it reports the
    * first match, 0 to 7, through onPageDone with the current job and returns false.
    */
   private boolean checkErrorCode(byte[] response) {
      if (this.containsSequence(response, this.buildStatusRequest(0))) {
         this.callback.onPageDone(this.job, 0);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(1))) {
         this.callback.onPageDone(this.job, 1);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(2))) {
         this.callback.onPageDone(this.job, 2);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(3))) {
         this.callback.onPageDone(this.job, 3);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(4))) {
         this.callback.onPageDone(this.job, 4);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(5))) {
         this.callback.onPageDone(this.job, 5);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(6))) {
         this.callback.onPageDone(this.job, 6);
         return false;
      } else if (this.containsSequence(response, this.buildStatusRequest(7))) {
         this.callback.onPageDone(this.job, 7);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Codes 0 to 7 map to byte-4 values 1 to 8, and any other code leaves byte 4 zero. The checksum
    * is code^length^value.
    */
   private byte[] buildStatusRequest(int code) {
      byte[] packet = new byte[8];
      packet[0] = 85;
      packet[1] = 85;
      packet[2] = -37;
      packet[3] = 1;
      switch(code) {
         case 0:
            packet[4] = 1;
            break;
         case 1:
            packet[4] = 2;
            break;
         case 2:
            packet[4] = 3;
            break;
         case 3:
            packet[4] = 4;
            break;
         case 4:
            packet[4] = 5;
            break;
         case 5:
            packet[4] = 6;
            break;
         case 6:
            packet[4] = 7;
            break;
         case 7:
            packet[4] = 8;
      }

      packet[5] = (byte)(packet[2] ^ packet[3] ^ packet[4]);
      packet[6] = -86;
      packet[7] = -86;
      return packet;
   }

   /**
    * The query picks the code byte (65 to 72 for queries 0 to 7, 74 for query 9; query 8 and any
    * other query leave it zero). value goes into byte 4 only within the range that query allows,
    * otherwise that byte stays zero. Example: query 7 with value 2 gives checksum 72^1^2 = 75.
    */
   private static byte[] buildSensorCommand(int query, int value) {
      byte[] packet = new byte[8];
      packet[0] = 85;
      packet[1] = 85;
      switch(query) {
         case 0:
            packet[2] = 65;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
                  break;
               case 3:
                  packet[4] = 3;
                  break;
               case 4:
                  packet[4] = 4;
                  break;
               case 5:
                  packet[4] = 5;
            }
            break;
         case 1:
            packet[2] = 66;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
                  break;
               case 3:
                  packet[4] = 3;
            }
            break;
         case 2:
            packet[2] = 67;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
                  break;
               case 3:
                  packet[4] = 3;
            }
            break;
         case 3:
            packet[2] = 68;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
            }
            break;
         case 4:
            packet[2] = 69;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
            }
            break;
         case 5:
            packet[2] = 70;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
            }
            break;
         case 6:
            packet[2] = 71;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
                  break;
               case 3:
                  packet[4] = 3;
                  break;
               case 4:
                  packet[4] = 4;
            }
            break;
         case 7:
            packet[2] = 72;
            switch(value) {
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
                  break;
               case 3:
                  packet[4] = 3;
            }
            break;
         case 9:
            packet[2] = 74;
            switch(value) {
               case 0:
                  packet[4] = 0;
                  break;
               case 1:
                  packet[4] = 1;
                  break;
               case 2:
                  packet[4] = 2;
                  break;
               case 3:
                  packet[4] = 3;
                  break;
               case 4:
                  packet[4] = 4;
            }
            break;
         default:
            break;
      }

      packet[3] = 1;
      packet[5] = (byte)(packet[2] ^ packet[3] ^ packet[4]);
      packet[6] = -86;
      packet[7] = -86;
      return packet;
   }

   /**
    * Queries 0 to 11 map to byte-4 values 1 to 12, and any other query falls back to 1. Example:
    * query 7 sends 8, with checksum 64^1^8 = 73.
    */
   private static byte[] buildCountCommand(int query) {
      byte[] packet = new byte[8];
      packet[0] = 85;
      packet[1] = 85;
      packet[2] = 64;
      packet[3] = 1;
      switch(query) {
         case 0:
            packet[4] = 1;
            break;
         case 1:
            packet[4] = 2;
            break;
         case 2:
            packet[4] = 3;
            break;
         case 3:
            packet[4] = 4;
            break;
         case 4:
            packet[4] = 5;
            break;
         case 5:
            packet[4] = 6;
            break;
         case 6:
            packet[4] = 7;
            break;
         case 7:
            packet[4] = 8;
            break;
         case 8:
            packet[4] = 9;
            break;
         case 9:
            packet[4] = 10;
            break;
         case 10:
            packet[4] = 11;
            break;
         case 11:
            packet[4] = 12;
            break;
         default:
            packet[4] = 1;
      }

      packet[5] = (byte)(packet[2] ^ packet[3] ^ packet[4]);
      packet[6] = -86;
      packet[7] = -86;
      return packet;
   }

   /**
    * Names the last row of the given 200-row block: page 2 gives 399, sent as bytes 1 and 143.
    * Type 3 uses code -122 and other types use -45. Byte 6 is 0 for type 1 and 1 otherwise, and
    * the checksum covers bytes 2 to 6.
    */
   private byte[] buildPageRequest(int page, int type) {
      byte[] packet = new byte[10];
      packet[0] = 85;
      packet[1] = 85;
      if (type == 3) {
         packet[2] = -122;
         packet[3] = 3;
      } else {
         packet[2] = -45;
         packet[3] = 3;
      }

      int lastRow = page * 200 - 1;
      byte high = (byte)(lastRow / 256);
      byte low = (byte)(lastRow % 256);
      packet[4] = high;
      packet[5] = low;
      if (type == 1) {
         packet[6] = 0;
      } else {
         packet[6] = 1;
      }

      int checksum = packet[2] ^ packet[3] ^ packet[4] ^ packet[5];
      packet[7] = (byte)(packet[6] ^ checksum);
      packet[8] = -86;
      packet[9] = -86;
      return packet;
   }

   /**
    * Queries the device (query 7) before returning, so the value reflects the latest reply, or
    * stays unchanged when the link is not live.
    */
   public int getMode() {
      this.queryStatus(7);
      return printMode;
   }

   /**
    * Start row, stored big-endian in bytes 4 and 5 of a block packet.
    */
   public int getPacketAddress(List<Byte> packet) {
      return bytesToInt(new byte[]{0, 0, packet.get(4).byteValue(), packet.get(5).byteValue()});
   }

   /**
    * Cuts the page into 200-row blocks and feeds every row, top to bottom, to encodeColumn, whose
    * static run state carries across calls. Height 450 yields blocks for rows 0 to 199, 200 to 399
    * and 400 to 449. Zero or negative height returns an empty list.
    */
   protected List<List<List<Byte>>> encodeBitmap(Bitmap bitmap, int width, int height) {
      List<List<List<Byte>>> blocks = new ArrayList<>();
      if (height > 0) {
         int blockCount;
         if (height % 200 == 0) {
            blockCount = height / 200;
         } else {
            blockCount = height / 200 + 1;
         }

         if (blockCount != 1) {
            int lastBlock = blockCount - 1;

            for(int block = 0; block < lastBlock; ++block) {
               List<List<Byte>> blockPackets = new ArrayList<>();
               int firstRow = block * 200;

               for(int row = firstRow; row <= firstRow + 199; ++row) {
                  List<List<Byte>> packets = encodeColumn(bitmap, row, width, height);

                  for(int index = 0; index < packets.size(); ++index) {
                     blockPackets.add(packets.get(index));
                  }
               }

               blocks.add(blockPackets);
            }

            List<List<Byte>> blockPackets = new ArrayList<>();

            for(int row = lastBlock * 200; row < height; ++row) {
               List<List<Byte>> packets = encodeColumn(bitmap, row, width, height);

               for(int index = 0; index < packets.size(); ++index) {
                  blockPackets.add(packets.get(index));
               }
            }

            blocks.add(blockPackets);
         } else {
            List<List<Byte>> blockPackets = new ArrayList<>();

            for(int row = 0; row < height; ++row) {
               List<List<Byte>> packets = encodeColumn(bitmap, row, width, height);

               for(int index = 0; index < packets.size(); ++index) {
                  blockPackets.add(packets.get(index));
               }
            }

            blocks.add(blockPackets);
         }

         // Edits the packets of blocks in place, so its return value is not needed here.
         this.adjustPacketCounts(blocks);
      }

      return blocks;
   }

   /**
    * Recomputes the XOR from the code byte through the last data byte and stores it just before
    * the two 0xAA bytes. Any code other than -123 is treated as -124.
    */
   public void updateChecksum(List<Byte> packet) {
      byte checksum;
      if (packet.get(2).byteValue() == -123) {
         checksum = -123;
      } else {
         checksum = -124;
      }

      for(int index = 3; index < packet.size() - 3; ++index) {
         checksum ^= packet.get(index).byteValue();
      }

      packet.set(packet.size() - 3, checksum);
   }

   /**
    * Only types 1 to 3 are accepted. Success needs a live link and a reply containing SETTING_ACK,
    * and any status code in the reply is reported first.
    */
   public boolean sendSimpleCommand(int type) {
      byte[] command;
      if (type != 1) {
         if (type != 2) {
            if (type != 3) {
               return false;
            }

            command = new byte[]{};
         } else {
            command = new byte[]{};
         }
      } else {
         command = new byte[]{};
      }

      try {
         if (this.isBusy()) {
            byte[] response = this.sendCommand(new byte[20], command);
            this.handleStatusCode(response);
            return this.containsSequence(response, PrinterCommands.SETTING_ACK);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return false;
   }

   @Override
   public void setPrintArea(double width, double height, int angle, int type) {
      // Starts a new layout with a fresh Canvas and an empty page list, and sets running so the
      // next printJob polls for readiness.
      this.running = true;
      canvas = new Canvas();
      rotation = angle;
      pages = new ArrayList<>();
      // In mode 2 the side that lies across the head is capped at 12 mm (96 dots): width for 0 and
      // 180 degrees, height for any other angle. ready is set without contacting the device.
      if (printMode == 2) {
         this.pageCounter = 0;
         printerType = type;
         if (rotation != 0 && rotation != 180) {
            offsetX = 0.0D;
            offsetXAlt = 0.0D;
            offsetY = 0.0D;
            offsetYAlt = 0.0D;
            pageWidth = this.toPixels(width);
            if (height >= 12.0D) {
               pageHeight = this.toPixels(12.0D);
            } else {
               pageHeight = this.toPixels(height);
            }
         } else {
            offsetX = 0.0D;
            offsetXAlt = 0.0D;
            offsetY = 0.0D;
            offsetYAlt = 0.0D;
            if (width >= 12.0D) {
               pageWidth = this.toPixels(12.0D);
            } else {
               pageWidth = this.toPixels(width);
            }

            pageHeight = this.toPixels(height);
         }

         ready = true;
      } else {
         // Other modes cap the across-head side at 72 mm (576 dots), height for 90 and 270 and
         // width for any other angle. ready then depends on sendSimpleCommand accepting type.
         // Example: 80 mm wide at 0 degrees gives 576 dots.
         if (rotation != 0) {
            if (rotation != 90) {
               if (rotation != 180) {
                  if (rotation != 270) {
                     offsetX = 0.0D;
                     offsetXAlt = 0.0D;
                     offsetY = 0.0D;
                     offsetYAlt = 0.0D;
                     if (width >= 72.0D) {
                        pageWidth = this.toPixels(72.0D);
                     } else {
                        pageWidth = this.toPixels(width);
                     }

                     pageHeight = this.toPixels(height);
                  } else {
                     offsetX = 0.0D;
                     offsetXAlt = 0.0D;
                     offsetY = 0.0D;
                     offsetYAlt = 0.0D;
                     pageWidth = this.toPixels(width);
                     if (height >= 72.0D) {
                        pageHeight = this.toPixels(72.0D);
                     } else {
                        pageHeight = this.toPixels(height);
                     }
                  }
               } else {
                  offsetX = 0.0D;
                  offsetXAlt = 0.0D;
                  offsetY = 0.0D;
                  offsetYAlt = 0.0D;
                  if (width >= 72.0D) {
                     pageWidth = this.toPixels(72.0D);
                  } else {
                     pageWidth = this.toPixels(width);
                  }

                  pageHeight = this.toPixels(height);
               }
            } else {
               offsetX = 0.0D;
               offsetXAlt = 0.0D;
               offsetY = 0.0D;
               offsetYAlt = 0.0D;
               pageWidth = this.toPixels(width);
               if (height >= 72.0D) {
                  pageHeight = this.toPixels(72.0D);
               } else {
                  pageHeight = this.toPixels(height);
               }
            }
         } else {
            offsetX = 0.0D;
            offsetXAlt = 0.0D;
            offsetY = 0.0D;
            offsetYAlt = 0.0D;
            if (width >= 72.0D) {
               pageWidth = this.toPixels(72.0D);
            } else {
               pageWidth = this.toPixels(width);
            }

            pageHeight = this.toPixels(height);
         }

         if (this.sendSimpleCommand(type)) {
            printerType = type;
            ready = true;
         } else {
            ready = false;
         }
      }

   }

   @Override
   public boolean sendText(String address) {
      // Opens an RFCOMM connection to the device at address and returns connected. Devices whose
      // bond state is 10 (BOND_NONE) are skipped, and the current connected value is returned.
      BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
      if (device.getBondState() != 10) {
         try {
            // A previous socket is closed first so only one connection is held.
            BluetoothSocket previousSocket = this.socket;
            if (previousSocket != null) {
               previousSocket.close();
            }

            this.socket = device.createRfcommSocketToServiceRecord(getSerialPortUuid());
            this.socket.connect();
            if (!this.socket.isConnected()) {
               this.callback.onError();
               return false;
            }

            this.outputStream = this.socket.getOutputStream();
            this.inputStream = this.socket.getInputStream();
            this.handshake();
         } catch (Exception e) {
            // If anything above throws, a socket on RFCOMM channel 1 is tried through reflection
            // on createRfcommSocket. When that also fails, onError fires and connected is cleared.
            try {
               this.socket = (BluetoothSocket)device.getClass().getMethod("createRfcommSocket", int.class).invoke(device, 1);
               this.socket.connect();
            } catch (Exception fallbackError) {
               this.callback.onError();
               connected = false;
               e.printStackTrace();
            }
         }
      }

      return connected;
   }

   @Override
   public void drawBitmap(Bitmap bitmap, double left, double top, double width, double height, int angle) {
      // Draws onto the page canvas, so startJob must have attached a bitmap first. Positions and
      // sizes are millimetres converted to dots. save and restore keep each rotation local to this
      // bitmap, and angles other than 0, 90, 180 and 270 draw unrotated.
      if (bitmap != null) {
         double x;
         double y;
         if (printerType == 2) {
            x = this.toPixels(left - offsetXAlt);
            y = this.toPixels(top - offsetYAlt);
         } else {
            x = this.toPixels(left - offsetX);
            y = this.toPixels(top - offsetY);
         }

         double scaledWidth = this.toPixels(width);
         double scaledHeight = this.toPixels(height);
         canvas.save();
         int degrees = this.normalizeRotation(angle);
         // Both sizes zero: drawn at its own pixel size and rotated about its centre, where the
         // half sizes use integer division.
         if (scaledWidth == 0.0D && scaledHeight == 0.0D) {
            if (degrees != 0) {
               double halfWidth = bitmap.getWidth() / 2;
               double halfHeight = bitmap.getHeight() / 2;
               canvas.rotate(degrees, (float)(halfWidth + x), (float)(halfHeight + y));
            }

            canvas.drawBitmap(bitmap, (int)x, (int)y, null);
         } else if (scaledHeight != 0.0D && scaledWidth == 0.0D) {
            // Keep the aspect ratio when only the height is given.
            double bitmapWidth = bitmap.getWidth();
            double bitmapHeight = bitmap.getHeight();
            // Example: height 10 mm is 80 dots, so a 200x100 bitmap gets width 200 x 0.8 = 160.
            double fittedWidth = bitmapWidth * (scaledHeight / bitmapHeight);
            if (degrees != 0) {
               canvas.rotate(degrees, (float)(fittedWidth / 2.0D + x), (float)(scaledHeight / 2.0D + y));
            }

            canvas.drawBitmap(ImageUtils.scaleBitmap(bitmap, (int)fittedWidth, (int)scaledHeight), (int)x, (int)y, null);
         } else if (scaledHeight == 0.0D && scaledWidth != 0.0D) {
            // Keep the aspect ratio when only the width is given.
            double bitmapHeight = bitmap.getHeight();
            double bitmapWidth = bitmap.getWidth();
            // Example: width 10 mm is 80 dots, so a 200x100 bitmap gets height 100 x 0.4 = 40.
            double fittedHeight = bitmapHeight * (scaledWidth / bitmapWidth);
            if (degrees != 0) {
               canvas.rotate(degrees, (float)(scaledWidth / 2.0D + x), (float)(fittedHeight / 2.0D + y));
            }

            canvas.drawBitmap(ImageUtils.scaleBitmap(bitmap, (int)scaledWidth, (int)fittedHeight), (int)x, (int)y, null);
         } else {
            if (degrees != 0) {
               canvas.rotate(degrees, (float)(scaledWidth / 2.0D + x), (float)(scaledHeight / 2.0D + y));
            }

            canvas.drawBitmap(ImageUtils.scaleBitmap(bitmap, (int)scaledWidth, (int)scaledHeight), (int)x, (int)y, null);
         }

         canvas.restore();
      }

   }

   /**
    * Closes the socket and fires onStart only when a socket exists. connected is cleared in both
    * cases unless close throws.
    */
   @Override
   public void close() {
      try {
         BluetoothSocket currentSocket = this.socket;
         if (currentSocket == null) {
            connected = false;
         } else {
            currentSocket.close();
            this.callback.onStart();
            connected = false;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void startJob() {
      // Clears pages, so a job holds only the page finished after this call, then attaches a new
      // bitmap to the canvas. For 90 and 270 degrees the capped side is the height. Any angle
      // outside the four right angles attaches no new bitmap.
      List<Bitmap> pageList = pages;
      if (pageList != null) {
         pageList.clear();
         int angle = rotation;
         if (angle == 0 || angle == 90 || angle == 180 || angle == 270) {
            // Printable width is limited to 576 dots.
            Bitmap bitmap;
            if (angle != 0 && angle != 180) {
               bitmap = Bitmap.createBitmap((int)pageWidth, (int)(pageHeight > 576.0D ? 576.0D : pageHeight), Bitmap.Config.ARGB_8888);
            } else {
               bitmap = Bitmap.createBitmap((int)(pageWidth > 576.0D ? 576.0D : pageWidth), (int)pageHeight, Bitmap.Config.ARGB_8888);
            }

            pageBitmap = bitmap;
            canvas.setBitmap(bitmap);
            // -1 is opaque white in ARGB, so undrawn areas print blank.
            canvas.drawColor(-1);
         }
      }

   }

   @Override
   public boolean isReady() {
      // True only when the link is live, the device sends the step-2 ready acknowledgement and the
      // last printJob succeeded.
      boolean result = false;

      try {
         if (this.isBusy()) {
            if (this.sendStep(2) && this.printing) {
               result = true;
            }

            return result;
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

      return false;
   }

   @Override
   public void finishJob() {
      // Rotates the drawn page by rotation degrees into a new bitmap, appends it to pages and
      // clears pageBitmap, so a second call adds nothing.
      Bitmap bitmap = pageBitmap;
      if (bitmap != null) {
         if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate((float)rotation);
            bitmap = Bitmap.createBitmap(pageBitmap, 0, 0, (int)pageWidth, (int)pageHeight, matrix, true);
         }

         pages.add(bitmap);
         pageBitmap = null;
      }

   }

   @Override
   public boolean isBusy() {
      // Checks that the link is alive. connected is cleared, then a STATUS_QUERY with up to 100
      // retries sets it again if the reply holds STATUS_OK or any sensor-9 status. The result also
      // needs the Bluetooth adapter enabled.
      boolean result = false;
      if (this.socket != null && this.outputStream != null && this.inputStream != null) {
         try {
            connected = false;
            byte[] response = this.sendAndRead(100, new byte[20], PrinterCommands.STATUS_QUERY);
            if (this.containsSequence(response, PrinterCommands.STATUS_OK)) {
               connected = true;
            } else if (this.handleStatusCode(response)) {
               connected = true;
            }
         } catch (IOException e) {
            connected = false;
         }

         if (BluetoothAdapter.getDefaultAdapter().isEnabled() && connected) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public boolean printData(PrintData data, PrintCallback printCallback) {
      // The job's getWidth value is passed on as the copy count.
      this.job = data;
      return this.printJob(data.getWidth(), printCallback);
   }

   public boolean printJob(int count, PrintCallback printCallback) {
      // pageCounter grows by count before any check, so it is the running total that
      // waitForCompletion waits for.
      this.listener = printCallback;
      this.pageCounter += count;
      if (ready) {
         if (this.running) {
            this.running = false;
            byte[] response = new byte[20];
            // A job whose isPrinted is true gets up to 99 PRINT_CHECK polls, 500 ms apart, and any
            // other job gets 4. The loop stops early on PRINT_READY and fails on a dropped socket.
            int attempts = this.job.isPrinted() ? 100 : 5;

            for(int attempt = 1; attempt < attempts; ++attempt) {
               if (!this.socket.isConnected()) {
                  this.running = false;
                  return false;
               }

               try {
                  response = this.sendCommand(response, PrinterCommands.PRINT_CHECK);
               } catch (IOException e) {
                  e.printStackTrace();
               }

               if (this.containsSequence(response, PrinterCommands.PRINT_READY)) {
                  break;
               }

               try {
                  Thread.sleep(500L);
               } catch (InterruptedException e) {
                  e.printStackTrace();
               }
            }

            // Without PRINT_READY the job fails. A reply that is not PRINT_NOT_READY is also
            // checked for a device error code, which is reported through onPageDone.
            if (!this.containsSequence(response, PrinterCommands.PRINT_READY)) {
               if (this.containsSequence(response, PrinterCommands.PRINT_NOT_READY)) {
                  this.printing = false;
                  return false;
               }

               this.checkErrorCode(response);
               this.printing = false;
               return false;
            }

            // A count of zero or less is sent as one copy.
            if (count <= 0) {
               count = 1;
            }

            if (pages.size() != 0) {
               // finishJob already rotated 90 and 270 degree pages, so their width and height
               // trade places here.
               if (rotation != 90 && rotation != 270) {
                  targetHeight = pageHeight;
                  targetWidth = pageWidth;
               } else {
                  targetWidth = pageHeight;
                  targetHeight = pageWidth;
               }

               return this.printing = this.startPrintJob(count);
            }
         } else {
            // Calls after the first one since setPrintArea skip the readiness poll and send
            // straight away.
            if (count <= 0) {
               count = 1;
            }

            if (pages.size() != 0) {
               if (rotation != 90 && rotation != 270) {
                  targetHeight = pageHeight;
                  targetWidth = pageWidth;
               } else {
                  targetWidth = pageHeight;
                  targetHeight = pageWidth;
               }

               return this.printing = this.startPrintJob(count);
            }
         }
      }

      // Reached when ready is false or no page has been finished.
      this.printing = false;
      return false;
   }

   // Millimetres to printer dots (8 dots per mm).
   private double toPixels(double millimetres) {
      return millimetres * 8.0D;
   }

   /**
    * Any angle other than the four right angles becomes 0.
    */
   private int normalizeRotation(int angle) {
      return angle != 0 && angle != 90 && angle != 180 && angle != 270 ? 0 : angle;
   }

   /**
    * Background watcher started after a successful send. It calls onComplete once
    * waitForCompletion returns true, and nothing when it fails or is cancelled.
    */
   public class ReceiveThread extends Thread {
      public ReceiveThread(boolean started) {
      }

      @Override
      public void run() {
         super.run();

         try {
            if (BluetoothPrinter.this.waitForCompletion()) {
               PrintCallback printCallback = BluetoothPrinter.this.listener;
               if (printCallback != null) {
                  printCallback.onComplete();
               }
            }
         } catch (IOException e) {
            e.printStackTrace();
         }

      }
   }
}
