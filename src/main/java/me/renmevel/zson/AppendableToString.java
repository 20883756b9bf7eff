/*
 * Lets a value write its printed form into any Appendable sink.
 */
package me.renmevel.zson;

import java.io.IOException;

public interface AppendableToString {
    public abstract Appendable toString(Appendable out) throws java.io.IOException;
}
