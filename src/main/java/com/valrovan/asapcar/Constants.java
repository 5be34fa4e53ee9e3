/*
 * Holds the backend base address and the endpoint path strings as constants. URL_SERVER passes
 * through onServer once, when the class is initialized, so the system property has to be set
 * before Constants is first touched. The endpoint values are relative paths without a leading
 * slash, and some are grouped under "limo/" and "short-term/" prefixes. Several names share the
 * same string.
 */
package com.valrovan.asapcar;

public class Constants {

    /**
     * Evaluated a single time at class load; setting the property after that leaves this value
     * unchanged.
     */
    public static final String URL_SERVER = onServer("https://mobile-backend.example/mobile-api/");

    /**
     * The setting "asapcar.server" (a system property such as http://127.0.0.1:8080/) sends every
     * address the app calls to that server, path kept; without it the address stays as it is.
     */
    public static String onServer(String url) {
        String server = System.getProperty("asapcar.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+/?", server.endsWith("/") ? server : server + "/");
    }

    /**
     * Endpoint values carry no leading slash, while URL_SERVER ends with one.
     */
    public static final String POST_USER_LOGIN = "login";
    /**
     * Pairs such as login/login2, the two change-password paths and the two save-language paths
     * are separate server endpoints with distinct strings.
     */
    public static final String POST_USER_LOGIN2 = "login2";

    public static final String POST_USER_REGISTER = "register";


    public static final String GET_PROVINCE = "get-province";


    public static final String FORGET_PASS_VIA_EMAIL = "forget-password-send-email";

    public static final String POST_USER_GET_PROFILE = "get-profile";

    public static final String POST_USER_EDIT_PROFILE = "edit-profile";
    public static final String POST_USER_CHANGE_PASS = "change-password";
    public static final String POST_USER_CHANGE_PASS2 = "member-change-password";

    public static final String GET_FIRST_TOKEN = "member-gen-first-token";
    public static final String POST_SEND_OTP_NEW = "member-send-OTP";

    public static final String GET_PROMOTION_FIRST_PAGE = "get-promotion-first-page";
    public static final String POST_GET_MOBILE_CODE = "get-mobile-code";
    public static final String POST_GET_PROMOTION_TODAY = "get-promotion-today";
    public static final String POST_GET_PAYMENT_LIST = "get-payment-list";

    public static final String POST_DELETE_PAYMENT = "delete-payment-card";

    public static final String POST_DEFAULT_PAYMENT = "set-default-payment";

    public static final String POST_ADD_PAYMENT = "add-payment-card";
    /**
     * This is the only endpoint value that ends with a slash.
     */
    public static final String POST_GET_LOCATION_CAR_RENTAL_DETAIL = "get-location-car-rental/detail/";

    public static final String POST_SAVE_VOUCHER = "save-voucher";
    public static final String POST_SAVE_MEMBER_NEW = "register-new";
    public static final String POST_GET_TAX_INVOICE_LIST = "get-tax-invoice-list";
    public static final String DELETE_TAX_INVOICE = "delete-tax-invoice";
    public static final String SAVE_TAX_INVOICE = "save-tax-invoice";
    public static final String SAVE_TRIP_TAX_INVOICE = "save-trip-tax-invoice";
    public static final String SAVE_DEFAULT_TAX_INVOICE = "save-default-tax-invoice";
    public static final String GET_DEFAULT_TRIP_APPROVE = "get-default-trip-approve";
    public static final String GET_APPROVE_LIST = "get-approver-list";
    public static final String GET_TRIP_APPROVE_LIST = "get-trip-approve-list";
    public static final String SAVE_TRIP_APPROVE = "save-trip-approve";
    public static final String POST_SEND_OTP = "send-sms-otp";
    public static final String POST_USE_COUPON = "use-coupon-discount";
    public static final String DELETE_CREDIT_CARD = "delete-credit-card";
    public static final String CONFIG_OMISE = "get-config-omise";
    public static final String CONFIG_ADD_CREDIT_OMISE = "add-omise-card";
    public static final String POST_GET_LOCATION_CAR_RENTAL = "get-location-car-rental";

    public static final String GET_HELP = "get-help";
    public static final String GET_MENU_CONFIG = "get-config";
    public static final String POST_SAVE_RESERVATION = "save-reservation";
    public static final String POST_TRIP_CANCEL = "trip-cancel-app";
    public static final String POST_GET_TRIP = "get-trip";
    public static final String POST_START_TRIP = "start-trip";
    public static final String POST_FINISH_TRIP = "finish-trip";
    public static final String POST_GET_TRIP_SLIP = "get-trip-display-result";
    public static final String POST_GET_TRIP_INFO = "get-trip-info";
    public static final String POST_GET_TRIP_OFFLINE = "get-trip-info-offline";
    public static final String POST_GET_TRIP_HISTORY = "get-trip-history";
    public static final String POST_UPDATE_TRIP = "update-trip";
    public static final String POST_SAVE_LANGUAGE = "save-language-app";
    public static final String POST_SAVE_LANGUAGE_NEW = "save-language";
    public static final String LIMO_SLIP = "limo/get-trip-slip";
    public static final String LIMO_UPDATE_TRIP = "limo/limo-trip-update";
    /**
     * Holds the same path as POST_GET_LOCATION_CAR_RENTAL under a different name.
     */
    public static final String GET_LIST_CAR_APPROVE = "get-location-car-rental";
    public static final String GET_LIST_CAR_PIC_DMG = "get-pic-damaged-car";
    public static final String POST_GET_FILE_FROM_LOCATION = "get-file-from-location";

