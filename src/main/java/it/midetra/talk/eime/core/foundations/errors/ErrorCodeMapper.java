package it.midetra.talk.eime.core.foundations.errors;

import java.util.HashMap;
import java.util.Map;

/**
 * Class defining error codes and mapping them to their string format.
 */
public final class ErrorCodeMapper {

    /**
     * Null parameter detected error code.
     */
    public static final int NULL_PARAMETER = 1;

    /**
     * Null parameter detected error string.
     */
    private static final String NULL_PARAMETER_STR = "Null parameter detected.";

    /**
     * Invalid value parameter error code.
     */
    public static final int INVALID_VALUE_PARAMETER = 2;

    /**
     * Invalid value parameter detected error string.
     */
    private static final String INVALID_VALUE_PARAMETER_STR =
            "Invalid value for parameter detected.";

    /**
     * Null value error code.
     */
    public static final int NULL_VALUE = 3;

    /**
     * Null value detected error string.
     */
    private static final String INVALID_VALUE_STR = "Null value detected.";

    /**
     * Asynchronous operation failure error code.
     */
    public static final int ASYNC_OPERATION_FAILURE = 4;

    /**
     * Asynchronous operation failure error string.
     */
    private static final String ASYNC_OPERATION_FAILURE_STR = "Async operation failure.";

    /**
     * Map of error codes and the correspondent string.
     */
    private static Map<Integer, String> codesMap = new HashMap<Integer, String>();

    /**
     * Fills codesMap with the known error strings.
     */
    static {
        // The map is filled once, when the class loads. Codes missing from it still format, but
        // they carry no text.
        codesMap.put(NULL_PARAMETER, NULL_PARAMETER_STR);
        codesMap.put(INVALID_VALUE_PARAMETER, INVALID_VALUE_PARAMETER_STR);
        codesMap.put(NULL_VALUE, INVALID_VALUE_STR);
        codesMap.put(ASYNC_OPERATION_FAILURE, ASYNC_OPERATION_FAILURE_STR);
    }

    /**
     * The constructor is private because only the static members are meant to be used.
     */
    private ErrorCodeMapper() {
    }

    /**
     * Get string error code from an integer one.
     * @param code: integer that defines the wanted error code.
     * @return the string correspondent to the parameter.
     */
    public static String getErrorCodeString(int code) {
        // The code is zero-padded to at least four digits: 1 gives "#ERR_0001", and 12345 gives
        // "#ERR_12345".
        return "#ERR_" + String.format("%04d", code);
    }

    /**
     * Get string error message from an integer one.
     * @param code: integer that defines the wanted error code.
     * @return the string correspondent to the parameter.
     */
    public static String getErrorMessage(int code) {
        String errorCodeString = getErrorCodeString(code);
        // Known codes get their text appended, so 2 gives "#ERR_0002 : Invalid value for parameter
        // detected.". An unknown code such as 9 gives just "#ERR_0009".
        return codesMap.containsKey(code) ? errorCodeString + " : " + codesMap.get(code) : errorCodeString;
    }

}
