package it.midetra.talk.eime.core.foundations.helpers;

public class DataChecker {

    //Check if two objects are both "null"
    public static boolean areNull(Object obj1, Object obj2) {
        return isNull(obj1) && isNull(obj2);
    }

    //returns true if two object are equals
    public static boolean equals(Object obj1, Object obj2){
        if((obj1 == null && obj2 != null) || (obj1 != null && obj2 == null)){
            return false;
        }

        if(obj1 == null && obj2 == null){
            return true;
        }
        if(!obj1.getClass().equals(obj2.getClass())){
            return false;
        }

        if(!obj1.equals(obj2)){
            return false;
        }

        return true;
    }


    //Overloaded versions for primitive types
    //returns true if two values are equal
    public static boolean equals(long x, long y) {
        return x == y;
    }
    //returns true if two values are equal
    public static boolean equals(int x, int y) {
        return x == y;
    }
    //returns true if two values are equal
    public static boolean equals(short x, short y) {
        return x == y;
    }
    //returns true if two values are equal
    public static boolean equals(float x, float y) {
        return x == y;
    }
    //returns true if two values are equal
    public static boolean equals(double x, double y) {
        return x == y;
    }
    //returns true if two values are equal
    public static boolean equals(char x, char y) {
        return x == y;
    }


    //Check if an object is null
    public static boolean isNull(Object obj) {
        return obj == null;
    }
}
