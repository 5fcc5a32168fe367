package ads.bridge;

/**
 * Index arithmetic on a square grid of the given width, stored row by row.
 */
public final class IntMath {
    private IntMath() {
    }

    public static int divide(int index, int width) {
        return index / width;
    }

    public static int modulo(int index, int width) {
        return index % width;
    }

    public static int row(int index, int width) {
        return index / width;
    }

    public static int column(int index, int width) {
        return index % width;
    }

    /** The next row or column, wrapping round at the width. */
    public static int advance(int position, int width) {
        return (position + 1) % width;
    }

    /** The previous row or column, wrapping round at the width. */
    public static int previousIndex(int position, int width) {
        return (position + width - 1) % width;
    }

    public static int index(int row, int column, int width) {
        return row * width + column;
    }

    public static int linearIndex(int row, int column, int width) {
        return row * width + column;
    }
}
