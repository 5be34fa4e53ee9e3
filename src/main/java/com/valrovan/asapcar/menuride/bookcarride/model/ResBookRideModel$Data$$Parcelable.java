/*
 * Writes one ResBookRideModel.Data into an Android Parcel and reads it back. The class is used on
 * its own through CREATOR and also for each entry of the list handled by
 * ResBookRideModel$$Parcelable. The static write and read use an IdentityCollection supplied by
 * the caller, so a Data instance that appears more than once is written in full once and then sent
 * as a key. The fields go out as twelve strings and one int, transactionId, in a fixed order that
 * read follows step for step, so the two sequences must always change together.
 */
package com.valrovan.asapcar.menuride.bookcarride.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResBookRideModel$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data>
{

    /**
     * The wrapped Data, set by the constructor and returned by getParcel.
     */
    private com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data data$$10;
    public final static Parcelable.Creator<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$Data$$Parcelable> CREATOR = new Creator<com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$Data$$Parcelable>() {


        public com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$Data$$Parcelable createFromParcel(Parcel parcel$$6) {
            // A new IdentityCollection for each parcel, so keys from other parcels are never
            // consulted.
            return new com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$Data$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$Data$$Parcelable[] newArray(int size) {
            return new com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel$Data$$Parcelable[size] ;
        }

    }
    ;

    public ResBookRideModel$Data$$Parcelable(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data data$$12) {
        data$$10 = data$$12;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$7, int flags) {
        // A top-level write starts its own IdentityCollection. When the parent model writes its
        // list, it calls the static write directly and passes its own collection instead.
        write(data$$10, parcel$$7, flags, new IdentityCollection());
    }

    /**
     * On a first visit this writes the key, then freeDistance, carName, cancelPolicy, farePrice,
     * discount, textMemberPrice, transactionId, rental, total, promoCode, farePoilcy, driverOnly
     * and paymentPolicy, which is thirteen values after the key.
     */
    public static void write(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data data$$12, Parcel parcel$$7, int flags, IdentityCollection identityMap$$6) {
        // getKey gives -1 for an instance not yet written in this pass. Any other value means only
        // the earlier key is written, as happens the second time one Data object sits in the
        // parent's list.
        int identity$$6 = identityMap$$6 .getKey(data$$12);
        if (identity$$6 != -1) {
            parcel$$7 .writeInt(identity$$6);
        } else {
            // put assigns the key that read consumes first for this record.
            parcel$$7 .writeInt(identityMap$$6 .put(data$$12));
            // Fields are read by name through InjectionUtil, so each string must match a field of
            // ResBookRideModel.Data exactly, farePoilcy included, or the call fails at run time.
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "freeDistance"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "carName"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "cancelPolicy"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "farePrice"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "discount"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "textMemberPrice"));
            // The only int sits seventh. Moving this write without moving the matching readInt in
            // read would shift every later value by one slot.
            parcel$$7 .writeInt(InjectionUtil.getField(int.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "transactionId"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "rental"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "total"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "promoCode"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "farePoilcy"));
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "driverOnly"));
            // paymentPolicy is the last value. Read must consume exactly these thirteen values, or
            // the parent model would read its message from the wrong position.
            parcel$$7 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$12, "paymentPolicy"));
        }
    }

    public com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data getParcel() {
        return data$$10;
    }

    /**
     * Reads a key first. A key seen before returns the stored object, and a new key builds a Data
     * by reading the thirteen values in write order.
     */
    public static com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data read(Parcel parcel$$8, IdentityCollection identityMap$$8) {
        int identity$$9 = parcel$$8 .readInt();
        // A known key that is not reserved yields the instance built earlier in this parcel. A key
        // that is still reserved belongs to an object under construction, and reading stops with
        // the exception.
        if (identityMap$$8 .containsKey(identity$$9)) {
            if (identityMap$$8 .isReserved(identity$$9)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data) identityMap$$8 .get(identity$$9));
            }
        } else {
            // The key is reserved and the empty Data is registered before its fields are read,
            // keeping the same order as the parent model's read.
            int key$$17 = identityMap$$8 .reserve();
            com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data data$$14 = new com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data();
            identityMap$$8 .put(key$$17, data$$14);
            // Each value is read at the position it was written. Reading a string where an int was
            // written, or the reverse, would misalign every field after it and the parent's
            // message.
            String freeDistance$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "freeDistance", freeDistance$$0);
            String carName$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "carName", carName$$0);
            String cancelPolicy$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "cancelPolicy", cancelPolicy$$0);
            String farePrice$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "farePrice", farePrice$$0);
            String discount$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "discount", discount$$0);
            String textMemberPrice$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "textMemberPrice", textMemberPrice$$0);
            // This readInt pairs with the writeInt of transactionId. There is no null marker for
            // it, so 0 round-trips as 0.
            int transactionId$$0 = parcel$$8 .readInt();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "transactionId", transactionId$$0);
            String rental$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "rental", rental$$0);
            String total$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "total", total$$0);
            String promoCode$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "promoCode", promoCode$$0);
            String farePoilcy$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "farePoilcy", farePoilcy$$0);
            String driverOnly$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "driverOnly", driverOnly$$0);
            String paymentPolicy$$0 = parcel$$8 .readString();
            InjectionUtil.setField(com.valrovan.asapcar.menuride.bookcarride.model.ResBookRideModel.Data.class, data$$14, "paymentPolicy", paymentPolicy$$0);
            // The Data is also registered under the key read from the parcel, so later references
            // to that key resolve to this object.
            identityMap$$8 .put(identity$$9, data$$14);
            return data$$14;
        }
    }

}
