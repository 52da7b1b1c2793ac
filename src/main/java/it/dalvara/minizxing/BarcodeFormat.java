package it.dalvara.minizxing;

/**
 * Enumerates barcode formats known to this package. Please keep alphabetized.
 *
 */
public enum BarcodeFormat {

  /** Only 1D */
  CODE_128,
}
