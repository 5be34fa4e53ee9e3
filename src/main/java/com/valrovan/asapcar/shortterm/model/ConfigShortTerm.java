/*
 * Constant holder for the short-term rental screens: request codes for permissions and activity
 * results, broadcast action names, step and status markers, and the keys used to pass values
 * between screens in intents and bundles. Nothing here is ever instantiated or changed at run
 * time. The fields are compile-time constants, so Java copies their values into each class that
 * uses them, and changing a value needs those classes recompiled.
 */
package com.valrovan.asapcar.shortterm.model;

public class ConfigShortTerm {

    public final static String URL_GOOGLE_DIRECTION = "" ;
    /**
     * Static final String with a literal initializer, so it is inlined into callers like every
     * other constant here.
     */
    public final static String KEY_GOOGLE_SERVER             = "YOUR_GOOGLE_API_KEY";

    /**
     * The four permission and setting codes are distinct, so a result callback can tell which
     * request it is answering by comparing against them.
     */
    public final static int REQUEST_PERMISSION_LOCATION      = 11;
    public final static int REQUEST_REQUEST_Setting          = 22;
    public final static int REQUEST_PERMISSION_READ_WRITE_STORAGE          = 33;
    public final static int REQUEST_PERMISSION_CALL_PHONE          = 44;

    /**
     * Non-static inner classes act only as namespaces here; Java allows static final fields in an
     * inner class when they are compile-time constants, so callers write
     * ConfigShortTerm.BROADCAST.SET_NAME_CAR without an instance.
     */
    public class BROADCAST {
        /**
         * Holds the same text as KEY_BUNDLE.SET_NAME_CAR, but they are separate constants, so
         * editing one leaves the other unchanged.
         */
        public final static String SET_NAME_CAR          = "SET_NAME_CAR";
        public final static String FINISH_ACTIVITY          = "FINISH_ACTIVITY";

    }

    /**
     * These codes differ from each other, from the permission codes above and from the int codes
     * in KEY_BUNDLE, and all are below 65536, so they fit in 16 bits.
     */
    public class REQUEST_CODE{
        public static final int LIST_TRIP       = 1111;
        public static final int SELECT_CAR      = 2222;
        public static final int SELECT_OPTION   = 2223;
        public static final int BOOK_CAR        = 3333;
        public static final int RC_POLICY       = 4444;
        public static final int RC_CREDIT       = 5555;
        public static final int RC_ADD_INVOICE  = 6666;
        public static final int RC_SELECT_INVOICE  = 6667;
        public static final int RE_POLICY       = 7777;

    }

    /**
     * Plain string markers for a step in the booking flow; they only match when compared by value
     * with equals.
     */
    public class CURRENT_STEP{
        public static final String POLICY               = "POLICY";
        public static final String ONCLICK_ADD_CREDIT   = "ONCLICK_ADD_CREDIT";
        public static final String ONCLICK_ORDER        = "ONCLICK_ORDER";

    }

    public class LIMO_STATUS{
        //ข้อบงชี้สถานะ งานที่กำลัง yt 1 งาน
        public static final String WAIT_PICKUP              = "WAIT_PICKUP" ;
        /**
         * Each status value is identical to its constant name, so a status string read from
         * elsewhere must match this exact text.
         */
        public static final String WAIT_FINISH              = "WAIT_FINISH" ;
        public static final String WAIT_APPROVE_CONFIRM     = "WAIT_APPROVE_CONFIRM" ;
    }

    /**
     * Keys for intent extras and bundle entries; the screen that writes a value and the screen
     * that reads it must use the same constant, or the read falls back to the default.
     */
    public class KEY_BUNDLE{

        public final static String CHOOSE_TRIP_ID_SELECT           = "CHOOSE_TRIP_ID_SELECT" ;
        public final static String CHOOSE_TRIP_ID                  = "CHOOSE_TRIP_ID" ;
        public final static String CURRENT_TRIP_ID                 = "CURRENT_TRIP_ID" ;
        public final static String IS_SELECT_TRIP                  = "IS_SELECT_TRIP" ;

        public final static String SET_NAME_CAR                 = "SET_NAME_CAR";

        public final static String DESTINATION_LOCATION_ID          = "DESTINATION_LOCATION_ID" ;
        public final static String DESTINATION_LOCATION_NAME        = "DESTINATION_LOCATION_NAME" ;

        public final static String PICK_UP_LOCATION_ID              = "PICK_UP_LOCATION_ID" ;
        public final static String PICK_UP_LOCATION_NAME            = "PICK_UP_LOCATION_NAME" ;


        public final static String RETURN_LOCATION_ID              = "RETURN_LOCATION_ID" ;
        public final static String RETURN_LOCATION_NAME            = "RETURN_LOCATION_NAME" ;

        public final static String RETURN_LOCATION_LAT                  = "RETURN_LOCATION_LAT" ;
        public final static String RETURN_LOCATION_LNG                  = "RETURN_LOCATION_LNG" ;

        public final static String DESTINATION_LOCATION_LAT                  = "DESTINATION_LOCATION_LAT" ;
        public final static String DESTINATION_LOCATION_LNG                  = "DESTINATION_LOCATION_LNG" ;

        public final static String PICK_UP_LOCATION_LAT                  = "PICK_UP_LOCATION_LAT" ;
        public final static String PICK_UP_LOCATION_LNG                  = "PICK_UP_LOCATION_LNG" ;



        public final static String PICKUP_RES                       = "PICKUP_RES" ;
        public final static String DESTINATION_RES                  = "DESTINATION_RES" ;
        public final static String RETURN_RES                       = "RETURN_RES" ;

        public final static String SEARCH_BY_MAP                   = "SEARCH_BY_MAP" ;
        /**
         * Int codes 111, 222, 333 and 444 sit among the string keys and tell apart pickup,
         * destination, return and search-by-map.
         */
        public static final int    CODE_SEARCH_BY_MAP             = 444;
        public static final int PICKUP                              = 111;
        public static final int DESTINATION                         = 222;
        public static final int RETURN                              = 333;
        /**
         * The string differs from the constant name, so renaming the constant is harmless, but
         * changing the text breaks any reader still using the old key.
         */
        public static final String PROMOTION_CODE                   = "KEY_PROMOTION_CODE";
        public static final String PROMOTION_CAR_PRO_CD_PID         = "KEY_SHORT_CAR_PRO_CD_PID";


        public static final String STATUS_KEY_TRIP                  = "STATUS_KEY_TRIP";
        public static final String STATUS_KEY_TRIP_INFO             = "STATUS_KEY_TRIP_INFO";
        public static final String STATUS_KEY_TRIP_OPTION           = "STATUS_KEY_TRIP_OPTION";

        public static final String OPTION_KEY_RETURN                = "OPTION_KEY_RETURN";
        public static final String TAX_KEY_RETURN                = "TAX_KEY_RETURN";
        public static final String CAR_KEY_RETURN_CAR             = "CAR_KEY_RETURN_CAR";
        public static final String CAR_KEY_PICKUP_DATE            = "CAR_KEY_PICKUP_DATE";
        public static final String CAR_KEY_RETURN_DATE            = "CAR_KEY_RETURN_DATE";

        public static final String CAR_KEY_PICKUP_LAT            = "CAR_KEY_PICKUP_LAT";
        public static final String CAR_KEY_PICKUP_LNG            = "CAR_KEY_PICKUP_LNG";
        public static final String CAR_KEY_RETURN_LAT            = "CAR_KEY_RETURN_LAT";
        public static final String CAR_KEY_RETURN_LNG            = "CAR_KEY_RETURN_LNG";
    }
}
