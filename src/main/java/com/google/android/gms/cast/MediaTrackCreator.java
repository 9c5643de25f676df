package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long trackId = 0;
        int trackType = 0;
        String language = null;
        String name = null;
        String language2 = null;
        String mimeType = null;
        ArrayList<String> roleList = null;
        int type = 0;
        String roles = null;
        // Fields may arrive in any order and are matched by id. A field that is absent keeps its
        // default of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    trackId = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    trackType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    language2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    mimeType = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    roleList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 10:
                    roles = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so data written with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reading position does not land exactly on the end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The roles string is converted to a JSON object. Note that type is passed before
        // roleList.
        return new MediaTrack(trackId, trackType, language, name, language2, mimeType, type, roleList, CastUtils.jsonStringToJsonObject(roles));
    }

    @Override
    public final Object[] newArray(int length) {
        // Used by Parcel to build typed arrays of MediaTrack.
        return new MediaTrack[length];
    }
}
