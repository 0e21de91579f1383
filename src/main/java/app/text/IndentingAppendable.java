package app.text;

import java.io.IOException;

/**
 * Forwards text to another Appendable, prefixing every line with two spaces.
 */
public final class IndentingAppendable implements Appendable {
    /**
     * True when the next character begins a new line. It starts true so the very first character
     * is indented.
     */
    public boolean atLineStart = true;
    public final Appendable out;

    public IndentingAppendable(Appendable appendable) {
        this.out = appendable;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        // The indent is written lazily, before a line's first character, so a trailing newline
        // leaves no dangling spaces. Example: "a\nb" becomes "  a\n  b".
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        this.atLineStart = c == '\n';
        this.out.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        return append(charSequence, 0, charSequence.length());
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // Only the last character of the range decides whether the next write starts a new line.
        // Null input is treated as empty. Lines that start inside the range are indented here; a
        // final newline leaves the next line's indent to the next write.
        this.atLineStart = end > start && charSequence.charAt(end - 1) == '\n';
        this.out.append(charSequence.subSequence(start, this.atLineStart ? end - 1 : end).toString().replace("\n", "\n  "));
        if (this.atLineStart) {
            this.out.append('\n');
        }
        return this;
    }
}
