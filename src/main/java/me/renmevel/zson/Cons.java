/*
 * Holds a pair of values that chains into a list through its second slot, ending at Nil or, for a
 * dotted pair, at any other value. intern shares equal pairs through a static map, and printing
 * walks the chain recursively.
 */
package me.renmevel.zson;

import java.io.IOException;
import java.util.function.IntFunction;

public class Cons implements List, AppendableToString {
    // Returns a shared instance for equal conses, creating one if none is stored yet.
    public static synchronized Cons intern(T car, T cdr) {
        Cons value = new Cons(car, cdr);
        Cons old = store.putIfAbsent(value, value);
        if (old != null)
            return old;
        else
            return value;
    }

    public Cons(T car, T cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public T getCar() {
        return car;
    }

    public T getCdr() {
        return cdr;
    }

    /**
     * Counts one for this pair plus the rest, so a three-element list recurses three times before
     * Nil returns 0; the cdr must be a List here.
     */
    public int length() {
        return 1 + ((List)cdr).length();
    }

    public <A extends T> A[] toArray(IntFunction<A[]> generator) {
        int len = length();
        A[] result = generator.apply(len);
        int i = 0;
        // Follows cdr links until Nil, storing each car in order into an array already sized by
        // length(), so the index stays below len.
        for (List p = this; !(p instanceof Nil); p = (List)p.getCdr()) {
            assert p != null;
            assert i < len;
            ((T[])result)[i] = p.getCar();
            i++;
        }
        return result;
    }

    public String toString() {
        try {
            return toString(new StringBuilder()).toString();
        } catch (IOException ioe) {
            throw new java.io.IOError(ioe);
        }
    }

    public Appendable toString(Appendable buf) throws java.io.IOException {
        buf.append("(");
        return toString2(buf);
    }

    /**
     * Prints the remaining elements without an opening parenthesis, so toString writes '(' once
     * and each step adds a space and the next car; a cdr that is neither Cons nor Nil follows ' .
     * ', giving (a . b), and ')' is written once at the end.
     */
    public Appendable toString2(Appendable buf) throws java.io.IOException {
        buf.append(car.toString());
        if (cdr instanceof Cons) {
            buf.append(" ");
            return ((Cons)cdr).toString2(buf);
        } else {
            if (!(cdr instanceof Nil))
                buf.append(" . ").append(cdr.toString());
            return buf.append(")");
        }
    }

    public boolean equals(Object o) {
        if (o instanceof Cons) {
            Cons c = (Cons)o;
            // Slots are compared by reference, not by their own equals, so pairs holding equal but
            // distinct elements are unequal.
            return car == c.car && cdr == c.cdr;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int carHash = car.hashCode();
        int cdrHash = cdr.hashCode();
        // Shifting the car hash left before the XOR means swapping car and cdr usually changes the
        // hash.
        return (carHash<<1) ^ cdrHash;
    }

    private T car, cdr;

    /**
     * Maps each interned pair to itself, so a lookup with a fresh equal pair returns the stored
     * one.
     */
    private static final java.util.Map<Cons,Cons> store = new java.util.HashMap<Cons, Cons>();
}
