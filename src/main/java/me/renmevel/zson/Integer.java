/*
 * Wraps an arbitrary-size integer parsed from a binary literal and printed as a tagged form
 * showing its bit length and value. read consumes the 0b prefix and digits, leaving the stream at
 * the first other character; equality and hashing follow the wrapped BigInteger.
 */
package me.renmevel.zson;

import java.math.BigInteger;

public class Integer implements T {
    public Integer(BigInteger value) {
        this.value = value;
    }
    // Reads a binary literal of the form 0b followed by binary digits.
    public static Integer read(java.io.Reader stream) throws java.io.IOException {
        int firstChar = stream.read();
        assert '0' == firstChar;
        int secondChar = stream.read();
        assert 'b' == secondChar;
        BigInteger result = BigInteger.ZERO;
        while (true) {
            // Marking before each read lets the first non-binary character be pushed back by
            // reset, so the caller sees it next; the stream must support mark.
            stream.mark(1);
            int c = stream.read();
            if ('0' == c || '1' == c) {
                // Each digit doubles the total and adds one for a 1, so 0b101 goes 1, 2, 5.
                result = result.shiftLeft(1);
                if ('1' == c)
                    result = result.add(BigInteger.ONE);
            } else {
                stream.reset();
                break;
            }
        }
        return new Integer(result);
    }
    public BigInteger getValue() { return value; }
    public String toString() {
        try {
            return toString(new StringBuffer()).toString();
        } catch (java.io.IOException ioe) {
            throw new java.io.IOError(ioe);
        }
    }
    public Appendable toString(Appendable buf) throws java.io.IOException {
        // The bit length comes first, so the value 5 prints as #<int(3)<5>>.
        buf = buf.append("#<int(")
            .append(String.valueOf(value.bitLength()))
            .append(")<");
        BigInteger fourNines = BigInteger.valueOf( 9999 );
        // Values above 9999 switch to hexadecimal with an x prefix, so 65535 prints as
        // #<int(16)<xffff>>.
        if (value.compareTo(fourNines) > 0) {
            buf.append("x").append(value.toString(16));
        } else {
            buf.append(value.toString(10));
        }
        return buf.append(">>");
    }
    public boolean equals(Object o) {
        if (o instanceof Integer) {
            Integer i = (Integer)o;
            return i.value.equals(value);
        } else {
            return false;
        }
    }
    public int hashCode() {
        return value.hashCode();
    }

    final BigInteger value;
}
