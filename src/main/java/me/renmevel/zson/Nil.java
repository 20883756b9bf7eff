/*
 * Represents the empty list as one shared instance whose car and cdr are itself, with length zero,
 * printing as ().
 */
package me.renmevel.zson;

import java.util.function.IntFunction;

public class Nil implements List {
    private Nil() {}
    public static final Nil NIL = new Nil();
    public T getCar() { return NIL; }
    public T getCdr() { return NIL; }
    public int length() { return 0; }
    public String toString() { return "()"; }
    public <A extends T> A[] toArray(IntFunction<A[]> generator) {
        return generator.apply(0);
    }
}
