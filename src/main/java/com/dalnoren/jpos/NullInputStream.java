/*
 * An input stream whose read returns 0 on every call and never reports end of stream.
 */
package com.dalnoren.jpos;

import java.io.IOException;
import java.io.InputStream;

public class NullInputStream extends InputStream {
	public int read() throws IOException {
	  return 0;
	}
}
