/*
 * Turns a SummaryTransactionModel into Android Parcel data and back, using Parceler's runtime
 * helpers. write and read copy all seventeen model fields by their Java names through
 * InjectionUtil, so both must use the same order and types, and the model must keep those private
 * field names. An IdentityCollection tracks the instances already handled, so a repeated reference
 * is stored as its key alone. CREATOR rebuilds the wrapper from a parcel, and getParcel returns
 * the model inside it.
 */
package com.valrovan.asapcar.menuride.ridesummary.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SummaryTransactionModel$$Parcelable implements Parcelable, ParcelWrapper<SummaryTransactionModel>
{

  /**
   * The wrapped model; writeToParcel saves it and getParcel returns it.
   */
  private SummaryTransactionModel summaryTransactionModel;
  /**
   * Android reads this static field by name to rebuild the wrapper when parcel data is read back.
   */
  public static final Parcelable.Creator<SummaryTransactionModel$$Parcelable> CREATOR = new Parcelable.Creator<SummaryTransactionModel$$Parcelable>()
  {


    @Override
    public SummaryTransactionModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new SummaryTransactionModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SummaryTransactionModel$$Parcelable[] newArray(int size)
    {
      return new SummaryTransactionModel$$Parcelable[size];
    }

  }

;

  /**
   * Keeps a reference to the caller's model rather than a copy, so changes made before writing are
   * the ones saved.
   */
  public SummaryTransactionModel$$Parcelable(SummaryTransactionModel summaryTransactionModel)
  {
      this.summaryTransactionModel = summaryTransactionModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each write starts a fresh IdentityCollection, so no keys carry over between separate writes.
    write(summaryTransactionModel, parcel, flags, new IdentityCollection());
  }

  public static void write(SummaryTransactionModel summaryTransactionModel, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // getKey returns -1 for a model not yet seen in this write, and its key otherwise.
    int identity = identityCollection.getKey(summaryTransactionModel);
    if (identity != -1) {
      // A model that has already been written is stored as its key alone, so read can return the
      // same instance.
      parcel.writeInt(identity);
    } else {
      // put records the model and returns its new key. That key is written first so that read can
      // tell a new object from a repeated one.
      parcel.writeInt(identityCollection.put(summaryTransactionModel));
        // The order of these seventeen values is the parcel's layout. read takes them back in the
        // same order and with the same types, so adding, removing or reordering a field here must
        // be matched there, or every later value comes back shifted.
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "pickupDatetime"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "firstToken"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "returnName"));
        parcel.writeInt(InjectionUtil.getField(int.class, SummaryTransactionModel.class, summaryTransactionModel, "publicCarId"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "isHaveDriver"));
        parcel.writeDouble(InjectionUtil.getField(double.class, SummaryTransactionModel.class, summaryTransactionModel, "returnLat"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "token"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "returnDatetime"));
        parcel.writeInt(InjectionUtil.getField(int.class, SummaryTransactionModel.class, summaryTransactionModel, "assistantID"));
        parcel.writeDouble(InjectionUtil.getField(double.class, SummaryTransactionModel.class, summaryTransactionModel, "pickupLat"));
        parcel.writeDouble(InjectionUtil.getField(double.class, SummaryTransactionModel.class, summaryTransactionModel, "returnLng"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "destinationName"));
        parcel.writeDouble(InjectionUtil.getField(double.class, SummaryTransactionModel.class, summaryTransactionModel, "pickupLng"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "promoCode"));
        parcel.writeDouble(InjectionUtil.getField(double.class, SummaryTransactionModel.class, summaryTransactionModel, "destinationLat"));
        parcel.writeDouble(InjectionUtil.getField(double.class, SummaryTransactionModel.class, summaryTransactionModel, "destinationLng"));
        parcel.writeString(InjectionUtil.getField(String.class, SummaryTransactionModel.class, summaryTransactionModel, "pickupName"));
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public SummaryTransactionModel getParcel() {
    return summaryTransactionModel;
  }

  /**
   * Rebuilds a model from the parcel, or returns the instance already built for the same key.
   */
  public static SummaryTransactionModel read(Parcel parcel, IdentityCollection identityCollection)
  {
    int i = parcel.readInt();
    // A key seen before is either finished, in which case it is returned as is, or only reserved,
    // which means something refers back to an object that is still being built.
    if (identityCollection.containsKey(i)) {
      if (identityCollection.isReserved(i)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
          return (SummaryTransactionModel)identityCollection.get(i);
      }
    } else {
      // A slot is reserved and filled with the empty model before any field is read, so the model
      // is registered while its fields are being set.
      int j = identityCollection.reserve();
          // Needs the model's no-argument constructor; the parcel values then overwrite the field
          // defaults.
          SummaryTransactionModel summaryTransactionModel = new SummaryTransactionModel();
      identityCollection.put(j,summaryTransactionModel);
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "pickupDatetime", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "firstToken", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "returnName", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "publicCarId", parcel.readInt());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "isHaveDriver", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "returnLat", parcel.readDouble());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "token", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "returnDatetime", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "assistantID", parcel.readInt());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "pickupLat", parcel.readDouble());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "returnLng", parcel.readDouble());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "destinationName", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "pickupLng", parcel.readDouble());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "promoCode", parcel.readString());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "destinationLat", parcel.readDouble());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "destinationLng", parcel.readDouble());
        InjectionUtil.setField(SummaryTransactionModel.class, summaryTransactionModel, "pickupName", parcel.readString());
          // Maps the key read from the parcel to this instance, so a later occurrence of that key
          // returns it without reading the fields again.
          identityCollection.put(i, summaryTransactionModel);
          return summaryTransactionModel;
    }
  }

}
