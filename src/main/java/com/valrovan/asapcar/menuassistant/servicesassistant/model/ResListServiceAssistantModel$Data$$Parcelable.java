/*
 * Writes and reads one ResListServiceAssistantModel.Data to and from a Parcel. It is used either
 * on its own, through writeToParcel and CREATOR, or per list item from
 * ResListServiceAssistantModel$$Parcelable, which passes its shared IdentityCollection. Fields are
 * read and written by reflection with InjectionUtil in one fixed order: image, textThree1,
 * textThree2, desc1, desc2, textOne2, textOne1, isShowText3, name, id, isNoDriver, textTwo2,
 * textTwo1. The boxed Boolean and Integer fields carry a presence marker ahead of the value, so
 * null survives the round trip. write and read must keep the same order and markers; changing one
 * side alone shifts every later value.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResListServiceAssistantModel$Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data>
{

    /**
     * The item held by this wrapper, written by writeToParcel and returned by getParcel.
     */
    private com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data data$$0;

    public final static Parcelable.Creator<ResListServiceAssistantModel$Data$$Parcelable> CREATOR = new Creator<ResListServiceAssistantModel$Data$$Parcelable>()
    {


        @Override
        public ResListServiceAssistantModel$Data$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // An item read on its own gets a fresh identity map; items inside a list share the
            // list's map instead.
            return new ResListServiceAssistantModel$Data$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ResListServiceAssistantModel$Data$$Parcelable[] newArray(int size)
        {
            return new ResListServiceAssistantModel$Data$$Parcelable[size] ;
        }

    }
    ;

    public ResListServiceAssistantModel$Data$$Parcelable(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data data$$2)
    {
        data$$0 = data$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(data$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data data$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0)
    {
        // -1 means this item has not been written in the current pass; any other value is its
        // earlier identity, and writing only that number lets read return the same instance for a
        // repeated item.
        int identity$$0 = identityCollection$$0.getKey(data$$1);
        if (identity$$0 != - 1)
        {
            parcel$$1 .writeInt(identity$$0);
        }
         else
        {
            // The identity is registered before the fields are written, so the number reserved
            // here matches the one read reserves first.
            parcel$$1 .writeInt(identityCollection$$0.put(data$$1));
            // writeString keeps null apart from the empty string, so a null text field comes back
            // null, not "".
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "image"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "textThree1"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "textThree2"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "desc1"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "desc2"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "textOne2"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "textOne1"));
            // Nullable Boolean: null is written as -1 alone; otherwise 1 comes first, then 1 or 0
            // for the value, e.g. false is written as the two ints 1, 0.
            if (InjectionUtil.getField(Boolean.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "isShowText3") == null)
            {
                parcel$$1 .writeInt(-1);
            }
             else
            {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(InjectionUtil.getField(Boolean.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "isShowText3")?1 : 0);
            }
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "name"));
            // The Integer id uses the same scheme: null is -1 alone, and id 42 is 1 then 42. Since
            // only the marker decides null, an id of -1 is written as 1, -1 and still round-trips.
            if (InjectionUtil.getField(Integer.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "id") == null)
            {
                parcel$$1 .writeInt(-1);
            }
             else
            {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(InjectionUtil.getField(Integer.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "id").intValue());
            }
            // isNoDriver uses the same null marker as isShowText3.
            if (InjectionUtil.getField(Boolean.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "isNoDriver") == null)
            {
                parcel$$1 .writeInt(-1);
            }
             else
            {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(InjectionUtil.getField(Boolean.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "isNoDriver")?1 : 0);
            }
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "textTwo2"));
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$1, "textTwo1"));
        }
    }

    @Override
    public com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data getParcel() {
        return data$$0;
    }

    public static com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data read(Parcel parcel$$5, IdentityCollection identityCollection$$1)
    {
        // The identity number comes first, matching the first int that write puts out.
        int identity$$1 = parcel$$5 .readInt();
        // A known identity means this item was already read in this pass, as when one Data appears
        // twice in a list, so the earlier instance is returned.
        if (identityCollection$$1.containsKey(identity$$1))
        {
            // A reserved slot that is not yet filled means a loop back into an item under
            // construction, so reading stops with ParcelerRuntimeException.
            if (identityCollection$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data) identityCollection$$1 .get(identity$$1));
        }
        // The empty item sits under a reserved slot while its fields are read.
        int reserve$$1 = identityCollection$$1 .reserve();
        com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data data$$3 = new com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data();
        identityCollection$$1 .put(reserve$$1, data$$3);
        // Reads follow the write order field by field; each readString must line up with the
        // writeString in the same position.
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "image", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "textThree1", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "textThree2", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "desc1", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "desc2", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "textOne2", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "textOne1", parcel$$5 .readString());
        java.lang.Boolean boolean$$0;
        int int$$0 = parcel$$5 .readInt();
        // A negative marker restores null; otherwise the next int is the value, and only 1 reads
        // as true.
        if (int$$0 < 0)
        {
            boolean$$0 = null;
        }
         else
        {
            boolean$$0 = (parcel$$5 .readInt() == 1);
        }
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "isShowText3", boolean$$0);
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "name", parcel$$5 .readString());
        java.lang.Integer int$$1;
        int int$$2 = parcel$$5 .readInt();
        // Only the sign of the marker decides null, so a stored value of -1 comes back as -1.
        if (int$$2 < 0)
        {
            int$$1 = null;
        }
         else
        {
            int$$1 = parcel$$5 .readInt();
        }
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "id", int$$1);
        java.lang.Boolean boolean$$1;
        int int$$3 = parcel$$5 .readInt();
        if (int$$3 < 0)
        {
            boolean$$1 = null;
        }
         else
        {
            boolean$$1 = (parcel$$5 .readInt() == 1);
        }
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "isNoDriver", boolean$$1);
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "textTwo2", parcel$$5 .readString());
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data.class, data$$3, "textTwo1", parcel$$5 .readString());
        // Maps the identity read at the start to the finished item, for later references back to
        // it.
        identityCollection$$1 .put(identity$$1, data$$3);
        return data$$3;
    }

}
