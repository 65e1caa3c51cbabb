// Stand-in for the Epson fiscal printer (FP90) on a serial port, reached through the javax.comm
// stand-in (files/prod/javapos/armani/standin-ports.properties). It speaks the frame protocol of
// com.dalnoren.jpos.EpsonFPDataLinkLayer: the host sends STX cc 'E' payload kk ETX, the printer
// answers ACK and a reply frame echoing cc (kk = sum of the bytes from cc to the payload's end, mod
// 100), the host then sends ACK. The payloads are those of EpsonFPApplDataLayer. It keeps its state
// (open document, totals, date) while the JVM runs, even when the host closes the port; its
// counters and its electronic journal (DGFE) live in ../log/standin/<port>.counters and .dgfe, and
// the counters are read again each time the port is opened with no document open. What
// it prints, shows on its display and does with the drawer is written to ../log/standin/<port>.txt.
// System property standin.fp.printer: the printer state it reports (0 ok, 2 paper near end,
// 3 offline), default 0.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class EpsonFiscalPrinter implements SerialDevice {
	private static final byte STX = 2, ETX = 3, ACK = 6;
	private static final int NONE = 0, FISCAL = 1, NONFISCAL = 2;
	/** The printers by port name: a printer keeps its state when the host closes the port. */
	private static final Map<String, EpsonFiscalPrinter> printers = new HashMap<>();

	private EpsonFiscalPrinter printer;
	private OutputStream toHost;
	private final StringBuilder frame = new StringBuilder();
	private boolean inFrame = false;

	private File log, dgfe, countersFile;
	private final Properties counters = new Properties();
	private int doc = NONE;
	private long total = 0, paid = 0;
	private int docRow = 0;
	private boolean inPayment = false;
	private final String[] trailer = new String[10];
	private List<String> current = new ArrayList<>(), lastReceipt = new ArrayList<>();
	private long dateOffset = 0;
	private int dgfeCursor = -1;

	public void open(String portName, OutputStream toHost) throws IOException {
		synchronized (printers) {
			printer = printers.get(portName);
			if (printer == null) {
				printer = this;
				File dir = new File("../log/standin");
				dir.mkdirs();
				log = new File(dir, portName + ".txt");
				dgfe = new File(dir, portName + ".dgfe");
				countersFile = new File(dir, portName + ".counters");
				printers.put(portName, this);
			}
		}
		// one printer, one set of counters: read again at each opening while no document is open,
		// so that every program sees the counters the last one left
		synchronized (printer) {
			if (printer.doc == NONE && printer.countersFile.exists()) {
				try (InputStream in = new FileInputStream(printer.countersFile)) {
					printer.counters.load(in);
				}
			}
		}
		this.toHost = toHost;
	}

	public void write(byte[] b, int off, int len) throws IOException {
		for (int i = off; i < off + len; i++) {
			byte c = b[i];
			if (c == STX) {
				inFrame = true;
				frame.setLength(0);
			} else if (inFrame && c == ETX) {
				inFrame = false;
				answer(frame.toString());
			} else if (inFrame) {
				frame.append((char) (c & 0xff));
			}
			// outside a frame only the host's ACK arrives
		}
	}

	public void close() {
		toHost = null;
	}

	/** frame = cc 'E' payload kk: ACK, then the reply with the same cc. */
	private void answer(String f) throws IOException {
		if (f.length() < 5) {
			return;
		}
		String cc = f.substring(0, 2);
		String request = f.substring(3, f.length() - 2);
		String reply;
		synchronized (printer) {
			try {
				reply = printer.execute(request);
			} catch (RuntimeException e) {
				reply = err(12);
			}
		}
		String body = cc + "E" + reply;
		int sum = 0;
		for (int i = 0; i < body.length(); i++) {
			sum += body.charAt(i);
		}
		String out = (char) ACK + "" + (char) STX + body + two(sum % 100) + (char) ETX;
		OutputStream o = toHost;
		if (o != null) {
			o.write(out.getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	// ---- the printer ----

	private String execute(String p) throws IOException {
		String code = p.substring(0, 4);
		switch (code) {
		case "1074": // status
			return code + fld(p, 4, 2) + "00100" + "00001" + System.getProperty("standin.fp.printer", "0") + "0" + "1"
					+ (doc == FISCAL ? (inPayment ? "3" : "0") : doc == NONFISCAL ? "2" : "1") + "0";
		case "1055":
		case "1056":
			print(code.equals("1055") ? "[keyboard locked]" : "[keyboard unlocked]");
			return code;
		case "1062": // display: ndisplay(1) text(40) cursor(2)
			print("DISPLAY |" + fld(p, 7, 20) + "|" + fld(p, 27, 20) + "|");
			return code;
		case "1050":
			print("[drawer opened]");
			return code;
		case "1003": // sale: PLU(40) descr(20) qty*1000(7) pricetype(1) price(9) dept(2)
		case "1004":
		case "1009": // refund
		case "1010": {
			if (doc == NONFISCAL || inPayment) {
				return err(17);
			}
			openFiscal();
			long qty = num(p, 66, 7), price = num(p, 74, 9);
			long amount = Math.round(qty * price / 1000.0);
			boolean refund = code.equals("1009") || code.equals("1010");
			if (qty != 1000) {
				line(String.format("%d x %s", qty / 1000, money(price)));
			}
			line(row((refund ? "RESO " : "") + trim(fld(p, 46, 20)), (refund ? "-" : "") + money(amount) + " R" + fld(p, 83, 2)));
			total += refund ? -amount : amount;
			return code;
		}
		case "1083": // discount: descr(25) value(9) type(1) dept(2) align(1)
			if (doc != FISCAL || inPayment) {
				return err(17);
			}
			long value = num(p, 31, 9);
			if (num(p, 40, 1) == 2) {
				line(row("SUBTOTALE", money(total)));
			}
			line(row(trim(fld(p, 6, 25)), "-" + money(value)));
			total -= value;
			return code;
		case "1086": // subtotal
			if (doc != FISCAL) {
				return err(17);
			}
			line(row("SUBTOTALE", money(total)));
			return code + nine(total) + "1";
		case "1066": // additional description (20)
			if (doc != FISCAL) {
				return err(17);
			}
			line(trim(fld(p, 6, 20)));
			return code;
		case "1068": // trailer line: n(1) text(40), printed when the receipt closes
			if (doc != FISCAL) {
				return err(17);
			}
			trailer[(int) num(p, 6, 1)] = trim(fld(p, 7, 40));
			return code;
		case "1069": // cash payment: type(2) amount(9)
			if (doc != FISCAL) {
				return err(17);
			}
			return "1" + (pay("CONTANTI " + num(p, 6, 2), num(p, 8, 9)) ? "183" : "182");
		case "1084": // payment: descr(25) amount(9)
			if (doc != FISCAL) {
				return err(17);
			}
			pay(trim(fld(p, 6, 25)), num(p, 31, 9));
			return code;
		case "1045": // card type(2); 00 = not paid
			if (doc != FISCAL) {
				return err(17);
			}
			pay(num(p, 6, 2) == 0 ? "NON RISCOSSO" : "CARTA DI CREDITO", total - paid);
			return code;
		case "1028": { // void
			if (doc == NONE) {
				return err(17);
			}
			line("*** ANNULLATO ***");
			int n = counter(doc == FISCAL ? "receipt" : "nonfiscal") + 1;
			closeDoc(doc == NONFISCAL);
			return code + nine(counter("daytotal")) + nine(0) + new SimpleDateFormat("ddMMyyHHmm").format(now()) + four(n);
		}
		case "1063":
			if (doc != NONE) {
				return err(17);
			}
			doc = NONFISCAL;
			line("----- NON FISCALE -----");
			return code;
		case "1064": // non-fiscal text: font(1) text(40)
			if (doc != NONFISCAL) {
				return err(17);
			}
			line(trim(fld(p, 7, 40)));
			return code;
		case "1065":
			if (doc != NONFISCAL) {
				return err(17);
			}
			line("----- FINE NON FISCALE N." + four(counter("nonfiscal") + 1) + " -----");
			closeDoc(true);
			return code;
		case "1047": // duplicate of the last receipt
			if (doc != NONE || lastReceipt.isEmpty()) {
				return err(17);
			}
			print("----- COPIA -----");
			for (String l : lastReceipt) {
				print(l);
			}
			return code;
		case "1070": // receipt number(4), 0 = inside a receipt
			return code + four(counter("receipt")) + (doc == FISCAL ? "0" : "1");
		case "1071": // barcode: type(1) code
			line("BARCODE " + trim(p.substring(7)));
			return code;
		case "1075": // barcode: pos(3) w(1) len(3) hri(1) hrif(1) 00 type(2) code
			line("BARCODE " + trim(p.substring(19)));
			return code;
		case "2001": // X report
		case "3001": // Z report
			if (doc != NONE) {
				return err(17);
			}
			boolean z = code.equals("3001");
			print("===== " + (z ? "CHIUSURA GIORNALIERA N." + four(counter("z") + 1) : "LETTURA GIORNALIERA") + " "
					+ new SimpleDateFormat("dd/MM/yyyy HH:mm").format(now()) + " =====");
			print(row("SCONTRINI FISCALI", "" + counter("receipt")));
			print(row("TOTALE GIORNALIERO", money(counter("daytotal"))));
			if (z) {
				set("z", counter("z") + 1);
				set("receipt", 0);
				set("daytotal", 0);
			}
			return code;
		case "2050": // totals: type(2) index(2); 26 = non-fiscal documents
			long tot = num(p, 4, 2) == 26 ? counter("nonfiscal") : counter("daytotal");
			return code + fld(p, 4, 2) + fld(p, 6, 2) + "+" + nine(tot) + "+" + nine(tot);
		case "4201":
			return code + new SimpleDateFormat("ddMMyyHHmm").format(now());
		case "4001": // set date ddMMyyHHmm
			if (doc != NONE) {
				return err(17);
			}
			try {
				dateOffset = new SimpleDateFormat("ddMMyyHHmm").parse(fld(p, 4, 10)).getTime() - System.currentTimeMillis();
			} catch (ParseException e) {
				return err(10);
			}
			return code;
		case "3099": { // print the journal: from ddMMyy, to ddMMyy
			print("----- STAMPA DGFE " + fld(p, 6, 6) + " - " + fld(p, 12, 6) + " -----");
			for (String[] r : journal(fld(p, 6, 6), fld(p, 12, 6))) {
				print(r[0] + " " + r[1] + " " + r[2] + " " + r[3]);
			}
			return code;
		}
		case "3103": { // read the journal: op(1) 1 first, 2 next, 0 last; kind(1); from(6) to(6); extension(1)
			List<String[]> records = journal(fld(p, 8, 6), fld(p, 14, 6));
			int op = (int) num(p, 6, 1);
			dgfeCursor = op == 1 ? 0 : op == 2 ? dgfeCursor + 1 : records.size() - 1;
			if (num(p, 20, 1) == 0 || dgfeCursor < 0 || dgfeCursor >= records.size()) {
				return "3102";
			}
			String[] r = records.get(dgfeCursor);
			return "3103" + r[0] + r[1] + r[2] + (r[3] + " ".repeat(40)).substring(0, 40);
		}
		default:
			return err(18);
		}
	}

	private void openFiscal() throws IOException {
		if (doc == NONE) {
			doc = FISCAL;
			total = 0;
			paid = 0;
			line("----- SCONTRINO FISCALE -----");
		}
	}

	/** Pays; the receipt closes, with its total, trailer and number, when it is paid in full. */
	private boolean pay(String how, long amount) throws IOException {
		if (!inPayment) {
			line(row("TOTALE", money(total)));
			inPayment = true;
		}
		line(row(how, money(amount)));
		paid += amount;
		if (paid < total) {
			return false;
		}
		if (paid > total) {
			line(row("RESTO", money(paid - total)));
		}
		for (String t : trailer) {
			if (t != null) {
				line(t);
			}
		}
		set("daytotal", counter("daytotal") + total);
		line("SCONTRINO N." + four(counter("receipt") + 1) + " " + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(now()));
		closeDoc(false);
		return true;
	}

	private void closeDoc(boolean nonFiscal) throws IOException {
		// each line goes to the journal with its document's number
		int n = set(nonFiscal ? "nonfiscal" : "receipt", counter(nonFiscal ? "nonfiscal" : "receipt") + 1);
		String date = new SimpleDateFormat("ddMMyy").format(now());
		try (PrintWriter w = new PrintWriter(new FileWriter(dgfe, true))) {
			int r = 0;
			for (String l : current) {
				w.println(date + "|" + four(n) + "|" + four(++r) + "|" + l);
			}
		}
		if (!nonFiscal) {
			lastReceipt = current;
		}
		current = new ArrayList<>();
		doc = NONE;
		inPayment = false;
		java.util.Arrays.fill(trailer, null);
	}

	/** Journal records dated from..to (ddMMyy): date, number, row, text. */
	private List<String[]> journal(String from, String to) throws IOException {
		List<String[]> records = new ArrayList<>();
		if (!dgfe.exists()) {
			return records;
		}
		for (String l : Files.readAllLines(dgfe.toPath(), StandardCharsets.ISO_8859_1)) {
			String[] r = l.split("\\|", 4);
			if (r.length == 4 && ymd(r[0]).compareTo(ymd(from)) >= 0 && ymd(r[0]).compareTo(ymd(to)) <= 0) {
				records.add(r);
			}
		}
		return records;
	}

	private static String ymd(String ddMMyy) {
		return ddMMyy.substring(4, 6) + ddMMyy.substring(2, 4) + ddMMyy.substring(0, 2);
	}

	private void line(String text) throws IOException {
		current.add(text);
		print(text);
	}

	private void print(String text) throws IOException {
		try (PrintWriter w = new PrintWriter(new FileWriter(log, true))) {
			w.println(text);
		}
	}

	private Date now() {
		return new Date(System.currentTimeMillis() + dateOffset);
	}

	private int counter(String name) {
		return Integer.parseInt(counters.getProperty(name, "0"));
	}

	private int set(String name, long value) throws IOException {
		counters.setProperty(name, String.valueOf(value));
		try (OutputStream out = new FileOutputStream(countersFile)) {
			counters.store(out, "stand-in fiscal printer counters");
		}
		return (int) value;
	}

	private static String err(int code) {
		return "ERR  " + two(code);
	}

	private static String fld(String p, int off, int len) {
		return p.length() >= off + len ? p.substring(off, off + len) : p.length() > off ? p.substring(off) : "";
	}

	private static long num(String p, int off, int len) {
		return Long.parseLong(fld(p, off, len).trim());
	}

	private static String trim(String s) {
		return s.replaceAll("\\s+$", "");
	}

	private static String row(String left, String right) {
		int pad = Math.max(1, 40 - left.length() - right.length());
		return left + " ".repeat(pad) + right;
	}

	private static String money(long cents) {
		return String.format("%d,%02d", cents / 100, Math.abs(cents % 100));
	}

	private static String two(long n) {
		return String.format("%02d", n % 100);
	}

	private static String four(long n) {
		return String.format("%04d", n % 10000);
	}

	private static String nine(long n) {
		return String.format("%09d", Math.abs(n) % 1000000000L);
	}
}
