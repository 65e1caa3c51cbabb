// Stand-in for the Epson ESC/POS receipt printer (TM series) with the customer display (DM series)
// that passes through it and the cash drawer on its drawer port, all behind one serial port. It reads
// the ESC/POS commands the host sends, answers the status queries (DLE EOT n) and writes what it
// printed, showed and did, readable, to ../log/standin/<port>.txt (appending).
// System property standin.escpos.status: a comma list of "coveropen" and "paperend" makes the status
// answers report an open cover and the paper end; unset, the printer is ready.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class EscPosPrinter implements SerialDevice {
    private static final int LF = 0x0a, FF = 0x0c, DLE = 0x10, CAN = 0x18, ESC = 0x1b, FS = 0x1c, GS = 0x1d, US = 0x1f;

    private OutputStream toHost;
    private PrintWriter log;
    private byte[] buf = new byte[1024];
    private int len = 0;

    /** ESC = n: bit 1 the printer, bit 2 the display. */
    private int selected = 1;
    private final StringBuilder line = new StringBuilder();
    private Charset printerTable = Charset.forName("IBM437"), displayTable = printerTable;
    private int barcodeHeight = 162, barcodeWidth = 3, barcodeHri = 0;

    private final char[][] screen = new char[2][20];
    private int row = 0, col = 0;
    private boolean screenChanged = false;

    public synchronized void open(String portName, OutputStream toHost) throws IOException {
        this.toHost = toHost;
        File file = new File("../log/standin/" + portName + ".txt");
        file.getParentFile().mkdirs();
        log = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8), true);
        for (char[] r : screen) Arrays.fill(r, ' ');
        log.println("port " + portName + " opened");
    }

    public synchronized void write(byte[] b, int off, int n) throws IOException {
        if (len + n > buf.length) buf = Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        System.arraycopy(b, off, buf, len, n);
        len += n;
        int pos = 0, used;
        while (pos < len && (used = command(pos)) > 0) pos += used;
        System.arraycopy(buf, pos, buf, 0, len - pos);
        len -= pos;
    }

    public synchronized void close() {
        if (line.length() > 0) print("printer| " + line);
        line.setLength(0);
        print("port closed");
        log.close();
    }

    private boolean toPrinter() { return (selected & 1) != 0; }

    private boolean toDisplay() { return (selected & 2) != 0; }

    /** The display is logged when it has changed and something else happens: a line, a command, a clear. */
    private void print(String text) {
        showScreen();
        log.println(text);
    }

    private void showScreen() {
        if (screenChanged) {
            screenChanged = false;
            log.println("display| " + new String(screen[0]) + " | " + new String(screen[1]));
        }
    }

    private int at(int i) { return buf[i] & 0xff; }

    /** Handles the command starting at pos; returns the bytes it takes, 0 while it is incomplete. */
    private int command(int pos) throws IOException {
        int left = len - pos, c = at(pos);
        if (c == DLE || c == ESC || c == GS || c == FS || c == US) {
            if (left < 2) return 0;
            int c1 = at(pos + 1);
            int size = size(c, c1, pos, left);
            if (size == 0 || size > left) return 0;
            if (c == DLE) status(c1, at(pos + 2));
            else if (c == ESC) esc(c1, pos, size);
            else if (c == GS) gs(c1, pos, size);
            else if (c == US) us(c1, pos);
            else print("printer: logo " + at(pos + 2) + " printed");
            return size;
        }
        int end = pos;
        while (end < len && at(end) >= 0x20) end++;
        if (end > pos) {
            text(pos, end);
            return end - pos;
        }
        control(c);
        return 1;
    }

    /** Length of an escape sequence, -1 when more bytes are needed to tell (returned as 0). */
    private int size(int c, int c1, int pos, int left) {
        if (c == DLE) return 3;
        if (c == FS) return c1 == 'p' ? 4 : 2;
        if (c == US) return c1 == '$' ? 4 : c1 == 'C' ? 3 : 2;
        // Escape sequences not listed here are taken as two bytes, so one with a parameter, such
        // as ESC J n, leaves its parameter bytes to be read as text, which a real printer would
        // not do.
        if (c == ESC) return c1 == 'p' ? 5 : c1 == 'c' ? 4 : "=tMaEG-d!".indexOf(c1) >= 0 ? 3 : 2;
        switch (c1) {
        case 'V':
            if (left < 3) return 0;
            return at(pos + 2) >= 65 ? 4 : 3;
        case 'k':
            if (left < 4) return 0;
            int m = at(pos + 2);
            if (m >= 65) return 4 + at(pos + 3) <= left ? 4 + at(pos + 3) : 0;
            for (int i = pos + 3; i < len; i++) {
                // EAN and UPC data end at their fixed length or the first non-digit, the others at NUL
                boolean digit = at(i) >= '0' && at(i) <= '9';
                if (at(i) == 0) return i - pos + 1;
                if (m <= 3 && (!digit || i - pos - 3 == (m == 2 ? 13 : 12))) return i - pos;
            }
            return 0;
        case '(':
            return left < 5 ? 0 : 5 + at(pos + 3) + 256 * at(pos + 4);
        case 'v':
            return left < 8 ? 0 : 8 + (at(pos + 4) + 256 * at(pos + 5)) * (at(pos + 6) + 256 * at(pos + 7));
        default:
            // GS sequences not listed are likewise taken as two bytes, whatever parameters the
            // real command has.
            return "!hwfHI".indexOf(c1) >= 0 ? 3 : 2;
        }
    }

    private void status(int c1, int n) throws IOException {
        if (c1 != 4) {
            // Real-time DLE commands other than DLE EOT are only logged, not carried out.
            print("printer: DLE " + c1 + " " + n + " (no answer)");
            return;
        }
        // The status comes only from this property, read at each query, not from any printing
        // done; a real printer reports its sensors.
        String set = System.getProperty("standin.escpos.status", "");
        boolean cover = set.contains("coveropen"), paperEnd = set.contains("paperend");
        int answer;
        switch (n) {
        case 1: answer = 0x16 | (cover || paperEnd ? 0x08 : 0); break;
        case 2: answer = 0x12 | (cover ? 0x04 : 0) | (paperEnd ? 0x20 : 0); break;
        case 3: answer = 0x12; break;
        default: answer = 0x12 | (paperEnd ? 0x6c : 0); break;
        }
        toHost.write(answer);
        toHost.flush();
        print("status: DLE EOT " + n + " -> 0x" + Integer.toHexString(answer));
    }

    private void esc(int c1, int pos, int size) {
        int n = size > 2 ? at(pos + 2) : 0;
        String who = toPrinter() && toDisplay() ? "printer+display" : toDisplay() ? "display" : "printer";
        switch (c1) {
        case '=': selected = n; return;
        case '@': print(who + ": initialize"); return;
        case 't':
            if (toPrinter()) printerTable = table(n);
            if (toDisplay()) displayTable = table(n);
            print(who + ": character table " + n + " (" + table(n).name() + ")");
            return;
        case 'p':
            print("drawer: pulse on pin " + (n % 48 == 0 ? 2 : 5) + ", " + at(pos + 3) * 2 + " ms on, " + at(pos + 4) * 2 + " ms off");
            return;
        }
        if (!toPrinter()) return;
        switch (c1) {
        case 'M': print("printer: font " + (char) ('A' + n % 48)); break;
        case 'a': print("printer: align " + new String[] { "left", "center", "right" }[n % 48 % 3]); break;
        case 'E': print("printer: emphasis " + (n % 2 == 1 ? "on" : "off")); break;
        case 'G': print("printer: double strike " + (n % 2 == 1 ? "on" : "off")); break;
        case '-': print("printer: underline " + n % 48); break;
        case 'd':
            flushLine();
            print("printer: feed " + n + " lines");
            for (int i = 0; i < n; i++) print("printer|");
            break;
        default: print("printer: ESC " + (char) c1 + " (not handled)"); break;
        }
    }

    private void gs(int c1, int pos, int size) {
        if (!toPrinter()) return;
        int n = size > 2 ? at(pos + 2) : 0;
        if (c1 == 'V' || c1 == 'k' || c1 == 'v') flushLine();
        switch (c1) {
        case '!': print("printer: character size " + ((n >> 4 & 7) + 1) + "x" + ((n & 7) + 1) + " (width x height)"); break;
        case 'h':
            if (n == 0) print("printer: barcode height 0 ignored");
            else barcodeHeight = n;
            break;
        case 'w':
            if (n < 2 || n > 6) print("printer: barcode module width " + n + " out of range 2-6, ignored");
            else barcodeWidth = n;
            break;
        // GS f is consumed but ignored, so the barcode text font never changes, unlike on the
        // printer.
        case 'f': break;
        case 'H':
            if (n % 48 > 3) print("printer: barcode text position " + n + " out of range, ignored");
            else barcodeHri = n % 48;
            break;
        case 'V':
            print("printer: ---- " + (n == 65 || n % 48 == 0 ? "full" : "partial") + " cut" + (n >= 65 ? ", feed " + at(pos + 3) : "") + " ----");
            break;
        case 'k': barcode(pos, size); break;
        case 'v': image(pos, size); break;
        // Every GS ( function is logged as a test print, although on the printer only GS ( A is
        // the test print.
        case '(': print("printer: test print"); break;
        default: print("printer: GS " + (char) c1 + " (not handled)"); break;
        }
    }

    private void barcode(int pos, int size) {
        int m = at(pos + 2);
        String[] names = { "UPC-A", "UPC-E", "EAN13", "EAN8", "CODE39", "ITF", "CODABAR", "CODE93", "CODE128" };
        String name = m >= 65 ? (m - 65 < names.length ? names[m - 65] : "type " + m) : (m < 7 ? names[m] : "type " + m);
        int from = m >= 65 ? pos + 4 : pos + 3, to = pos + size - (m < 65 && at(pos + size - 1) == 0 ? 1 : 0);
        StringBuilder data = new StringBuilder();
        boolean setC = false;
        for (int i = from; i < to; i++) {
            if (m == 73 && at(i) == '{' && i + 1 < to) {
                setC = at(++i) == 'C';
                continue;
            }
            if (setC) data.append(String.format("%02d", at(i)));
            else data.append((char) at(i));
        }
        print("printer: barcode " + name + " " + data + " (height " + barcodeHeight + ", module width " + barcodeWidth
                + ", text " + new String[] { "none", "above", "below", "above and below" }[barcodeHri] + ")");
    }

    /** GS v 0: a raster bit image, one bit a dot. */
    private void image(int pos, int size) {
        int black = 0;
        for (int i = pos + 8; i < pos + size; i++) black += Integer.bitCount(at(i));
        // Only the size and the count of black dots are logged; the image itself is not kept.
        print("printer: image " + (at(pos + 4) + 256 * at(pos + 5)) * 8 + "x" + (at(pos + 6) + 256 * at(pos + 7)) + " dots, " + black + " black");
    }

    private void us(int c1, int pos) {
        if (!toDisplay()) return;
        switch (c1) {
        case '$':
            col = Math.min(Math.max(at(pos + 2), 1), 20) - 1;
            row = Math.min(Math.max(at(pos + 3), 1), 2) - 1;
            break;
        // US C, which sets the cursor on the display, is consumed and has no effect here.
        case 'C': break;
        case LF: row = 0; break;
        case '@': print("display: self test"); break;
        }
    }

    private void text(int from, int to) {
        if (toPrinter()) line.append(new String(buf, from, to - from, printerTable));
        if (toDisplay()) {
            for (char ch : new String(buf, from, to - from, displayTable).toCharArray()) {
                screen[row][col] = ch;
                screenChanged = true;
                if (++col == 20) {
                    col = 0;
                    row = (row + 1) % 2;
                }
            }
        }
    }

    private void control(int c) {
        if (toPrinter() && c == LF) {
            print("printer| " + line);
            line.setLength(0);
        }
        if (!toDisplay()) return;
        switch (c) {
        case FF:
            row = col = 0;
            if ((new String(screen[0]) + new String(screen[1])).trim().isEmpty()) break;
            showScreen();
            for (char[] r : screen) Arrays.fill(r, ' ');
            screenChanged = true;
            break;
        case CAN:
            Arrays.fill(screen[row], ' ');
            col = 0;
            screenChanged = true;
            break;
        case LF: row = 1; break;
        case 0x0d: col = 0; break;
        case 0x0b: row = col = 0; break;
        case 0x08: col = Math.max(col - 1, 0); break;
        case 0x09: col = Math.min(col + 1, 19); break;
        }
    }

    private void flushLine() {
        if (line.length() > 0) {
            print("printer| " + line + " (printed by the next command)");
            line.setLength(0);
        }
    }

    private static Charset table(int n) {
        // Table numbers not listed decode as ISO-8859-1, not as the printer's own code page for
        // that number.
        String name = n == 0 ? "IBM437" : n == 2 ? "IBM850" : n == 16 ? "windows-1252" : n == 17 ? "IBM866" : n == 19 ? "IBM00858" : "ISO-8859-1";
        try {
            return Charset.forName(name);
        } catch (RuntimeException e) {
            return StandardCharsets.ISO_8859_1;
        }
    }
}
