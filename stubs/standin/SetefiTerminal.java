// Stand-in for the Setefi card terminal (CAT) on a serial port, behind the javax.comm stand-in.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

/**
 * No real terminal or bank is reached. It answers the messages SetefiCATService sends, each framed STX fields ETX LRC (LRC =
 * 0x7f XOR every byte from STX to ETX), with the command at byte 10:
 * - 'P' open port: ACK (ACK ETX LRC), then the card message STX "000000000" 'I' ETX LRC;
 * - 'I' amount (bytes 11-18, e.g. "00012,50"): ACK, then the outcome STX "000000000" 'E',
 *   a 19-digit field whose first two digits are the result code, "00", the card type, ETX LRC;
 * - 's' status: ACK, then STX "000000000" 's' ETX LRC;
 * - the host's ACK frames are only logged.
 * System property standin.setefi chooses the run: "approve" (default; result 00, card
 * 4111111111111111 of type 4), "refuse" (result 94) or "nocard" (no card is ever presented, so
 * only Cancel ends the payment); standin.setefi.card presents another card number.
 * What it receives and answers is appended, readable, to ../log/standin/<port>.txt.
 */
public class SetefiTerminal implements SerialDevice {

	static final byte STX = 2, ETX = 3, ACK = 6;
	static final char CARD_TYPE = '4';

	private String portName;
	private OutputStream toHost;
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public void open(String portName, OutputStream toHost) throws IOException {
		this.portName = portName;
		this.toHost = toHost;
		log("port opened, mode " + mode());
	}

	public synchronized void write(byte[] b, int off, int len) throws IOException {
		pending.write(b, off, len);
		byte[] in = pending.toByteArray();
		int start = 0;
		while (start < in.length) {
			if (in[start] != STX && in[start] != ACK) {
				log("received stray byte " + hex(in[start]));
				start++;
				continue;
			}
			int etx = start + 1;
			while (etx < in.length && in[etx] != ETX)
				etx++;
			if (etx + 1 >= in.length)
				break; // frame not complete yet
			handle(in, start, etx + 2);
			start = etx + 2;
		}
		pending.reset();
		pending.write(in, start, in.length - start);
	}

	public void close() {
		log("port closed");
	}

	private void handle(byte[] in, int from, int to) throws IOException {
		String text = readable(in, from, to);
		if (lrc(in, from, to - 1) != in[to - 1]) {
			log("received " + text + " with a wrong checksum, ignored");
			return;
		}
		if (in[from] == ACK) {
			log("received ACK");
			return;
		}
		char cmd = to - from > 11 ? (char) in[from + 10] : '?';
		String mode = mode();
		if (cmd == 'P') {
			log("received open port " + text);
			send(new byte[] { ACK, ETX }, "ACK");
			if (!mode.equals("nocard"))
				send(frame("000000000I"), "card presented");
		} else if (cmd == 'I' && to - from >= 20) {
			String amount = new String(in, from + 11, 8);
			log("received amount " + amount + " " + text);
			send(new byte[] { ACK, ETX }, "ACK");
			if (mode.equals("refuse"))
				send(frame("000000000E" + "94" + "00000000000000000" + "00" + "0"), "refused, result 94");
			else
				send(frame("000000000E" + pad19(card()) + "00" + CARD_TYPE), "approved " + amount + ", card " + card());
		} else if (cmd == 's') {
			log("received status request " + text);
			send(new byte[] { ACK, ETX }, "ACK");
			send(frame("000000000s"), "status");
		} else {
			log("received unknown message " + text);
		}
	}

	private static String mode() {
		return System.getProperty("standin.setefi", "approve");
	}

	private static String card() {
		return System.getProperty("standin.setefi.card", "4111111111111111");
	}

	/** The card number right-aligned in 19 digits, so it starts with the result code "00". */
	private static String pad19(String pan) {
		return "0000000000000000000".substring(pan.length()) + pan;
	}

	private void send(byte[] msg, String what) throws IOException {
		if (msg[0] == ACK)
			msg = new byte[] { ACK, ETX, lrc(msg, 0, 2) };
		toHost.write(msg);
		toHost.flush();
		log("sent " + what);
	}

	private static byte[] frame(String fields) {
		byte[] msg = new byte[fields.length() + 3];
		msg[0] = STX;
		System.arraycopy(fields.getBytes(), 0, msg, 1, fields.length());
		msg[msg.length - 2] = ETX;
		msg[msg.length - 1] = lrc(msg, 0, msg.length - 1);
		return msg;
	}

	private static byte lrc(byte[] b, int from, int to) {
		byte lrc = 0x7f;
		for (int i = from; i < to; i++)
			lrc ^= b[i];
		return lrc;
	}

	private static String readable(byte[] b, int from, int to) {
		StringBuffer s = new StringBuffer();
		for (int i = from; i < to; i++) {
			if (b[i] == STX) s.append("<STX>");
			else if (b[i] == ETX) s.append("<ETX>");
			else if (b[i] == ACK) s.append("<ACK>");
			else if (b[i] >= 32 && b[i] < 127 && i < to - 1) s.append((char) b[i]);
			else s.append('<').append(hex(b[i])).append('>');
		}
		return s.toString();
	}

	private static String hex(byte b) {
		return Integer.toHexString((b & 0xff) | 0x100).substring(1).toUpperCase();
	}

	private void log(String line) {
		try {
			File file = new File("../log/standin/" + portName + ".txt");
			file.getParentFile().mkdirs();
			FileWriter w = new FileWriter(file, true);
			w.write(line + "\n");
			w.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
