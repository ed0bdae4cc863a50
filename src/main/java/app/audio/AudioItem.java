/*
 * Plain value holder for one audio track, compared and hashed by all five string fields.
 */
package app.audio;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AudioItem {
    public String artist;
    public String cover;
    public String path;
    public String savePath;
    public String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioItem)) {
            return false;
        }
        AudioItem audioItem = (AudioItem) obj;
        // Intrinsics.areEqual is null-safe, so two items whose matching fields are both null still
        // compare equal.
        return Intrinsics.areEqual(this.path, audioItem.path) && Intrinsics.areEqual(this.title, audioItem.title) && Intrinsics.areEqual(this.artist, audioItem.artist) && Intrinsics.areEqual(this.cover, audioItem.cover) && Intrinsics.areEqual(this.savePath, audioItem.savePath);
    }

    @Override
    public final int hashCode() {
        // Path and savePath are dereferenced, so both must be non-null here, while title, artist
        // and cover may be null. The result is
        // ((((path·31+title)·31+artist)·31+cover)·31)+savePath, with int overflow wrapping.
        return this.savePath.hashCode() + ((((this.path.hashCode() * 31 + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.artist)) * 31 + Objects.hashCode(this.cover)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.path;
        String str2 = this.title;
        String str3 = this.artist;
        String str4 = this.cover;
        String str5 = this.savePath;
        return "AudioItem(path=" + str + ", title=" + str2 + ", artist=" + str3 + ", cover=" + str4 + ", savePath=" + str5 + ")";
    }
}
