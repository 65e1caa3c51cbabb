// Stand-in for the CL programs of the AS400 that the back office declares as external procedures
// (CREATE PROCEDURE ... LANGUAGE CL EXTERNAL NAME 'LIB/PROGRAM', turned by the AS400 driver stand-in
// into a Java procedure of this class, named after the program).
// RKES001C (KLDADB.CRMCUS): extracts the customers of ARMLIB.LXANA00F with a code between RANGE1 and
// RANGE2 changed in the last DAYS days, as '|' lines (code, last name, first name, type, address,
// city, zip code, nation), zips them and sends the zip by FTP to FTPSERVER as FTPUSR into PATH. The
// FTP server of this machine puts the files of that user under the folder named by the system
// property "standin.ftp.dir" (default "work": run/work, the loaders' WORKINGDEST). Answers the
// file's name, CUSyyMMddHHmmss.zip; file types other than CUS give no file and a blank name.
package com.ibm.as400.server;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Programs {

	public static void RKES001C(Connection c, String ftpServer, String ftpUser, String ftpPassword, String path, String days,
			String range1, String range2, String mod, String fileType, String[] fileName) throws SQLException {
		fileName[0] = "";
		if (!"CUS".equals(fileType.trim()))
			return;
		Calendar since = Calendar.getInstance();
		since.add(Calendar.DATE, -Integer.parseInt(days.trim()));
		String base = "CUS" + new SimpleDateFormat("yyMMddHHmmss").format(new java.util.Date());
		PreparedStatement st = c.prepareStatement("select LXCOD, LXRA1, LXRA2, LXCTI, LXIN1, LXLOC, LXCAP, LXNAZ from ARMLIB.LXANA00F"
				+ " where LXCOD between ? and ? and ((LXSUM * 100 + LXAUM) * 100 + LXMUM) * 100 + LXGUM >= ? order by LXCOD");
		st.setLong(1, Long.parseLong(range1.trim()));
		st.setLong(2, Long.parseLong(range2.trim()));
		st.setLong(3, Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(since.getTime())));
		ResultSet rs = st.executeQuery();
		File folder = new File(System.getProperty("standin.ftp.dir", "work"), path.trim());
		folder.mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, base + ".zip")))) {
			zip.putNextEntry(new ZipEntry(base + ".txt"));
			while (rs.next()) {
				StringBuilder line = new StringBuilder();
				for (int i = 1; i <= 8; i++)
					line.append(rs.getString(i) == null ? "" : rs.getString(i).trim()).append(i < 8 ? "|" : "\n");
				zip.write(line.toString().getBytes("UTF-8"));
			}
			zip.closeEntry();
		} catch (java.io.IOException e) {
			throw new SQLException("FTP to " + ftpServer.trim() + ": " + e);
		}
		st.close();
		fileName[0] = base + ".zip";
	}
}
