/*
 * Copies a ResBookRideModel into an Android Parcel and rebuilds it from one, so the model can
 * travel through the Parcelable machinery. The wrapper holds one model. writeToParcel and the
 * CREATOR each start a new IdentityCollection and pass it to the static write and read, which must
 * handle result, the Data list and message in the same order. Each Data entry goes to
 * ResBookRideModel$Data$$Parcelable with that same IdentityCollection, so an instance met twice is
 * written once and afterwards sent only as its key.
 */
package com.valrovan.asapcar.menuride.bookcarride.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResBookRideModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel>
{

    /**
     * The wrapped model, set by the constructor and returned by getParcel.
     */
    private com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel resBookRideModel$$0;
    public final static Parcelable.Creator<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$$Parcelable> CREATOR = new Creator<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$$Parcelable>() {


        public com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each parcel decoded here gets its own IdentityCollection, so keys from another
            // parcel are never looked up.
            return new com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$$Parcelable[] newArray(int size) {
            return new com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$$Parcelable[size] ;
        }

    }
    ;

    public ResBookRideModel$$Parcelable(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel resBookRideModel$$2) {
        resBookRideModel$$0 = resBookRideModel$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(resBookRideModel$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * On a first visit the layout is: int key, int result (1 or 0), int list size or -1 for null,
     * each Data record in list order, then the message string. For result true and two entries
     * that is key, 1, 2, record, record, message.
     */
    public static void write(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel resBookRideModel$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A key other than -1 means this instance was already written in this pass, so only that
        // key is written and read hands back the earlier object.
        int identity$$0 = identityMap$$0 .getKey(resBookRideModel$$2);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which is written before the
            // fields so read can find the object by it.
            parcel$$1 .writeInt(identityMap$$0 .put(resBookRideModel$$2));
            // InjectionUtil reads private fields by name as a string, so renaming a field in
            // ResBookRideModel breaks this only at run time.
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$2, "result")?1 : 0);
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data>>(), com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$2, "data") == null) {
                // -1 marks a null list and keeps it apart from an empty list, which writes 0 and
                // reads back as an empty ArrayList.
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data>>(), com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$2, "data").size());
                for (com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data data$$13 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data>>(), com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$2, "data")) {
                    // Because identityMap is shared, a Data object already written anywhere in
                    // this parcel is written again only as its key.
                    ResBookRideModel$Data$$Parcelable.write(data$$13, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$2, "message"));
        }
    }

    public com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel getParcel() {
        return resBookRideModel$$0;
    }

    public static com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$3 = parcel$$2 .readInt();
        // A known key that is not reserved returns the object built earlier, so shared references
        // come back as one instance. A reserved key means that object is still being built, and
        // reading stops with the exception.
        if (identityMap$$2 .containsKey(identity$$3)) {
            if (identityMap$$2 .isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel) identityMap$$2 .get(identity$$3));
            }
        } else {
            // The key is reserved and the empty model is registered before any field is read, so
            // nested reads that refer back to it can find it.
            int key$$11 = identityMap$$2 .reserve();
            com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel resBookRideModel$$1 = new com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel();
            identityMap$$2 .put(key$$11, resBookRideModel$$1);
            // Only exactly 1 gives true. A 0 or any other int reads as false.
            boolean result$$0 = parcel$$2 .readInt() == 1;
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$1, "result", result$$0);
            java.util.ArrayList<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data> data$$2;
            int dataLength$$0 = parcel$$2 .readInt();
            // Any negative length, such as the -1 written for a null list, restores null.
            if (dataLength$$0 < 0) {
                data$$2 = null;
            } else {
                // The list is sized to the written count and then filled by reading that many Data
                // records in order.
                data$$2 = new java.util.ArrayList<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data>(dataLength$$0);
                for (int i$$0 = 0; i$$0 < dataLength$$0; i$$0++) {
                    data$$2 .add(ResBookRideModel$Data$$Parcelable.read(parcel$$2, identityMap$$2));
                }
            }
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$1, "data", data$$2);
            String message$$2 = parcel$$2 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.class, resBookRideModel$$1, "message", message$$2);
            // The model is also registered under the key read from the parcel, so later references
            // to that key resolve to it.
            identityMap$$2 .put(identity$$3, resBookRideModel$$1);
            return resBookRideModel$$1;
        }
    }

}
