package jconnection;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates a zlib-compressed tick payload.
 */
public class PayloadDecompressor {
    private final byte[] data;

    public PayloadDecompressor(byte[] data) {
        this.data = data;
    }

    public void writeTo(OutputStream out) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            byte[] buf = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("bad compressed payload", e);
        } finally {
            inflater.end();
        }
    }
}
