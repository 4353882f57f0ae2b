/*
 * Jackson serializer that builds the quoted JSON string itself and hands it to the generator as a
 * raw value, escaping control characters and DEL as well as non-ASCII text.
 */
package com.lorvevel.hemu.merchant.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes strings as JSON with every non-ASCII character escaped as \\uXXXX.
 */
public class StringUnicodeSerializer extends JsonSerializer<String> {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Holds the string length plus the two quotes; escapes grow the buffer as needed.
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    if (c < 0x20 || c > 0x7e) {
                        sb.append("\\u")
                                .append(HEX[(c >> 12) & 0xF])
                                .append(HEX[(c >> 8) & 0xF])
                                .append(HEX[(c >> 4) & 0xF])
                                .append(HEX[c & 0xF]);
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        // Raw output bypasses Jackson's escaping, so the quoting and escaping above must be
        // complete.
        gen.writeRawValue(sb.toString());
    }
}
