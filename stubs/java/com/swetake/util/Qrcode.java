// Replacement for the swetake Qrcode encoder, handed on to zxing core: calQrcode gives the QR module matrix
// (out[x][y], true = dark) for the data at the set error-correction level and version (0 = smallest that
// fits). zxing picks the encode mode from the data (given as ISO-8859-1 text): byte mode, as set by the
// callers, for any binary data; only data made wholly of digits or QR alphanumerics get the denser mode
// that decodes to the same bytes, since zxing cannot be made to force byte mode.
package com.swetake.util;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class Qrcode {
    private char qrcodeErrorCorrect = 'M';
    private int qrcodeVersion = 7;

    public void setQrcodeErrorCorrect(char c) {
        qrcodeErrorCorrect = c;
    }

    public void setQrcodeEncodeMode(char c) {
    }

    public void setQrcodeVersion(int i) {
        qrcodeVersion = i;
    }

    public boolean[][] calQrcode(byte[] qrcodeData) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (qrcodeVersion > 0) hints.put(EncodeHintType.QR_VERSION, qrcodeVersion);
        try {
            ByteMatrix matrix = Encoder.encode(new String(qrcodeData, StandardCharsets.ISO_8859_1),
                    ErrorCorrectionLevel.valueOf(String.valueOf(qrcodeErrorCorrect)), hints).getMatrix();
            boolean[][] out = new boolean[matrix.getWidth()][matrix.getHeight()];
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    out[x][y] = matrix.get(x, y) == 1;
                }
            }
            return out;
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
