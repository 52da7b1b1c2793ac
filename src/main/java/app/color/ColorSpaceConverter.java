/*
 * Turns an HSLuv triple of hue in degrees, saturation and lightness into sRGB channels through a
 * chain of static steps: hsluvToLch, lchToLuv, luvToXyz, then xyzToRgb. Only hsluvToLch uses
 * saturation, scaling it against maxChroma, which is the shortest forward distance along the hue
 * angle to the six lines getChromaBounds builds for that lightness. Every step reads the public
 * static matrices and constants, so reassigning one changes all later conversions.
 */
package app.color;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts colors from the HSLuv color space to sRGB.
 */
public class ColorSpaceConverter {

    /**
     * Row c dotted with an XYZ triple gives linear channel c; getChromaBounds reads the same rows,
     * so the chroma limits and the output agree.
     */
    public static double[][] xyzToRgbMatrix = new double[][] {
            {3.240969941904521, -1.537383177570093, -0.498610760293},
            {-0.96924363628087, 1.87596750150772, 0.041555057407175},
            {0.055630079696993, -0.20397695888897, 1.056971514242878}
    };

    public static double[][] rgbToXyzMatrix = new double[][] {
            {0.41239079926595, 0.35758433938387, 0.18048078840183},
            {0.21263900587151, 0.71516867876775, 0.072192315360733},
            {0.019330818715591, 0.11919477979462, 0.95053215224966}
    };

    public static double unitScale = 1.0;
    public static double whitePointU = 0.19783000664283;
    public static double whitePointV = 0.46831999493879;
    public static double kappa = 903.2962962;
    public static double epsilon = 0.0088564516;

    /**
     * Loops over a.length, so b must be at least as long; here a 3-entry matrix row meets a
     * 3-entry tuple.
     */
    public static double dotProduct(double[] a, double[] b) {
        double sum = 0.0;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    /**
     * Returns six lines, two per matrix row for t = 0 and t = 1, each stored as {slope, intercept}
     * for rayLength. At lightness 0 the t = 0 denominator is 0, but hsluvToLch returns before
     * reaching here.
     */
    public static List<double[]> getChromaBounds(double lightness) {
        double sub1 = Math.pow(lightness + 16, 3) / 1560896;
        double sub2 = sub1 > epsilon ? sub1 : lightness / kappa;

        List<double[]> bounds = new ArrayList<>();
        for (int c = 0; c < 3; c++) {
            double m1 = xyzToRgbMatrix[c][0];
            double m2 = xyzToRgbMatrix[c][1];
            double m3 = xyzToRgbMatrix[c][2];

            for (int t = 0; t < 2; t++) {
                double top1 = (284517 * m1 - 94839 * m3) * sub2;
                double top2 = (838422 * m3 + 769860 * m2 + 731718 * m1) * lightness * sub2 - 769860 * t * lightness;
                double bottom = (632260 * m3 - 126452 * m2) * sub2 + 126452 * t;
                bounds.add(new double[]{ top1 / bottom, top2 / bottom });
            }
        }

        return bounds;
    }

    /**
     * valid is false for negative lengths and also for NaN, since NaN >= 0 is false.
     */
    public static class RayIntersection {
        public final double length;
        public final boolean valid;

        public RayIntersection(double length) {
            this.valid = length >= 0;
            this.length = length;
        }
    }

    /**
     * Solves r sin(theta) = m r cos(theta) + b for r, the distance from the origin to the line
     * along angle theta.
     */
    public static RayIntersection rayLength(double theta, double[] line) {
        double len = line[1] / (Math.sin(theta) - line[0] * Math.cos(theta));
        return new RayIntersection(len);
    }

    /**
     * If no bound gives a valid length, the result stays Double.MAX_VALUE.
     */
    public static double maxChroma(double l, double h) {
        double minLength = Double.MAX_VALUE;
        double hRad = h / 360.0 * Math.PI * 2;
        List<double[]> bounds = getChromaBounds(l);

        for (double[] b : bounds) {
            RayIntersection length = rayLength(hRad, b);
            if (length.valid) minLength = Math.min(minLength, length.length);
        }

        return minLength;
    }

    public static double[] hsluvToLch(double[] tuple) {
        double h = tuple[0];
        double s = tuple[1];
        double l = tuple[2];

        double max;

        // Near lightness 100 or 0, chroma is forced to 0 whatever the saturation.
        if (l > 99.9999999) {
            return new double[]{ 100, 0.0, h };
        }
        if (l < 0.00000001) {
            return new double[]{ 0.0, 0.0, h };
        }
        max = maxChroma(l, h);
        // Saturation is a percentage of the limit: s = 50 with max 80 gives c = 40.
        double c = max / 100.0 * s;

        return new double[]{ l, c, h };
    }

    /**
     * Example: l = 50 takes the cubic branch, (66 / 116)^3 ≈ 0.1842 times unitScale.
     */
    public static double lightnessToY(double l) {
        return l <= 8
                ? unitScale * l / kappa
                : unitScale * Math.pow((l + 16) / 116, 3);
    }

    public static double[] lchToLuv(double[] tuple) {
        double l = tuple[0];
        double c = tuple[1];
        double h = tuple[2];

        double hRad = h / 360.0 * 2 * Math.PI;
        double u = Math.cos(hRad) * c;
        double v = Math.sin(hRad) * c;

        return new double[]{ l, u, v };
    }

    public static double[] luvToXyz(double[] tuple) {
        double l = tuple[0];
        double u = tuple[1];
        double v = tuple[2];

        // Returns black before u / (13 l) would divide by zero; only an exact 0 is caught.
        if (l == 0.0) return new double[]{ 0.0, 0.0, 0.0 };

        double varU = u / (13.0 * l) + whitePointU;
        double varV = v / (13.0 * l) + whitePointV;
        double y = lightnessToY(l);
        // The denominator reduces to -4 varV, so x = 9 y varU / (4 varV).
        double x = 0 - (9 * y * varU) / (((varU - 4) * varV) - varU * varV);
        double z = (9 * y - (15 * varV * y) - (varV * x)) / (3 * varV);

        return new double[]{ x, y, z };
    }

    /**
     * No clamping: 0.5 gives about 0.7354, inputs above 1 give more than 1, and negatives take the
     * linear branch.
     */
    public static double linearToSrgb(double value) {
        return value <= 0.0031308
                ? 12.92 * value
                : 1.055 * Math.pow(value, 1.0 / 2.4) - 0.055;
    }

    public static double[] xyzToRgb(double[] tuple) {
        return new double[]{
                linearToSrgb(dotProduct(xyzToRgbMatrix[0], tuple)),
                linearToSrgb(dotProduct(xyzToRgbMatrix[1], tuple)),
                linearToSrgb(dotProduct(xyzToRgbMatrix[2], tuple))
        };
    }

    public static double[] lchToRgb(double[] tuple) {
        return xyzToRgb(luvToXyz(lchToLuv(tuple)));
    }

    public static double[] hsluvToRgb(double[] tuple) {
        return lchToRgb(hsluvToLch(tuple));
    }
}
