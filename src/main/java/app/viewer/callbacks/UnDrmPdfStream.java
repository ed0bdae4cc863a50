/*
 * Adapts an UnDrmInputStream to the PDF library's Document.PDFStream, so the reader can pull
 * document bytes through it; size, read, seek and tell are passed on to the wrapped stream.
 */
package app.viewer.callbacks;

import com.bdb.UnDrmInputStream;
import com.radaee.pdf.Document;

import kotlin.jvm.internal.Intrinsics;
import app.util.BuildConstants;

public final class UnDrmPdfStream implements Document.PDFStream {
    public final UnDrmInputStream stream;

    public UnDrmPdfStream(UnDrmInputStream unDrmInputStream) {
        this.stream = unDrmInputStream;
    }

    @Override
    public final int get_size() {
        int length;
        // An exception and a negative length both report a size of 0.
        try {
            length = this.stream.getLength();
            int flag = BuildConstants.FLAG;
        } catch (Exception e) {
            Intrinsics.checkNotNull(e.getMessage());
            int flag = BuildConstants.FLAG;
            return 0;
        }
        if (length < 0) {
            return 0;
        }
        return length;
    }

    @Override
    public final int read(byte[] bArr) {
        int read;
        try {
            read = this.stream.read(bArr);
        } catch (Exception e) {
            Intrinsics.checkNotNull(e.getMessage());
            int flag = BuildConstants.FLAG;
            return 0;
        }
        // End of stream (-1) and a failed read both return 0, so the caller cannot tell either one
        // apart from an empty read.
        if (read < 0) {
            return 0;
        }
        return read;
    }

    @Override
    public final void seek(int i) {
        UnDrmInputStream unDrmInputStream = this.stream;
        // Position mode is switched on before each absolute seek.
        unDrmInputStream.setPositionMode(true);
        unDrmInputStream.setPosition(i);
    }

    @Override
    public final int tell() {
        return this.stream.getPosition();
    }

    @Override
    public final int write(byte[] bArr) {
        // Accepts no bytes: after the null check it returns 0 every time.
        Intrinsics.checkNotNullParameter(bArr, "data");
        int i = BuildConstants.FLAG;
        return 0;
    }

    @Override
    public final boolean writeable() {
        int i = BuildConstants.FLAG;
        return true;
    }
}
