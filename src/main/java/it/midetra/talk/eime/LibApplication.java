/*
 * Declares native entry points and static wrappers that forward to them. Most natives take a
 * leading int selector followed by the call's arguments. The wrappers take that selector as their
 * last parameter and move it to the front, so each wrapper is a fixed argument reordering with no
 * logic of its own. The argument types and order in a wrapper decide which native overload Java
 * binds at compile time. Any call fails with UnsatisfiedLinkError unless a native implementation
 * has been bound for that method first.
 */
package it.midetra.talk.eime;

public class LibApplication {
    
    /**
     * Unlike the i family, a, c and u take no leading selector, so their arguments pass to the
     * native side unchanged.
     */
    public static native Object a(Object object);

    public static native void c(Object object, Object object2, Object object3, Object object4);

    public static native int i(int i2);

    public static native int i(int i2, Object object);

    public static native int i(int i2, Object object, int i3);

    public static native int i(int i2, Object object, Object object2, int i3, int i4);

    /**
     * Java cannot overload on return type alone, so natives whose parameter lists match another's
     * get a suffixed name. Here i_4(int, Object) returns long beside the int-returning i(int,
     * Object), and i_6, i_9, i_17, i_21 and i_23 share that same parameter list.
     */
    public static native long i_4(int i2, Object object);

    /**
     * Same single-int parameter list as i(int), but it returns Object, hence the separate name.
     */
    public static native Object i_5(int i2);

    public static native Object i(int i2, int i3);

    public static native Object i(int i2, Object object, Object object2);

    /**
     * Void counterpart of i(int) and i_5(int); getConstant, getObject and runAction differ only in
     * which of the three they reach.
     */
    public static native void i_8(int i2);

    public static native void i_9(int i2, Object object);

    public static native void i(int i2, Object object, double d, double d2, int i3, Object object2);

    public static native void i(int i2, Object object, double d, double d2, int i3, Object object2, Object object3);

    public static native boolean i_17(int i2, Object object);

    public static native void u();

    public static native void i(int i2, boolean z);

    public static native void i_10(int i2, Object object, int i3);

    public static native void i(int i2, Object object, int i3, Object object2, int i4, int i5);

    public static native void i_11(int i2, Object object, Object object2);

    public static native void i(int i2, Object object, Object object2, double d, double d2, int i3, Object object3);

    public static native void i(int i2, Object object, Object object2, int i3);

    public static native void i_12(int i2, Object object, Object object2, Object object3);

    public static native void i_13(int i2, Object object, Object object2, Object object3, Object object4);

    public static native void i(int i2, Object object, Object object2, Object object3, Object object4, Object object5);

    public static native void i(int i2, Object object, Object object2, Object object3, Object object4, Object object5, Object object6);

    public static native void i_14(int i2, Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7);

    public static native void i(int i2, Object object, Object object2, Object object3, Object object4, Object object5, boolean z, Object object6);

    public static native void i_15(int i2, Object object, Object object2, Object object3, Object object4, boolean z);

    public static native void i(int i2, Object object, Object object2, Object object3, Object object4, boolean z, Object object5);

    public static native void i(int i2, Object object, Object object2, Object object3, boolean z);

    public static native void i(int i2, Object object, Object object2, boolean z);

    public static native void i(int i2, Object object, Object object2, boolean z, Object object3);

    public static native void i_16(int i2, Object object, boolean z);

    public static native boolean i(int i2, Object object, long j, Object object2);

    public static native boolean i_18(int i2, Object object, Object object2);

    public static native boolean i_19(int i2, Object object, Object object2, Object object3);

    public static native boolean i_20(int i2, boolean z);

    public static native byte[] i_21(int i2, Object object);

    public static native byte[] i_22(int i2, Object object, Object object2);

    public static native char[] i_23(int i2, Object object);

    public static native int[] i_24(int i2);

    public static native Object[] i_25(int i2);

    public static native Object i_6(int i2, Object object);

    public static native Object i_7(int i2, Object object, int i3);

    public static native Object i(int i2, Object object, long j);

    public static native Object i(int i2, Object object, Object object2, Object object3);

    public static native Object i(int i2, Object object, Object object2, Object object3, Object object4);

    public static native Object i(int i2, Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7);

    public static native Object i(int i2, Object object, Object object2, Object object3, Object object4, Object object5, boolean z);

