/*
 * Moves a News across an Android Parcel by copying its six private string fields through
 * reflection, keyed by their Java field names, so renaming a field in News breaks both directions.
 * An IdentityCollection per pass maps each instance to an int key. write records that key before
 * the fields, and read looks the key up and returns an instance it has already built. CREATOR and
 * writeToParcel each start a fresh collection, so keys only have meaning within one parcel.
 */
package com.valrovan.asapcar.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for News. Layout: identity int, then image, url, voucherNo, price, vat and total
 * as strings; read consumes them in exactly this order.
 */
public class News$$Parcelable implements Parcelable, ParcelWrapper<News>
{

  private News news;

  public static final Parcelable.Creator<News$$Parcelable> CREATOR = new Parcelable.Creator<News$$Parcelable>()
  {

    @Override
    public News$$Parcelable createFromParcel(Parcel parcel)
    {
      // Unwraps through read, so the parcel must come from write for the strings to line up with
      // their fields.
      return new News$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public News$$Parcelable[] newArray(int size)
    {
      return new News$$Parcelable[size];
    }

  };

  public News$$Parcelable(News news)
  {
    this.news = news;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    write(news, parcel, flags, new IdentityCollection());
  }

  public static void write(News news, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // An instance already written in this pass is written as its key only.
    int identity = identityCollection.getKey(news);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCollection.put(news));
      parcel.writeString(InjectionUtil.getField(String.class, News.class, news, "image"));
      parcel.writeString(InjectionUtil.getField(String.class, News.class, news, "url"));
      parcel.writeString(InjectionUtil.getField(String.class, News.class, news, "voucherNo"));
      parcel.writeString(InjectionUtil.getField(String.class, News.class, news, "price"));
      parcel.writeString(InjectionUtil.getField(String.class, News.class, news, "vat"));
      parcel.writeString(InjectionUtil.getField(String.class, News.class, news, "total"));
    }
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public News getParcel() {
    return news;
  }

  public static News read(Parcel parcel, IdentityCollection identityCollection)
  {
    int i = parcel.readInt();
    // A known key means this News was already read in this parcel. A key that is still reserved
    // means the instance is mid-build, which is reported as a loop rather than returning a
    // half-built object.
    if (identityCollection.containsKey(i)) {
      if (identityCollection.isReserved(i)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (News) identityCollection.get(i);
    }
    // The empty instance takes the reserved slot before its fields are read.
    int j = identityCollection.reserve();
    News news = new News();
    identityCollection.put(j, news);
    InjectionUtil.setField(News.class, news, "image", parcel.readString());
    InjectionUtil.setField(News.class, news, "url", parcel.readString());
    InjectionUtil.setField(News.class, news, "voucherNo", parcel.readString());
    InjectionUtil.setField(News.class, news, "price", parcel.readString());
    InjectionUtil.setField(News.class, news, "vat", parcel.readString());
    InjectionUtil.setField(News.class, news, "total", parcel.readString());
    // Also stored under the key read from the parcel, so later references to that key resolve to
    // this same instance.
    identityCollection.put(i, news);
    return news;
  }

}