    public static final String UPLOAD_FILE = "upload-file";
    public static final String POST_APPROVE_COMMAND = "approver-command";
    public static final String POST_SAVE_PIN_COMPANY = "save-pin-company";
    public static final String POST_GET_POLICY = "get-company-policy";
    public static final String POST_CHECK_PIN_COMPANY = "check-pin-company";
    public static final String POST_GET_TRIP_MEMBER = "get-trip-member";
    public static final String POST_GET_LIMIT_START_TRIP = "get-limit-start-trip";
    public static final String GET_PROMOTION_LIST = "get-promotion-list";
    public static final String GET_EMERGENCY = "get-emergency-number";
    public static final String POST_GET_PACKAGE_PRICE = "get-package-price";
    public static final String CHECK_COMPANY_WAIT_APPV = "check-company-waiting-approve";
    public static final String CHECK_MEMBER_APPV = "check-member-approve";


    //----------Limousine----------------
    public static final String GET_DEFAULT_TRIP_APPROVE_LIMO = "get-default-trip-approve";
    /**
     * These three _LIMO approve names repeat the general approve paths exactly, with no "limo/"
     * prefix, unlike the limousine entries that follow.
     */
    public static final String GET_TRIP_APPROVE_LIST_LIMO = "get-trip-approve-list";
    public static final String SAVE_TRIP_APPROVE_LIMO = "save-trip-approve";
    public static final String SAVE_TRIP_TRANSACTION = "limo/save-trip-transaction";
    public static final String SAVE_TRIP_TRANSACTION_POINT = "limo/save-trip-transaction-point";
    public static final String CONFIRM_TRIP_TRANSACTION = "limo/confirm-trip-transaction";
    public static final String GET_TRIP_CANCEL = "limo/cancel-trip-transaction";
    public static final String GET_LIMO_PROMOTION = "limo/get-promotion-today-limo";
    public static final String PUBLIC_LIMOUSINE_PROMOTION = "limo/get-public-promotion-today";
    public static final String GET_TRIP_DETAIL = "limo/get-trip-detail";

    /**
     * The GPS and door/engine command paths have no group prefix.
     */
    public static final String SET_UPDATES_GPS_DATA = "update-gps-data";
    public static final String SET_CMD_DOOR_LOCK = "set-cmd-door-lock";
    public static final String SET_CMD_DOOR_UNLOCK = "set-cmd-door-unlock";
    public static final String SET_CMD_CUT_ENGINE = "set-cmd-cut-engine";
    public static final String SET_CMD_UNCUT_ENGINE = "set-cmd-uncut-engine";


    //----------Short Term----------------
    public static final String ST_SEND_OTP = "short-term/send-sms-otp";
    /**
     * Every short-term entry below starts with "short-term/".
     */
    public static final String ST_SAVE_TRANSACTION = "short-term/save-transaction";
    public static final String ST_GET_TRIP_INFO = "short-term/get-trip-information";
    public static final String ST_POST_DRIVER_LICENSE = "short-term/upload-driver-license";
    public static final String ST_GET_OPTION_LIST = "short-term/get-option";
    public static final String ST_GET_TRIP_OPTION_INFO = "short-term/get-trip-option-info";
    public static final String ST_SAVE_OPTION = "short-term/save-option";
    public static final String ST_COMMIT_PAYMENT = "short-term/commit-payment";
    public static final String ST_SAVE_TRIP_TAX_INVOICE = "short-term/save-trip-tax-invoice";
    public static final String ST_CHECK_PROMO_CODE = "short-term/check-promotion-code";
    public static final String ST_COMMIT_SAVE_TRANSACTION = "short-term/commit-save-transaction";
    public static final String ST_GET_LOCATION_LIST = "short-term/get-location-list";
    public static final String ST_GET_CAR_BEFORE = "short-term/check-before-get-car-list";
    public static final String ST_GET_CAR_LIST = "short-term/get-car-list";
    public static final String ST_GET_SAVE_POINT_LIST = "short-term/get-save-point-list";
    public static final String ST_GET_TRIP_STATUS = "short-term/get-trip-status-by-member";
    /**
     * These last two lack the ST_ name prefix but still point into the short-term path group.
     */
    public static final String GET_TAX_BRANCH = "short-term/get-e-tax-branch";
    public static final String POST_SAVE_TAXINVOICE = "short-term/save-tax-invoice-confirm";
}