    public static native Object i(int i2, Object object, Object object2, Object object3, Object object4, boolean z);

    public static native Object i(int i2, Object object, boolean z);

    public static native Object i(int i2, Object object, char c);

    /**
     * Natives that take only the selector: getObject(161) calls i_5(161).
     */
    public static int getConstant(int i2) {
        // Binds to the int-returning i(int) because the result is returned as int.
        return i(i2);
    }

    public static Object getObject(int i2) {
        return i_5(i2);
    }

    public static void runAction(int i2) {
        i_8(i2);
    }

    public static int[] getIntArray(int i2) {
        return i_24(i2);
    }

    /**
     * From here on, the selector is the last wrapper parameter and becomes the first native
     * argument: readInt(obj, 7) calls i(7, obj).
     */
    public static int readInt(Object object, int i2) {
        return i(i2, object);
    }

    public static int readIntWithParam(Object object, int i3, int i2) {
        // readIntWithParam(obj, 3, 7) calls i(7, obj, 3), the int-returning overload.
        // readObjectWithIndex and setIndex send the same argument shape to i_7 and i_10 instead.
        return i(i2, object, i3);
    }

    public static int readIntWithObjects(Object object, Object object2, int i2, int i3, int i4) {
        // i4 is the selector; i2 and i3 keep their relative order after the two objects, so
        // readIntWithObjects(a, b, 1, 2, 9) calls i(9, a, b, 1, 2).
        return i(i4, object, object2, i2, i3);
    }

    public static long readLong(Object object, int i2) {
        return i_4(i2, object);
    }

    public static Object readObjectByIndex(int i2, int i3) {
        // The two ints swap places: readObjectByIndex(4, 9) calls the Object-returning i(9, 4).
        return i(i3, i2);
    }

    public static Object readObjectWithChar(Object object, char c, int i2) {
        // The declared char type binds i(int, Object, char). The same value passed as an int would
        // bind the int-returning i(int, Object, int) instead.
        return i(i2, object, c);
    }

    public static Object readObject(Object object, int i2) {
        return i_6(i2, object);
    }

    public static Object readObjectWithIndex(Object object, int i2, int i3) {
        return i_7(i3, object, i2);
    }

    public static Object readObjectWithLong(Object object, long j, int i2) {
        // The long parameter binds i(int, Object, long), which returns Object. An int in that slot
        // would bind i(int, Object, int) instead.
        return i(i2, object, j);
    }

    public static Object readObjectWithObject(Object object, Object object2, int i2) {
        return i(i2, object, object2);
    }

    public static Object readObjectWithTwoObjects(Object object, Object object2, Object object3, int i2) {
        return i(i2, object, object2, object3);
    }

    public static Object readObjectWithThreeObjects(Object object, Object object2, Object object3, Object object4, int i2) {
        return i(i2, object, object2, object3, object4);
    }

    public static Object readObjectWithSevenObjects(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, int i2) {
        return i(i2, object, object2, object3, object4, object5, object6, object7);
    }

    public static Object readObjectWithFlagSix(Object object, Object object2, Object object3, Object object4, Object object5, boolean z, int i2) {
        return i(i2, object, object2, object3, object4, object5, z);
    }

    public static Object readObjectWithFlagFive(Object object, Object object2, Object object3, Object object4, boolean z, int i2) {
        return i(i2, object, object2, object3, object4, z);
    }

    public static Object readObjectWithFlag(Object object, boolean z, int i2) {
        return i(i2, object, z);
    }

    public static void drawAt(Object object, double d, double d2, int i2, Object object2, int i3) {
        // Only the trailing int is the selector; i2 stays in its slot after the doubles, so
        // drawAt(o, 1.5, 2.0, 4, p, 12) calls i(12, o, 1.5, 2.0, 4, p).
        i(i3, object, d, d2, i2, object2);
    }

    public static void drawAtWithExtra(Object object, double d, double d2, int i2, Object object2, Object object3, int i3) {
        i(i3, object, d, d2, i2, object2, object3);
    }

    public static void dispose(Object object, int i2) {
        i_9(i2, object);
    }

    public static void setIndex(Object object, int i2, int i3) {
        // setIndex(o, 5, 20) calls i_10(20, o, 5), which returns nothing, unlike the int-returning
        // i reached by readIntWithParam.
        i_10(i3, object, i2);
    }

