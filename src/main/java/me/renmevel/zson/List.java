/*
 * Defines the list shape shared by Cons and Nil and builds lists from arrays or from parenthesized
 * text. read checks the opening parenthesis, then read2 parses one element and recurses for the
 * rest until ')'.
 */
package me.renmevel.zson;

import java.util.function.IntFunction;

public interface List extends T {
    public T getCar();
    public T getCdr();
    public int length();
    public default T[] toArray() {
        return toArray(T[]::new);
    }
    public <A extends T> A[] toArray(IntFunction<A[]> generator);
    public static <A extends T> List fromArray(A[] a) {
        if (a.length == 0) {
            return Nil.NIL;
        } else {
            List result = Nil.NIL;
            // Walks the array backwards so consing onto the front keeps the original order; {a, b}
            // yields (a b).
            for (int i = a.length; i-- > 0; ) {
                result = Cons.intern(a[i], result);
            }
            return result;
        }
    }
    public static List read(java.io.Reader stream) throws java.io.IOException {
        int c = stream.read();
        if ('(' != c)
            throw new java.io.IOException("Cons.read called but not at a cons.");
        return read2(stream);
    }
    public static List read2(java.io.Reader stream) throws java.io.IOException {
        ZSON.consumeWhitespace(stream);
        // Marks before peeking so a character other than ')' can be returned for T.read to parse.
        stream.mark(1);
        int c = stream.read();
        if (')' == c) {
            return Nil.NIL;
        } else if (-1 == c) {
            throw new java.io.EOFException("Only white space from here to EOF");
        } else {
            stream.reset();
            T a = T.read(stream);
            // The tail is parsed before the pair is built, so call-stack depth grows with list
            // length.
            T d = read2(stream);
            return new Cons(a, d);
        }
    }
}
