#!/usr/bin/env bash
# Makes what the Android build tools would: unpacks the AARs that Maven copied (target/aars) onto the
# class path, and runs Debian's aapt over the app's and the AARs' resources for R and the resource apk
# that Robolectric reads (named in test_config.properties).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x
# Nothing to do when the resource apk is newer than everything it is made from.
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml build \
        -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
    exit 0
fi
rm -rf "$X" "$T/generated-sources/r" "$T/gen-res"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/gen-res/values" \
    "$T/generated-test-resources/com/android/tools"

unpack() { # aar, class output dir
    local d=$X/$(basename "$1" .aar)
    mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    done
    return 0
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# aapt 1 (Android 10) rejects some resources of newer AARs: fix the unpacked copies.
res_args=() extra=() ids=$T/gen-res/values/aar_ids.xml
echo '<resources>' > "$ids"
for d in "$X"/*/; do
    [ -d "$d/res" ] || continue
    [ -f "$T/aars/main/$(basename "$d").aar" ] || continue
    find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9].*' -exec rm -rf {} +
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        awk '$2 == "id" {print "  <item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt" >> "$ids"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        if unzip -p "$d/classes.jar" 2>/dev/null | grep -aF "${pkg//.//}/R\$" >/dev/null; then extra+=("$pkg"); fi
    fi
done
sort -u "$ids" | grep -v resources > "$ids.tmp"
{ echo '<resources>'; cat "$ids.tmp"; echo '</resources>'; } > "$ids"
rm "$ids.tmp"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
    -S src/main/res -S "$T/gen-res" "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
echo "android_resource_apk=$(pwd)/$T/resources.ap_" \
    > "$T/generated-test-resources/com/android/tools/test_config.properties"
