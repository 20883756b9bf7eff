package me.renmevel.zson;

import java.io.IOException;
import java.io.Reader;

public interface Objet {
	static Objet read(final Reader f) throws IOException {
		f.mark(1);
		final int c = f.read();
		switch (c) {
			case '(':
				f.reset();
				return List.read(f);
			case '0':
				f.reset();
				return Integer.read(f);
			case '\s':
			case '\r':
			case '\n':
			case '\t':
			case '\u000B':
			case '\u000C':
				ZSON.consumeWhitespace(f);
				return read(f);
			case -1:
				return new EOF();
			default:
				if (Symbol.isSymbolChar(c)) {
					f.reset();
					return Symbol.read(f);
				} else
					throw new IOException("Invalid character " + c);
		}
	}
}
