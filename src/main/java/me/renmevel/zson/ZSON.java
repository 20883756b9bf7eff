package me.renmevel.zson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class ZSON {
    public static void main(String[] arguments) throws java.io.IOException {
        try (
            InputStreamReader isr = new InputStreamReader(System.in);
            BufferedReader in = new BufferedReader(isr);
            PrintWriter out = new PrintWriter(System.out);
        ) {
            try {
                while (true) {
                    T value = read(in);
                    if (value instanceof EOF)
                        break;
                    write(value, out);
                    out.flush();
                }
            } catch ( java.io.EOFException eof ) {
            }
        }
    }

    public static T read(String string) throws java.io.IOException {
        return read(new java.io.StringReader(string));
    }

    public static T read(java.io.Reader stream) throws java.io.IOException {
        return T.read(stream);
    }

    public static void write(T o, java.io.Writer w) throws java.io.IOException {
        w.write(o.toString());
    }

    public static void consumeWhitespace(java.io.Reader stream) throws java.io.IOException {
        int c;
        do {
            stream.mark(1);
            c = stream.read();
        } while (" \t\u000b\f\n\r".chars().anyMatch(java.lang.Integer.valueOf(c)::equals));
        stream.reset();
    }
}
