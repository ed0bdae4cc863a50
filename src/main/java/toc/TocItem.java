package toc;

/** A table of contents entry; number is its label such as "3", "3-2" or "12_a". */
public final class TocItem {
    public String number;
}
