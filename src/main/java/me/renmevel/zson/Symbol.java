/*
 * Reads symbols from a character stream as runs of ASCII letters; read returns one shared instance
 * per name through a static table, while readWithoutInterning and the constructor make unshared
 * ones.
 */
package me.renmevel.zson;

import java.io.IOError;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;

public class Symbol implements T, AppendableToString {

    private String name;

    public Symbol(String name){
        this.name = name;
    }

    /**
     * The first symbol stored under a name wins; later calls with that name return that same
     * object.
     */
    public static Symbol intern(String name){
        Symbol value = new Symbol(name);
        Symbol old = defaultPackage.putIfAbsent(name , value);
        if (old != null){
            return old;
        }else{
            return value;
        }
    }

    public String getName() {
        return name;
    }
    
    public static Symbol read(Reader stream) throws IOException {
        return Symbol.intern(Symbol.readWithoutInterning(stream).getName());
    }

    public static Symbol readWithoutInterning(Reader stream) throws IOException {
        StringBuilder buf = new StringBuilder();
        while (true) {
            // Marking before each read lets reset step back over the first non-letter, so the
            // caller reads it next; the stream must support mark.
            stream.mark(1);
            int c = stream.read();
            if (!isSymbolChar(c)) {
                break;
            }
            buf.append((char)c);
        }

        stream.reset();
        if (buf.length() > 0) {
            return new Symbol(buf.toString());
        }else{
            // Reached when the first character is not a letter, as in "1ab".
            throw new IOException("attempt to read empty symbol?");
        }
    }

    public static boolean isSymbolChar(int c) {
        return (('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z'));
    }

    @Override
    public String toString(){
        try {
            return this.toString(new StringBuffer()).toString();
        }catch(IOException ioe){
            throw new IOError(ioe);
        }
    }

    @Override
    public Appendable toString(Appendable buf) throws IOException {
        // For a symbol named ab this gives #<, then Object's class@hash text, then <ab>>.
        return buf.append("#<").append(super.toString()).append("<").append(this.name).append(">>");
    } 

    private static final HashMap<String, Symbol> defaultPackage = new HashMap<String, Symbol>();
}
