/*
 * Returned by reading when the input stream has no more characters.
 */
package me.renmevel.zson;

public class EOF implements T {}
