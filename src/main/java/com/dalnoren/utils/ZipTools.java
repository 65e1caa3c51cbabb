package com.dalnoren.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
				OutputStream out = new FileOutputStream(outFileName);
				try {
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
				} finally {
					out.close();
					in.close();
				}
				return;
			}
		} finally {
			zip.close();
		}
	}
}
