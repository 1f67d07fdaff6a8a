// Stand-in for AMap's com.amap.api.services.core.PoiItem: a place found by the POI search stand-in.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private String title;
    private LatLonPoint point;

    public PoiItem(String title, LatLonPoint point) {
        this.title = title;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the title and coordinates are parcelled here; AMap's PoiItem also parcels its id,
        // address and other fields.
        dest.writeString(title);
        dest.writeDouble(point.getLatitude());
        dest.writeDouble(point.getLongitude());
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in.readString(), new LatLonPoint(in.readDouble(), in.readDouble()));
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
