/*
 * Rebuilds a MediaTrack from a Parcel in SafeParcelable layout. After the object header gives the
 * end offset, each field header is read and dispatched by its id: ids 2 to 10 fill locals and any
 * other id is skipped. Fields that never appear keep 0 or null, and the locals go to the
 * MediaTrack constructor once ensureAtEnd confirms the read stopped at the end offset. newArray
 * supplies typed arrays for the Parcelable framework.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long trackId = 0;
        int trackType = 0;
        String contentId = null;
        String contentType = null;
        String name = null;
        String language = null;
        ArrayList<String> roles = null;
        int subtype = 0;
        String customData = null;
        // Fields may come in any order; if an id repeats, its later value overwrites the earlier
        // one.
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
                    contentId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    contentType = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    subtype = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    roles = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 10:
                    customData = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping by the size in the header lets parcels that carry unknown field ids
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read if the position does not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The custom data string is converted to a JSON object. Note that subtype is passed before
        // roles.
        return new MediaTrack(trackId, trackType, contentId, contentType, name, language, subtype, roles, CastUtils.jsonStringToJsonObject(customData));
    }

    @Override
    public final Object[] newArray(int length) {
        return new MediaTrack[length];
    }
}
