/*
 * JUnit tests for the ZSON reader and printer. The run helper swaps System.in and System.out so
 * that ZSON.main can be fed a string and its printed output captured. The other tests call read,
 * write, toString and the List and Symbol factories directly. Symbols are compared by identity,
 * and the expected text is built from Symbol.toString rather than written out by hand.
 */
package me.renmevel.zson;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import org.junit.Test;

public class ZSONTest {
    /**
     * Feeds input to ZSON.main as standard input and returns everything it prints.
     */
    private static String run(String input) throws IOException {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(buf));
            ZSON.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void mainPrintsEachValueUntilEndOfInput() throws IOException {
        // Values are printed back to back with no separator, and trailing whitespace after the
        // last value ends the input without error.
        assertEquals("#<int(3)<5>>" + Symbol.intern("foo") + "((" + Symbol.intern("b") + "))",
            run("0b101 foo\n((b))  "));
        // An unterminated list makes main print nothing and return normally, whereas ZSON.read on
        // "(a" throws EOFException further down.
        assertEquals("", run("(a (b"));
        assertEquals("()(" + Symbol.intern("a") + " ())", run("() (a ())"));
    }

    @Test
    public void readGivesListOfValuesWithOneInstancePerSymbol() throws IOException {
        T[] values = ((List)ZSON.read("( 0b1 a (b) a)")).toArray();
        assertEquals(4, values.length);
        assertEquals(new Integer(BigInteger.ONE), values[0]);
        assertSame(Symbol.intern("a"), values[1]);
        assertArrayEquals(new T[] {Symbol.intern("b")}, ((List)values[2]).toArray());
        assertSame(values[1], values[3]);
        // Input that is only whitespace reads as an EOF value instead of throwing.
        assertTrue(ZSON.read(" \t\n") instanceof EOF);
    }

    @Test
    public void objetReadsAsT() throws IOException {
        String text = " (a 0b11 (b))";
        assertEquals(T.read(new StringReader(text)).toString(), Objet.read(new StringReader(text)).toString());
    }

    @Test
    public void printsIntegersAndDottedPairs() throws IOException {
        StringWriter w = new StringWriter();
        ZSON.write(new Integer(BigInteger.valueOf(9999)), w);
        ZSON.write(new Integer(BigInteger.valueOf(10000)), w);
        // 9999 prints in decimal and 10000 in hex (0x2710 = 10000). The count in parentheses
        // equals the bit length in each case shown: 5 has 3 bits, and 9999 and 10000 have 14.
        assertEquals("#<int(14)<9999>>#<int(14)<x2710>>", w.toString());
        Symbol a = Symbol.intern("a"), b = Symbol.intern("b");
        assertEquals("(" + a + " . " + b + ")", new Cons(a, b).toString(new StringBuilder()).toString());
    }

    @Test
    public void fromArraySharesInternedCells() {
        Symbol[] a = {Symbol.intern("x"), Symbol.intern("y")};
        List l = List.fromArray(a);
        assertArrayEquals(a, l.toArray());
        assertEquals(2, l.length());
        // A cloned array gives back the same List object, so the cell sharing depends on the
        // elements, not on the array instance.
        assertSame(l, List.fromArray(a.clone()));
        List empty = List.fromArray(new T[0]);
        assertSame(Nil.NIL, empty);
        assertEquals(0, empty.toArray().length);
    }

    @Test
    public void symbolsInternByName() throws IOException {
        assertSame(Symbol.intern("s"), Symbol.intern("s"));
        // Reading stops at "(" and leaves the name "s", but the result is not the interned symbol.
        Symbol fresh = Symbol.readWithoutInterning(new StringReader("s("));
        assertNotSame(Symbol.intern("s"), fresh);
        assertEquals("s", fresh.getName());
    }

    @Test
    public void badInputThrows() {
        // The message gives the code of the rejected character: 53 is '5' and 37 is '%'.
        assertEquals("Invalid character 53", assertThrows(IOException.class, () -> ZSON.read("5")).getMessage());
        assertEquals("Invalid character 37", assertThrows(IOException.class, () -> run("0b1 %")).getMessage());
        assertThrows(EOFException.class, () -> ZSON.read("(a"));
        assertThrows(IOException.class, () -> List.read(new StringReader("a")));
        assertThrows(IOException.class, () -> Symbol.readWithoutInterning(new StringReader("1")));
    }
}
