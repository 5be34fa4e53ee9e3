package com.valrovan.asapcar.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A promotion banner of the first page. A banner with a voucherNo sells a voucher, whose price,
 * vat and total arrive as numeric strings. Travels between screens through News$$Parcelable,
 * which reads and writes these fields by their Java names.
 */
@Parcel
public class News {

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    @SerializedName("voucherNo")
    private String voucherNo;

    @SerializedName("price")
    private String price;

    @SerializedName("vat")
    private String vat;

    @SerializedName("total")
    private String total;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
