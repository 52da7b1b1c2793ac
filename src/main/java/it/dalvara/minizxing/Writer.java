package it.dalvara.minizxing;

/**
 * The base class for all objects which encode/generate a barcode image.
 */
@SuppressWarnings("ALL")
public interface Writer {
}
