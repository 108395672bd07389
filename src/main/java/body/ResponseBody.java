package body;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** The bytes of a response and their content type. */
public final class ResponseBody {
    private final String mimeType;
    private final byte[] bytes;

    public ResponseBody(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] bytes() {
        return bytes;
    }

    /** The body as text, in the charset of its content type (UTF-8 when it names none). */
    public String string() {
        Charset charset = StandardCharsets.UTF_8;
        if (mimeType != null) {
            for (String part : mimeType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("charset=")) {
                    try {
                        charset = Charset.forName(p.substring(8).replace("\"", ""));
                    } catch (IllegalArgumentException ignored) {
                        // unknown charset: keep UTF-8
                    }
                }
            }
        }
        return new String(bytes, charset);
    }
}
