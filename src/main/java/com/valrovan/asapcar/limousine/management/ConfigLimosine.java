/*
 * Holds shared constants for the limousine screens: request codes, broadcast action names,
 * update-version keys, status strings and bundle keys. Callers read them statically, through
 * nested classes such as ConfigLimosine.KEY_BUNDLE.
 */
package com.valrovan.asapcar.limousine.management;

public class ConfigLimosine {

    public ConfigLimosine() {
    }

    final public static String URL_GOOGLE_DIRECTION = "";
    final public static String KEY_GOOGLE_SERVER = "YOUR_GOOGLE_API_KEY";

    public final static int SEARCH_LENGTH = 4;
    /**
     * Request codes for permission and settings results. They are kept distinct so that one result
     * handler can tell them apart.
     */
    public final static int REQUEST_PERMISSION_LOCATION = 11;
    public final static int REQUEST_REQUEST_Setting = 22;
    public final static int REQUEST_PERMISSION_READ_WRITE_STORAGE = 33;
    public final static int REQUEST_PERMISSION_CALL_PHONE = 44;

    /**
     * These nested classes are not static, but their compile-time constants are still read without
     * an instance, for example ConfigLimosine.REQUEST_CODE.LIST_TRIP.
     */
    public class REQUEST_CODE {
        public final static int LIST_TRIP = 1111;
        public final static int BOOK_CAR = 2222;
        public final static int RC_BOOK_SUCCESS = 7777;
    }

    /**
     * SET_NAME_CAR here has the same string value as KEY_BUNDLE.SET_NAME_CAR, so the two can be
     * swapped without changing behaviour.
     */
    public class BROADCAST {
        public final static String SET_NAME_CAR = "SET_NAME_CAR";
        public final static String FINISH_ACTIVITY = "FINISH_ACTIVITY";
    }

    /**
     * Each key's value equals its name, so code that matches these strings must use the exact
     * spelling and case.
     */
    public class KEY_UPDATE_VERSION {
        public final static String HOME = "HOME";
        public final static String PROMOTION = "PROMOTION";
        public final static String ASAPGO_CORP = "ASAPGO_CORP";
        public final static String LIMO_PUB = "LIMO_PUB";
        public final static String LIMO_ASIT = "LIMO_ASIT";
        public final static String LIMO_CORP = "LIMO_CORP";
        public final static String SHORTTERM_PUB = "SHORTTERM_PUB";
    }

    /**
     * Trip status strings, compared as exact values.
     */
    public class LIMO_STATUS {
        public final static String WAIT_PICKUP = "WAIT_PICKUP";
        public final static String WAIT_FINISH = "WAIT_FINISH";
        public final static String WAIT_APPROVE_CONFIRM = "WAIT_APPROVE_CONFIRM";
    }

    /**
     * Keys for extras passed between screens. Each key's string value equals its name.
     */
    public class KEY_BUNDLE {
        public final static String IS_SELECT_TRIP = "IS_SELECT_TRIP";
        public final static String CHOOSE_TRIP_ID = "CHOOSE_TRIP_ID";
        public final static String CURRENT_TRIP_ID = "CURRENT_TRIP_ID";
        public final static String CHOOSE_TRIP_ID_SELECT = "CHOOSE_TRIP_ID_SELECT";
        public final static String SET_NAME_CAR = "SET_NAME_CAR";
        public final static String SEARCH_BY_MAP = "SEARCH_BY_MAP";
        public final static String PICKUP_RES = "PICKUP_RES";
        public final static String DESTINATION_RES = "DESTINATION_RES";
        public final static String RETURN_RES = "RETURN_RES";

        /**
         * Each location role (pickup, destination, return) has its own four keys for id, name,
         * latitude and longitude.
         */
        public final static String PICK_UP_LOCATION_ID = "PICK_UP_LOCATION_ID";
        public final static String PICK_UP_LOCATION_NAME = "PICK_UP_LOCATION_NAME";
        public final static String PICK_UP_LOCATION_LAT = "PICK_UP_LOCATION_LAT";
        public final static String PICK_UP_LOCATION_LNG = "PICK_UP_LOCATION_LNG";

        public final static String DESTINATION_LOCATION_ID = "DESTINATION_LOCATION_ID";
        public final static String DESTINATION_LOCATION_NAME = "DESTINATION_LOCATION_NAME";
        public final static String DESTINATION_LOCATION_LAT = "DESTINATION_LOCATION_LAT";
        public final static String DESTINATION_LOCATION_LNG = "DESTINATION_LOCATION_LNG";

        public final static String RETURN_LOCATION_ID = "RETURN_LOCATION_ID";
        public final static String RETURN_LOCATION_NAME = "RETURN_LOCATION_NAME";
        public final static String RETURN_LOCATION_LAT = "RETURN_LOCATION_LAT";
        public final static String RETURN_LOCATION_LNG = "RETURN_LOCATION_LNG";

        /**
         * Int codes that differ from each other and from the request codes above.
         */
        public final static int PICKUP = 111;
        public final static int DESTINATION = 222;
        public final static int RETURN = 333;
        public final static int CODE_SEARCH_BY_MAP = 444;
    }


}
