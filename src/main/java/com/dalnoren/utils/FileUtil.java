package com.dalnoren.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * A record file written line by line, and file copies.
 */
public class FileUtil {
	private Writer writer;

	/** Opens (creates or truncates) the file for writing; a file that cannot be opened ends the export. */
	public void openFile_W(String fileName) {
		try {
			writer = new FileWriter(fileName);
		} catch (IOException e) {
			throw new UncheckedIOException("FileUtil: cannot open " + fileName, e);
		}
	}

	/** Writes the record as it is; records carry their own line end. A file not opened gets nothing. */
	public void writeRecord(String record) {
		try {
			if (writer != null) writer.write(record);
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
		Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
