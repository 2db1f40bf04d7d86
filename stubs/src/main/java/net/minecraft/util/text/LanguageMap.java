// Stand-in for Minecraft's LanguageMap (host), not its code: the en_us translation table loaded from classpath lang files.
package net.minecraft.util.text;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LanguageMap {
    private static final Map<String, String> TABLE = new LinkedHashMap<>();

    private LanguageMap() {}

    /** Adds the entries of assets/<namespace>/lang/en_us.json, if that resource exists. */
    public static synchronized void load(String namespace) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = LanguageMap.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream(path)) {
            if (in == null) return;
            // Values are stored as written. Minecraft's loader also rewrites %d and %f specifiers,
            // with an optional n$ index, into %s; this stub does not, so such placeholders stay
            // literal in translations.
            TABLE.putAll(new Parser(new String(in.readAllBytes(), StandardCharsets.UTF_8), path).object());
        } catch (IOException e) {
            throw new UncheckedIOException("Reading " + path, e);
        }
    }

    public static synchronized String translate(String key) {
        return TABLE.getOrDefault(key, key);
    }

    public static synchronized boolean has(String key) {
        return TABLE.containsKey(key);
    }

    /** Parser for a flat JSON object of string keys to string values. */
    private static final class Parser {
        private final String s;
        private final String source;
        private int pos;

        Parser(String s, String source) {
            this.s = s.startsWith("\uFEFF") ? s.substring(1) : s;
            this.source = source;
        }

        Map<String, String> object() {
            Map<String, String> map = new LinkedHashMap<>();
            expect('{');
            if (peek() == '}') pos++;
            else {
                while (true) {
                    String key = string();
                    expect(':');
                    // Only string values are accepted here: a number or boolean value throws
                    // IllegalArgumentException, whereas Minecraft's loader reads any JSON
                    // primitive as text.
                    map.put(key, string());
                    char c = next();
                    if (c == '}') break;
                    if (c != ',') throw error("expected ',' or '}'");
                }
            }
            if (peek() != 0) throw error("trailing content");
            return map;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= s.length()) throw error("unterminated string");
                char c = s.charAt(pos++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                if (pos >= s.length()) throw error("unterminated escape");
                char e = s.charAt(pos++);
                switch (e) {
                    case '"', '\\', '/' -> sb.append(e);
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> {
                        if (pos + 4 > s.length()) throw error("short \\u escape");
                        try {
                            sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error("bad \\u escape");
                        }
                        pos += 4;
                    }
                    default -> throw error("bad escape \\" + e);
                }
            }
        }

        /** Next non-whitespace char without consuming it; 0 at end. */
        private char peek() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
            return pos < s.length() ? s.charAt(pos) : 0;
        }

        private char next() {
            char c = peek();
            if (c == 0) throw error("unexpected end");
            pos++;
            return c;
        }

        private void expect(char c) {
            if (next() != c) throw error("expected '" + c + "'");
        }

        private IllegalArgumentException error(String msg) {
            return new IllegalArgumentException(source + ": " + msg + " at offset " + pos);
        }
    }
}
