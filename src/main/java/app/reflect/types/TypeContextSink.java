/*
 * Contract for a receiver of type-rendering events: paired start and stop hooks, setters for mode
 * and for excluded and ordered name sets, and read access to names and state.
 */
package app.reflect.types;

import java.util.LinkedHashSet;
import java.util.Set;

public interface TypeContextSink {
    void reset();
    void flush();
    void addRenderer(TypeRenderer renderer);
    void begin();
    void setMode(NameSelector mode);
    void end();
    Set getNames();
    RenderState getState();
    void open();
    void close();
    void setExcluded(Set excluded);
    void setOrdered(LinkedHashSet ordered);
    void skip();
    void finish();
}
