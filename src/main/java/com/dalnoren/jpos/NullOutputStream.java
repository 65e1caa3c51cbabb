/*
 * An output stream that accepts every byte written and discards it.
 */
package com.dalnoren.jpos;

import java.io.IOException;
import java.io.OutputStream;

public class NullOutputStream extends OutputStream {
	public void write(int b) throws IOException {
		//Do Nothing
	}
}
