package options;

/**
 * Shelf sort choices. The index of the chosen label is stored under KEY_BOOKSELFSORT_2023, so the
 * order here is the order the shelf query sorts by.
 */
public final class SortOptions {
    public static final String[] labels = {"대출일순", "반납일순", "이름순"};

    private SortOptions() {
    }
}
