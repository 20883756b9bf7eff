package me.renmevel.zson;

public interface T extends Objet {
    public static T read( java.io.Reader stream ) throws java.io.IOException {
        stream.mark(1);
        int c = stream.read();
        switch (c) {
            case ' ':
            case '\t':
            case '\u000B':
            case '\u000C':
            case '\n':
            case '\r':
                ZSON.consumeWhitespace(stream);
                return read(stream);
            case -1:
                return new EOF();
            case '0':
                stream.reset();
                return Integer.read(stream);
            case '(':
                stream.reset();
                return List.read(stream);
            default:
                if (Symbol.isSymbolChar(c)) {
                    stream.reset();
                    return Symbol.read(stream);
                } else {
                    throw new java.io.IOException("Invalid character "+c);
                }
        }
    }
}
