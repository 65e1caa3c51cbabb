package com.dalnoren.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;

/**
 * A record file written line by line, and file copies.
 */
public class FileUtil {
	private Writer writer;

	/** Opens (creates or truncates) the file for writing. */
	public void openFile_W(String fileName) {
		try {
			writer = new FileWriter(fileName);
		} catch (IOException e) {
			System.err.println("FileUtil: cannot open " + fileName + ": " + e);
		}
	}

	/** Writes the record as it is; records carry their own line end. */
	public void writeRecord(String record) {
		try {
			writer.write(record);
		} catch (IOException e) {
			System.err.println("FileUtil: cannot write: " + e);
		}
	}

	public void closeFile() {
		try {
			if (writer != null) writer.close();
		} catch (IOException e) {
			System.err.println("FileUtil: cannot close: " + e);
		}
		writer = null;
	}

	public static void copyFile(File source, File dest) throws IOException {
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(dest);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
