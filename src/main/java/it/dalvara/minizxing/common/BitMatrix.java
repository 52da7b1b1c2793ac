package it.dalvara.minizxing.common;

/**
 * A two-dimensional grid of bits, as a barcode writer returns it: get(x, y) is true where the cell
 * is dark. Written from its callers (the cash top-up barcode screens), which read width, height and
 * get(x, y).
 */
public final class BitMatrix {

  private final int width;
  private final int height;
  private final boolean[] cells;

  public BitMatrix(int width, int height) {
    this.width = width;
    this.height = height;
    this.cells = new boolean[width * height];
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public boolean get(int x, int y) {
    return cells[y * width + x];
  }

  public void set(int x, int y) {
    cells[y * width + x] = true;
  }
}