    public static void applyIntValues(Object object, int i2, Object object2, int i3, int i4, int i5) {
        // i5 is the selector. The other ints stay interleaved with the objects in their original
        // order: applyIntValues(a, 1, b, 2, 3, 40) calls i(40, a, 1, b, 2, 3).
        i(i5, object, i2, object2, i3, i4);
    }

    public static void drawObjectAt(Object object, Object object2, double d, double d2, int i2, Object object3, int i3) {
        i(i3, object, object2, d, d2, i2, object3);
    }

    public static void bindObject(Object object, Object object2, int i2) {
        // Same argument shape as readObjectWithObject; the void return is why this goes to i_11
        // rather than the Object-returning i.
        i_11(i2, object, object2);
    }

    public static void applyObject(Object object, Object object2, int i2, int i3) {
        i(i3, object, object2, i2);
    }

    public static void bindTwoObjects(Object object, Object object2, Object object3, int i2) {
        i_12(i2, object, object2, object3);
    }

    public static void bindThreeObjects(Object object, Object object2, Object object3, Object object4, int i2) {
        i_13(i2, object, object2, object3, object4);
    }

    public static void applyFiveObjects(Object object, Object object2, Object object3, Object object4, Object object5, int i2) {
        i(i2, object, object2, object3, object4, object5);
    }

    public static void applySixObjects(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, int i2) {
        i(i2, object, object2, object3, object4, object5, object6);
    }

    public static void bindSevenObjects(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, int i2) {
        i_14(i2, object, object2, object3, object4, object5, object6, object7);
    }

    public static void applyObjectsWithFlag(Object object, Object object2, Object object3, Object object4, Object object5, boolean z, Object object6, int i2) {
        // The boolean's position is all that separates this overload from
        // applyObjectsWithFlagLate, where the flag comes one slot earlier. Swapping the arguments
        // would reach a different native.
        i(i2, object, object2, object3, object4, object5, z, object6);
    }

    public static void bindObjectsWithFlag(Object object, Object object2, Object object3, Object object4, boolean z, int i2) {
        i_15(i2, object, object2, object3, object4, z);
    }

    public static void applyObjectsWithFlagLate(Object object, Object object2, Object object3, Object object4, boolean z, Object object5, int i2) {
        i(i2, object, object2, object3, object4, z, object5);
    }

    public static void applyThreeObjectsWithFlag(Object object, Object object2, Object object3, boolean z, int i2) {
        i(i2, object, object2, object3, z);
    }

    public static void applyObjectsWithFlagTwo(Object object, Object object2, boolean z, int i2) {
        i(i2, object, object2, z);
    }

    public static void applyObjectWithFlagAndObject(Object object, Object object2, boolean z, Object object3, int i2) {
        i(i2, object, object2, z, object3);
    }

    public static void bindObjectWithFlag(Object object, boolean z, int i2) {
        i_16(i2, object, z);
    }

    public static void setFlag(boolean z, int i2) {
        // setFlag and checkFlag pass identical arguments; setFlag reaches the void i(int,
        // boolean), and checkFlag reaches the boolean-returning i_20.
        i(i2, z);
    }

    public static boolean isSet(Object object, int i2) {
        return i_17(i2, object);
    }

    public static boolean hasLongMatch(Object object, long j, Object object2, int i2) {
        // The long sits between the two objects, which binds the boolean-returning i(int, Object,
        // long, Object).
        return i(i2, object, j, object2);
    }

    public static boolean checkObjects(Object object, Object object2, int i2) {
        return i_18(i2, object, object2);
    }

    public static boolean checkThreeObjects(Object object, Object object2, Object object3, int i2) {
        return i_19(i2, object, object2, object3);
    }

    public static boolean checkFlag(boolean z, int i2) {
        return i_20(i2, z);
    }

    public static byte[] readBytes(Object object, int i2) {
        // readBytes and readChars share readObject's argument shape and differ only in which
        // suffixed native, and so which array type, they reach.
        return i_21(i2, object);
    }

    public static byte[] readBytesWithObject(Object object, Object object2, int i2) {
        return i_22(i2, object, object2);
    }

    public static char[] readChars(Object object, int i2) {
        return i_23(i2, object);
    }
}
