/*
 * Checks that IndentingAppendable writes its indent lazily, just before each line's first
 * character.
 */
package app.text;

import static org.junit.Assert.*;

import org.junit.Test;

/** Glide's GlideException.IndentedAppendable copy: every line gets a two-space indent. */
public class IndentingAppendableTest {

    @Test
    public void indentsEachLineOnlyWhenItsFirstCharacterArrives() throws Exception {
        StringBuilder out = new StringBuilder();
        IndentingAppendable indented = new IndentingAppendable(out);
        for (char c : "a\nb\n".toCharArray()) indented.append(c);
        // The null append adds nothing, the range 1..2 adds only "y", and the final newline gets
        // no indent because nothing follows it.
        indented.append("cause\nmore\n").append(null).append("xyz", 1, 2);
        assertEquals("  a\n  b\n  cause\n  more\n  y", out.toString());
    }
}
