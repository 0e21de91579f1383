/*
 * Shared static width; it stays 0 until assigned.
 */
package ui;

/**
 * Cell width in pixels of the two-column status grids, computed by myApplication at start-up.
 */
public final class GridMetrics {

    public static int columnWidth;
}
