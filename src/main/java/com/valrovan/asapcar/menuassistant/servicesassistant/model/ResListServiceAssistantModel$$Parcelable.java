/*
 * Turns a ResListServiceAssistantModel into a Parcelable, so it can travel in an Intent or Bundle,
 * and rebuilds it on the other side. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which reach the private fields by
 * reflection through InjectionUtil. Each Data item in the list is handled by
 * ResListServiceAssistantModel$Data$$Parcelable with the same IdentityCollection, so an object met
 * twice is stored once and read back as one instance. read must take values in exactly the order
 * write produced them: identity, result, list size and items, then message.
 */
package com.valrovan.asapcar.menuassistant.servicesassistant.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ResListServiceAssistantModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel>
{

    /**
     * The wrapped model, set by the constructor and returned by getParcel.
     */
    private com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel resListServiceAssistantModel$$0;

    public final static Parcelable.Creator<ResListServiceAssistantModel$$Parcelable> CREATOR = new Creator<ResListServiceAssistantModel$$Parcelable>()
    {


        @Override
        public ResListServiceAssistantModel$$Parcelable createFromParcel(Parcel parcel$$3)
        {
            // Each top-level read starts an empty identity map, so identity numbers never carry
            // over from another parcel.
            return new ResListServiceAssistantModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ResListServiceAssistantModel$$Parcelable[] newArray(int size)
        {
            return new ResListServiceAssistantModel$$Parcelable[size] ;
        }

    }
    ;

    public ResListServiceAssistantModel$$Parcelable(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel resListServiceAssistantModel$$2)
    {
        resListServiceAssistantModel$$0 = resListServiceAssistantModel$$2;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the contents hold no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(resListServiceAssistantModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel resListServiceAssistantModel$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0)
    {
        // getKey returns -1 for an object not yet written in this pass; any other value means it
        // was already written, so only its identity number goes out and its fields are skipped.
        int identity$$0 = identityCollection$$0.getKey(resListServiceAssistantModel$$1);
        if (identity$$0 != - 1)
        {
            parcel$$1 .writeInt(identity$$0);
        }
         else
        {
            // put assigns the next identity and records the object before its fields, so any later
            // reference to it writes just that number.
            parcel$$1 .writeInt(identityCollection$$0.put(resListServiceAssistantModel$$1));
            // The boolean is stored as an int, 1 for true and 0 for false.
            parcel$$1 .writeInt(InjectionUtil.getField(boolean.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$1, "result") ? 1 : 0);
            if (InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data>>(), com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$1, "data") == null)
            {
                // -1 marks a null list, which keeps it apart from an empty list; an empty list
                // writes size 0 and no items.
                parcel$$1 .writeInt(-1);
            }
             else
            {
                // The size goes first so read knows how many items to take; e.g. a list of three
                // writes 3, followed by three Data records.
                parcel$$1 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data>>(), com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$1, "data").size());
                for (com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data data$$1 : InjectionUtil.getField(new InjectionUtil.GenericType<java.util.ArrayList<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data>>(), com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$1, "data"))
                {
                    ResListServiceAssistantModel$Data$$Parcelable.write(data$$1, parcel$$1, flags, identityCollection$$0);
                }
            }
            parcel$$1 .writeString(InjectionUtil.getField(String.class, com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$1, "message"));
        }
    }

    @Override
    public com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel getParcel() {
        return resListServiceAssistantModel$$0;
    }

    public static com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel read(Parcel parcel$$5, IdentityCollection identityCollection$$1)
    {
        int identity$$1 = parcel$$5 .readInt();
        // A known identity means this object was already read in this pass, so that same instance
        // is returned instead of a second copy.
        if (identityCollection$$1.containsKey(identity$$1))
        {
            // A reserved entry is an object still being built; reaching it again means a reference
            // back into an unfinished object, which read refuses.
            if (identityCollection$$1.isReserved(identity$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel) identityCollection$$1 .get(identity$$1));
        }
        // The empty instance is stored under a reserved slot before its fields are read, so nested
        // reads that point back to it can be detected.
        int reserve$$1 = identityCollection$$1 .reserve();
        com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel resListServiceAssistantModel$$3 = new com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel();
        identityCollection$$1 .put(reserve$$1, resListServiceAssistantModel$$3);
        // Any value other than 1 reads as false.
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$3, "result", (parcel$$5 .readInt() == 1));
        java.util.ArrayList<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data> arrayList$$6;
        int int$$0 = parcel$$5 .readInt();
        // Any negative size, such as the -1 written for null, restores a null list.
        if (int$$0 < 0)
        {
            arrayList$$6 = null;
        }
         else
        {
            arrayList$$6 = new java.util.ArrayList<com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.Data>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1 ++)
            {
                arrayList$$6 .add(ResListServiceAssistantModel$Data$$Parcelable.read(parcel$$5, identityCollection$$1));
            }
        }
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$3, "data", arrayList$$6);
        InjectionUtil.setField(com.valrovan.asapcar.menuassistant.servicesassistant.model.ResListServiceAssistantModel.class, resListServiceAssistantModel$$3, "message", parcel$$5 .readString());
        // Registers the finished object under the identity read at the start, so later references
        // to that number resolve to it.
        identityCollection$$1 .put(identity$$1, resListServiceAssistantModel$$3);
        return resListServiceAssistantModel$$3;
    }

}
