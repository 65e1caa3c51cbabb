package com.dalnoren.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip archives holding a single file.
 */
public class ZipTools {

	/** True when the file can be opened as a zip archive. */
	public boolean isZipped(String fileName) {
		try {
			new ZipFile(fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Extracts the archive's first file entry to outFileName. */
	public void UncompressZipFile(String zipFileName, String outFileName) throws IOException {
		ZipFile zip = new ZipFile(zipFileName);
		try {
			for (Enumeration e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) e.nextElement();
				if (entry.isDirectory()) continue;
				InputStream in = zip.getInputStream(entry);
				try {
					Files.copy(in, Paths.get(outFileName), StandardCopyOption.REPLACE_EXISTING);
				} finally {
					in.close();
				}
				return;
			}
		} finally {
			zip.close();
		}
	}
}
