/*
 * Declares a single barcode format constant, CODE_128.
 */
package barcode;

public enum BarcodeFormat {
    CODE_128
}
