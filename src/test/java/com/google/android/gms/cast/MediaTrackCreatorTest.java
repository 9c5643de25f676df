/*
 * Writes a MediaTrack by hand in SafeParcel form with SafeParcelWriter. The fields are written in
 * reverse id order, with an extra id 42 mixed in. The parcel is then rewound, decoded with
 * MediaTrackCreator, and every getter is checked against the value written. A creator that read
 * fields by position instead of by id, or that choked on the unknown field, would fail here.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MediaTrackCreatorTest {

    @Test
    public void readsFieldsByIdInAnyOrderAndSkipsUnknownOnes() throws Exception {
        // Field ids as MediaTrack.writeToParcel writes them, here out of order with an extra id.
        Parcel parcel = Parcel.obtain();
        // The returned position is where finishObjectHeader later writes the object's total
        // length, which lets a reader find the end of the object.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 9, Arrays.asList("main", "alternate"), false);
        SafeParcelWriter.writeString(parcel, 10, "{\"k\":\"v\"}", false);
        SafeParcelWriter.writeString(parcel, 42, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 8, MediaTrack.SUBTYPE_CAPTIONS);
        SafeParcelWriter.writeString(parcel, 7, "en", false);
        SafeParcelWriter.writeString(parcel, 6, "English", false);
        SafeParcelWriter.writeString(parcel, 5, "text/vtt", false);
        SafeParcelWriter.writeString(parcel, 4, "subs.vtt", false);
        SafeParcelWriter.writeInt(parcel, 3, MediaTrack.TYPE_TEXT);
        SafeParcelWriter.writeLong(parcel, 2, 7L);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Reading has to start from the beginning of the data, so the position is rewound after
        // writing.
        parcel.setDataPosition(0);

        MediaTrack track = (MediaTrack) new MediaTrackCreator().createFromParcel(parcel);
        // The parcel is recycled before the asserts, so the track must already hold its own copies
        // of the values.
        parcel.recycle();

        assertEquals(7L, track.getId());
        assertEquals(MediaTrack.TYPE_TEXT, track.getType());
        assertEquals("subs.vtt", track.getContentId());
        assertEquals("text/vtt", track.getContentType());
        assertEquals("English", track.getName());
        assertEquals("en", track.getLanguage());
        assertEquals(MediaTrack.SUBTYPE_CAPTIONS, track.getSubtype());
        assertEquals(Arrays.asList("main", "alternate"), track.getRoles());
        // The custom data was written as a JSON string, and comes back as an object from which "k"
        // can be read.
        assertEquals("v", track.getCustomData().getString("k"));
    }
}
